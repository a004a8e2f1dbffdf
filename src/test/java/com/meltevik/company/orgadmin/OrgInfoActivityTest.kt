/*
 * Checks OrgInfoActivity against its own StandInServer, started once per class and published
 * through the company.server property. Each test signs agency01 in through OrgAdminService and
 * stores the token and user on CompanyApplication before building the screen. The first test reads
 * the details shown right after setup, then follows the privacy link and the edit item, and feeds
 * RESULT_OK back to see the screen close. The second stores a stale contact name, opens the screen
 * with the balance goto extra, and waits for the details to come back from the server.
 */
package com.meltevik.company.orgadmin

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.jess.arms.utils.ArmsUtils
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import com.meltevik.company.mvp.ui.activity.WebActivity
import com.meltevik.company.mvp.ui.orgadmin.user.OrgInfoActivity
import com.meltevik.company.mvp.ui.orgadmin.user.OrgInfoEditActivity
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

/** The agency's settlement details, as the home screen and the "balance" push open them. */
@RunWith(RobolectricTestRunner::class)
class OrgInfoActivityTest {
    companion object {
        private lateinit var server: StandInServer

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
     * The application Robolectric built for this test; signIn stores the session on it.
     */
    private val app = RuntimeEnvironment.getApplication() as CompanyApplication

    @Test
    fun showsDetailsOpensPrivacyAndClosesAfterSavedEdit() {
        signIn()
        val activity = Robolectric.buildActivity(OrgInfoActivity::class.java, Intent(app, OrgInfoActivity::class.java)).setup().get()
        assertEquals("张三", activity.findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals("13800000001", activity.findViewById<TextView>(R.id.tv_phone).text.toString())

        activity.findViewById<TextView>(R.id.tvPrivacyPolicy).performClick()
        // The privacy link starts WebActivity; only the target class is checked, not its extras.
        assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        shadowOf(activity).clickMenuItem(R.id.item_right)
        // The edit screen is started for a result. receiveResult sends the result back with the
        // same intent, so it matches the pending request.
        val edit = shadowOf(activity).nextStartedActivityForResult
        assertEquals(OrgInfoEditActivity::class.java.name, edit.intent.component!!.className)
        shadowOf(activity).receiveResult(edit.intent, Activity.RESULT_OK, Intent())
        // isFinishing becomes true once the activity has called finish, which a saved edit must
        // lead to.
        assertEquals(true, activity.isFinishing)
    }

    @Test
    fun balancePushReloadsDetailsFromServer() {
        signIn()
        // Only the stored contact name is changed. Seeing the server's name again therefore shows
        // the details were fetched, not read from the stored user.
        app.userModel = app.userModel!!.copy(old = app.userModel!!.old!!.copy(contact_name = "旧联系人"))
        val intent = Intent(app, OrgInfoActivity::class.java).putExtra("goto", "balance")
        val activity = Robolectric.buildActivity(OrgInfoActivity::class.java, intent).setup().get()
        // Unlike StandInSession.waitUntil, this loop ends quietly at the deadline and leaves the
        // failure to the assertion that follows.
        val deadline = System.currentTimeMillis() + 10_000
        while (activity.findViewById<TextView>(R.id.tv_name).text.toString() != "张三" && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals("张三", activity.findViewById<TextView>(R.id.tv_name).text.toString())
    }

    private fun signIn() {
        // Same steps as StandInSession.signIn: the token is stored before getUserInfo is
        // requested.
        val service = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(OrgAdminService::class.java)
        app.loginToken = service.login(hashMapOf("name" to "agency01", "password" to "pass1234", "login_type" to "DISTRIBUTOR", "device_type" to "Android")).blockingFirst().data
        app.userModel = service.getUserInfo().blockingFirst().data
    }
}
