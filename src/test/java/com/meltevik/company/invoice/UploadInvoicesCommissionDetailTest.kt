package com.meltevik.company.invoice

import android.content.DialogInterface
import android.content.Intent
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.utils.ArmsUtils
import com.meltevik.company.R
import com.meltevik.company.invoice.InvoiceScreens.closeAll
import com.meltevik.company.invoice.InvoiceScreens.idleUntil
import com.meltevik.company.invoice.InvoiceScreens.open
import com.meltevik.company.invoice.InvoiceScreens.pickImage
import com.meltevik.company.invoice.InvoiceScreens.runUploads
import com.meltevik.company.invoice.InvoiceScreens.signIn
import com.meltevik.company.invoice.InvoiceScreens.tap
import com.meltevik.company.mvp.model.entity.PhotoBean
import com.meltevik.company.mvp.ui.orgadmin.project.PhotoActivity
import com.meltevik.company.reconsitution.mvp.model.service.CommissionService
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesCommissionDetailActivity
import com.meltevik.company.reconsitution.mvp.ui.widget.LeftTextRightText
import kotlinx.android.synthetic.main.activity_upload_invoices_commission_detail.*
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowPausedAsyncTask
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.net.URL
import javax.imageio.ImageIO
import java.util.concurrent.CopyOnWriteArrayList

/** 佣金详情 of an order waiting for its invoices: upload the invoice and the stamped sheet and submit them, or revoke. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class UploadInvoicesCommissionDetailTest {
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
            // Cleared as well as stopped, so no later class in the same JVM is left with this
            // class's server address.
            System.clearProperty("company.server")
            server.stop()
        }
    }

    @After
    fun closeScreens() = closeAll()

    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun uploadedInvoiceAndStampedSheetAreSubmitted() {
        signIn("settle02", "pass5678")
        val activity = openOrder("SG-2305-0002")
        // Submitting with no invoice picked stops at a toast, before anything is uploaded.
        activity.btnCommissionUpload.performClick()
        assertEquals("请上传发票", ShadowToast.getTextOfLatestToast())

        // Three files whose last byte is 1, 2 and 3, so each stored invoice can be matched to its
        // source by content.
        val invoices = (1..3).map { n -> folder.newFile("invoice$n.png").apply { writeBytes(byteArrayOf(1, 2, n.toByte())) } }
        val sheet = folder.newFile("sheet.png").apply { writeBytes(byteArrayOf(4, 5, 6, 7)) }
        val invoiceGrid = grid(activity, R.id.flFragmentUploadInvoice)
        // The uploads finish last picked first; the first picked is then deleted from the grid.
        val uploads = CopyOnWriteArrayList<Runnable>()
        // From here on, every AsyncTask is queued in uploads instead of running, so the test
        // decides the order in which the uploads complete.
        ShadowPausedAsyncTask.overrideExecutor { uploads.add(it) }
        pickImage(activity, invoiceGrid, invoices[0], invoices[1], invoices[2])
        runUploads()
        // Waits until all three picked images have queued their task; running the list earlier
        // could leave some uploads out.
        idleUntil { uploads.size == 3 }
        // Runs the tasks last-picked first, e.g. invoice3, then invoice2, then invoice1, so
        // completions arrive in the reverse of pick order.
        uploads.reversed().forEach { it.run() }
        // The progress dialog closes once the uploads are done, and only then is the grid's
        // content final.
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
        // Restores the normal executor, so the sheet upload and the submit below run without
        // manual steps.
        ShadowPausedAsyncTask.overrideExecutor(null)
        // Deletes the grid's first cell, invoice1. The final check expects exactly invoices 2 and
        // 3, in pick order, whatever order the uploads finished in.
        tap(invoiceGrid, 0, R.id.iv_delete)
        activity.btnCommissionUpload.performClick()
        // With invoices present, the missing stamped sheet is reported next, so the screen checks
        // invoices first and the sheet second.
        assertEquals("请上传结佣盖章单", ShadowToast.getTextOfLatestToast())
        pickImage(activity, grid(activity, R.id.flFragmentUploadCommission), sheet)
        runUploads()
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }

        activity.btnCommissionUpload.performClick()
        // A successful submit finishes the activity; the toast is read after that.
        idleUntil { activity.isFinishing }
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast())
        // Reads back what the server stored for the order; data!! fails the test if the response
        // carries no data.
        val stored = service().getUploadCommissionDetail("SG-2305-0002").blockingFirst().data!!
        // Compares the bytes served at the stored URLs with invoice2 and invoice3 in that order,
        // so both the deletion and the ordering are checked.
        assertEquals(invoices.drop(1).map { it.readBytes().toList() }, stored.invoice!!.map { URL(it).readBytes().toList() })
        // single() also requires that exactly one stamped sheet was stored.
        assertArrayEquals(sheet.readBytes(), URL(stored.contact!!.single()).readBytes())
    }

    @Test
    fun revokedOrderLeavesTheServer() {
        signIn("settle02", "pass5678")
        val activity = openOrder("SG-2305-0001")
        // Row 0 carries the order number, and openOrder has already waited for row 3 to be bound,
        // so this holder exists.
        val info = activity.rvUploadInvoicesCommissionDetail.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("SG-2305-0001", info.findViewById<LeftTextRightText>(R.id.ltrItemCommissionId).rightText)

        // Revoking goes through a confirmation dialog, whose positive button is clicked next.
        activity.btnCommissionAbleCancel.performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idleUntil { activity.isFinishing }
        // After the revoke, the server answers the detail request for this order with code 404.
        assertEquals(404, service().getUploadCommissionDetail("SG-2305-0001").blockingFirst().code)
    }

    @Test
    fun approvedOrdersInvoiceInformationAndInvoiceOpen() {
        signIn("settle02", "pass5678")
        val activity = openOrder("SG-2304-0009", "3")
        // For type 3, neither the submit bar nor the submit-and-cancel bar is shown.
        assertFalse(activity.llCommissionDetailSubmit.isShown || activity.llCommissionDetailSubmitAndCancel.isShown)
        // The button in row 2 opens a web page, checked through the title passed as WEB_TITLE.
        tap(activity.rvUploadInvoicesCommissionDetail, 2, R.id.btnUploadInvoicesCheckInvoice)
        assertEquals("开票信息", shadowOf(activity).nextStartedActivity.getStringExtra("WEB_TITLE"))
        // On this order, tapping the first cell starts PhotoActivity with the grid's photos as
        // BUNDLE_1 and the tapped index as BUNDLE_2.
        tap(grid(activity, R.id.flFragmentUploadInvoice), 0, R.id.iv_add_img)
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoActivity::class.java.name, gallery.component!!.className)
        val photos = gallery.getSerializableExtra("BUNDLE_1") as ArrayList<*>
        // ImageIO.read returns null for bytes it cannot decode, so this checks that the single
        // photo URL serves a real image.
        assertNotNull(ImageIO.read(URL((photos.single() as PhotoBean).imgUrl)))
        // The default of -1 makes a missing extra fail the check instead of reading as 0.
        assertEquals(0, gallery.getIntExtra("BUNDLE_2", -1))
    }

    /** The screen as the invoice list opens it for an order of the type (tab), "1" waiting for its invoices, once shown. */
    private fun openOrder(orderNo: String, type: String = "1"): UploadInvoicesCommissionDetailActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), UploadInvoicesCommissionDetailActivity::class.java)
                .putExtra("BUNDLE_1", orderNo).putExtra("BUNDLE_2", type)
        val activity = open(UploadInvoicesCommissionDetailActivity::class.java, intent)
        // Row 3 being bound means the detail has loaded past its first rows, so tests use rows 0
        // and 2 without waiting again.
        idleUntil { activity.rvUploadInvoicesCommissionDetail.findViewHolderForAdapterPosition(3) != null }
        // Fails here if the screen closed itself while loading, rather than letting later steps
        // act on a finished activity.
        assertFalse(activity.isFinishing)
        return activity
    }

    /**
     * Each upload area is a fragment placed in the given container, and its grid is the
     * rvUploadImage list inside that fragment's view, which must already exist.
     */
    private fun grid(activity: UploadInvoicesCommissionDetailActivity, container: Int): RecyclerView =
            activity.supportFragmentManager.findFragmentById(container)!!.requireView().findViewById(R.id.rvUploadImage)

    /**
     * Obtains CommissionService from the application's component, so the checks run through the
     * app's own network setup rather than a separate client.
     */
    private fun service() = ArmsUtils.obtainAppComponentFromContext(RuntimeEnvironment.getApplication())
            .repositoryManager().obtainRetrofitService(CommissionService::class.java)
}
