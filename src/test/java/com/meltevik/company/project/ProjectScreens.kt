/*
 * Helpers that the project screen tests share. start brings up the local server and publishes its
 * address in the company.server system property, and stop undoes both steps. signIn logs in
 * through the app's own Retrofit service, waitUntil waits on the main looper, and tap and pullUp
 * synthesise gestures. start must run before any test reads server or builds an activity. tap and
 * pullUp both end in touch, which dispatches the events and then idles the looper.
 */
package com.meltevik.company.project

import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.utils.ArmsUtils
import com.meltevik.company.CompanyApplication
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** What the project screens' tests share: the stand-in server, a signed-in agency, list gestures and waits. */
object ProjectScreens {
    /**
     * Set by start; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var server: StandInServer

    fun start() {
        server = StandInServer.start(0)
        System.setProperty("company.server", server.url())
    }

    fun stop() {
        System.clearProperty("company.server")
        server.stop()
    }

    /**
     * A getter, so every use reads the current Robolectric application; the cast fails if that
     * application is not a CompanyApplication.
     */
    val app get() = RuntimeEnvironment.getApplication() as CompanyApplication

    /**
     * Looked up again through the app component on every access.
     */
    val service: OrgAdminService
        get() = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(OrgAdminService::class.java)

    /** Login and user info through the app's service, kept where the app keeps them. */
    fun signIn(name: String, password: String) {
        val login = hashMapOf("name" to name, "password" to password, "login_type" to "DISTRIBUTOR", "device_type" to "Android")
        // blockingFirst waits on the test thread for the first answer and rethrows any error. The
        // token is stored on the application before the user info request is made.
        app.loginToken = service.login(login).blockingFirst().data
        app.userModel = service.getUserInfo().blockingFirst().data
    }

    /** Runs the main looper until the condition holds (answers arrive on it), for at most 10 s. */
    fun waitUntil(condition: () -> Boolean) {
        // The condition is checked before every pass, so a condition that already holds returns at
        // once. Otherwise each pass idles the main looper and then sleeps 10 ms so answers from
        // other threads can arrive.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** A finger's tap on the child view (or the row) of the list row at the position. */
    fun tap(recycler: RecyclerView, position: Int, childId: Int = View.NO_ID) {
        val row = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        val target = if (childId == View.NO_ID) row else row.findViewById(childId)
        val bounds = Rect()
        // getDrawingRect gives the child's bounds in its own coordinates, and
        // offsetDescendantRectToMyCoords shifts them into the list's coordinates. For example, a
        // 40×20 child at 20,100 in a row whose top is 300 gives the centre 40,410. The offset
        // throws if the child is not inside the list.
        target.getDrawingRect(bounds)
        recycler.offsetDescendantRectToMyCoords(target, bounds)
        touch(recycler, bounds.exactCenterX(), bounds.exactCenterY(), 0f, 0f)
    }

    /** A drag upwards over the pull-to-refresh layout whose list shows its end: the next page. */
    fun pullUp(layout: View) = touch(layout, layout.width / 2f, layout.height / 2f, -200f, -200f)

    private fun touch(view: View, x: Float, y: Float, moveBy: Float, upBy: Float) {
        val time = SystemClock.uptimeMillis()
        // With no move the gesture is only a down and an up, which is a tap; every event shares
        // one down time and event time.
        val steps = if (moveBy == 0f) listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_UP to upBy)
                else listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to moveBy, MotionEvent.ACTION_UP to upBy)
        for ((action, dy) in steps) {
            val event = MotionEvent.obtain(time, time, action, x, y + dy, 0)
            view.dispatchTouchEvent(event)
            // Each event is recycled after dispatch. The looper is idled once, after the whole
            // gesture, so handlers the gesture posted have run before the caller checks.
            event.recycle()
        }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
