/*
 * Base class for the commission screen tests. Its companion starts one StandInServer per test
 * class and publishes that server's address in the "company.server" system property. Before each
 * test, signIn logs in over the app's own Retrofit service. @BeforeClass runs before every
 * @Before, so the server is up by the time the login calls go out. waitFor and tap drive the
 * Robolectric main looper and touch input for the subclasses.
 */
package com.meltevik.company.commission

import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.utils.ArmsUtils
import com.meltevik.company.CompanyApplication
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** Commission screens against the stand-in server, signed in (by default as the settlement-city agency, settle02). */
abstract class CommissionScreens {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // It is started with 0, and the address actually in use is read back through url().
            server = StandInServer.start(0)
            System.setProperty("company.server", server.url())
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The property is cleared so a later test class starts without this class's address.
            System.clearProperty("company.server")
            server.stop()
        }
    }

    /**
     * A getter, evaluated on every access, so it always returns the application Robolectric
     * created for the current test.
     */
    val app get() = RuntimeEnvironment.getApplication() as CompanyApplication

    /**
     * Tests call the same Retrofit services the screens use, which come from the app's component.
     */
    fun <T> service(service: Class<T>): T = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(service)

    /** The account (name to password) the tests work as. */
    open val signInAs = "settle02" to "pass5678"

    @Before
    fun signIn() {
        val accounts = service(OrgAdminService::class.java)
        val login = hashMapOf("name" to signInAs.first, "password" to signInAs.second, "login_type" to "DISTRIBUTOR", "device_type" to "Android")
        // blockingFirst waits for the response, so the token and user are stored before any screen
        // is built. A failed login throws here and ends the test early.
        app.loginToken = accounts.login(login).blockingFirst().data
        app.userModel = accounts.getUserInfo().blockingFirst().data
    }

    /** Lets the main looper run until the condition holds (10 s at most). */
    fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // Responses are posted back to the main looper, which Robolectric runs only when
            // asked, so views update only through this idle.
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            // The sleep gives network threads time to finish between rounds; the loop makes about
            // one round every 10 ms until the deadline.
            Thread.sleep(10)
        }
        // Failing after the deadline turns a condition that never holds into a test failure
        // instead of a hang.
        fail("condition not met in 10 s")
    }

    /** A tap on the child view of a list row, as the list's touch listeners see it. */
    fun tap(list: RecyclerView, position: Int, childId: Int) {
        // Row holders exist only once the position has been laid out, so a tap before that would
        // find no view.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        val child = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(childId)
        val at = IntArray(2).also { child.getLocationInWindow(it) }
        val base = IntArray(2).also { list.getLocationInWindow(it) }
        // The window location of the child minus that of the list, plus half the child's size,
        // gives the child's centre in list coordinates. For example, a 100×50 child at (40, 300)
        // inside a list at (0, 200) gives (90, 125).
        val x = (at[0] - base[0] + child.width / 2).toFloat()
        val y = (at[1] - base[1] + child.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // UP comes 50 ms after DOWN at the same point, which makes a short tap rather than a long
        // press or a drag.
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        // Any click that the touch handling posted runs here, before the caller makes its
        // assertions.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
