/*
 * Lets Dagger fill an activity's presenter field by assigning it directly, one provider lookup per
 * injection.
 */
package com.meltevik.company.mvp.ui;

import com.jess.arms.mvp.IPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the presenter on any BaseActivity subclass. The type parameter keeps the presenter
 * matching the activity's declared P.
 */
public final class ActivityMembersInjector<P extends IPresenter> implements MembersInjector<BaseActivity<P>> {
  private final Provider<P> presenterProvider;

  public ActivityMembersInjector(Provider<P> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    // Each call asks the provider anew; whether the same presenter comes back depends on its
    // scope, such as ActivityScope.
    injectPresenter(instance, presenterProvider.get());
  }

  public static <P extends IPresenter> void injectPresenter(BaseActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
