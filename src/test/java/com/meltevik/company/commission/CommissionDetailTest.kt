/*
 * Robolectric tests that start CommissionDetailActivity with an order id in BUNDLE_1 and a status
 * in BUNDLE_2, then poll the main looper until the server's answer reaches the views. The first
 * test checks the detail rows and the one-row commission list. It also checks the popup that a
 * click on the order id row opens, which holds the original order and customer ids. The second
 * test sends status "2" for the same order, expects the server's message as a toast and the order
 * id row left blank. The server and the sign-in come from CommissionScreens.
 */
package com.meltevik.company.commission

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltevik.company.R
import com.meltevik.company.reconsitution.mvp.ui.commission.CommissionDetailActivity
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightText
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** 订单明细: one order's commission detail, as a settle list opens it. */
@RunWith(RobolectricTestRunner::class)
class CommissionDetailTest : CommissionScreens() {

    /**
     * setup() takes the activity through create, start and resume, so the screen's loading has
     * begun by the time the test gets the instance.
     */
    private fun open(orderId: String, status: String) = Robolectric.buildActivity(CommissionDetailActivity::class.java,
            Intent(app, CommissionDetailActivity::class.java).putExtra("BUNDLE_1", orderId).putExtra("BUNDLE_2", status)).setup().get()

    @Test
    fun showsTheOrderAndItsOriginalOrder() {
        val activity = open("10002", "1")
        val orderId = activity.findViewById<LeftTextRightText>(R.id.ltrTextDetailOrderID)
        // The order id row is filled only when the response arrives, so waiting on it makes every
        // later assertion read loaded data.
        waitFor { orderId.rightText == "10002" }
        assertEquals("翠湖苑", activity.findViewById<LeftTextRightText>(R.id.ltrTextDetailOrderBuildingName).rightText)
        assertEquals("2,100,000.00元", activity.findViewById<LeftTextRightText>(R.id.ltrTextDetailOrderDealPrice).rightText)
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.rvCommissionDetail).adapter!!.itemCount)
        orderId.performClick()
        // The click opens a popup window rather than a new activity, so it is found as the
        // application's latest popup.
        val popup = shadowOf(app).latestPopupWindow.contentView
        assertEquals("原始订单ID：9001", popup.findViewById<TextView>(R.id.tvOldOrderId).text.toString())
        assertEquals("原始客户ID：C9001", popup.findViewById<TextView>(R.id.tvOldCustomerId).text.toString())
    }

    @Test
    fun unknownOrderShowsTheServerMessage() {
        val activity = open("10002", "2")
        waitFor { ShadowToast.getTextOfLatestToast() == "订单不存在" }
        // The failed load leaves the row's right text at its empty starting value.
        assertEquals("", activity.findViewById<LeftTextRightText>(R.id.ltrTextDetailOrderID).rightText)
    }
}
