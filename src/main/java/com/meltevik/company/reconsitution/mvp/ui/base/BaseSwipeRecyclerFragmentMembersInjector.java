package com.meltevik.company.reconsitution.mvp.ui.base;

/**
 * Presenter setter for BaseSwipeRecyclerFragment, typed so only a P matching the fragment's
 * declaration can be assigned.
 */
public final class BaseSwipeRecyclerFragmentMembersInjector<MODEL, P extends com.jess.arms.mvp.b_2>
    implements c.b_2<BaseSwipeRecyclerFragment<MODEL, P>> {

  public static <MODEL, P extends com.jess.arms.mvp.b_2> void injectPresenter(
          BaseSwipeRecyclerFragment<MODEL, P> instance, P presenter) {
    instance.presenter = presenter;
  }
}
