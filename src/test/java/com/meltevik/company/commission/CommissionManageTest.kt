/*
 * Starts CommissionManageActivity as the default settle02 account and waits until the header's
 * deal amount is filled. It then checks both header figures against the server's data. Two taps on
 * the tile grid follow. Tile 1 must start SettleCommissionActivity, and tile 4 must start
 * MessageListActivity with isSky set to true. nextStartedActivity hands out the started intents
 * one at a time, so each check sees only the intent its own tap produced.
 */
package com.meltevik.company.commission

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.activity.MessageListActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.CommissionManageActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.SettleCommissionActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The new version's commission home: the month's performance in its header, a tile per commission job. */
@RunWith(RobolectricTestRunner::class)
class CommissionManageTest : CommissionScreens() {

    @Test
    fun showsPerformanceAndOpensSettlingAndTheNewMessages() {
        val home = Robolectric.buildActivity(CommissionManageActivity::class.java).setup().get()
        // The header text is empty until the response is bound, so a non-empty value marks the
        // data as loaded.
        waitFor { home.findViewById<TextView>(R.id.tvHeadDealAmount).text.isNotEmpty() }
        // the orders of 申请结佣's lists signed this month, and the 已结佣金 settlement paid this month
        assertEquals("3", home.findViewById<TextView>(R.id.tvHeadDealAmount).text.toString())
        assertEquals("11200.00", home.findViewById<TextView>(R.id.tvHeadDealCommission).text.toString())
        val tiles = home.findViewById<RecyclerView>(R.id.recycler)
        // The tap is sent as real touch events to the recycler, not as performClick, so the row
        // click handling the list sets up is exercised.
        tap(tiles, 1, R.id.cvItemCommissionManage)
        assertEquals(SettleCommissionActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        tap(tiles, 4, R.id.cvItemCommissionManage)
        val messages = shadowOf(home).nextStartedActivity
        assertEquals(MessageListActivity::class.java.name, messages.component!!.className)
        // getBooleanExtra defaults to false here, so the assertion fails both when the extra is
        // missing and when it is false.
        assertEquals(true, messages.getBooleanExtra("isSky", false))
    }
}
