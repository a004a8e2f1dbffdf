// Stand-in for MVPArms (com.jess.arms), which no registry serves; written from the app's calls.
package com.jess.arms.base;

import com.jess.arms.mvp.IPresenter;

/** Sets BaseFragment's presenter, for the app's hand-written components. */
public final class BaseFragment_MembersInjector {

    private BaseFragment_MembersInjector() {
    }

    public static <P extends IPresenter> void injectMPresenter(BaseFragment<P> instance, P mPresenter) {
        instance.mPresenter = mPresenter;
    }
}
