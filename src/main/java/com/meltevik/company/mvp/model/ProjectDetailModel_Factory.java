package com.meltevik.company.mvp.model;

import dagger.internal.Factory;

import com.jess.arms.b.i;

import javax.inject.Provider;

/**
 * Unlike the sibling factories, this one needs only the repository manager; ProjectDetailModel
 * gets no Gson or Application injection here.
 */
public final class ProjectDetailModel_Factory implements Factory<ProjectDetailModel> {
  private final Provider<i> repositoryManagerProvider;

  public ProjectDetailModel_Factory(Provider<i> repositoryManagerProvider) {
    this.repositoryManagerProvider = repositoryManagerProvider;
  }

  @Override
  public ProjectDetailModel get() {
    return provideInstance(repositoryManagerProvider);
  }

  public static ProjectDetailModel provideInstance(
      Provider<i> repositoryManagerProvider) {
    // Each get() builds a new instance from the current provider value.
    return new ProjectDetailModel(repositoryManagerProvider.get());
  }

  public static ProjectDetailModel_Factory create(
      Provider<i> repositoryManagerProvider) {
    return new ProjectDetailModel_Factory(repositoryManagerProvider);
  }

  /**
   * Equivalent to provideInstance but takes the repository manager directly rather than through a
   * provider.
   */
  public static ProjectDetailModel newProjectDetailModel(i repositoryManager) {
    return new ProjectDetailModel(repositoryManager);
  }
}
