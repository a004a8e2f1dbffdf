/*
 * Checks SignProjectNewActivity for the settle02 account: both tabs' counts, the first row of the
 * signed list, paging of the waiting list by pulling up, and the agreement screen a tapped row
 * opens. It mirrors SignProjectActivityTest but with ProjectSignNewFragment pages, whose rows
 * carry buildings_name and a signing date. The agreement links here are built from the project id.
 * That test waits for the started intent instead of reading it right after the tap.
 */
package com.meltevik.company.project

import android.widget.TextView
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.orgadmin.project.CooperationProjectDetailNewActivity
import com.meltevik.company.mvp.ui.orgadmin.project.ProjectSignNewFragment
import com.meltevik.company.mvp.ui.orgadmin.project.SignProjectNewActivity
import com.meltevik.company.project.ProjectScreens.pullUp
import com.meltevik.company.project.ProjectScreens.signIn
import com.meltevik.company.project.ProjectScreens.tap
import com.meltevik.company.project.ProjectScreens.waitUntil
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_sign_project.*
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

/** The new project signing lists, as MainActivity opens them for an agency of a settlement city. */
@RunWith(RobolectricTestRunner::class)
class SignProjectNewActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = ProjectScreens.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = ProjectScreens.stop()
    }

    @Before
    fun signInInline() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // This is a different account from the old lists' test, and the server's answers for it
        // are the ones asserted below.
        signIn("settle02", "pass5678")
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * Found by FragmentPagerAdapter's tag; the cast throws if the page has not been created.
     */
    private fun page(activity: SignProjectNewActivity, position: Int) =
            activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$position") as ProjectSignNewFragment

    @Test
    fun listsEachSignStatusWithBothCountsAPageAtATime() {
        val activity = Robolectric.buildActivity(SignProjectNewActivity::class.java).setup().get()
        // Both tabs are awaited: the waiting page must reach its first two rows and the signed
        // page its single row. ViewPager's default offscreen limit of one keeps page 1 created
        // beside page 0.
        waitUntil { page(activity, 0).adapter?.itemCount == 2 && page(activity, 1).adapter?.itemCount == 1 }
        assertEquals("待签约 (3)", activity.tab_layout.getTabAt(0)!!.text)
        assertEquals("已签约 (1)", activity.tab_layout.getTabAt(1)!!.text)
        val signed = page(activity, 1).recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // The signed row shows the project name and the signing time as the server's text.
        assertEquals("阳光花园 2020-06-01 09:30:00", listOf(R.id.tv_project_name, R.id.tv_project_date).joinToString(" ") { signed.findViewById<TextView>(it).text })

        val waiting = page(activity, 0)
        pullUp(waiting.refreshLayout)
        // One pull brings in the third waiting project, appended after the first two.
        waitUntil { waiting.adapter!!.itemCount == 3 }
        assertEquals(listOf("翠湖苑", "滨江府", "东湖湾"), waiting.adapter!!.data.map { it.buildings_name })
    }

    @Test
    fun aTappedProjectOpensItsAgreementWithItsLinks() {
        val activity = Robolectric.buildActivity(SignProjectNewActivity::class.java).setup().get()
        val waiting = page(activity, 0)
        waitUntil { waiting.adapter?.itemCount == 2 }
        tap(waiting.recyclerView, 0)
        // The agreement starts some time after the tap, so the queue is peeked until an intent
        // appears; peeking leaves the intent for nextStartedActivity to take.
        waitUntil { shadowOf(activity).peekNextStartedActivity() != null }
        val agreement = shadowOf(activity).nextStartedActivity
        assertEquals(CooperationProjectDetailNewActivity::class.java.name, agreement.component!!.className)
        // sign_url ends in the project id, p102 for row 0, and DOWNLOAD_URL adds .pdf to it.
        val links = "${ProjectScreens.server.url()}/meltevik/v1/app/distributor/buildings/agreement/p102"
        assertEquals(listOf("p102", "no", links, "$links.pdf"), listOf("project_id", "BUNDLE_3", "sign_url", "DOWNLOAD_URL").map { agreement.getStringExtra(it) })
    }
}
