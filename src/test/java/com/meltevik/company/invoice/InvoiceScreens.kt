/*
 * Shared helpers for the invoice screen tests, held in a singleton object. Its one piece of state
 * is opened: open fills it with activity controllers and closeAll destroys and empties them. Since
 * the object outlives each test, callers must call closeAll, or the screens stay alive. signIn
 * makes blocking login calls, while idleUntil, tap and pullUp drive the looper and touch input.
 * pickImage and runUploads stand in for the picker and Android. pickImage delivers the picker's
 * result to the host, and runUploads then runs the upload service the host started.
 */
package com.meltevik.company.invoice

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.jess.arms.utils.ArmsUtils
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.ui.activity.StandInSession
import com.meltevik.company.reconsitution.mvp.ui.invoice.UploadImagesIntentService
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.time.Duration

/** What the invoice screens' tests share: a signed-in agency, taps on list rows, the image picker and the upload service. */
object InvoiceScreens {
    /**
     * The list belongs to the object, so controllers added by one test stay here until closeAll
     * clears them.
     */
    private val opened = ArrayList<ActivityController<*>>()

    /** Starts the screen with the caller's intent; closeAll destroys it, so that it leaves the event bus. */
    fun <T : Activity> open(type: Class<T>, intent: Intent): T =
            Robolectric.buildActivity(type, intent).also { opened.add(it) }.setup().get()

    fun closeAll() {
        // destroy takes each screen through its teardown, pausing and stopping it first where
        // needed.
        opened.forEach { it.destroy() }
        opened.clear()
    }

    /** Login and user info through the app's service, kept where the app keeps them. */
    fun signIn(name: String, password: String) {
        val app = CompanyApplication.instance
        val service = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(OrgAdminService::class.java)
        val login = hashMapOf("name" to name, "password" to password, "login_type" to "DISTRIBUTOR", "device_type" to "Android")
        // blockingFirst waits for the response, so the token and user are set before the caller
        // opens a screen.
        app.loginToken = service.login(login).blockingFirst().data
        app.userModel = service.getUserInfo().blockingFirst().data
    }

    /** Runs the main looper until the condition holds (10 s at most). */
    fun idleUntil(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 10_000
        // The condition is checked before the first round, so one that already holds returns
        // without running the looper.
        while (!condition() && System.currentTimeMillis() < deadline) {
            // idleFor advances the looper's clock 20 ms per round, so tasks posted with a delay
            // also run, not only those already due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(10)
        }
        // The condition is checked once more, so a timeout fails here with an assertion error.
        assertTrue(condition())
    }

    /** A tap on the child view (or the row) of the list row at the position, as a finger gives it. */
    fun tap(recycler: RecyclerView, position: Int, childId: Int = View.NO_ID) {
        // The row has to be laid out already, otherwise the !! throws; callers wait for the holder
        // first.
        val row = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        // With the default NO_ID, the tap lands on the row itself.
        val target = if (childId == View.NO_ID) row else row.findViewById(childId)
        val bounds = Rect()
        target.getDrawingRect(bounds)
        // This turns the target's local rectangle into recycler coordinates. For example, a 200×40
        // child at offset (10, 5) in a row at y = 120 gives (10, 125)–(210, 165), with its centre
        // at (110, 145).
        recycler.offsetDescendantRectToMyCoords(target, bounds)
        val time = SystemClock.uptimeMillis()
        for (action in intArrayOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            val event = MotionEvent.obtain(time, time, action, bounds.exactCenterX(), bounds.exactCenterY(), 0)
            recycler.dispatchTouchEvent(event)
            // Each event goes back to the pool once it has been dispatched.
            event.recycle()
        }
        // Runs any click the touch handling posted before the caller goes on.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A drag upwards over the pull-to-refresh layout whose list shows its end: load the next page. */
    fun pullUp(layout: View) {
        val time = SystemClock.uptimeMillis()
        val x = layout.width / 2f
        val y = layout.height / 2f
        // DOWN at the centre, then MOVE and UP 200 px higher, form an upward drag from the middle
        // of the layout.
        for ((action, dy) in listOf(MotionEvent.ACTION_DOWN to 0f, MotionEvent.ACTION_MOVE to -200f, MotionEvent.ACTION_UP to -200f)) {
            val event = MotionEvent.obtain(time, time, action, x, y + dy, 0)
            layout.dispatchTouchEvent(event)
            event.recycle()
        }
    }

    /**
     * Picks the files from the album through the image grid: its add tile, the source list, the picker
     * the app starts for its request code, and the picker's answer back to the host (cancelled for null).
     */
    fun pickImage(host: Activity, grid: RecyclerView, file: File?, vararg more: File) {
        // Both permissions are granted up front, so permission checks on the way to the picker
        // pass without a dialog.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE)
        StandInSession.waitOutPickerGuard()
        // The add tile is the grid's last item, whatever images it already holds.
        tap(grid, grid.adapter!!.itemCount - 1, R.id.iv_add_img)
        val sources = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<RecyclerView>(R.id.rvBottom)
        // Item 1 of the popup's source list is the one that starts the picker for a result.
        tap(sources, 1, R.id.llBottom2Top)
        // The recorded request gives the picker's intent and request code, and receiveResult sends
        // the answer to the host's result handling under that code.
        val picker = shadowOf(host).nextStartedActivityForResult
        if (file == null) {
            // A cancel delivers no data, so the host's images are left as they were.
            shadowOf(host).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
            return
        }
        // Each file becomes a LocalMedia entry whose compressed path is the file's path.
        val picked = (listOf(file) + more).map { LocalMedia().apply { compressPath = it.path } }
        // putIntentResult packs the list into the result intent the host reads back.
        shadowOf(host).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(ArrayList(picked)))
    }

    /** Runs the upload service the screen started, as Android would. */
    fun runUploads() {
        // Takes the intent the screen passed when it started the upload service.
        val started = shadowOf(RuntimeEnvironment.getApplication()).nextStartedService
        // create and then handleIntent run the service's work synchronously on the test thread, so
        // the upload has finished when this returns.
        Robolectric.buildIntentService(UploadImagesIntentService::class.java, started).create().handleIntent()
    }
}
