/*
 * Shows a two-tab screen of projects waiting to be signed and already signed, each tab backed by
 * its own ProjectSignFragment marked with a signState of "no" or "yes". initData builds both
 * fragments, adds the waiting one first so list indexes match tabTitles, then wires the pager and
 * tab layout. Selecting a tab stores its index in tabPosition and reloads the matching fragment,
 * and onResume reloads the fragment of whichever tab was last stored. Fragments report counts back
 * through onCountsChanged, which overwrites the tab texts.
 */
package com.meltevik.company.mvp.ui.orgadmin.project

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.meltevik.company.R
import com.meltevik.company.di.component.DaggerSignProjectComponent
import com.meltevik.company.di.provider.SignProjectModule
import com.meltevik.company.mvp.contract.SignProjectContract
import com.meltevik.company.mvp.presenter.SignProjectPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.adapter.TabPagerAdapter
import com.meltevik.company.mvp.ui.widget.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.activity_sign_project.*

/**
 *项目签约
 *
 * @property tabTitles 标签标题
 * @property fragments 各标签对应的Fragment
 */
class SignProjectActivity : BaseActivity<SignProjectPresenter>(), SignProjectContract.View, ProjectSignFragment.SignCountListener {

    // The order must match the fragments list: index 0 is waiting (signState "no") and index 1 is
    // signed (signState "yes").
    private val tabTitles = arrayOf("待签约", "已签约")
    private val fragments = ArrayList<Fragment>()
    private lateinit var alreadyFragment: ProjectSignFragment
    private lateinit var waitingFragment: ProjectSignFragment
    // Index of the last selected tab; it starts at 0, so an onResume before any selection reloads
    // the waiting fragment.
    private var tabPosition = 0

    // This screen shows no loading state, so both loading callbacks do nothing.
    override fun showLoading() {}

    override fun hideLoading() {}

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_sign_project
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerSignProjectComponent
                .builder()
                .appComponent(appComponent)
                .signProjectModule(SignProjectModule(this))
                .build()
                .inject(this)
    }


    override fun initData(savedInstanceState: Bundle?) {
        setTitle("项目签约")
        alreadyFragment = ProjectSignFragment.newInstance().apply {
            signState = "yes"
        }
        waitingFragment = ProjectSignFragment.newInstance().apply {
            signState = "no"
        }
        // Adding order fixes the tab index of each fragment, and updateFragmentState relies on
        // waiting being 0 and signed being 1.
        fragments.add(waitingFragment)
        fragments.add(alreadyFragment)
        initViewPager()
    }

    private fun initViewPager() {
        // The limit equals the fragment count (2), so the pager keeps both pages alive instead of
        // destroying the one off screen.
        view_pager.offscreenPageLimit = fragments.size
        val adapter = TabPagerAdapter(ourActivity.supportFragmentManager, fragments, tabTitles)
        view_pager.adapter = adapter

        tab_layout.setupWithViewPager(view_pager)
        tab_layout.setIndictorWidth(22)
        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener<TabLayout.Tab?> {
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The non-null assertion throws if the tab layout ever reports a null tab.
                tabPosition = tab!!.position
                updateFragmentState()
            }

        })
        val  tabpagerListener = TabLayout.TabPageChangeListener(tab_layout)
        view_pager.addOnPageChangeListener(tabpagerListener)
    }

    /**
     * 刷新当前页数据
     */
    override fun onResume() {
        super.onResume()
        // Only the current tab's fragment is reloaded on each return to the foreground; the other
        // tab keeps its old data until it is selected.
        updateFragmentState()
    }


    /**
     * 更新Fragment的状态
     * 主要关注Fragment的渲染数据
     */
    private fun updateFragmentState() {
        // signState is set again before each reload; any index other than 0 or 1 reloads nothing.
        when (tabPosition) {
            0 -> {
                waitingFragment.signState = "no"
                waitingFragment.reloadData()
            }
            1 -> {
                alreadyFragment.signState = "yes"
                alreadyFragment.reloadData()
            }
        }
    }

    // The counts replace the static titles entirely and are crossed relative to the argument
    // order: onCountsChanged("3", "5") makes tab 0 read "5" and tab 1 read "3".
    override fun onCountsChanged(signCount: String, noCount: String) {
        tab_layout.getTabAt(0)?.text = noCount
        tab_layout.getTabAt(1)?.text = signCount
    }
}
