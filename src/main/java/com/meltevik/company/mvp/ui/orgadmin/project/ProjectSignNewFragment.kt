/*
 * Lists sign records for one status through a presenter. onUiReady requests a page and
 * showProjectSignNewInfo receives it. A row tap requests agreement links, which showH5PdfUrl turns
 * into an activity launch. status and projectId are fields because each presenter reply arrives in
 * a later callback that needs values set before the request.
 */
package com.meltevik.company.mvp.ui.orgadmin.project

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.DaggerProjectSignNewComponent
import com.meltevik.company.mvp.contract.ProjectSignNewContract
import com.meltevik.company.mvp.model.entity.H5PdfUrlInfo
import com.meltevik.company.mvp.model.entity.ProjectSignNewBean
import com.meltevik.company.mvp.model.entity.ProjectSignNewInfo
import com.meltevik.company.mvp.presenter.ProjectSignNewPresenter
import com.meltevik.company.mvp.ui.ArmBaseSwipeRecyclerFragment
import com.meltevik.company.mvp.ui.adapter.ProjectSignNewAdapter
import com.meltevik.company.reconsitution.event.RefreshWrapper
import com.jess.arms.di.component.AppComponent
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

/**
 * 项目待签约/已签约列表（新接口）：one sign status ("no" waiting, "yes" signed), a page at a time.
 * Every load hands both counts to the host; a tapped row loads its agreement links and opens the
 * agreement, and a saved agreement reloads the list.
 */
class ProjectSignNewFragment : ArmBaseSwipeRecyclerFragment<ProjectSignNewBean, ProjectSignNewPresenter>(), ProjectSignNewContract.ProjectSignNewView {
    /**
     * Stays "no" until setData reads the argument, so any load started earlier asks for "no".
     */
    private var status = "no"
    /**
     * Set on each row tap and read when the links arrive. If two rows are tapped before a reply,
     * the launch carries the later id.
     */
    private var projectId = ""
    private var listener: Listener? = null

    companion object {
        fun newInstance(status: String): ProjectSignNewFragment {
            val fragment = ProjectSignNewFragment()
            fragment.arguments = Bundle().apply { putString(ApiSigner.STATUS, status) }
            return fragment
        }
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerProjectSignNewComponent.builder()
                .appComponent(appComponent)
                .projectSignNewModule(com.meltevik.company.di.provider.ProjectSignNewPresenter(this))
                .build()
                .inject(this)
    }

    override fun setData(data: Any?) {
        // Missing arguments or a missing key keep the current value.
        status = arguments?.getString(ApiSigner.STATUS) ?: status
        recyclerView.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                // A null buildings_ancient_id becomes an empty string, which is still passed to
                // loadH5PdfUrl.
                projectId = (adapter!!.data[position] as ProjectSignNewBean).buildings_ancient_id ?: ""
                presenter?.loadH5PdfUrl(projectId)
            }
        })
    }

    override fun onUiReady() {
        presenter?.loadSignList(status, pageIndex)
    }

    override fun showProjectSignNewInfo(info: ProjectSignNewInfo) {
        // Both counts are sent with every page, signed first. For example, sign_num 3 and
        // no_sign_num 5 give "已签约 (3)" and "待签约 (5)".
        listener?.setSignCounts("已签约 (${info.sign_num})", "待签约 (${info.no_sign_num})")
        // A null data list becomes an empty copy. The first response creates the adapter with this
        // fragment's status, and later responses go through updateData.
        val rows = ArrayList(info.data.orEmpty())
        if (adapter == null) {
            adapter = ProjectSignNewAdapter(rows, status)
        } else {
            updateData(rows)
        }
    }

    override fun showH5PdfUrl(info: H5PdfUrlInfo) {
        // status travels under BUNDLE_3, and the projectId saved at tap time goes under
        // project_id.
        launchActivity(Intent(ourActivity, CooperationProjectDetailNewActivity::class.java).apply {
            putExtra("sign_url", info.h5url)
            putExtra("project_id", projectId)
            putExtra("BUNDLE_3", status)
            putExtra("DOWNLOAD_URL", info.pdfurl)
        })
    }

    /** Posted once an agreement is saved: the project changes lists. */
    @Subscriber(mode = ThreadMode.MAIN)
    fun onAgreementSaved(refresh: RefreshWrapper) {
        // Runs on the main thread for any posted RefreshWrapper; the payload is not read.
        reloadData()
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    interface Listener {
        fun setSignCounts(signCount: String, noCount: String)
    }
}
