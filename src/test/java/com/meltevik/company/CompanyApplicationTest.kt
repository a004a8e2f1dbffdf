/*
 * Tests CompanyApplication as Robolectric builds it for each test, with its server address taken
 * from the company.server property set once for the class. Users sign in through the app's own
 * Retrofit service, and the token and user are stored on the Application before push registration
 * runs. IO work is moved onto the calling thread, so one idle of the main looper is enough before
 * reading what the server got.
 */
package com.meltevik.company

import android.os.Looper
import com.baidu.mapapi.SDKInitializer
import com.jess.arms.utils.ArmsUtils
import com.meltevik.company.mvp.model.api.service.OrgAdminService
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The Application as Robolectric creates it from the manifest, pointed at the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class CompanyApplicationTest {
    companion object {
        private lateinit var server: StandInServer

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // Port 0 takes any free port; the property is in place before any test's Application
            // is created.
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

    private val app = RuntimeEnvironment.getApplication() as CompanyApplication

    /** Requests run where they are subscribed, so that they have reached the server once the main looper is idle. */
    @Before
    fun requestsInLine() {
        // trampoline runs scheduled work at once on the thread that subscribes.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
    }

    /**
     * Restores RxJava's default schedulers so later tests are unaffected.
     */
    @After
    fun resetSchedulers() = RxJavaPlugins.reset()

    @Test
    fun onCreateRunsWholeAndInjectsSavePresenter() {
        assertSame(app, CompanyApplication.instance)
        assertSame(app, SDKInitializer.getContext())
        assertNotNull(app.savePresenter)
    }

    @Test
    fun storedUserWithPushTargetPostsDeviceToken() {
        signIn("agency01", "pass1234")
        app.registerPushTarget()
        shadowOf(Looper.getMainLooper()).idle()
        // The server holds the device token "push-agency01" for this user.
        assertEquals("push-agency01", server.company().deviceToken("agency01"))
    }

    @Test
    fun userOfSettlementCityPostsNoDeviceToken() {
        signIn("settle02", "pass5678")
        app.registerPushTarget()
        shadowOf(Looper.getMainLooper()).idle()
        // No device token is posted for a settlement-city user.
        assertNull(server.company().deviceToken("settle02"))
    }

    /** Login and user info through the app's service, stored where the app keeps them. */
    private fun signIn(name: String, password: String) {
        val service = ArmsUtils.obtainAppComponentFromContext(app).repositoryManager().obtainRetrofitService(OrgAdminService::class.java)
        val login = hashMapOf("name" to name, "password" to password, "login_type" to "DISTRIBUTOR", "device_type" to "Android")
        // blockingFirst makes each call finish before the next line runs.
        app.loginToken = service.login(login).blockingFirst().data
        app.userModel = service.getUserInfo().blockingFirst().data
    }
}
