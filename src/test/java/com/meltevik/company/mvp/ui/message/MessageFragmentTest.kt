/*
 * Opens MessageListActivity for a signed-in agency and checks that its first MessageFragment lists
 * the server's two messages. It then checks that tapping a row marks the message read both in
 * memory and on the server. Rows are tapped with touch events sent to the RecyclerView, because
 * the list reacts through its touch listener. A reload then brings fresh objects, and their read
 * flag can only come from the server.
 */
package com.meltevik.company.mvp.ui.message

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.NewMessageBean
import com.meltevik.company.mvp.ui.activity.MessageListActivity
import com.meltevik.company.mvp.ui.activity.StandInSession
import com.meltevik.company.mvp.ui.activity.StandInSession.waitUntil
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MessageFragmentTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = StandInSession.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = StandInSession.stop()
    }

    /** A tap on the view, as the list's touch listener sees it. */
    private fun tap(recycler: RecyclerView, view: View) {
        // The view's window position minus the recycler's gives the view's position inside the
        // recycler, where dispatchTouchEvent works. For example, a row at window y 300 with height
        // 80, in a recycler at y 200, gives y = 100 + 40 = 140.
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val origin = IntArray(2).also { recycler.getLocationInWindow(it) }
        val x = (at[0] - origin[0] + view.width / 2).toFloat()
        val y = (at[1] - origin[1] + view.height / 2).toFloat()
        val time = SystemClock.uptimeMillis()
        // A down then an up at the same point, 50 ms apart, makes a single tap.
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        recycler.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun listsTheCommissionMessagesAndReadingOneMarksItReadOnTheServer() {
        StandInSession.signIn("agency01", "pass1234")
        // visible attaches the window, so rows are laid out with real sizes, which tap needs.
        val activity = Robolectric.buildActivity(MessageListActivity::class.java).setup().visible().get()
        val fragment = activity.supportFragmentManager.fragments[0] as MessageFragment
        waitUntil { fragment.adapter?.data?.size == 2 }
        val recycler = fragment.recyclerView
        // Row sizes exist only after a layout pass, so the test waits for a non-zero height before
        // reading positions.
        waitUntil { recycler.childCount == 2 && recycler.getChildAt(0).height > 0 }
        assertEquals("佣金已到账", recycler.getChildAt(0).findViewById<TextView>(R.id.tv_guest_message_title).text.toString())
        val unread = fragment.adapter!!.data[0] as NewMessageBean
        tap(recycler, recycler.getChildAt(0).findViewById(R.id.ll_message))
        // The tapped bean itself is expected to change, so its flag is polled.
        waitUntil { unread.read_status == true }
        fragment.reloadData()
        // reloadData replaces the data with new objects. A different first instance shows the
        // reloaded page has arrived, and its read flag then comes from the server.
        waitUntil { fragment.adapter!!.data[0] !== unread }
        assertNotSame(unread, fragment.adapter!!.data[0])
        assertTrue((fragment.adapter!!.data[0] as NewMessageBean).read_status == true)
    }
}
