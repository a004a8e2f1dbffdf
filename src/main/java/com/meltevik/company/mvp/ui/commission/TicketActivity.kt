/*
 * Hosts the invoice-upload screen as four tabbed ticket lists, one TicketListFragment for each
 * status key: "upload", "audit", "approve" and "reject". initData builds the fragments in tab
 * order and passes them to a TabPagerAdapter with the matching titles. It then links the TabLayout
 * and ViewPager in both directions. The first tab's fragment is flagged as loaded from the start,
 * and each of the other three is refreshed and reloaded the first time its tab is selected,
 * tracked by that fragment's isLoaded flag.
 */
package com.meltevik.company.mvp.ui.commission

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.DaggerTicketComponent
import com.meltevik.company.mvp.contract.TicketNewContract
import com.meltevik.company.mvp.presenter.TicketNewPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.adapter.TabPagerAdapter
import com.meltevik.company.mvp.ui.fragment.TicketListFragment
import com.google.android.material.tabs.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.activity_commission.*

class TicketActivity : BaseActivity<TicketNewPresenter>(), TicketNewContract.View {
    // These titles share indices with the fragments list and with the tab positions tested in the
    // tab listener, so all three must stay in the same order.
    private val titles = arrayOf("待上传", "待审核", "审核通过", "审核驳回")
    // The elements are nullable only because the fragment fields below are nullable; the list is
    // filtered with filterNotNull before it reaches the adapter.
    private val fragments = ArrayList<Fragment?>()
    private var uploadFragment: TicketListFragment? = null
    private var auditFragment: TicketListFragment? = null
    private var approveFragment: TicketListFragment? = null
    private var rejectFragment: TicketListFragment? = null

    // The Dagger component is built with a module that receives this activity as the contract
    // view, and inject then fills in the presenter.
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerTicketComponent.builder()
                .appComponent(appComponent)
                .ticketModule(com.meltevik.company.di.provider.TicketNewPresenter(this))
                .build()
                .inject(this)
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_commission
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("上传发票")
        // 待上传
        uploadFragment = TicketListFragment()
        val uploadBundle = Bundle()
        uploadBundle.putString(ApiSigner.TITLE, "upload")
        uploadFragment?.setArguments(uploadBundle)
        // Only this fragment starts flagged as loaded, so selecting tab 0 never enters the reload
        // branches in the tab listener.
        uploadFragment?.isLoaded = true
        fragments.add(uploadFragment)
        // 待审核
        auditFragment = TicketListFragment()
        val auditBundle = Bundle()
        auditBundle.putString(ApiSigner.TITLE, "audit")
        auditFragment?.setArguments(auditBundle)
        fragments.add(auditFragment)
        // 审核通过
        approveFragment = TicketListFragment()
        val approveBundle = Bundle()
        approveBundle.putString(ApiSigner.TITLE, "approve")
        approveFragment?.setArguments(approveBundle)
        fragments.add(approveFragment)
        // 审核驳回
        rejectFragment = TicketListFragment()
        val rejectBundle = Bundle()
        rejectBundle.putString(ApiSigner.TITLE, "reject")
        rejectFragment?.setArguments(rejectBundle)
        fragments.add(rejectFragment)
        // With a limit of 4, all four pages are kept alive while the user swipes, instead of being
        // torn down when off screen.
        view_pager_commission.offscreenPageLimit = titles.size
        // Every entry is non-null at this point, so the adapter gets all four fragments in the
        // same order as titles.
        val adapter = TabPagerAdapter(ourActivity.supportFragmentManager, fragments.filterNotNull(), titles)
        view_pager_commission.adapter = adapter
        tab_layout_commission.setupWithViewPager(view_pager_commission)
        tab_layout_commission.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                invalidateOptionsMenu()
                view_pager_commission!!.currentItem = tab.position
                // Reloads a tab's list only on its first selection. For example, a first tap on
                // position 2 finds approveFragment.isLoaded false, sets it to true, shows the
                // refresh indicator and reloads, and later taps skip every branch. A null isLoaded
                // makes the elvis give false, so it never reloads.
                if (tab.position == 1 && auditFragment != null && auditFragment?.isLoaded?.not() ?: false) {
                    auditFragment?.isLoaded = true
                    auditFragment?.showRefresh()
                    auditFragment?.reloadData()
                } else if (tab.position == 2 && approveFragment != null && approveFragment?.isLoaded?.not() ?: false) {
                    approveFragment?.isLoaded = true
                    approveFragment?.showRefresh()
                    approveFragment?.reloadData()
                } else if (tab.position == 3 && rejectFragment != null && rejectFragment?.isLoaded?.not() ?: false) {
                    rejectFragment?.isLoaded = true
                    rejectFragment?.showRefresh()
                    rejectFragment?.reloadData()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // Forwards swipe page changes to the TabLayout, so the selected tab follows the pager as
        // well as the other way round.
        view_pager_commission!!.addOnPageChangeListener(TabLayout.TabLayoutOnPageChangeListener(tab_layout_commission))
    }

    override fun showLoading() = showLoadingDialog()
    override fun hideLoading() = hideLoadingDialog()
    override fun showMessage(message: String) = ArmsUtils.snackbarText(message)
    override fun launchActivity(intent: Intent) = ArmsUtils.startActivity(intent)
    override fun killMyself() = this@TicketActivity.finish()
}
