/*
 * Runs a paged list inside a SmartRefreshLayout: pulling down resets pageIndex to 1, pulling up
 * advances it, and each pull sets one of two flags so the next updateData knows whether to replace
 * or append. Subclasses start their request in onUiReady with pageIndex already set, and report
 * back through updateData or by assigning adapter, both of which end the running animation and
 * clear the flags. Views are looked up fresh on every access, so most members need the fragment's
 * view to exist.
 */
package com.meltevik.company.mvp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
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
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.Subject

/**
 * Base of the paged list fragments: a pull-to-refresh list (refreshLayout + recycler). A refresh
 * loads page 1 and replaces the rows, a load-more loads the next page and appends them; both ask
 * the subclass through onUiReady. The first refresh starts in initData, after setData(null).
 */
abstract class ArmBaseSwipeRecyclerFragment<MODEL, P : IPresenter> : Fragment(), UiCallback, FragmentLifecycleable, IFragment {
    private var cacheValue: Cache<String, Any>? = null
    private val lifecycleSubject = BehaviorSubject.create<FragmentEvent>()
    @JvmField
    protected var presenter: P? = null
    lateinit var ourActivity: AppCompatActivity
    var pageIndex = 1
    // Set by the host once it has asked this page to load
    var isLoaded = false
    /**
     * At most one of these two is true at a time; finishLoading clears both.
     */
    private var refreshing = false
    private var loadingMore = false

    /** Assigning the adapter shows it in the list and ends the running refresh or load-more. */
    var adapter: BaseListAdapter<MODEL>? = null
        set(value) {
            field = value
            // Touching recyclerView here needs the view, so assign the adapter only once
            // onCreateView has run.
            recyclerView.adapter = value
            finishLoading()
        }

    /**
     * requireView throws if the view is not created yet or already destroyed.
     */
    val refreshLayout get() = requireView().findViewById<SmartRefreshLayout>(R.id.refreshLayout)

    val recyclerView get() = requireView().findViewById<RecyclerView>(R.id.recycler)

    @Synchronized
    override fun provideCache(): Cache<String, Any> {
        if (cacheValue == null) {
            cacheValue = ArmsUtils.obtainAppComponentFromContext(requireActivity()).cacheFactory().build(CacheType.FRAGMENT_CACHE) as Cache<String, Any>
        }
        return cacheValue as Cache<String, Any>
    }

    override fun provideLifecycleSubject(): Subject<FragmentEvent> = lifecycleSubject

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
            initView(inflater, container, savedInstanceState)

    /**
     * The layout must contain the refreshLayout and recycler ids that the getters above look up.
     */
    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            inflater.inflate(R.layout.layout_smart_refresh_recycler, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        ourActivity = activity as AppCompatActivity
    }

    override fun initData(savedInstanceState: Bundle?) {
        setData(null)
        // The layout manager is set before autoRefresh so the first page can be laid out when it
        // arrives.
        recyclerView.layoutManager = LinearLayoutManager(ourActivity)
        refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                // Jumping to the top first keeps the replaced rows from appearing mid-scroll.
                recyclerView.scrollToPosition(0)
                refreshing = true
                loadingMore = false
                pageIndex = 1
                // The hook runs before onUiReady, so a subclass can reset its own state before the
                // request starts.
                this@ArmBaseSwipeRecyclerFragment.onRefresh()
                onUiReady()
            }
        })
        refreshLayout.setOnLoadMoreListener(object : OnLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {
                loadingMore = true
                refreshing = false
                // Example: after page 1 a pull-up makes pageIndex 2 before the request, and the
                // request for page 2 starts in onUiReady.
                pageIndex++
                this@ArmBaseSwipeRecyclerFragment.onLoadMore()
                onUiReady()
            }
        })
        // autoRefresh fires the refresh listener above, so page 1 loads without a pull.
        refreshLayout.autoRefresh()
    }

    /** Called when page 1 starts loading (pull, reloadData or the first load). */
    open fun onRefresh() {
    }

    /** Called when the next page starts loading. */
    open fun onLoadMore() {
    }

    /** Loads page 1 again and replaces the rows; before the view exists the first load is still to come. */
    fun reloadData() {
        // Checking view keeps requireView from throwing when called before the view exists or
        // after it is gone.
        if (view != null) refreshLayout.autoRefresh()
    }

    fun showRefresh() {
        // Unlike reloadData this does not check for a view and throws without one.
        refreshLayout.autoRefresh()
    }

    fun hideRefresh() {
        refreshLayout.finishRefresh(0)
    }

    fun setAdapterWithEmptyView(adapter: BaseListAdapter<MODEL>, emptyInfo: String, emptyIcon: Int) {
        val emptyView = LayoutInflater.from(ourActivity).inflate(R.layout.layout_recycler_empty_view, null)
        emptyView.findViewById<TextView>(R.id.tv_empty_no_data).text = emptyInfo
        emptyView.findViewById<ImageView>(R.id.iv_empty_no_data).setImageResource(emptyIcon)
        adapter.setEmptyView(emptyView)
        // Going through the setter puts the adapter in the list and ends any running load.
        this.adapter = adapter
    }

    /**
     * A refresh replaces the rows, a load-more appends them; an empty next page means the list
     * has no more pages.
     */
    fun updateData(modelList: List<MODEL>) {
        // With neither flag set, as when called outside a load, the rows are left unchanged and
        // only the animations end.
        if (refreshing) {
            adapter?.setNewData(modelList)
        } else if (loadingMore) {
            if (modelList.isEmpty()) {
                // Marked before appending; the empty list then appends nothing.
                refreshLayout.finishLoadMoreWithNoMoreData()
            }
            adapter?.addData(modelList)
        }
        finishLoading()
    }

    private fun finishLoading() {
        // A delay of 0 closes the header immediately; both animations are ended whichever load
        // ran.
        refreshLayout.finishRefresh(0)
        refreshLayout.finishLoadMore()
        refreshing = false
        loadingMore = false
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.onDestroy()
        presenter = null
    }

    override fun useEventBus(): Boolean = true
}
