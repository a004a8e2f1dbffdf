/*
 * Tests the settlement-ticket screens of the old flow, built on StandInScreens for the server, the
 * sign-in and the helpers. Detail screens are opened as the ticket list opens them, with the
 * ticket id in msgId, and count as ready once their list has an adapter. Invoice picking goes
 * through the screen's chooser dialog and the picture library's result intent, so the upload code
 * runs on a real file from a temporary folder. Submitted and revoked tickets are then checked on
 * the server with signed queries.
 */
package com.meltevik.company.mvp.commission

import android.app.Activity
import android.content.Intent
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.meltevik.company.R
import com.meltevik.company.mvp.model.api.service.OrgCommissionService
import com.meltevik.company.mvp.ui.PhotoViewFragment
import com.meltevik.company.mvp.ui.activity.StandInSession
import com.meltevik.company.mvp.ui.commission.PayCommissionActivity
import com.meltevik.company.mvp.ui.commission.TicketActivity
import com.meltevik.company.mvp.ui.commission.TicketDetailActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.net.URL
import kotlin.random.Random

/** Settlement tickets: the lists per status, the paid list, a ticket's detail, its invoices and its revoking. */
@RunWith(RobolectricTestRunner::class)
class TicketScreensTest : StandInScreens() {
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun uploadTabListsTicketsAndOpensDetail() {
        val screen = Robolectric.buildActivity(TicketActivity::class.java).setup().get()
        val list = screen.supportFragmentManager.fragments[0].requireView().findViewById<RecyclerView>(R.id.recycler)
        // The first row appearing means the first tab's data has loaded.
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("佣金单号：JS20261101001", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_ticket_number).text.toString())
        tap(list, 0, R.id.ll_ticket)
        // The detail is started for a result, so it is read with nextStartedActivityForResult, and
        // the ticket's id travels as msgId.
        val detail = shadowOf(screen).nextStartedActivityForResult
        assertEquals(TicketDetailActivity::class.java.name, detail.intent.component!!.className)
        assertEquals("801", detail.intent.getStringExtra("msgId"))
    }

    @Test
    fun paidListShowsPayTime() {
        val screen = Robolectric.buildActivity(PayCommissionActivity::class.java).setup().get()
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        waitFor { list.findViewHolderForAdapterPosition(0) != null }
        assertEquals("发放时间：2026-06-25 10:00:00", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tv_ticket_time).text.toString())
    }

    @Test
    fun pickedInvoiceIsUploadedAndSubmitted() {
        // A seeded Random gives the same 3000 bytes on every run, which are later compared with
        // what the server stored.
        val bytes = Random(7).nextBytes(3000)
        val screen = detail("803")
        val list = screen.findViewById<RecyclerView>(R.id.recycler)
        pickInvoice(screen, bytes)
        // After the pick, cell 1 holds the image, and tapping it shows the photoDialog viewer
        // instead of the chooser.
        tap(list, 1, R.id.iv_commission_item)
        assertTrue(screen.supportFragmentManager.findFragmentByTag("photoDialog") is PhotoViewFragment)
        // Submitting finishes the screen with RESULT_OK, and the ticket then appears among the
        // audit-status tickets.
        screen.findViewById<TextView>(R.id.tvSubmit).performClick()
        waitFor { screen.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(tickets("audit").any { it.baid == "803" })
        // The detail query is signed like the app's. single() also requires exactly one stored
        // invoice, whose URL must serve the picked bytes unchanged.
        val sent = service(OrgCommissionService::class.java).ticketDetail(signed("baid" to "803", "page_size" to "30")).blockingFirst().data!!
        assertArrayEquals(bytes, URL(sent.invoice_mutile.single()).readBytes())
    }

    @Test
    fun longPressDeletesAPickedInvoice() {
        val screen = detail("803")
        pickInvoice(screen, Random(8).nextBytes(300))
        // A long press on the picked image opens a dialog whose first item deletes it.
        tap(screen.findViewById(R.id.recycler), 1, R.id.iv_commission_item, longPress = true)
        alert("删除当前图片").listView.performItemClick(null, 0, 0)
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        screen.findViewById<TextView>(R.id.tvSubmit).performClick()
        // With the only invoice deleted, submit stops at the same toast as when nothing was
        // picked.
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun submitWithoutInvoiceAsksForOne() {
        val screen = detail("801")
        // Ticket 801 shows this notice with its settlement details on opening. Waiting for the
        // exact text makes sure the dialog is up before submit is tried.
        alert("请核实您的结算信息是否真实有效，以免影响后续结佣流程！\n公司注册名称：安居房产经纪有限公司\n开户名称：安居房产经纪有限公司" +
                "\n开户行：建设银行朝阳支行\n账号：6227000100000001\n联系人姓名：张三\n联系人手机：13800000001")
        screen.findViewById<TextView>(R.id.tvSubmit).performClick()
        assertEquals("请上传图片", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun revokedTicketLeavesTheRejectList() {
        val screen = detail("804")
        screen.findViewById<TextView>(R.id.tvCancel).performClick()
        // The confirmation text must match exactly. After the revoke the screen finishes, and
        // ticket 804 is no longer in the reject list.
        confirm("撤销后该结算单中的所有订单将重新出现在申请结佣的订单列表中。")
        waitFor { screen.isFinishing }
        assertFalse(tickets("reject").any { it.baid == "804" })
    }

    @Test
    fun unknownTicketShowsServerInfo() {
        val screen = Robolectric.buildActivity(TicketDetailActivity::class.java, Intent().putExtra("msgId", "999")).setup().get()
        // An id the server does not know produces this toast and leaves the list empty; a missing
        // adapter also counts as zero.
        waitFor { ShadowToast.getTextOfLatestToast() == "结算单不存在" }
        assertEquals(0, screen.findViewById<RecyclerView>(R.id.recycler).adapter?.itemCount ?: 0)
    }

    /** Taps the ticket's add slot, chooses the gallery and hands back a picked photo with these bytes. */
    private fun pickInvoice(screen: TicketDetailActivity, bytes: ByteArray) {
        // newFile without a name makes a fresh file on each call, so repeated picks never collide.
        val photo = folder.newFile().apply { writeBytes(bytes) }
        // Both permissions are granted first, so any check the screen makes on them passes without
        // a prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_EXTERNAL_STORAGE)
        tap(screen.findViewById(R.id.recycler), 1, R.id.iv_commission_item)
        val chooser = alert("从相册选择")
        StandInSession.waitOutPickerGuard()
        // Item 1 is the gallery entry, which starts the picker for a result.
        chooser.listView.performItemClick(null, 1, 1)
        val picker = shadowOf(screen).nextStartedActivityForResult
        // putIntentResult packs the list into an Intent in the library's result format; the one
        // item's compressPath is the temp file.
        val picked = PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { compressPath = photo.path }))
        // Delivered against the picker's own intent, so the result reaches the screen as the
        // answer to that request.
        shadowOf(screen).receiveResult(picker.intent, Activity.RESULT_OK, picked)
    }

    /** The detail screen of a ticket, as the ticket list opens it, once its header shows. */
    private fun detail(baid: String): TicketDetailActivity {
        val screen = Robolectric.buildActivity(TicketDetailActivity::class.java, Intent().putExtra("msgId", baid)).setup().get()
        // The adapter being set marks the screen as ready, even though its rows may still be
        // loading.
        waitFor { screen.findViewById<RecyclerView>(R.id.recycler).adapter != null }
        return screen
    }
}
