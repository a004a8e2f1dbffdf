/*
 * Base list fragment that loads a list in pages, with pull-to-refresh and load-more. onCreateView
 * inflates the subclass content view but returns a wrapper layout, and onActivityCreated moves the
 * content view into the wrapper's status view. initData wires the refresh and load-more listeners:
 * each one sets the refreshing/loadingMore flags and pageIndex, then calls onUiReady so the
 * subclass can fetch. The subclass passes its adapter through getAdapter and its pages through
 * setData3, which replaces or appends rows from those flags. Views are found through an id cache
 * that is cleared in onDestroyView.
 */
package com.meltevik.company.reconsitution.mvp.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.classic.common.MultipleStatusView
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.UiCallback
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.mvp.ui.widget.LoadingDialog2
import com.jess.arms.base.delegate.IFragment
import com.jess.arms.integration.cache.Cache
import com.jess.arms.integration.cache.CacheType
import com.jess.arms.integration.lifecycle.FragmentLifecycleable
import com.jess.arms.mvp.IPresenter
import com.jess.arms.utils.ArmsUtils
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener
import com.trello.rxlifecycle2.android.FragmentEvent
import com.dortefen.wmda.autobury.WmdaAgent
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

abstract class BaseSwipeRecyclerFragment<MODEL, P : IPresenter> : Fragment(), UiCallback, FragmentLifecycleable, IFragment {
    /**
     * Built lazily by provideCache on first use and then reused; the method is synchronized, so
     * concurrent first calls build only one cache.
     */
    private var cacheValue: Cache<String, Any>? = null
    lateinit var ourActivity: AppCompatActivity

    @Synchronized
    override fun provideCache(): Cache<String, Any> {
        if (cacheValue == null) {
            // Throws if the fragment is not attached to an activity, because of activity!!.
            cacheValue = ArmsUtils.obtainAppComponentFromContext(activity!!).cacheFactory().build(CacheType.FRAGMENT_CACHE) as Cache<String, Any>
        }
        return cacheValue as Cache<String, Any>
    }

    private var loadingDialog: LoadingDialog2? = null
    @JvmField
    protected var presenter: P? = null
    /**
     * Lookup cache keyed by view id. A missing view is stored as null, and since only non-null
     * entries count as hits, it is looked up again on the next call.
     */
    private var viewCache: HashMap<Int, View?>? = null
    // Only the commission list fragments check this before the first auto refresh
    var isNeedRefresh = false
    /**
     * Starts true, so the first setData3 call replaces the adapter data instead of appending.
     */
    protected var refreshing = true
    protected var loadingMore = false
    lateinit var contentView: View
    lateinit var rlSwipeContent: RelativeLayout
    lateinit var fragMultipleStatusView: MultipleStatusView

    private val TAG = javaClass.simpleName
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()
    var adapter: BaseListAdapter<MODEL>? = null
        private set
    override fun provideLifecycleSubject(): Subject<FragmentEvent> {
        return lifecycleSubject
    }

    /**
     * Page numbers start at 1. The refresh listener resets this to 1 and the load-more listener
     * increments it before the subclass fetches.
     */
    var pageIndex = 1
    /**
     * Stays NO_PAGE until the total-aware getAdapter overload runs. While it is NO_PAGE, the end
     * of the data is detected only by an empty page.
     */
    private var pageCount = NO_PAGE

    companion object {
        const val NO_PAGE = -1
    }

    /**
     * contentView is inflated here but not yet attached. The layout from initView must contain
     * rlSwipeContent for this lookup to succeed.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        contentView = initView(inflater, container, savedInstanceState)
        rlSwipeContent = contentView.findViewById(R.id.rlSwipeContent)
        return inflater.inflate(R.layout.fragment_multiple, container, false)
    }

    /**
     * The default layout, which subclasses may override. The refreshLayout and recyclerView
     * getters expect the ids refreshLayout and recycler to exist in it.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.layout_smart_refresh_recycler, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ourActivity = activity as AppCompatActivity
        // view is the fragment_multiple wrapper returned from onCreateView, so the content view
        // becomes a child of its status view here.
        fragMultipleStatusView = view!!.findViewById(R.id.frag_multiple_status_view)
        fragMultipleStatusView.addView(contentView, RelativeLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT))
    }


    /**
     * The presenter is destroyed after the framework teardown and then dropped, so later
     * presenter?. calls do nothing.
     */
    override fun onDestroy() {
        WmdaAgent.onSupportFragmentDestroy(this)
        super.onDestroy()
        presenter?.onDestroy()
        this.presenter = null
    }

    override fun initData(savedInstanceState: Bundle?) {
        setData(null)
        val recyclerView = recyclerView
        // A new LinearLayoutManager is set on every initData call, so any earlier scroll state is
        // discarded.
        recyclerView.layoutManager = LinearLayoutManager(ourActivity)
        // Matching by canonical name means a renamed or moved subclass silently falls into the
        // else branch and refreshes on open regardless of isNeedRefresh.
        when (javaClass.canonicalName) {

            "com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionAbleListFragment" -> {
                // These three subclasses auto-refresh on open only when isNeedRefresh was set
                // before initData; any other class always refreshes.
                if (isNeedRefresh) {
                    refreshLayout.autoRefresh()
                }
            }
            "com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionWaitListFragment" -> {
                if (isNeedRefresh) {
                    refreshLayout.autoRefresh()
                }
            }
            "com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesPageFragment" -> {
                if (isNeedRefresh) {
                    refreshLayout.autoRefresh()
                }
            }
            else -> {
                refreshLayout.autoRefresh()
            }
        }
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {

            override fun onRefresh(it: RefreshLayout) {
                // Jumps to the top and restarts from page 1, with refreshing set, so the next
                // setData3 replaces the whole list.
                recyclerView.scrollToPosition(0)
                refreshing = true
                loadingMore = false
                pageIndex = 1
                onUiReady()
            }
        })

        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {

            override fun onLoadMore(it: RefreshLayout) {
                loadingMore = true
                refreshing = false
                // pageIndex is incremented before onUiReady so the subclass requests the next
                // page. For example, after the first page it requests page 2.
                pageIndex++
                onUiReady()
            }
        })
    }

    /**
     * Leaves pageCount as it is, so unless the other overload ran earlier, the end of the data is
     * detected by an empty page. The empty view is built only while the fragment is added, because
     * it needs ourActivity.
     */
    fun getAdapter(adapter: BaseListAdapter<MODEL>, emptyInfo: String, emptyIcon: Int, emptyBgColor: Int = R.color.banColor_F7F7F7) {
        this.adapter = adapter
        if (isAdded) showEmptyView(emptyInfo, emptyIcon, emptyBgColor)
        bindAdapter()
    }

    fun getAdapter(pageSize: Int, total: Int, adapter: BaseListAdapter<MODEL>, emptyInfo: String, emptyIcon: Int, emptyBgColor: Int = R.color.banColor_F7F7F7) {
        // Rounds up: total 45 with pageSize 10 gives 4.5, then 5 pages. With total 0, pageCount is
        // 0, so the first load more (pageIndex 2 ≥ 0) ends paging. pageSize is expected to be
        // positive.
        pageCount = Math.ceil(total.toDouble() / pageSize.toDouble()).toInt()
        this.adapter = adapter
        if (isAdded) showEmptyView(emptyInfo, emptyIcon, emptyBgColor)
        bindAdapter()
    }

    private fun bindAdapter() {
        val recyclerView = recyclerView
        recyclerView.adapter = adapter
    }

    private fun showEmptyView(emptyInfo: String, emptyIcon: Int, emptyBgColor: Int) {
        // Inflated without a parent, so the empty layout's root layout params are ignored; the
        // adapter decides how to place it.
        val emptyView = LayoutInflater.from(ourActivity).inflate(R.layout.layout_recycler_empty_view, null)
        val tvEmptyView: TextView = emptyView.findViewById(R.id.tv_empty_no_data)
        val ivEmptyView: ImageView = emptyView.findViewById(R.id.iv_empty_no_data)
        val emptyLayout: RelativeLayout = emptyView.findViewById(R.id.rlEmptyView)
        // emptyBgColor is a color resource id, resolved against the activity.
        emptyLayout.setBackgroundColor(ContextCompat.getColor(ourActivity, emptyBgColor))
        tvEmptyView.text = emptyInfo
        ivEmptyView.setImageResource(emptyIcon)
        adapter?.setEmptyView(emptyView)
    }

    /**
     * A refresh replaces the rows. A load more appends them and may mark no more data. For
     * example, with pageCount 5 the load of pageIndex 5 calls finishLoadMoreWithNoMoreData. When
     * neither flag is set, the list is left unchanged but the indicators still stop.
     */
    fun setData3(modelList: List<MODEL>) {
        if (refreshing) {
            adapter?.setNewData(modelList)
        } else {
            if (loadingMore) {
                if (pageCount == NO_PAGE) {
                    if (modelList.isEmpty()) {
                        refreshLayout.finishLoadMoreWithNoMoreData()
                    }
                } else if (pageIndex >= pageCount) {
                    refreshLayout.finishLoadMoreWithNoMoreData()
                }
                adapter?.addData(modelList)
            }
        }
        // Both flags are cleared after every call, so a second result arriving without a new
        // refresh or load more does not change the list.
        finishLoading2()
        loadingMore = false
        refreshing = false
    }

    protected fun finishLoading2() {
        // The refresh indicator closes after a 500 ms delay; the load-more indicator closes at
        // once.
        refreshLayout.finishRefresh(500)
        refreshLayout.finishLoadMore()
        dismissLoading()
    }

    fun dismissLoading() {
        // Cancels only while the host activity is not finishing.
        if (!ourActivity.isFinishing) {
            loadingDialog?.cancel()
        }
    }

    /**
     * These casts fail if the view id is missing from the current view tree, so the getters can be
     * used only while a view exists.
     */
    val refreshLayout get() = findCachedView(R.id.refreshLayout) as SmartRefreshLayout

    val recyclerView get() = findCachedView(R.id.recycler) as RecyclerView

    val statusView get() = findCachedView(R.id.swipeStatusView) as MultipleStatusView

    fun getCommissionAbleBottom() = findCachedView(R.id.llCommissionAbleBottom) as LinearLayout

    fun getSettleSubmitButton() = findCachedView(R.id.btnSettleSubmit) as Button


    open fun findCachedView(i: Int): View? {
        if (viewCache == null) viewCache = HashMap()
        var view = viewCache!![i]
        if (view == null) {
            // Searches the view returned by onCreateView, which holds the content view only after
            // onActivityCreated has moved it in.
            view = getView()?.findViewById(i)
            viewCache!![i] = view
        }
        return view
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        WmdaAgent.onSupportFragmentCreated(this)
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the cache so that a recreated view does not get references to views from the
        // destroyed one.
        clearViewCache()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        WmdaAgent.onSupportFragmentHiddenChanged(this, hidden)
        super.onHiddenChanged(hidden)
    }

    override fun onPause() {
        WmdaAgent.onSupportFragmentPaused(this)
        super.onPause()
    }

    override fun onResume() {
        WmdaAgent.onSupportFragmentResumed(this)
        super.onResume()
    }

    override fun useEventBus(): Boolean {
        return true
    }


    open fun clearViewCache() {
        viewCache?.clear()
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        WmdaAgent.setSupportFragmentUserVisibleHint(this, isVisibleToUser)
        super.setUserVisibleHint(isVisibleToUser)
    }
}
