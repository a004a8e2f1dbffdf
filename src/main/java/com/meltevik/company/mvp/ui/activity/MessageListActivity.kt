/*
 * Shows two message tabs in a ViewPager, and each tab is a MessageFragment whose position field
 * picks the list it loads. The selected tab index is kept in position. Selecting a tab reloads
 * that fragment, and the menu item asks the presenter to mark all as read for that index. When the
 * presenter answers through showReadSignResult, both fragments reload and the menu is rebuilt.
 * initData must create the fragments before any other method touches the lateinit fields.
 */
package com.meltevik.company.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem

import androidx.fragment.app.Fragment

import com.meltevik.company.R
import com.meltevik.company.di.component.DaggerMessageListComponent
import com.meltevik.company.di.provider.MessageListModule
import com.meltevik.company.mvp.contract.SignReadContract
import com.meltevik.company.mvp.presenter.MessageListPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.adapter.TabPagerAdapter
import com.meltevik.company.mvp.ui.message.MessageFragment
import com.meltevik.company.mvp.ui.widget.TabLayout
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import kotlinx.android.synthetic.main.activity_message_list.*

/**
 * @描述： 消息
 */
class MessageListActivity : BaseActivity<MessageListPresenter>(), SignReadContract.SignReadView {


    // Index of the selected tab, 0 or 1. It starts at 0 to match the first page and is what
    // markAllRead receives.
    private var position: Int = 0

    // Assigned in initData; reading it earlier throws UninitializedPropertyAccessException.
    private lateinit var messageFragment: MessageFragment

    private lateinit var signMessageFragment: MessageFragment

    // Its size also sets the ViewPager's offscreen page limit.
    private val titles = arrayOf("佣金信息", "系统通知")

    // Order must match titles: index 0 holds messageFragment and index 1 holds
    // signMessageFragment.
    private var fragments = ArrayList<Fragment>()


    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.orgadmin_menu_message, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        if (item != null && item.itemId == R.id.menu_all_read) {
            presenter?.markAllRead(position)
        }

        // Always defers to super, so items other than menu_all_read are still handled by the base
        // class.
        return super.onOptionsItemSelected(item)
    }

    private fun showCurrentFragment() {
        // Values other than 0 or 1 do nothing. Each branch sets the fragment's position again
        // before reloading it.
        when (position) {
            0 -> {
                messageFragment.apply {
                    this.position = 0
                    reloadData()
                }
            }
            1 -> {
                signMessageFragment.apply {
                    this.position = 1
                    reloadData()
                }
            }
        }
    }

    // Reloads both lists, not just the visible one, then calls invalidateOptionsMenu so
    // onCreateOptionsMenu runs again.
    override fun showReadSignResult(info: String) {
        signMessageFragment.apply {
            reloadData()
        }
        messageFragment.apply {
            reloadData()
        }
        isRefreshing = false
        invalidateOptionsMenu()
    }

    private var isRefreshing = false

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_message_list
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        val messageListComponent = DaggerMessageListComponent.builder().appComponent(appComponent).messageListModule(MessageListModule(this)).build()
        messageListComponent.inject(this)
    }

    override fun initData(bundle: Bundle?) {
        setTitle("消息")
        // Both tabs use MessageFragment, and position tells each one which list to load. Both
        // receive the same intent extras.
        messageFragment = MessageFragment()
        signMessageFragment = MessageFragment()
        messageFragment.position = 0
        signMessageFragment.position = 1
        messageFragment.arguments = intent.extras
        signMessageFragment.arguments = intent.extras
        fragments.add(messageFragment)
        fragments.add(signMessageFragment)

        // Must run after both fragments are added, because the adapter takes the fragments list as
        // it stands.
        initViewPager()
    }

    private fun initViewPager() {

        // With a limit of 2 for 2 pages, neither fragment is destroyed when off screen, so
        // reloadData can reach either one.
        view_pager.offscreenPageLimit = titles.size

        val fm = getOurActivity().supportFragmentManager

        val tabPagerAdapter = TabPagerAdapter(fm, fragments, titles)

        view_pager.adapter = tabPagerAdapter

        // Links the tabs to the pager, and the tab labels come from the adapter's titles.
        tab_layout.setupWithViewPager(view_pager)
        tab_layout.setIndictorWidth(48)

        tab_layout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener<TabLayout.Tab?> {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The non-null assertion throws if a null tab is ever passed.
                position = tab!!.position
                showCurrentFragment()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        // Forwards page swipes to tab_layout so the tab strip follows the pager.
        view_pager.addOnPageChangeListener(TabLayout.TabPageChangeListener(tab_layout))
    }
}
