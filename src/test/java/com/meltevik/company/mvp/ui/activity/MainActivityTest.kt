/*
 * Drives MainActivity under Robolectric against the StandInServer that StandInSession starts once
 * per class. Before each screen is built, the test signs an account in, so the home's requests
 * carry that account's token. Screens are built only through open, which records each controller
 * in homes so closeHomes can tear it down after the test. waitUntil then runs the main looper
 * until the server's answers reach the views or the application's fields. Click checks read the
 * intent the click started from the activity's shadow, except where a test builds the started
 * screen itself to follow a chain of screens.
 */
package com.meltevik.company.mvp.ui.activity

import android.content.Intent
import android.os.Looper
import android.view.Menu
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.activity.StandInSession.app
import com.meltevik.company.mvp.ui.activity.StandInSession.waitUntil
import com.meltevik.company.mvp.ui.commission.CommissionManagerActivity
import com.meltevik.company.reconsitution.mvp.ui.commission.CommissionManageActivity
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/** The home screen: its counters in either mode, the areas it opens, the token it renews (a push it follows: PushDispatcherTest). */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInSession.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInSession.stop()
    }

    /**
     * Every home built through open, in build order; closeHomes walks this list after each test.
     */
    private val homes = ArrayList<ActivityController<MainActivity>>()

    /**
     * setup takes the activity through create, start and resume and makes it visible, so its first
     * requests are already sent when this returns. The default intent is a plain launch with no
     * extras.
     */
    private fun open(intent: Intent = Intent(app, MainActivity::class.java)) =
            Robolectric.buildActivity(MainActivity::class.java, intent).also { homes.add(it) }.setup().get()

    /** Ends the homes, and so their requests, whose answers would otherwise land in the next test. */
    @After
    fun closeHomes() = homes.forEach { it.pause().stop().destroy() }

    /**
     * Reads a TextView's current text as a String so it can be compared with the server's values.
     * A missing id fails here, because text is read from a null view.
     */
    private fun text(home: MainActivity, id: Int) = home.findViewById<TextView>(id).text.toString()

    @Test
    fun theOldModeShowsTheUserHomeAndOpensTheOldCommissionHome() {
        StandInSession.signIn("agency01", "pass1234")
        val home = open()
        // The counter is filled asynchronously, so the test waits for the account's value instead
        // of asserting right after open.
        waitUntil { text(home, R.id.tv_bb_count) == "36" }
        assertEquals("安居房产", text(home, R.id.tv_org_name))
        // For this account the offline count row stays hidden, unlike the settlement-city account
        // in the next test.
        assertEquals(View.GONE, home.findViewById<View>(R.id.llOfflineCountShow).visibility)
        // The click is made only after the settlement city info has been stored on the
        // application, so the button sees it when choosing a target.
        waitUntil { app.jieSuanCityInfo != null }
        home.findViewById<View>(R.id.tv_commission_manager).performClick()
        // nextStartedActivity pops the intent the click produced; calling it again would return
        // the next started intent, or null.
        assertEquals(CommissionManagerActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun aSettlementCityShowsTheDailyPerformanceAndOpensTheNewCommissionHome() {
        StandInSession.signIn("settle02", "pass5678")
        val home = open()
        // For this account the offline count is the field that fills in, and the test waits for
        // it.
        waitUntil { text(home, R.id.tvOfflineCount) == "2" }
        assertEquals("申城置业", text(home, R.id.tv_org_name))
        home.findViewById<View>(R.id.tv_commission_manager).performClick()
        // No wait on jieSuanCityInfo comes before this click, unlike the old-mode test.
        assertEquals(CommissionManageActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }

    @Test
    fun anOldModeAccountInAnOpenedCitySwitchesBetweenTheCommissionHomes() {
        StandInSession.signIn("opened03", "pass9012")
        val home = open()
        waitUntil { app.jieSuanCityInfo != null }
        home.findViewById<View>(R.id.tv_commission_manager).performClick()
        // The started intent is used to really build the new commission home, so its own setup and
        // requests run and the test can follow the chain screen by screen.
        val newHome = Robolectric.buildActivity(CommissionManageActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // The same bottom notice is expected on both commission homes for this account.
        val opened = "03月01日后报备的订单请单击右上角【进入新版本】进行结佣申请"
        assertEquals(opened, newHome.findViewById<TextView>(R.id.tvBaseBottom).text.toString())
        // The switch is clicked on the first menu item's action view, as a tap on the toolbar
        // would do.
        menu(newHome.findViewById<Toolbar>(R.id.tool_bar)).getItem(0).actionView!!.performClick()
        val oldHome = Robolectric.buildActivity(CommissionManagerActivity::class.java, shadowOf(newHome).nextStartedActivity).setup().get()
        assertEquals(opened, oldHome.findViewById<TextView>(R.id.tvBottomShowDate).text.toString())
        // The old home's toolbar has a different id from the new one's, so each is looked up by
        // its own id.
        menu(oldHome.findViewById<Toolbar>(R.id.tbToolbar)).getItem(0).actionView!!.performClick()
        assertEquals(CommissionManageActivity::class.java.name, shadowOf(oldHome).nextStartedActivity.component!!.className)
    }

    /** The toolbar's menu, once it is the action bar (the old home makes it so when its data comes) and a frame built it. */
    private fun menu(toolbar: Toolbar): Menu {
        // Each pass advances the main looper's clock by 20 ms, so delayed work such as the menu's
        // rebuild gets to run. The loop stops once the menu has an item, or fails after 10 s
        // inside waitUntil.
        waitUntil { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20)); toolbar.menu.size() > 0 }
        return toolbar.menu
    }

    @Test
    fun anExpiredTokenIsRenewed() {
        StandInSession.signIn("agency01", "pass1234")
        // The copy keeps the same access token but sets expires to 0, so the token already counts
        // as expired when the home opens.
        val expired = app.loginToken!!.copy(expires = 0L)
        app.loginToken = expired
        open()
        // Renewal shows as a new access token being stored. Its expiry is then compared in
        // seconds, currentTimeMillis divided by 1000, and must lie in the future.
        waitUntil { app.loginToken!!.access_token != expired.access_token }
        assertTrue(app.loginToken!!.expires!! > System.currentTimeMillis() / 1000)
    }
}
