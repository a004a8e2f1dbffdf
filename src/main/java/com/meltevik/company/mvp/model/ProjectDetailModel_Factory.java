/*
 * Creates ProjectDetailModel objects for Dagger using only the repository manager, which is passed
 * to the constructor; no fields are injected afterwards. The provider is resolved each time get()
 * runs, so every call returns a separate model.
 */
package com.meltevik.company.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.integration.IRepositoryManager;

import javax.inject.Provider;

public final class ProjectDetailModel_Factory implements Factory<ProjectDetailModel> {
  private final Provider<IRepositoryManager> repositoryManagerProvider;

  public ProjectDetailModel_Factory(Provider<IRepositoryManager> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ProjectDetailModel get() {
    // Delegates to the static builder, so the graph and direct callers construct the model the
    // same way.
    return provideInstance(repositoryManagerProvider);
  }

  public static ProjectDetailModel provideInstance(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ProjectDetailModel(repositoryManagerProvider.get());
  }

  public static ProjectDetailModel_Factory create(
      Provider<IRepositoryManager> repositoryManagerProvider) {
    return new ProjectDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Gives the same result as provideInstance but takes an already resolved repository manager.
   */
  public static ProjectDetailModel newProjectDetailModel(IRepositoryManager repositoryManager) {
    return new ProjectDetailModel(repositoryManager);
  }
}
