/*
 * Drives SettleCommissionActivity through its two pager tabs: the settleable list at position 0
 * and the waiting list at position 1. Each test finds a tab's fragment by the pager's tag, waits
 * for its rows, taps a row child and checks the intent the screen starts. The tests cover picks
 * that are kept across a page load, the message shown when nothing is picked, the detail extras,
 * and a status that survives recreation of the activity.
 */
package com.meltevik.company.commission

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.meltevik.company.R
import com.meltevik.company.reconsitution.mvp.ui.commission.CommissionDetailActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionWaitListFragment
import com.meltevik.company.reconsitution.mvp.ui.commission.SubmitSettleCommissionActivity
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 申请结佣: the 可结佣 tab picks orders (of every page loaded) for a settlement, the 待结佣 tab opens an order's detail. */
@RunWith(RobolectricTestRunner::class)
class SettleCommissionTest : CommissionScreens() {

    /**
     * Lazy, so the activity is built only when a test first touches it; JUnit makes a new instance
     * for each test, so tests never share an activity.
     */
    private val activity by lazy { Robolectric.buildActivity(SettleCommissionActivity::class.java, Intent(app, SettleCommissionActivity::class.java)).setup().get() }

    /** The list of a tab's fragment, which the pager adds under its switcher tag. */
    private fun list(tab: Int): RecyclerView = activity.supportFragmentManager
            .findFragmentByTag("android:switcher:${R.id.vpSettleCommission}:$tab")!!.requireView().findViewById(R.id.recycler)

    @Test
    fun chosenOrdersGoToTheSubmitScreen() {
        val list = list(0)
        waitFor { list.adapter?.itemCount == 5 }
        val firstOrder = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<LeftTextRightText>(R.id.leftRightAbleOrder)
        assertEquals("10001", firstOrder.rightText.trim())
        tap(list, 0, R.id.cbItemSettleCommission)
        // scrolled to its end, the list loads the next page
        list.scrollBy(0, 100_000)
        waitFor { list.adapter?.itemCount == 6 }
        // The next page adds one row; scrolling to row 5 gives it a view holder, which tap needs.
        list.scrollToPosition(5)
        tap(list, 5, R.id.cbItemSettleCommission)
        activity.findViewById<View>(R.id.btnSettleSubmit).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(SubmitSettleCommissionActivity::class.java.name, started.component!!.className)
        // Row 0 was ticked before the second page loaded and still counts; the ids come in list
        // order, followed by row 5's id.
        assertEquals(arrayListOf("10001", "10007"), started.getBundleExtra("BUNDLE_2")!!.getStringArrayList("BUNDLE_1"))
    }

    @Test
    fun submitWithoutChosenOrderAsksForOne() {
        val list = list(0)
        waitFor { list.adapter?.itemCount == 5 }
        activity.findViewById<View>(R.id.btnSettleSubmit).performClick()
        assertEquals("请选择结佣订单", ShadowToast.getTextOfLatestToast())
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun recreatedWaitTabKeepsItsStatus() {
        // recreate destroys and rebuilds the activity, so the tab found afterwards is a restored
        // fragment whose status can only come back from its saved arguments; refreshList starts
        // its load.
        val screen = Robolectric.buildActivity(SettleCommissionActivity::class.java, Intent(app, SettleCommissionActivity::class.java)).setup().recreate()
        val tab = screen.get().supportFragmentManager.findFragmentByTag("android:switcher:${R.id.vpSettleCommission}:1") as SettleCommissionWaitListFragment
        tab.refreshList()
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recycler)
        waitFor { list.adapter?.itemCount == 1 }
        tap(list, 0, R.id.rlSettleCommissionItem)
        // "2" is the same status the waiting tab sends before recreation, as the last test shows.
        assertEquals("2", shadowOf(screen.get()).nextStartedActivity.getStringExtra("BUNDLE_2"))
    }

    @Test
    fun waitTabListsItsOrdersAndOpensTheirDetail() {
        activity.findViewById<ViewPager>(R.id.vpSettleCommission).currentItem = 1
        val list = list(1)
        waitFor { list.adapter?.itemCount == 1 }
        tap(list, 0, R.id.rlSettleCommissionItem)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(CommissionDetailActivity::class.java.name, started.component!!.className)
        // The detail screen gets the order id under BUNDLE_1 and the tab's status under BUNDLE_2.
        assertEquals("10003", started.getStringExtra("BUNDLE_1"))
        assertEquals("2", started.getStringExtra("BUNDLE_2"))
    }
}
