/*
 * Covers CooperationProjectDetailActivity, the older agreement screen, against the server
 * ProjectScreens starts once per class. open builds the screen with the extras its caller sets:
 * the project id, the sign page URL, the sign state in BUNDLE_3 and a download URL. Before each
 * test, RxJava's io scheduler is made to run inline through RxJavaPlugins, and it is reset after
 * the test. Requests therefore finish on the subscribing thread, and only the main looper needs
 * draining. waitingProjects asks the server directly which projects still wait for signing, to
 * confirm a signature reached it.
 */
package com.meltevik.company.project

import android.content.Intent
import androidx.appcompat.widget.Toolbar
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.ui.orgadmin.project.CooperationProjectDetailActivity
import com.meltevik.company.mvp.ui.orgadmin.project.ProjectDetailActivity
import com.meltevik.company.project.ProjectScreens.app
import com.meltevik.company.project.ProjectScreens.service
import com.meltevik.company.project.ProjectScreens.signIn
import com.meltevik.company.project.ProjectScreens.waitUntil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_cooperation_project_detail.*
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/** The old cooperation agreement, as ProjectSignFragment opens it for a row of the lists. */
@RunWith(RobolectricTestRunner::class)
class CooperationProjectDetailActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = ProjectScreens.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = ProjectScreens.stop()
    }

    @Before
    fun requestsInline() {
        // trampoline runs io work on the subscribing thread, so a request finishes before its
        // subscribe call returns; resetSchedulers undoes this after each test.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun open(projectId: String, signState: String): CooperationProjectDetailActivity {
        // The download URL is this path plus the project id and .pdf, so p101 gives
        // contract/p101.pdf.
        val url = "${ProjectScreens.server.url()}/H5/contract"
        val intent = Intent(app, CooperationProjectDetailActivity::class.java).putExtra("project_id", projectId)
                .putExtra("sign_url", url).putExtra("BUNDLE_3", signState).putExtra("DOWNLOAD_URL", "$url/$projectId.pdf")
        return Robolectric.buildActivity(CooperationProjectDetailActivity::class.java, intent).setup().get()
    }

    private fun waitingProjects(): List<String> {
        // sign_status "no" asks for the first page of unsigned projects. The signature is computed
        // over the form as built and is added last, so it covers every other field.
        val form = hashMapOf("token" to app.token, "type" to app.type, "sign_status" to "no", "page_index" to "1", "timestamp" to ApiSigner.time)
        form["signature"] = ApiSigner.sign(form)
        return service.getSignProject(form).blockingFirst().data!!.list.map { it.project_id }
    }

    @Test
    fun showsTheAgreementPageAndAgreeingSignsItAndCloses() {
        signIn("agency01", "pass1234")
        val activity = open("p102", "no")
        // The loaded page is the sign URL with the project id, the type and the signed-in
        // account's old token added as query parameters.
        assertEquals("${ProjectScreens.server.url()}/H5/contract?project_id=p102&type=company&token=old-token-agency01", activity.webView.url)
        activity.btn_agree.performClick()
        waitUntil { activity.isFinishing }
        assertEquals("签约成功", ShadowToast.getTextOfLatestToast())
        // The check is made on the server: once signed, p102 is no longer on the first page of
        // waiting projects.
        assertFalse("p102" in waitingProjects())
    }

    @Test
    fun agreeingWithoutASessionShowsTheServersAnswerAndStays() {
        // No signIn here, so the request carries no session and the server answers with an error
        // message.
        val activity = open("p104", "no")
        activity.btn_agree.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("签名或登录无效", ShadowToast.getTextOfLatestToast())
        // A refused signature keeps the screen open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSignedAgreementDownloadsItsDocumentAndLeadsToTheProject() {
        signIn("agency01", "pass1234")
        val activity = open("p101", "yes")
        activity.iv_download.performClick()
        waitUntil { ShadowAlertDialog.getLatestAlertDialog() != null }
        // The dialog's message is the saved file's path; reading the file shows the document the
        // server sent was written in full.
        val path = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString()
        assertEquals("阳光花园项目合作协议：甲方委托乙方推荐客户，成交后按佣金方案结算。", File(path).readText())

        // For a signed agreement, the menu_all_read item serves as the project detail entry.
        val menu = activity.findViewById<Toolbar>(R.id.tbToolbar).menu
        assertEquals("项目详情", menu.findItem(R.id.menu_all_read).title)
        // performIdentifierAction runs the item as a tap would; the started intent carries the
        // project id under BUNDLE_1.
        menu.performIdentifierAction(R.id.menu_all_read, 0)
        val detail = shadowOf(activity).nextStartedActivity
        assertEquals(ProjectDetailActivity::class.java.name, detail.component!!.className)
        assertEquals("p101", detail.getStringExtra("BUNDLE_1"))
    }
}
