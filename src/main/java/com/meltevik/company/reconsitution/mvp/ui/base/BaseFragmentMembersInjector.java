/*
 * Fills the presenter field of a BaseListActivity, whatever its item type MODEL: injectMembers
 * reads the provider once per call and injectPresenter writes the field directly, storing even a
 * null presenter as given.
 */
package com.meltevik.company.reconsitution.mvp.ui.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseFragmentMembersInjector<MODEL, P extends IPresenter>
    implements MembersInjector<BaseListActivity<MODEL, P>> {
  private final Provider<P> presenterProvider;

  public BaseFragmentMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseListActivity<MODEL, P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <MODEL, P extends IPresenter> void injectPresenter(
          BaseListActivity<MODEL, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
