package com.meltevik.company.mvp.commission

import android.content.DialogInterface
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.utils.ArmsUtils
import com.meltevik.company.CompanyApplication
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.model.api.service.OrgCommissionService
import com.meltevik.company.mvp.model.entity.OrgTicketEntity
import org.junit.AfterClass
import org.junit.Assert.fail
import org.junit.Before
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import standin.StandInServer
import java.time.Duration

/** Screens of the old commission flow against the stand-in server, signed in as agency01. */
abstract class StandInScreens {
    companion object {
        lateinit var server: StandInServer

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

    /**
     * Read on each access rather than stored, because Robolectric gives each test its own
     * application instance.
     */
    val app get() = RuntimeEnvironment.getApplication() as CompanyApplication

    /**
     * Every service comes from the app component, so calls go through the app's own network
     * configuration.
     */
    fun <T> service(service: Class<T>): T = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(service)

    /**
     * Runs before each subclass test, so every screen is built already signed in. blockingFirst
     * waits for each response, and the user info is requested only after the token is stored.
     */
    @Before
    fun signIn() {
        val accounts = service(OrgAdminService::class.java)
        val login = hashMapOf("name" to "agency01", "password" to "pass1234", "login_type" to "DISTRIBUTOR", "device_type" to "Android")
        app.loginToken = accounts.login(login).blockingFirst().data
        app.userModel = accounts.getUserInfo().blockingFirst().data
    }

    /** The server's tickets in status, asked for as the app asks. */
    fun tickets(status: String): List<OrgTicketEntity> =
            service(OrgCommissionService::class.java).ticketList(signed("status" to status, "page" to "1", "page_size" to "30")).blockingFirst().data!!

    /** A form of the old API: the fields, the user's token and type, the time and the signature. */
    fun signed(vararg fields: Pair<String, String>): HashMap<String, String> {
        // The caller's fields come last, so a field named token, type or timestamp replaces the
        // default value before signing.
        val form = hashMapOf("token" to app.token, "type" to app.type, "timestamp" to ApiSigner.time, *fields)
        // Added after signing, so the signature does not cover itself.
        form["signature"] = ApiSigner.sign(form)
        return form
    }

    /** Lets the main looper run until the condition holds (10 s at most). */
    fun waitFor(condition: () -> Boolean) {
        // Uses a wall-clock deadline. Each pass runs all due main-looper work, checks the
        // condition, then sleeps 10 ms so background threads such as network calls can progress.
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        // Reached only when the deadline passes with the condition still false.
        fail("condition not met in 10 s")
    }

    /** The alert dialog shown last, once one with this text (title or message) shows. */
    fun alert(text: String): AlertDialog {
        var shown: AlertDialog? = null
        waitFor {
            // Takes the last dialog still showing and searches its whole view tree. The wait keeps
            // retrying until that dialog shows the exact text.
            shown = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>().lastOrNull { it.isShowing }
            shown?.window?.decorView?.let { shows(it, text) } == true
        }
        // Cannot be null here, because the wait returns only once a matching dialog was found.
        return shown!!
    }

    /** Taps the positive button of the alert dialog showing this text. */
    fun confirm(text: String) {
        alert(text).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idles so the click's effects, such as the next dialog, are in place before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Depth-first search for a TextView whose whole text equals text; partial matches do not
     * count.
     */
    private fun shows(view: View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is ViewGroup -> (0 until view.childCount).any { shows(view.getChildAt(it), text) }
        else -> false
    }

    /** A tap (or a long press) on the child view of a list row, as the list's touch listeners see it. */
    fun tap(list: RecyclerView, position: Int, childId: Int, longPress: Boolean = false) {
        // a while after the last tap (else two taps make a double tap), and the row laid out anew
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getDoubleTapTimeout() + 100L))
        // Waits for the row to be bound, so a row that never appears times out with fail instead
        // of throwing on the lookup below.
        waitFor { list.findViewHolderForAdapterPosition(position) != null }
        val child = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(childId)
        // Positions are taken in window coordinates and made relative to the list, because the
        // list reads its touch events in its own coordinates. The tap lands at the child's centre:
        // for example, a 60x20 child at 100,40 in a list at 0,20 gives 130,30.
        val at = IntArray(2).also { child.getLocationInWindow(it) }
        val base = IntArray(2).also { list.getLocationInWindow(it) }
        val x = (at[0] - base[0] + child.width / 2).toFloat()
        val y = (at[1] - base[1] + child.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        // A long press holds past the long-press and tap timeouts plus 100 ms, idling the looper
        // meanwhile so the long-press callback can fire. A plain tap lifts 50 ms later without
        // idling.
        val held = if (longPress) ViewConfiguration.getLongPressTimeout() + ViewConfiguration.getTapTimeout() + 100L else 50L
        if (longPress) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(held))
        list.dispatchTouchEvent(MotionEvent.obtain(time, time + held, MotionEvent.ACTION_UP, x, y, 0))
        // Runs the click handlers queued by the up event before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
