// Stand-in for SmartRefreshLayout 1.1.x (com.scwang.smartrefresh.layout), whose 1.x line no registry serves (2.x moved
// package); written from the app's calls.
package com.scwang.smartrefresh.layout.listener;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

/** Called when a refresh starts (autoRefresh or the user pulling down at the top). */
public interface OnRefreshListener {
    void onRefresh(RefreshLayout refreshLayout);
}
