/*
 * Covers CooperationProjectDetailNewActivity, the newer agreement screen, with the same inline io
 * scheduling and ProjectScreens server as the older screen's test. open passes the project's
 * agreement endpoint as sign_url and that endpoint plus .pdf as the download link, with the sign
 * status in BUNDLE_3. Tests check the server's state after agreeing through service.getList. They
 * also check that an open SignProjectNewActivity reloads its waiting list when a save happens in
 * another screen.
 */
package com.meltevik.company.project

import android.app.AlertDialog
import android.content.Intent
import android.view.View
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.orgadmin.project.CooperationProjectDetailNewActivity
import com.meltevik.company.mvp.ui.orgadmin.project.ProjectSignNewFragment
import com.meltevik.company.mvp.ui.orgadmin.project.SignProjectNewActivity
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

/** The new cooperation agreement, as ProjectSignNewFragment opens it with the links the server gave. */
@RunWith(RobolectricTestRunner::class)
class CooperationProjectDetailNewActivityTest {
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
        // io work runs on the subscribing thread until resetSchedulers restores the default
        // schedulers.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun open(projectId: String, status: String): CooperationProjectDetailNewActivity {
        val links = "${ProjectScreens.server.url()}/meltevik/v1/app/distributor/buildings/agreement/$projectId"
        val intent = Intent(app, CooperationProjectDetailNewActivity::class.java).putExtra("sign_url", links)
                .putExtra("project_id", projectId).putExtra("BUNDLE_3", status).putExtra("DOWNLOAD_URL", "$links.pdf")
        return Robolectric.buildActivity(CooperationProjectDetailNewActivity::class.java, intent).setup().get()
    }

    @Test
    fun agreeingSignsTheProjectAndCloses() {
        signIn("settle02", "pass5678")
        val activity = open("p103", "no")
        // An unsigned status shows the agree bar ll_show; the signed case below expects it gone.
        assertEquals(View.VISIBLE, activity.ll_show.visibility)
        activity.btn_agree.performClick()
        waitUntil { activity.isFinishing }
        // getList("no", 1) is the first page of unsigned projects, and p103 must have left it.
        assertFalse("p103" in service.getList("no", 1).blockingFirst().data!!.data!!.map { it.buildings_ancient_id })
    }

    @Test
    fun aSavedAgreementReloadsTheSigningLists() {
        signIn("settle02", "pass5678")
        val lists = Robolectric.buildActivity(SignProjectNewActivity::class.java).setup().get()
        // A FragmentPagerAdapter tags its fragments android:switcher: followed by the pager id and
        // the position, so position 0 finds the first tab's fragment.
        val waiting = lists.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:0") as ProjectSignNewFragment
        // The adapter exists only once the fragment has set up its list.
        waitUntil { waiting.adapter != null }
        // The agreement is saved from a separate screen; the lists screen must learn of it and
        // reload without being touched.
        open("p102", "no").btn_agree.performClick()
        waitUntil { waiting.adapter!!.data.none { it.buildings_name == "翠湖苑" } }
    }

    @Test
    fun agreeingWithoutASessionShowsTheServersAnswerAndStays() {
        val activity = open("p104", "no")
        activity.btn_agree.performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        // For the same missing session, this screen shows a different server message than the
        // older screen.
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aSignedAgreementDownloadsItsDocument() {
        signIn("settle02", "pass5678")
        val activity = open("p101", "yes")
        assertEquals(View.GONE, activity.ll_show.visibility)
        activity.iv_download.performClick()
        waitUntil { ShadowAlertDialog.getLatestDialog() != null }
        // This screen's dialog is the platform android.app.AlertDialog, hence getLatestDialog and
        // that cast.
        val path = shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).message.toString()
        assertEquals("阳光花园项目合作协议：甲方委托乙方推荐客户，成交后按佣金方案结算。", File(path).readText())
    }
}
