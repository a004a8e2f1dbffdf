package com.meltevik.company.reconsitution.mvp.ui.base;

/**
 * Sets the presenter on any BaseToolbarActivity subclass. The type parameter keeps the presenter
 * matching the activity's declared P.
 */
public final class BaseActivityMembersInjector<P extends com.jess.arms.mvp.b_2>
    implements c.b_2<BaseToolbarActivity<P>> {

  public static <P extends com.jess.arms.mvp.b_2> void injectPresenter(
      BaseToolbarActivity<P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
