/*
 * Hosts four invoice-upload pages in a ViewPager bound to a sliding tab strip, for the
 * pending-upload, under-review, approved and rejected states. initData creates one
 * UploadInvoicesPageFragment per tab with status codes "1" to "4" in tab order. Only the first
 * page is flagged as needing refresh at creation. When a page is selected, activatePageFragment
 * refreshes that page's fragment once, guarded by its isNeedRefresh flag. refreshData and
 * finishLoading show and dismiss the activity's loading indicator.
 */
package com.meltevik.company.reconsitution.mvp.ui.commission

import android.os.Bundle
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.meltevik.company.R
import com.meltevik.company.reconsitution.component.DaggerUploadInvoicesComponent
import com.meltevik.company.reconsitution.module.UploadInvoicesModule
import com.meltevik.company.reconsitution.mvp.contract.SpareContract
import com.meltevik.company.reconsitution.mvp.presenter.UploadInvoicesPresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.FragmentListPagerAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseToolbarActivity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.activity_upload_invoices.*

/**
 * 上传发票
 */
class UploadInvoicesActivity : BaseToolbarActivity<UploadInvoicesPresenter>(), SpareContract.SpareView {

    // Four titles for four fragments; the list order, the tab order and the positions in
    // onPageSelected must all agree.
    private val tabTitles = arrayOf("待上传", "待审核", "审核通过", "审核驳回")
    private val fragments = ArrayList<Fragment>()
    private lateinit var pagerAdapter: FragmentListPagerAdapter

    private lateinit var waitUploadInvoicesPageFragment: UploadInvoicesPageFragment
    private lateinit var auditUploadInvoicesPageFragment: UploadInvoicesPageFragment
    private lateinit var passUploadInvoicesPageFragment: UploadInvoicesPageFragment
    private lateinit var rejectUploadInvoicesPageFragment: UploadInvoicesPageFragment


    override fun initData(savedInstanceState: Bundle?) {
        setTitle("上传发票")
        toolbarDivider.visibility = View.GONE
        waitUploadInvoicesPageFragment = UploadInvoicesPageFragment.newInstance("1")
        // The first page is flagged up front, so selecting it later does not refresh it again
        // through activatePageFragment.
        waitUploadInvoicesPageFragment.isNeedRefresh = true
        auditUploadInvoicesPageFragment = UploadInvoicesPageFragment.newInstance("2")
        passUploadInvoicesPageFragment = UploadInvoicesPageFragment.newInstance("3")
        rejectUploadInvoicesPageFragment = UploadInvoicesPageFragment.newInstance("4")
        fragments.add(waitUploadInvoicesPageFragment)
        fragments.add(auditUploadInvoicesPageFragment)
        fragments.add(passUploadInvoicesPageFragment)
        fragments.add(rejectUploadInvoicesPageFragment)
        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        // A limit equal to the page count keeps all four pages attached after creation, so their
        // lists survive swiping between tabs.
        vpUploadInvoices.offscreenPageLimit = tabTitles.size
        vpUploadInvoices.adapter = pagerAdapter
        // The listener is set before the pager is bound; both callbacks of
        // UploadInvoicesTabListener are empty, so switching pages on a tab click is left to the
        // tab strip itself.
        slidingTabLayoutUploadInvoices.setOnTabSelectListener(UploadInvoicesTabListener())
        slidingTabLayoutUploadInvoices.setViewPager(vpUploadInvoices, tabTitles)
        vpUploadInvoices.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            override fun onPageSelected(position: Int) {
                // Each position from 0 to 3 maps to the fragment at that index in fragments; any
                // other position is ignored.
                when (position) {
                    0 -> activatePageFragment(waitUploadInvoicesPageFragment)
                    1 -> activatePageFragment(auditUploadInvoicesPageFragment)
                    2 -> activatePageFragment(passUploadInvoicesPageFragment)
                    3 -> activatePageFragment(rejectUploadInvoicesPageFragment)
                }
            }

        })


    }

    // Setting the flag before refreshData keeps a second selection from starting another load of
    // the same page.
    private fun activatePageFragment(fragment: UploadInvoicesPageFragment) {
        if (!fragment.isNeedRefresh) {
            with(fragment) {
                isNeedRefresh = true
                refreshData()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_upload_invoices

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Uses builder1 and setModule on the generated component, passing this activity to the
        // module as the view, then injects this activity.
        DaggerUploadInvoicesComponent.builder1()
                .setAppComponent(appComponent)
                .setModule(UploadInvoicesModule(this))
                .build()
                .inject(this)
    }

    fun refreshData() {
        // Only shows the loading indicator; finishLoading is what dismisses it.
        showLoading()

    }

    fun finishLoading() {
        dismissLoading()
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        // Ends the activity through finish() when the view contract's killMyself is called.
        finish()
    }

    // Declared as a nested class, not an inner one, so it holds no reference to the activity.
    class UploadInvoicesTabListener : OnTabSelectListener {
        override fun onTabSelect(position: Int) {

        }

        override fun onTabReselect(position: Int) {

        }

    }
}
