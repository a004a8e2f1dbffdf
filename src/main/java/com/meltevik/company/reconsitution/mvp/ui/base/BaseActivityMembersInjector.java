/*
 * Sets the presenter field of a BaseToolbarActivity: injectMembers takes one value from the
 * provider per call and the static injectPresenter assigns it directly, so the field stays unset
 * until one of them runs.
 */
package com.meltevik.company.reconsitution.mvp.ui.base;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BaseActivityMembersInjector<P extends IPresenter>
    implements MembersInjector<BaseToolbarActivity<P>> {
  private final Provider<P> presenterProvider;

  public BaseActivityMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseToolbarActivity<P> instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter> void injectPresenter(
      BaseToolbarActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
