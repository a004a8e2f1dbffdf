package com.meltevik.company.reconsitution.mvp.ui.base;

/**
 * Injects into BaseListActivity despite the Fragment name; MODEL and P must match the target's own
 * type arguments.
 */
public final class BaseFragmentMembersInjector<MODEL, P extends com.jess.arms.mvp.b_2>
    implements c.b_2<BaseListActivity<MODEL, P>> {

  public static <MODEL, P extends com.jess.arms.mvp.b_2> void injectPresenter(
          BaseListActivity<MODEL, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
