// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), whose 1.x line no registry serves (2.x moved
// package); written from the app's calls.
package com.scwang.smartrefresh.layout.api;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/** A pull-to-refresh and load-more container, as its listeners see it. */
public interface RefreshLayout {

    /** Starts a refresh (when refreshing is enabled and none is running); returns whether it will start. */
    boolean autoRefresh();

    RefreshLayout finishRefresh(int delayed);

    RefreshLayout finishLoadMore();

    /** Ends loading more and stops further loading until the next refresh. */
    RefreshLayout finishLoadMoreWithNoMoreData();

    RefreshLayout setEnableRefresh(boolean enabled);

    RefreshLayout setEnableLoadMore(boolean enabled);

    RefreshLayout setOnRefreshListener(OnRefreshListener listener);

    RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener);
}
