/*
 * Shows a paged, pull-to-refresh list of projects for one signing state and reports the signed and
 * unsigned counts to the host activity. Dependencies, including the presenter, are injected in
 * setupFragmentComponent; onUiReady then asks the presenter for the current signState and
 * pageIndex. Each response lands in showProjectSignInfo, which formats both counts into titles,
 * passes them to the listener set in onAttach, and either creates the adapter or feeds the new
 * rows to updateData. Tapping a row opens CooperationProjectDetailActivity with that row's
 * identifiers and URLs plus the signState.
 */
package com.meltevik.company.mvp.ui.orgadmin.project

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.PresenterComponent
import com.meltevik.company.di.provider.ProjectSignModule
import com.meltevik.company.mvp.contract.ProjectSignContract
import com.meltevik.company.mvp.model.entity.ProjectSignBean
import com.meltevik.company.mvp.model.entity.ProjectSignInfo
import com.meltevik.company.mvp.presenter.ProjectSignPresenter
import com.meltevik.company.mvp.ui.ArmBaseSwipeRecyclerFragment
import com.meltevik.company.mvp.ui.adapter.ProjectSignAdapter
import com.meltevik.company.mvp.ui.widget.SpaceItemDecoration
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

/**
 * 项目待签约/已签约列表
 */
class ProjectSignFragment : ArmBaseSwipeRecyclerFragment<ProjectSignBean, ProjectSignPresenter>(), ProjectSignContract.ProjectSignView {
    /**
     * Read when a load is requested and on each row tap, so a change applies from the next load or
     * tap onward.
     */
    var signState = "no"
    /**
     * Set in onAttach only when the host context implements SignCountListener; otherwise it stays
     * null and the counts are not reported.
     */
    private var listener: SignCountListener? = null
    private var signedTitle: String = ""
    private var unsignedTitle: String = ""

    companion object {
        fun newInstance(): ProjectSignFragment {
            return ProjectSignFragment()
        }
    }

    /**
     * Public entry point that lets outside callers trigger the base class's reloadData.
     */
    fun reloadData2() {
        reloadData()
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        // Builds the component from the app component and a module holding this fragment as the
        // view, then injects this fragment's fields.
        PresenterComponent.builder().appComponent(appComponent)
                .presenterModule(ProjectSignModule(this))
                .build().inject(this)
    }


    override fun setData(data: Any?) {
        // Item spacing is 10dp converted to pixels with ApiSigner.dip2px for the host activity's
        // density.
        view!!.findViewById<RecyclerView>(R.id.recycler).addItemDecoration(SpaceItemDecoration(ApiSigner.dip2px(ourActivity as Context, 10f)))
        view!!.findViewById<RecyclerView>(R.id.recycler).addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>?, view: View, position: Int) {
                // The position indexes the adapter's current data list, and each row is expected
                // to be a ProjectSignBean.
                var mProjectSignBean = adapter!!.data[position] as ProjectSignBean
                startActivity(Intent(ourActivity as Context, CooperationProjectDetailActivity::class.java).apply {
                    putExtra("project_id", mProjectSignBean.project_id)
                    putExtra("sign_url", mProjectSignBean.url)
                    // The detail screen receives the same state string that selected this list.
                    putExtra("BUNDLE_3", signState)
                    putExtra("DOWNLOAD_URL", mProjectSignBean.downloadUrl)
                })
            }
        })
    }

    override fun showProjectSignInfo(data: ProjectSignInfo) {
        // For example, not_sign_count 3 and sign_count 7 give "待签约 (3)" and "已签约 (7)".
        unsignedTitle = "待签约 (" + data.not_sign_count + ")"
        signedTitle = "已签约 (" + data.sign_count + ")"
        // The signed title is passed first and the unsigned title second, matching the interface's
        // parameter order.
        listener?.onCountsChanged(signedTitle, unsignedTitle)
        // The first response creates the adapter, and later responses go through updateData.
        if (adapter == null) {
            adapter = ProjectSignAdapter(data.list as ArrayList<ProjectSignBean>)
        } else {
            updateData(data.list as ArrayList<ProjectSignBean>)
        }
    }

    override fun onRefresh() {
        // The refresh indicator is shown only when the first page is being refreshed.
        if (pageIndex == 1) {
            showRefresh()
        }
    }

    /**
     * Paging for more rows hides any pull-to-refresh indicator.
     */
    override fun onLoadMore() {
        hideRefresh()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(ourActivity as Context, message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is SignCountListener) {//Activity implements this interface
            listener = context
        }
    }

    override fun onUiReady() {
        // Skipped if injection has not set the presenter; pageIndex is read from the base class at
        // the moment of the call.
        presenter?.loadSignProjects(signState, pageIndex)
    }

    /**
     * Implemented by the host activity to receive the formatted signed and unsigned titles after
     * each response.
     */
    interface SignCountListener {
        fun onCountsChanged(signedTitle: String, unsignedTitle: String)
    }
}
