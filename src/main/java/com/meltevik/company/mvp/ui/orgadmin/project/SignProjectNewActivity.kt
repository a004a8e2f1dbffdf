/*
 * Shows the same two-tab signing screen as a variant where each ProjectSignNewFragment receives
 * its "no" or "yes" state through newInstance and reports back through a listener set on it.
 * initData builds both fragments, attaches the adapter, links the tab layout and adds a
 * page-change listener, all in one pass. No reload happens on tab selection or resume here. Counts
 * arrive through setSignCounts and are written onto the tabs.
 */
package com.meltevik.company.mvp.ui.orgadmin.project

import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.meltevik.company.R
import com.meltevik.company.di.component.SignProjectNewComponent
import com.meltevik.company.di.provider.SignProjectNewModule
import com.meltevik.company.mvp.contract.SignProjectNewActivityContract
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.adapter.TabPagerAdapter
import com.meltevik.company.mvp.ui.widget.TabLayout
import com.meltevik.company.presenter.SignProjectNewActivityPresenter
import com.jess.arms.di.component.AppComponent
import kotlinx.android.synthetic.main.activity_sign_project.*

class SignProjectNewActivity : BaseActivity<SignProjectNewActivityPresenter>(), SignProjectNewActivityContract.View, ProjectSignNewFragment.Listener {

    private val tabTitles = arrayOf("待签约", "已签约")
    private val fragments = ArrayList<Fragment>()
    private lateinit var projectSignedFragment: ProjectSignNewFragment
    private lateinit var waitProjectSignFragment: ProjectSignNewFragment

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sign_project
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        SignProjectNewComponent.builder()
                .setAppComponent(appComponent)
                .setModule(SignProjectNewModule(this))
                .build().inject(this)
    }

    override fun initData(savedInstanceState: Bundle?) {
        setTitle("项目签约")
        // The activity registers itself as listener on each fragment, so counts reported by either
        // one reach setSignCounts.
        waitProjectSignFragment = ProjectSignNewFragment.newInstance("no").apply {
            setListener(this@SignProjectNewActivity)
        }
        projectSignedFragment = ProjectSignNewFragment.newInstance("yes").apply {
            setListener(this@SignProjectNewActivity)
        }
        // Waiting is added first so it lands on tab 0 and pairs with the first title.
        fragments.add(waitProjectSignFragment)
        fragments.add(projectSignedFragment)
        val adapter = TabPagerAdapter(ourActivity.supportFragmentManager, fragments, tabTitles)
        findViewById<ViewPager>(R.id.view_pager).adapter = adapter

        // The synthetic view_pager and findViewById(R.id.view_pager) resolve to the same view in
        // this layout.
        findViewById<TabLayout>(R.id.tab_layout).setupWithViewPager(view_pager)
        findViewById<TabLayout>(R.id.tab_layout).setIndictorWidth(22)
        
        // tabTitles.size is 2, so both pages stay in memory; this is set after the adapter is
        // attached.
        findViewById<ViewPager>(R.id.view_pager).offscreenPageLimit = tabTitles.size

        val  tabpagerListener = TabLayout.TabPageChangeListener(tab_layout)
        findViewById<ViewPager>(R.id.view_pager).addOnPageChangeListener(tabpagerListener)
    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        // Messages appear as short toasts tied to this activity.
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

    // Tab 0 takes the waiting count and tab 1 the signed count, so setSignCounts("3", "5") shows
    // "5" on tab 0 and "3" on tab 1.
    override fun setSignCounts(signCount: String, noCount: String) {
        tab_layout.getTabAt(0)?.text = noCount
        tab_layout.getTabAt(1)?.text = signCount
    }
}
