/*
 * Hosts three commission list pages in a ViewPager under a sliding tab strip, titled can-settle,
 * awaiting-settlement and withdrawn. initData builds one fragment per tab with status code "1",
 * "2" or "3" in tab order, hands them to the pager adapter and binds the tab strip to the pager.
 * Only the first page is flagged as needing refresh at creation. The other pages are refreshed
 * when their page is selected, through the two activate helpers, which check and then set each
 * fragment's isNeedRefresh flag.
 */
package com.meltevik.company.reconsitution.mvp.ui.commission

import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.meltevik.company.R
import com.meltevik.company.reconsitution.component.DaggerSettleCommissionComponent
import com.meltevik.company.reconsitution.module.SettleCommissionModule
import com.meltevik.company.reconsitution.mvp.contract.PendingContract
import com.meltevik.company.reconsitution.mvp.presenter.SettleCommissionPresenter
import com.meltevik.company.reconsitution.mvp.ui.adapter.FragmentListPagerAdapter
import com.meltevik.company.reconsitution.mvp.ui.base.BaseToolbarActivity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.activity_settle_commission.*

/**
 * 申请结佣
 */
class SettleCommissionActivity : BaseToolbarActivity<SettleCommissionPresenter>(), PendingContract.PendingView {
    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the Dagger component from the app component and a module holding this activity as
        // the view, then injects this activity's dependencies.
        DaggerSettleCommissionComponent.builder()
                .setAppComponent(appComponent)
                .setSettleCommissionModule(SettleCommissionModule(this))
                .build()
                .inject(this)
    }

    // The order must match the fragments list: pager position i shows tabTitles[i], and
    // onPageSelected relies on the same order.
    private val tabTitles = arrayOf("可结佣", "待结佣", "已退户")
    private val fragments = ArrayList<Fragment>()
    private lateinit var pagerAdapter: FragmentListPagerAdapter
    private lateinit var canSettleCommission: SettleCommissionAbleListFragment
    private lateinit var waitSettleCommission: SettleCommissionWaitListFragment
    private lateinit var returnSettleCommission: SettleCommissionWaitListFragment

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("申请结佣")
        toolbarDivider.visibility = View.GONE
        // Flagged up front so the first tab is not refreshed again when its page is selected; the
        // other two are left as created, so their activate helper refreshes them if their flag is
        // false.
        canSettleCommission = SettleCommissionAbleListFragment.newInstance("1")
        canSettleCommission.isNeedRefresh = true
        waitSettleCommission = SettleCommissionWaitListFragment.newInstance("2")
        returnSettleCommission = SettleCommissionWaitListFragment.newInstance("3")
        fragments.add(canSettleCommission)
        fragments.add(waitSettleCommission)
        fragments.add(returnSettleCommission)
        pagerAdapter = FragmentListPagerAdapter(supportFragmentManager, fragments)
        // With 3 pages and a limit of 3, every page stays attached once created, so these
        // fragments keep their views and lists while the user swipes.
        vpSettleCommission.offscreenPageLimit = tabTitles.size
        vpSettleCommission.adapter = pagerAdapter
        slidingTabLayoutSettleCommission.setViewPager(vpSettleCommission, tabTitles)
        vpSettleCommission.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(position: Int) {
            }

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            }

            // Positions outside 0..2 fall through the when and do nothing.
            override fun onPageSelected(position: Int) {
                when(position){
                    0->activateAbleFragment(canSettleCommission)
                    1->activateWaitFragment(waitSettleCommission)
                    2->activateWaitFragment(returnSettleCommission)
                }
            }

        })
        slidingTabLayoutSettleCommission.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    // Refreshes only when the flag is false, and sets it first; while it stays true, selecting the
    // tab again does not reload the list.
    private fun activateAbleFragment(fragment: SettleCommissionAbleListFragment) {
        if (!fragment.isNeedRefresh) {
            with(fragment) {
                isNeedRefresh = true
                refreshList()
            }
        }
    }

    // Same rule as activateAbleFragment, shared by the awaiting and withdrawn pages because both
    // use the wait-list fragment type.
    private fun activateWaitFragment(fragment: SettleCommissionWaitListFragment) {
        if (!fragment.isNeedRefresh) {
            with(fragment) {
                isNeedRefresh = true
                refreshList()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) = R.layout.activity_settle_commission

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }
}
