/*
 * Drives ProjectDetailActivity for project p101 under Robolectric, against the server that
 * ProjectScreens starts. The tests check the header texts, the order of the list sections and what
 * each tap starts: a dialled number, the photo gallery, a reward popup, web pages and the map.
 * Each test first signs in with IO work run inline, then builds the activity through open(), which
 * waits on the main looper for the adapter. section() scrolls a section's row into view before a
 * test reaches into it. The section indexes used below follow the item-type order asserted in the
 * first test.
 */
package com.meltevik.company.project

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.MultipleProjectDetail
import com.meltevik.company.mvp.model.entity.PhotoBean
import com.meltevik.company.mvp.ui.activity.LoginActivity
import com.meltevik.company.mvp.ui.orgadmin.project.PhotoActivity
import com.meltevik.company.mvp.ui.orgadmin.project.ProjectDetailActivity
import com.meltevik.company.mvp.ui.orgadmin.project.ProjectLocationActivity
import com.meltevik.company.project.ProjectScreens.app
import com.meltevik.company.project.ProjectScreens.signIn
import com.meltevik.company.project.ProjectScreens.tap
import com.meltevik.company.project.ProjectScreens.waitUntil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_project_detail.*
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/** The project page, as the agreement's menu opens it. */
@RunWith(RobolectricTestRunner::class)
class ProjectDetailActivityTest {
    /**
     * One server serves every test of the class: it starts before any activity is built and stops
     * after the last test.
     */
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = ProjectScreens.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = ProjectScreens.stop()
    }

    /**
     * The trampoline goes in before signIn, so anything scheduled on Schedulers.io() runs
     * synchronously on the calling thread during the call.
     */
    @Before
    fun signInInline() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        signIn("agency01", "pass1234")
    }

    /**
     * Resets every RxJava hook, so the trampoline does not carry over into tests of other classes
     * run in the same JVM.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    private fun open(): ProjectDetailActivity {
        // BUNDLE_1 carries the project id p101, whose data the assertions below expect.
        val intent = Intent(app, ProjectDetailActivity::class.java).putExtra("BUNDLE_1", "p101")
        // setup() takes the activity through create, start, resume and visible.
        val activity = Robolectric.buildActivity(ProjectDetailActivity::class.java, intent).setup().get()
        // Answers are delivered on the main looper, so the adapter stays null until the looper has
        // been idled at least once.
        waitUntil { activity.adapter != null }
        return activity
    }

    /** The list row of the section at the index (the header is the first row), scrolled into view. */
    private fun section(activity: ProjectDetailActivity, index: Int): View {
        // The adapter position is index + 1 because the header takes row 0, so index 4 is row 5. A
        // row that is not laid out has no view holder, so the list is scrolled and the looper
        // idled before the lookup; the !! fails if the holder is still missing.
        activity.recycler_pj_detail.scrollToPosition(index + 1)
        shadowOf(Looper.getMainLooper()).idle()
        return activity.recycler_pj_detail.findViewHolderForAdapterPosition(index + 1)!!.itemView
    }

    private fun header(activity: ProjectDetailActivity, id: Int) = activity.headView.findViewById<TextView>(id)

    @Test
    fun showsTheProjectAndItsSectionsInOrder() {
        val activity = open()
        // Title, price and address are joined with single spaces and compared in one assertion.
        assertEquals("阳光花园 35000元/㎡ 朝阳区阳光路1号", listOf(R.id.tv_header_title, R.id.tv_pj_price, R.id.tv_pj_address).joinToString(" ") { header(activity, it).text })
        MultipleProjectDetail.run {
            // Seven rows follow the header. Indexes 1, 2 and 4 are the YJ_PLAN, SPECIAL_REWARD and
            // first TITLE_HOR_RECYCLE sections that the later tests open.
            assertEquals(listOf(PROJECT_YJ, YJ_PLAN, SPECIAL_REWARD, HZ_RULE, TITLE_HOR_RECYCLE, PROJECT_DETAIL, TITLE_HOR_RECYCLE), activity.adapter!!.data.map { it.itemType })
        }
    }

    @Test
    fun theContactButtonDialsTheChosenCommissioner() {
        val activity = open()
        // The button's visibility may change only as answers arrive on the looper, so it is
        // awaited rather than checked once.
        waitUntil { activity.tv_contact.visibility == View.VISIBLE }
        activity.tv_contact.performClick()
        // The choices sit in the newest popup window the application has shown; idling afterwards
        // lets its list fill before its data is read.
        val choices = shadowOf(app).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvBottom)
        shadowOf(Looper.getMainLooper()).idle()
        // Each choice reads name:number, and tapping row 1 must dial the number after the colon of
        // the second entry.
        assertEquals(listOf("王五:13900000001", "赵六:13900000002"), (choices.adapter as BaseQuickAdapter<*, *>).data)
        tap(choices, 1)
        assertEquals("tel:13900000002", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun aHouseTypeOpensTheGalleryOfEveryHouseType() {
        val activity = open()
        // Section 4 is the first TITLE_HOR_RECYCLE row; its inner list holds the house types, and
        // position 1 is the second of them.
        val houses = section(activity, 4).findViewById<RecyclerView>(R.id.recycler_multi)
        houses.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.iv_house_pic).performClick()
        val gallery = shadowOf(activity).nextStartedActivity
        assertEquals(PhotoActivity::class.java.name, gallery.component!!.className)
        // The gallery receives the photo of every house type in BUNDLE_1, not just the tapped one,
        // and the tapped position in BUNDLE_2, here 1.
        val photos = gallery.getSerializableExtra("BUNDLE_1") as ArrayList<*>
        assertEquals(listOf("A户型", "B户型"), photos.map { (it as PhotoBean).name })
        // The expected image address starts with the server's URL, so it follows whatever address
        // the server was given at start.
        assertEquals("${ProjectScreens.server.url()}/photos/house-b.png", (photos[1] as PhotoBean).imgUrl)
        assertEquals(1, gallery.getIntExtra("BUNDLE_2", 0))
    }

    @Test
    fun aRewardShowsItsDetails() {
        val activity = open()
        // Section 2 is SPECIAL_REWARD: the fl_prize_send child of its first reward is tapped, and
        // the texts are read from the popup that opens.
        tap(section(activity, 2).findViewById(R.id.recycler_multi_reward), 0, R.id.fl_prize_send)
        val popup = shadowOf(app).latestPopupWindow.contentView
        assertEquals("每套奖励2000元 认购后发放", listOf(R.id.tv_reward_kind, R.id.tv_reward_rule).joinToString(" ") { popup.findViewById<TextView>(it).text })
    }

    @Test
    fun theSchemeAndPrivacyPagesComeFromTheStandIn() {
        val activity = open()
        // This call only brings the YJ_PLAN section (index 1, adapter position 2) into view; the
        // tap below addresses that row by adapter position directly.
        section(activity, 1)
        tap(activity.recycler_pj_detail, 2, R.id.rl_plan_click)
        val scheme = shadowOf(activity).nextStartedActivity.getStringExtra("WEB_URL")!!
        // The page address is fetched over HTTP on the test thread, so the server must actually
        // answer it, not just appear in the intent.
        assertEquals(true, URL(scheme).readText().contains("<h1>佣金方案</h1><p>阳光花园</p>"))
        // LoginActivity is built in the same test to check that the privacy page address also
        // points at the same server.
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<View>(R.id.tvPrivacyPolicy).performClick()
        val privacy = shadowOf(login).nextStartedActivity.getStringExtra("WEB_URL")!!
        assertEquals(true, privacy.startsWith(ProjectScreens.server.url()) && URL(privacy).readText().contains("<h1>用户协议与隐私政策</h1>"))
    }

    @Test
    fun theAddressOpensTheMapAtTheProject() {
        val activity = open()
        header(activity, R.id.tv_pj_address).performClick()
        // The map receives the name, price and coordinates as string extras, the same values
        // ProjectLocationActivityTest.open sends by default.
        val map = shadowOf(activity).nextStartedActivity
        assertEquals(ProjectLocationActivity::class.java.name, map.component!!.className)
        assertEquals(listOf("阳光花园", "35000元/㎡", "39.915", "116.404"), listOf("TITLE_INFO", "BUNDLE_1", "LOC_LAT", "LOC_LONG").map { map.getStringExtra(it) })
    }
}
