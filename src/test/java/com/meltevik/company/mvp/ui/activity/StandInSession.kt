/*
 * Shares one StandInServer across a test class and signs users in through the app's own Retrofit
 * service. start must run before tests build screens, because it publishes the server's URL in the
 * company.server system property; stop clears that property and ends the server. waitUntil lets
 * tests wait for work on the main looper, and waitOutPickerGuard waits out the photo picker's time
 * guard.
 */
package com.meltevik.company.mvp.ui.activity

import android.os.Looper
import com.jess.arms.utils.ArmsUtils
import com.meltevik.company.CompanyApplication
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The stand-in server the screens talk to, and a user signed in through it as the login screen does. */
object StandInSession {
    lateinit var server: StandInServer

    fun start() {
        // Port 0 lets the server take any free port, which url() then reports.
        server = StandInServer.start(0)
        System.setProperty("company.server", server.url())
    }

    fun stop() {
        System.clearProperty("company.server")
        server.stop()
    }

    val app get() = RuntimeEnvironment.getApplication() as CompanyApplication

    val service: OrgAdminService get() = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(OrgAdminService::class.java)

    /** Login and user info through the app's service, stored where the app keeps them. */
    fun signIn(name: String, password: String) {
        val login = hashMapOf("name" to name, "password" to password, "login_type" to "DISTRIBUTOR", "device_type" to "Android")
        // blockingFirst waits for each answer on the test thread. The token is stored before
        // getUserInfo is requested, in the order the calls are made.
        app.loginToken = service.login(login).blockingFirst().data
        app.userModel = service.getUserInfo().blockingFirst().data
    }

    /**
     * The photo picker (PictureSelector) ignores a start that comes within 800 ms of the wall clock after
     * the last one in this process (its double-click guard keeps that time in a static field): wait it out.
     */
    fun waitOutPickerGuard() = Thread.sleep(800)

    /** Runs the main looper until the condition holds (answers arrive on it), for at most 10 s. */
    fun waitUntil(condition: () -> Boolean) {
        // The deadline is read from the wall clock and checked only between tries, so a condition
        // that holds on the first call never idles the looper.
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            // Fails the test with "timed out" once 10 s pass without the condition holding.
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            // The short sleep gives background threads time to post their answers to the main
            // looper before the next idle.
            Thread.sleep(10)
        }
    }
}
