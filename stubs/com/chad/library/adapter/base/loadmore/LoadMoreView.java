// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), whose 2.x line no registry serves;
// written from the app's calls.
package com.chad.library.adapter.base.loadmore;

/** Describes a load-more footer: its layout and the ids of its loading, end and failure views. */
public abstract class LoadMoreView {

    public abstract int getLayoutId();

    public abstract int getLoadingViewId();

    public abstract int getLoadEndViewId();

    public abstract int getLoadFailViewId();
}
