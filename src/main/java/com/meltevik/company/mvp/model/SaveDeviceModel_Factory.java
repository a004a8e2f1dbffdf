/*
 * Builds SaveDeviceModel objects by passing an IRepositoryManager to their constructor; unlike the
 * other models here, no fields are set afterwards.
 */
package com.meltevik.company.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class SaveDeviceModel_Factory implements Factory<SaveDeviceModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public SaveDeviceModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public SaveDeviceModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  /**
   * Fetches the repository manager at call time, so each call yields a new SaveDeviceModel; get()
   * routes through here.
   */
  public static SaveDeviceModel provideInstance(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SaveDeviceModel(repositoryManagerProvider.get());
  }

  public static SaveDeviceModel_Factory create(Provider<IRepositoryManager> repositoryManagerProvider) {
    return new SaveDeviceModel_Factory(repositoryManagerProvider);
  }

  /**
   * Skips the provider and uses the given manager directly.
   */
  public static SaveDeviceModel newSaveDeviceModel(IRepositoryManager repositoryManager) {
    return new SaveDeviceModel(repositoryManager);
  }
}
