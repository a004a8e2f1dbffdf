/*
 * Lets Dagger assign a paged list fragment's presenter directly through its @JvmField field, with
 * a fresh provider lookup on every injection.
 */
package com.meltevik.company.mvp.ui;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter on any ArmBaseSwipeRecyclerFragment subclass. The type parameters keep the
 * presenter matching the fragment's declared P.
 */
public final class FragmentMembersInjector<MODEL, P extends IPresenter>
    implements MembersInjector<ArmBaseSwipeRecyclerFragment<MODEL, P>> {
  private final Provider<P> presenterProvider;

  public FragmentMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ArmBaseSwipeRecyclerFragment<MODEL, P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <MODEL, P extends IPresenter> void injectPresenter(
          ArmBaseSwipeRecyclerFragment<MODEL, P> instance, P presenter) {
    // This plain field write works from Java because presenter is a @JvmField protected field and
    // both classes share a package.
    instance.presenter = presenter;
  }
}
