/*
 * Gives a BaseSwipeRecyclerFragment its presenter: each injectMembers call fetches one presenter
 * from the provider and injectPresenter assigns it straight to the field, replacing any earlier
 * one; MODEL only carries through the fragment's type.
 */
package com.meltevik.company.reconsitution.mvp.ui.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseSwipeRecyclerFragmentMembersInjector<MODEL, P extends IPresenter>
    implements MembersInjector<BaseSwipeRecyclerFragment<MODEL, P>> {
  private final Provider<P> presenterProvider;

  public BaseSwipeRecyclerFragmentMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseSwipeRecyclerFragment<MODEL, P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <MODEL, P extends IPresenter> void injectPresenter(
          BaseSwipeRecyclerFragment<MODEL, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
