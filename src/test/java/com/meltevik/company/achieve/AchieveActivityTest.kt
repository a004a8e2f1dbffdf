/*
 * Runs AchieveActivity under Robolectric against a local server whose url is published before any
 * test runs. Before a screen opens, each test signs in through the app's own Retrofit service.
 * Rows are read by binding fresh views through the list adapter's getView, so the helpers depend
 * on the table's view nesting: the first cell of a row sits inside the row's first child group.
 * Loads that finish later are awaited by waitFor, which runs the main looper until a condition
 * holds or ten seconds pass.
 */
package com.meltevik.company.achieve

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.jess.arms.utils.ArmsUtils
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.ui.activity.AchieveActivity
import com.meltevik.company.mvp.ui.widget.vhtableview.VHTableView
import com.prolificinteractive.materialcalendarview.CalendarDay
import com.prolificinteractive.materialcalendarview.MaterialCalendarView
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The achievements table as MainActivity opens it, against the stand-in server's daily records. */
@RunWith(RobolectricTestRunner::class)
class AchieveActivityTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Started once for the whole class; the system property carries its url to the app,
            // and both are undone after the last test.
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

    @Test
    fun storesOfOldApiAndStoreRowOpensItsBrokers() {
        signIn("agency01", "pass1234")
        val activity = open(Intent(RuntimeEnvironment.getApplication(), AchieveActivity::class.java))
        assertEquals("6", activity.findViewById<TextView>(R.id.tv_bb_count).text.toString())
        assertEquals(listOf("朝阳门店", "海淀门店"), firstColumn(activity))

        // A freshly bound copy of the first row's cell is clicked, so the click goes through the
        // listener the adapter sets while binding; the drill-down intent carries the store's
        // msgId.
        cell(activity, 0).performClick()
        val drillDown = shadowOf(activity).nextStartedActivity
        assertEquals("s101", drillDown.getStringExtra("msgId"))
        val store = open(drillDown)
        assertEquals("朝阳门店", store.findViewById<TextView>(R.id.tv_org_name).text.toString())
        assertEquals(listOf("王五", "钱七"), firstColumn(store))
    }

    @Test
    fun distributorPerformanceForSettlementCity() {
        signIn("settle02", "pass5678")
        val activity = open(Intent(RuntimeEnvironment.getApplication(), AchieveActivity::class.java))
        assertEquals("7", activity.findViewById<TextView>(R.id.tv_bb_count).text.toString())
        assertEquals("2", activity.findViewById<TextView>(R.id.tvOfflineCount).text.toString())
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.llOfflineCountShow).visibility)
        assertEquals(listOf("浦东门店", "徐汇门店"), firstColumn(activity))
    }

    @Test
    fun headerTapSortsByThatColumn() {
        signIn("agency01", "pass1234")
        val activity = open(Intent(RuntimeEnvironment.getApplication(), AchieveActivity::class.java))
        // The sort is awaited by polling rather than checked at once; tapping 到访 moves 海淀门店 to the
        // top.
        header(activity, "到访").performClick()
        waitFor { firstColumn(activity) == listOf("海淀门店", "朝阳门店") }
    }

    @Test
    fun pickedDateRangeReloadsTheFigures() {
        signIn("agency01", "pass1234")
        val activity = open(Intent(RuntimeEnvironment.getApplication(), AchieveActivity::class.java))
        // The menu item shows the calendar in a popup window, and picking a range there brings the
        // count down to 3.
        shadowOf(activity).clickMenuItem(R.id.menu_submit)
        val calendar = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as MaterialCalendarView
        calendar.selectRange(CalendarDay.from(2024, 2, 10), CalendarDay.from(2024, 2, 31))
        waitFor { activity.findViewById<TextView>(R.id.tv_bb_count).text.toString() == "3" }
        assertEquals(listOf("海淀门店", "朝阳门店"), firstColumn(activity))
    }

    @Test
    fun recycledRowTakesItsOwnStripe() {
        signIn("agency01", "pass1234")
        val activity = open(Intent(RuntimeEnvironment.getApplication(), AchieveActivity::class.java))
        val listView = table(activity).listView!!
        // Row 0's view is passed back as convertView for row 1, which checks that a reused row
        // takes the stripe colour of its new position instead of keeping row 0's.
        val row = listView.adapter.getView(0, null, listView)
        listView.adapter.getView(1, row, listView)
        val cell = ((row as ViewGroup).getChildAt(0) as ViewGroup).getChildAt(0).findViewById<TextView>(R.id.tvHeader)
        assertEquals(ContextCompat.getColor(activity, R.color.shadow_red_eb), (cell.background as ColorDrawable).color)
    }

    private fun signIn(name: String, password: String) {
        val app = RuntimeEnvironment.getApplication() as CompanyApplication
        val service = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(OrgAdminService::class.java)
        // The token is stored on the app before getUserInfo is called, and blockingFirst makes
        // both calls finish before any screen opens.
        app.loginToken = service.login(hashMapOf("name" to name, "password" to password, "login_type" to "DISTRIBUTOR", "device_type" to "Android")).blockingFirst().data
        app.userModel = service.getUserInfo().blockingFirst().data
    }

    /** Starts the screen and waits (10 s at most) for its table. */
    private fun open(intent: Intent): AchieveActivity {
        // setup takes the activity through create, start and resume; the table's adapter is
        // awaited separately.
        val activity = Robolectric.buildActivity(AchieveActivity::class.java, intent).setup().get()
        waitFor { table(activity).listView!!.adapter != null }
        return activity
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        while (!condition() && System.currentTimeMillis() < deadline) {
            // Idling the main looper runs work posted to the main thread between polls.
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // The condition is checked once more after the loop, so a timeout fails the test here
        // instead of returning quietly.
        assertEquals(true, condition())
    }

    private fun table(activity: AchieveActivity) = activity.findViewById<VHTableView>(R.id.vhTableView)

    /** The first cell of a row, as the table binds it. */
    private fun cell(activity: AchieveActivity, row: Int): View {
        val listView = table(activity).listView!!
        // A null convertView makes the adapter inflate and bind a new row on each call, so the
        // cell returned is not one of the views the list shows.
        val rowView = listView.adapter.getView(row, null, listView) as ViewGroup
        return (rowView.getChildAt(0) as ViewGroup).getChildAt(0)
    }

    private fun firstColumn(activity: AchieveActivity) = (0 until table(activity).listView!!.adapter.count).map {
        (cell(activity, it) as ViewGroup).findViewById<TextView>(R.id.tvHeader).text.toString()
    }

    private fun header(activity: AchieveActivity, title: String): View {
        val cells = ((table(activity).titleLayout as ViewGroup).getChildAt(1) as ViewGroup).getChildAt(0) as ViewGroup
        // The header cells are held in the first child group of the title layout's second child.
        // Matching by prefix lets a title match a header whose text runs longer, and first throws
        // if no header matches.
        return (0 until cells.childCount).map { cells.getChildAt(it).findViewById<TextView>(R.id.tvHeader) }.first { it.text.startsWith(title) }
    }
}
