/*
 * Exercises OrgInfoEditActivity end to end against a StandInServer started once per class. A test
 * fills the four settlement fields, picks the change letter's photo through the PictureSelector
 * result path, and submits from the toolbar's right item. A successful submit is checked on the
 * server through agency().balance: the saved fields and the uploaded image's bytes must both
 * match. A refused submit must leave balance null and keep the screen open. Each test signs in
 * first, and folder gives each test a fresh directory for the photo file.
 */
package com.meltevik.company.orgadmin

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.ui.activity.MainActivity
import com.meltevik.company.mvp.ui.activity.StandInSession
import com.meltevik.company.mvp.ui.orgadmin.user.OrgInfoEditActivity
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.StandInServer
import java.io.File
import java.net.URL

/** Editing the settlement details: the fields and the change letter's photo, uploaded and saved. */
@RunWith(RobolectricTestRunner::class)
class OrgInfoEditActivityTest {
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

    @get:Rule
    val folder = TemporaryFolder()

    private val app = RuntimeEnvironment.getApplication() as CompanyApplication

    @Test
    fun submitUploadsPhotoThenSavesDetails() {
        signIn("agency01", "pass1234")
        val activity = Robolectric.buildActivity(OrgInfoEditActivity::class.java, Intent(app, OrgInfoEditActivity::class.java)).setup().get()
        // The contact fields come prefilled from the signed-in user; fill leaves them alone, and
        // they are saved unchanged.
        assertEquals("张三", activity.findViewById<EditText>(R.id.et_name).text.toString())
        fill(activity, "安居房产经纪有限公司", "安居房产", "北京银行", "6222000011112222")
        val photo = pickPhoto(activity)

        shadowOf(activity).clickMenuItem(R.id.item_right)
        // The submit uploads and saves asynchronously; the activity finishing shows both answers
        // came back.
        waitFor { activity.isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val saved = server.agency().balance("agency01")
        // Looks up each saved key on the server in the same order as the expected list; the last
        // two values are the prefilled contact name and phone.
        assertEquals(listOf("安居房产经纪有限公司", "安居房产", "北京银行", "6222000011112222", "张三", "13800000001"),
                listOf("registered_name", "account_name", "bank_name", "account_number", "contact_name", "contact_phone").map { saved[it] })
        // The image at the saved explain_image address is fetched and compared byte for byte with
        // the picked file, so the upload must have sent that same PNG.
        assertArrayEquals(photo.readBytes(), URL(saved["explain_image"]).readBytes())
        // the home, reloading the user, says the details await review
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The home is built after the save, so the user it loads carries the details' review
        // state.
        waitFor { home.findViewById<TextView>(R.id.tv_balance_des).text.toString() == "机构结算信息正在审核中" }
    }

    @Test
    fun templateIsDownloaded() {
        signIn("agency01", "pass1234")
        val activity = Robolectric.buildActivity(OrgInfoEditActivity::class.java, Intent(app, OrgInfoEditActivity::class.java)).setup().get()
        // Tapping the change link downloads the template; the dialog's message is the local path
        // it was written to.
        activity.findViewById<TextView>(R.id.tv_change).performClick()
        waitFor { ShadowAlertDialog.getLatestAlertDialog()?.let { shadowOf(it).title.toString() } == "模板已下载至：" }
        // The file is read back from that path and its content, not its name, is checked.
        assertEquals("告知函模板", File(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()).readText())
    }

    @Test
    fun templateTheServerRefusesIsNotShared() {
        signIn("agency01", "pass1234")
        // Points the stored user's template link at a path on this server that refuses the
        // download.
        app.userModel = app.userModel!!.copy(old = app.userModel!!.old!!.copy(template_url = server.url() + "/files/missing-template.doc"))
        val activity = Robolectric.buildActivity(OrgInfoEditActivity::class.java, Intent(app, OrgInfoEditActivity::class.java)).setup().get()
        activity.findViewById<TextView>(R.id.tv_change).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() == "下载模板出错，请重试" }
        // Robolectric clears its shadows between tests, so null means this test showed no dialog
        // after the failed download.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun emptyFieldOrMissingPhotoStopsSubmit() {
        signIn("settle02", "pass5678")
        val activity = Robolectric.buildActivity(OrgInfoEditActivity::class.java, Intent(app, OrgInfoEditActivity::class.java)).setup().get()
        // The registered name is left empty: validation stops at that field and shows its prompt
        // as a toast.
        fill(activity, "", "安居房产", "北京银行", "6222000011112222")
        shadowOf(activity).clickMenuItem(R.id.item_right)
        // Checked with no wait, because validation answers on the click itself.
        assertEquals("请输入公司注册名称", ShadowToast.getTextOfLatestToast())

        fill(activity, "安居房产经纪有限公司", "安居房产", "北京银行", "6222000011112222")
        shadowOf(activity).clickMenuItem(R.id.item_right)
        // With every field filled, the missing photo is the next check, so the submit still never
        // reaches the server.
        assertEquals("请上传账户变更告知函照片", ShadowToast.getTextOfLatestToast())
        // A null balance shows neither refused submit stored anything for settle02.
        assertNull(server.agency().balance("settle02"))
    }

    @Test
    fun rejectedSaveShowsServerMessageAndStays() {
        signIn("settle02", "pass5678")
        val activity = Robolectric.buildActivity(OrgInfoEditActivity::class.java, Intent(app, OrgInfoEditActivity::class.java)).setup().get()
        fill(activity, "安居房产经纪有限公司", "安居房产", "北京银行", "6222000011112222")
        pickPhoto(activity)
        // The stored user's token is replaced after the pick, so the save is refused and the
        // server's own message is shown.
        app.userModel = app.userModel!!.copy(old = app.userModel!!.old!!.copy(token = "expired"))

        shadowOf(activity).clickMenuItem(R.id.item_right)
        waitFor { ShadowToast.getTextOfLatestToast() == "签名或登录无效" }
        // A refused save leaves the screen open so the user can retry.
        assertEquals(false, activity.isFinishing)
        assertNull(server.agency().balance("settle02"))
    }

    private fun signIn(name: String, password: String) {
        val service = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(OrgAdminService::class.java)
        app.loginToken = service.login(hashMapOf("name" to name, "password" to password, "login_type" to "DISTRIBUTOR", "device_type" to "Android")).blockingFirst().data
        app.userModel = service.getUserInfo().blockingFirst().data
    }

    /**
     * Sets the four editable fields in form order; empty strings are allowed, so tests can trigger
     * validation.
     */
    private fun fill(activity: Activity, registeredName: String, accountName: String, bank: String, account: String) {
        activity.findViewById<EditText>(R.id.et_company_name).setText(registeredName)
        activity.findViewById<EditText>(R.id.et_open_name).setText(accountName)
        activity.findViewById<EditText>(R.id.et_bank).setText(bank)
        activity.findViewById<EditText>(R.id.et_account).setText(account)
    }

    /** Taps the photo, grants the permissions, chooses the gallery and hands back a picked photo. */
    private fun pickPhoto(activity: Activity): File {
        // A 40 by 30 PNG in the test's folder serves as the picked photo; its bytes are compared
        // with the upload later.
        val photo = folder.newFile("letter.png")
        photo.outputStream().use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Both permissions are granted first, so the click leads straight to the choice dialog.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        // A pick in an earlier test would otherwise make the picker ignore this start.
        StandInSession.waitOutPickerGuard()
        activity.findViewById<android.view.View>(R.id.iv_change_info).performClick()
        // The click shows a list dialog; position 1 is passed as both position and id, with no row
        // view.
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        choices.performItemClick(null, 1, 1)
        val picker = shadowOf(activity).nextStartedActivityForResult
        // putIntentResult builds the result intent the picker returns, with compressPath pointing
        // at the file, so the screen takes the photo from there.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(arrayListOf(LocalMedia().apply { compressPath = photo.path })))
        return photo
    }

    /**
     * Unlike StandInSession.waitUntil, this loop runs to the deadline without failing, then checks
     * the condition once more. A late success still passes, and a timeout fails as a plain
     * mismatch.
     */
    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(true, condition())
    }
}
