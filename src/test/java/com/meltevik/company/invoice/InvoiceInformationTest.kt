/*
 * Tests InvoiceInformationActivity and AddInvoiceInformationActivity through the InvoiceScreens
 * helpers rather than a base class. Its own companion runs the server and the "company.server"
 * property. Each test signs in itself, and every screen opened through open is destroyed after
 * each test. One test adds an account: the empty form is refused, fields and choices are filled, a
 * letter is uploaded, and the list grows by one. Another edits the first row, needs a fresh
 * letter, and sees the new bank name listed. The third stops the server, expects the failure
 * toast, then restarts the server on the same port and reloads through the status view.
 */
package com.meltevik.company.invoice

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import com.meltevik.company.R
import com.meltevik.company.invoice.InvoiceScreens.closeAll
import com.meltevik.company.invoice.InvoiceScreens.idleUntil
import com.meltevik.company.invoice.InvoiceScreens.open
import com.meltevik.company.invoice.InvoiceScreens.pickImage
import com.meltevik.company.invoice.InvoiceScreens.runUploads
import com.meltevik.company.invoice.InvoiceScreens.signIn
import com.meltevik.company.invoice.InvoiceScreens.tap
import com.meltevik.company.reconsitution.mvp.ui.invoice.AddInvoiceInformationActivity
import com.meltevik.company.reconsitution.mvp.ui.invoice.InvoiceInformationActivity
import kotlinx.android.synthetic.main.activity_add_invoice_information.*
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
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
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.net.URL

/** 机构开票信息: the agency's invoice/bank accounts, added and edited through the form, the list following. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1600dp")
class InvoiceInformationTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The address comes from url() and is set as a property, because the port is only
            // known once the server runs.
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

    /**
     * Runs after every test, so screens of one test are gone before the next test builds its own.
     */
    @After
    fun closeScreens() = closeAll()

    /**
     * The rule gives each test a new folder and deletes it afterwards; uploadLetter creates its
     * image file there.
     */
    @get:Rule
    val folder = TemporaryFolder()

    @Test
    fun newAccountIsAddedThroughTheFormAndListed() {
        // Sign-in comes before open because the list loads as soon as the screen starts.
        signIn("settle02", "pass5678")
        val list = open(InvoiceInformationActivity::class.java, Intent())
        idleUntil { banks(list).isNotEmpty() }
        // Counting first, instead of using a fixed number, keeps the check valid whatever accounts
        // the class's other tests have left on the server.
        val before = banks(list).size
        // The add button is the action view of the toolbar's first menu item, and clicking it
        // starts the form, which is taken from nextStartedActivity.
        list.findViewById<Toolbar>(R.id.tool_bar).menu.getItem(0).actionView!!.performClick()
        val form = open(AddInvoiceInformationActivity::class.java, shadowOf(list).nextStartedActivity)
        // The invoice type field gets its listener once the form has its data, so tests wait on
        // that before interacting.
        idleUntil { form.ltrInvoiceType.hasOnClickListeners() }

        form.btnAddInvoiceSubmit.performClick()
        // With every field empty, the account name is the first one checked.
        assertEquals("请填写开户名称", ShadowToast.getTextOfLatestToast())
        form.ltrBankBankAccount.rightText = "申城置业有限公司"
        form.ltrBankBankName.rightText = "交通银行静安支行"
        form.ltrBankUserAccount.rightText = "6222600300000003"
        choose(form.ltrInvoiceType, 1)
        choose(form.ltrInvoicePoint, 0)
        // Position 1 of the invoice type choices is the ordinary invoice, shown as this text.
        assertEquals("增值税普通发票", form.ltrInvoiceType.rightChooseText)
        uploadLetter(form)

        form.btnAddInvoiceSubmit.performClick()
        // The form finishes only after the server accepts the new account.
        idleUntil { form.isFinishing }
        assertEquals("新增成功", ShadowToast.getTextOfLatestToast())
        idleUntil { banks(list).size == before + 1 }
        // The new account is appended as the list's last row.
        assertEquals("交通银行静安支行", banks(list).last())
    }

    @Test
    fun accountIsEditedFromItsRowWithANewLetter() {
        signIn("settle02", "pass5678")
        val list = open(InvoiceInformationActivity::class.java, Intent())
        idleUntil { banks(list).isNotEmpty() }
        // The row's edit link opens the same form, in edit mode, for that account.
        tap(list.recyclerView, 0, R.id.tvInvoiceInformationEdit)
        val form = open(AddInvoiceInformationActivity::class.java, shadowOf(list).nextStartedActivity)
        // The form fills the bank name from the loaded account, so this marks the account as
        // loaded.
        idleUntil { form.ltrBankBankName.rightText == "招商银行上海分行" }
        assertEquals("增值税专用发票", form.ltrInvoiceType.rightChooseText)
        assertEquals("6%", form.ltrInvoicePoint.rightChooseText)

        form.ltrBankBankName.rightText = "招商银行浦东支行"
        form.btnAddInvoiceSubmit.performClick()
        // A submit without a letter uploaded in this form is refused with this toast.
        assertEquals("请上传告知函", ShadowToast.getTextOfLatestToast())
        uploadLetter(form)
        // A cancelled pick leaves the uploaded letter in the grid.
        pickImage(form, letterGrid(form), null)
        form.btnAddInvoiceSubmit.performClick()
        idleUntil { form.isFinishing }
        assertEquals("更新成功", ShadowToast.getTextOfLatestToast())
        // The edited account stays the first row and shows its new bank name.
        idleUntil { banks(list).first() == "招商银行浦东支行" }
    }

    @Test
    fun unreachableServerShowsNoNetworkAndItsTapLoadsTheList() {
        // The port is read before stopping, so the restarted server has the same address and the
        // property set in startServer stays valid.
        val port = URL(server.url()).port
        server.stop()
        val list = open(InvoiceInformationActivity::class.java, Intent())
        // A hidden refresh layout means the screen has swapped to its status view after the failed
        // request.
        idleUntil { !list.refreshLayout.isShown }
        assertEquals("网络请求失败", ShadowToast.getTextOfLatestToast())

        // The companion field is reassigned, so stopServer stops this new server.
        server = StandInServer.start(port)
        // The sign-in waits until now because no login could succeed while the server was down.
        signIn("settle02", "pass5678")
        (0 until list.statusView.childCount).map { list.statusView.getChildAt(it) }.single { it.isShown }.performClick()
        // The agency has two accounts, and the refresh layout shows again once the list is loaded.
        idleUntil { banks(list).size == 2 && list.refreshLayout.isShown }
    }

    /** The bank names the list shows, row by row. */
    private fun banks(list: InvoiceInformationActivity): List<String> {
        val rows = list.recyclerView
        // Rows not laid out give null and are dropped, so the result can be shorter than
        // itemCount; the tall screen in @Config keeps every row laid out.
        return (0 until (rows.adapter?.itemCount ?: 0)).mapNotNull {
            rows.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<TextView>(R.id.tvInvoiceBankName)?.text?.toString()
        }
    }

    /** Opens the field's choices and taps the one at the position. */
    private fun choose(field: android.view.View, position: Int) {
        field.performClick()
        // The choices appear in a popup window, found as the application's latest popup.
        val choices = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvBottom2TopWindow)
        idleUntil { choices.findViewHolderForAdapterPosition(position) != null }
        tap(choices, position, R.id.tvItemBottom2Top)
    }

    private fun uploadLetter(form: AddInvoiceInformationActivity) {
        // The file only needs to exist with some content, since the picker result carries just its
        // path.
        val letter = folder.newFile().apply { writeBytes(byteArrayOf(9, 8, 7)) }
        pickImage(form, letterGrid(form), letter)
        // The form starts the upload service instead of running it, so the test runs it here.
        runUploads()
        // The test waits until the latest dialog has closed before it goes on to submit.
        idleUntil { !ShadowDialog.getLatestDialog().isShowing }
    }

    private fun letterGrid(form: AddInvoiceInformationActivity): RecyclerView =
            form.supportFragmentManager.findFragmentById(R.id.flFragmentUploadImage)!!.requireView().findViewById(R.id.rvUploadImage)
}
