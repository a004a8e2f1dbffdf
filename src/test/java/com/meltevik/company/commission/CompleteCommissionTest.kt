/*
 * Opens CompleteCommissionActivity and waits until the adapter's data holds exactly one paid
 * settlement. It checks that settlement's number label, then taps the row's detail area. The
 * started intent must target UploadInvoicesCommissionDetailActivity, with the settlement number in
 * BUNDLE_1 and "5" in BUNDLE_2.
 */
package com.meltevik.company.commission

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meltevik.company.R
import com.meltevik.company.reconsitution.mvp.ui.commission.CompleteCommissionActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesCommissionDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** 已结佣金: the paid settlements, each opening its commission detail. */
@RunWith(RobolectricTestRunner::class)
class CompleteCommissionTest : CommissionScreens() {

    @Test
    fun listsPaidSettlementsAndOpensTheirDetail() {
        val activity = Robolectric.buildActivity(CompleteCommissionActivity::class.java, Intent(app, CompleteCommissionActivity::class.java)).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recycler)
        // The adapter can still be null before binding, so the safe-call chain returns false and
        // keeps polling instead of throwing.
        waitFor { (list.adapter as BaseQuickAdapter<*, *>?)?.data?.size == 1 }
        // With a single item, the first child view is the row at position 0.
        assertEquals("佣金单号：SG-2303-0011", list.getChildAt(0).findViewById<TextView>(R.id.tvUploadOrderId).text.toString())
        tap(list, 0, R.id.rlUploadInvoiceGoDetail)
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(UploadInvoicesCommissionDetailActivity::class.java.name, started.component!!.className)
        // The extra holds the bare number, while the label prefixes it with "佣金单号：".
        assertEquals("SG-2303-0011", started.getStringExtra("BUNDLE_1"))
        assertEquals("5", started.getStringExtra("BUNDLE_2"))
    }
}
