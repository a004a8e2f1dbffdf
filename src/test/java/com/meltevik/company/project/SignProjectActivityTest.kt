/*
 * Checks SignProjectActivity's tabbed lists for the agency01 account against the local server. It
 * covers the tab titles with their counts, the first page of waiting projects, the next page
 * loaded by pulling up, and the agreement screen a tapped row opens. Each tab's fragment is found
 * by the tag FragmentPagerAdapter gives its pages. Tests wait on the main looper until the adapter
 * holds the expected number of rows.
 */
package com.meltevik.company.project

import android.widget.TextView
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.orgadmin.project.CooperationProjectDetailActivity
import com.meltevik.company.mvp.ui.orgadmin.project.ProjectSignFragment
import com.meltevik.company.mvp.ui.orgadmin.project.SignProjectActivity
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

/** The old project signing lists, as MainActivity opens them for an agency outside the settlement cities. */
@RunWith(RobolectricTestRunner::class)
class SignProjectActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = ProjectScreens.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = ProjectScreens.stop()
    }

    /**
     * The trampoline must be in place before signIn, so that its requests and any IO work run
     * inline.
     */
    @Before
    fun signInInline() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        signIn("agency01", "pass1234")
    }

    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    /**
     * FragmentPagerAdapter tags each page android:switcher:<pager id>:<position>; a missing page,
     * or a fragment of another type, makes the cast throw.
     */
    private fun page(activity: SignProjectActivity, position: Int) =
            activity.supportFragmentManager.findFragmentByTag("android:switcher:${R.id.view_pager}:$position") as ProjectSignFragment

    @Test
    fun listsTheWaitingProjectsWithBothCountsAPageAtATime() {
        val activity = Robolectric.buildActivity(SignProjectActivity::class.java).setup().get()
        val waiting = page(activity, 0)
        // The first answer holds two of the three waiting projects counted in the tab title. The
        // ?. keeps the wait going while the adapter is unset.
        waitUntil { waiting.adapter?.itemCount == 2 }
        assertEquals("待签约 (3)", activity.tab_layout.getTabAt(0)!!.text)
        assertEquals("已签约 (1)", activity.tab_layout.getTabAt(1)!!.text)
        val row = waiting.recyclerView.findViewHolderForAdapterPosition(0)!!.itemView
        // Name, brokerage, unit and plan count of the first row, joined with spaces.
        assertEquals("翠湖苑 2 % (1个方案)", listOf(R.id.tv_project_name, R.id.tv_brokerage, R.id.tv_brokerage_unit, R.id.brokerage_count)
                .joinToString(" ") { row.findViewById<TextView>(it).text })

        // Pulling up at the end of the list loads the next page, which is appended: 2 rows become
        // 3, in the server's order.
        pullUp(waiting.refreshLayout)
        waitUntil { waiting.adapter!!.itemCount == 3 }
        assertEquals(listOf("翠湖苑", "滨江府", "东湖湾"), waiting.adapter!!.data.map { it.project_name })
    }

    @Test
    fun aTappedProjectOpensItsAgreement() {
        val activity = Robolectric.buildActivity(SignProjectActivity::class.java).setup().get()
        val waiting = page(activity, 0)
        waitUntil { waiting.adapter?.itemCount == 2 }
        // Position 1 is the second waiting project, p103.
        tap(waiting.recyclerView, 1)
        val agreement = shadowOf(activity).nextStartedActivity
        assertEquals(CooperationProjectDetailActivity::class.java.name, agreement.component!!.className)
        val url = "${ProjectScreens.server.url()}/H5/contract"
        // DOWNLOAD_URL is sign_url followed by /p103.pdf, and both start with the server's URL;
        // BUNDLE_3 is the string no.
        assertEquals(listOf("p103", url, "no", "$url/p103.pdf"), listOf("project_id", "sign_url", "BUNDLE_3", "DOWNLOAD_URL").map { agreement.getStringExtra(it) })
    }
}
