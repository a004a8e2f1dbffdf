package com.meltevik.company.invoice

import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltevik.company.R
import com.meltevik.company.invoice.InvoiceScreens.closeAll
import com.meltevik.company.invoice.InvoiceScreens.idleUntil
import com.meltevik.company.invoice.InvoiceScreens.open
import com.meltevik.company.invoice.InvoiceScreens.pullUp
import com.meltevik.company.invoice.InvoiceScreens.signIn
import com.meltevik.company.invoice.InvoiceScreens.tap
import com.meltevik.company.reconsitution.event.RefreshGetter
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesCommissionDetailActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesPageFragment
import kotlinx.android.synthetic.main.activity_upload_invoices.*
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.simple.eventbus.EventBus
import standin.StandInServer

/** 上传发票: the commission orders of each invoice status, a page at a time, and the way to one order's detail. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class UploadInvoicesTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            server = StandInServer.start(0)
            System.setProperty("company.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            System.clearProperty("company.server")
            server.stop()
        }
    }

    @After
    fun closeScreens() = closeAll()

    @Test
    fun eachTabListsItsOrdersPageByPageAndOpensTheDetail() {
        signIn("settle02", "pass5678")
        val activity = open(UploadInvoicesActivity::class.java, Intent())
        val waiting = activity.supportFragmentManager.fragments[0] as UploadInvoicesPageFragment
        // The first page holds five orders, so the wait ends when five rows are bound.
        idleUntil { rows(waiting).size == 5 }
        assertEquals("佣金单号：SG-2305-0001", rows(waiting)[0])

        // Pulling up appends the next page, so the count grows from 5 to 6 instead of being
        // replaced.
        pullUp(waiting.refreshLayout)
        idleUntil { rows(waiting).size == 6 }
        assertEquals("佣金单号：SG-2305-0006", rows(waiting)[5])

        // A submit or revoke in an order's detail posts this to every tab; 审核驳回, not opened yet, still loads when opened.
        EventBus.getDefault().post(RefreshGetter("refresh"))
        idleUntil { rows(waiting).size == 5 }
        // The page at index 3 is read only after the switch, and it is expected to load its single
        // order by itself.
        activity.vpUploadInvoices.currentItem = 3
        val rejected = activity.supportFragmentManager.fragments[3] as UploadInvoicesPageFragment
        idleUntil { rows(rejected) == listOf("佣金单号：SG-2304-0010") }

        // Tapping a row's detail area starts the detail screen with the order number in BUNDLE_1
        // and this tab's type, 4, in BUNDLE_2.
        tap(rejected.recyclerView, 0, R.id.rlUploadInvoiceGoDetail)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(UploadInvoicesCommissionDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("SG-2304-0010", detail.getStringExtra("BUNDLE_1"))
        assertEquals("4", detail.getStringExtra("BUNDLE_2"))
    }

    /**
     * Returns the trimmed order-number text of each bound row. mapNotNull skips rows that are not
     * bound, so the result can be shorter than the adapter's item count while rows are off screen
     * or not yet laid out.
     */
    private fun rows(page: UploadInvoicesPageFragment): List<String> {
        val list: RecyclerView = page.recyclerView
        // An adapter that is not set yet counts as zero items, which gives an empty list rather
        // than an error.
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull {
            list.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvUploadOrderId)?.text?.toString()?.trim()
        }
    }
}
