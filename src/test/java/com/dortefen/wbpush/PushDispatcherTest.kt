/*
 * Tests run the push SDK end to end under Robolectric and poll with waitUntil until the server,
 * the SDK's database or the started activities show the outcome. Tokens, register answers, clicks
 * and messages are fed in through the vendor services and receivers or straight into
 * PushDispatcher. Binds and arrive reports are read back from the server by the device id the SDK
 * saves once it has registered. Rows kept while the server is down are counted through
 * PushDbOperator.
 */
package com.dortefen.wbpush

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import com.dortefen.wbpush.core.PushDispatcher
import com.dortefen.wbpush.coloros.COSPushMessageService
import com.dortefen.wbpush.database.PushDbOperator
import com.dortefen.wbpush.emotionos.HmsPushService
import com.dortefen.wbpush.funtouchos.VPushMessageReceiver
import com.dortefen.wbpush.g.ParameterManager
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter
import com.dortefen.wbpush.parameter.bean.DeviceIDInfo
import com.dortefen.wbpush.parameter.bean.TokenParameter
import com.dortefen.wbpush.parameter.bean.UnCallBackMessage
import com.heytap.mcssdk.mode.CommandMessage
import com.meltevik.company.mvp.ui.activity.LoginActivity
import com.meltevik.company.mvp.ui.activity.MainActivity
import com.meltevik.company.mvp.ui.activity.StandInSession
import com.meltevik.company.mvp.ui.activity.StandInSession.app
import com.meltevik.company.mvp.ui.activity.StandInSession.waitUntil
import com.meltevik.company.reconsitution.mvp.ui.commission.UploadInvoicesCommissionDetailActivity
import com.vivo.push.model.UPSNotificationMessage
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The push SDK as the app's start sets it going, against the stand-in push servers, with the vendors' push
 * services (HMS Core, vivo, HeyTap) on the device. The Application is created in setUp, after the SDK's
 * singletons (which outlive each test's Application) are dropped, the server is up and the device set.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class PushDispatcherTest {
    /**
     * Sent as the custom content of messages and clicks; the first test expects its order_id to
     * reach the commission detail screen as BUNDLE_1.
     */
    private val payload = """{"goto":"commissionDetail","order_id":"SG-2304-0008"}"""
    /**
     * Both are getters, so every use reads the current session's server and the database bound to
     * the current test's Application.
     */
    private val server get() = StandInSession.server
    private val db get() = PushDbOperator.getInstance(app)

    @Before
    fun setUp() {
        // Nulls each SDK singleton's static instance field by reflection; without this, the next
        // Application would reuse objects bound to the previous test's context and database.
        for (singleton in listOf(ParameterManager::class.java, PushDbOperator::class.java, PushDispatcher::class.java)) {
            singleton.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        StandInSession.start()
        // The packages go into the system context's package manager, which is reached through
        // ActivityThread by reflection, so the SDK finds the vendor services when it starts.
        val thread = RuntimeEnvironment.getActivityThread()
        val system = thread.javaClass.getMethod("getSystemContext").invoke(thread) as Context
        for (name in listOf("com.huawei.hwid", "com.vivo.pushservice", "com.heytap.mcs")) {
            shadowOf(system.packageManager).installPackage(PackageInfo().apply {
                packageName = name
                applicationInfo = ApplicationInfo().apply { packageName = name }
            })
        }
        // This must come last, so that the SDK starts only after the server runs and the packages
        // exist.
        app.packageName // the Application is created: its onCreate starts the SDK
    }

    @After
    fun tearDown() = StandInSession.stop()

    @Test
    fun theStartBindsTheHmsTokenAndAVivoClickOpensItsOrder() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, LoginActivity::class.java)
        Robolectric.buildActivity(LoginActivity::class.java, launcher).setup()
        // Waits only for the HMS request; by then the vivo and HeyTap requests must also have gone
        // out, or the next assert fails.
        waitUntil { askedOf("com.huawei.hwid") }
        assertTrue(askedOf("com.vivo.pushservice") && askedOf("com.heytap.mcs"))
        hmsToken("hw-1")
        // The server binds the token under the key "hw" for this device's id.
        waitUntil { server.push().tokens(deviceId())["hw"] == "hw-1" }

        // The click is taken while a settlement-city user is signed in.
        StandInSession.signIn("settle02", "pass5678")
        vivoClick(payload)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(payload, opened.getStringExtra("messageContent"))
        // MainActivity reads the payload's goto field and opens the commission detail for its
        // order_id, with "2" as BUNDLE_2.
        val home = Robolectric.buildActivity(MainActivity::class.java, opened).setup().get()
        var started: Intent? = null
        // Each nextStartedActivity call consumes one entry, so the loop keeps polling until the
        // entry it took is the detail screen.
        waitUntil { started = shadowOf(home).nextStartedActivity; started?.component?.className == UploadInvoicesCommissionDetailActivity::class.java.name }
        assertEquals("SG-2304-0008", started!!.getStringExtra("BUNDLE_1"))
        assertEquals("2", started!!.getStringExtra("BUNDLE_2"))
        // The click yields two arrive reports, op "1" and then op "2".
        waitUntil { ops() == listOf("1", "2") }

        // With the server down, the second click's two reports stay in the SDK's database as
        // ArriveReportParameter rows.
        server.stop()
        vivoClick(payload.replace("0008", "0009"))
        waitUntil { db.getCount(ArriveReportParameter()) == 2 }
        server.resume()
        // Once the server is back and a new token arrives, the kept reports go out: the server
        // ends with four ops in order, no row is left and "hw" holds hw-2.
        hmsToken("hw-2")
        waitUntil { ops() == listOf("1", "2", "1", "2") && db.getCount(ArriveReportParameter()) == 0 && server.push().tokens(deviceId())["hw"] == "hw-2" }
    }

    @Test
    fun oppoRegisterAnswerBindsItsIdAndAFailedOneRegistersAgain() {
        val service = Robolectric.buildService(COSPushMessageService::class.java).create().get()
        // Counts the register requests broadcast to the HeyTap service; startup already sent one.
        val registers = { shadowOf(app).broadcastIntents.count { it.`package` == "com.heytap.mcs" } }
        assertEquals(1, registers())
        // A register answer with code -1 and no id makes the SDK broadcast a second register
        // request.
        service.processMessage(app, CommandMessage(CommandMessage.COMMAND_REGISTER, -1, null))
        waitUntil { registers() == 2 }
        // Code 0 with an id binds the id under "oppo" and turns push on in ParameterManager.
        service.processMessage(app, CommandMessage(CommandMessage.COMMAND_REGISTER, 0, "op-1"))
        waitUntil { server.push().tokens(deviceId())["oppo"] == "op-1" }
        assertTrue(ParameterManager.getInstance().isPushEnabled)
    }

    @Test
    fun tokenBindTheServerDidNotTakeIsSentBeforeTheNextOnceItIsBack() {
        VPushMessageReceiver().onReceiveRegId(app, "v1")
        // Waits until the vivo id is bound and the bind time has been saved.
        waitUntil { server.push().tokens(deviceId()).isNotEmpty() && ParameterManager.getLastBinderTokenTime(app) > 0 }
        server.stop()
        // This bind cannot reach the stopped server and is kept as one TokenParameter row.
        hmsToken("t2")
        // An empty TokenParameter, used only as the argument of getCount.
        val kept = TokenParameter(DeviceIDInfo(0, null, null), null, arrayListOf(), false)
        waitUntil { db.getCount(kept) == 1 }
        server.resume()
        // The next bind after the resume also sends the kept one: the server ends with exactly
        // vivo v3 and hw t2, and no row is left.
        VPushMessageReceiver().onReceiveRegId(app, "v3")
        waitUntil { db.getCount(kept) == 0 && server.push().tokens(deviceId()) == mapOf("vivo" to "v3", "hw" to "t2") }
    }

    @Test
    fun repeatedMessageIsKeptAndReportedOnce() {
        hmsToken("t1")
        waitUntil { server.push().tokens(deviceId()).isNotEmpty() }
        // The same payload twice, then a different one.
        for (content in listOf(payload, payload, "{}")) {
            PushDispatcher.getInstance().handleMessage(app, Push.MessageType.Notify, content, "T", "D", "vivo")
        }
        // Four reports carry only two distinct msgids, so the repeated payload adds no message of
        // its own; the first msgid is marked as received.
        waitUntil { server.push().reports(deviceId()).size == 4 }
        val msgids = server.push().reports(deviceId()).map { it.get("msgid").asString }
        assertEquals(2, msgids.toSet().size)
        assertTrue(ParameterManager.getInstance().isMessageReceived(msgids[0], app))
    }

    @Test
    fun tapOnPassThroughNotificationOpensHomeWithTheMessage() {
        hmsToken("t1")
        waitUntil { server.push().tokens(deviceId()).isNotEmpty() }
        // The SDK shows a pass-through message as a notification of its own.
        PushDispatcher.getInstance().handleMessage(app, Push.MessageType.PassThrough, payload, "T", "D", "vivo")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        // Sending the notification's content intent acts as the tap; it yields ops "1" and "2" and
        // opens MainActivity with the payload.
        notifications[0].contentIntent.send()
        waitUntil { ops() == listOf("1", "2") }
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(payload, opened.getStringExtra("messageContent"))
    }

    @Test
    fun messageBeforeTheDeviceIsKnownIsKeptWithItsUserAndSource() {
        // No token has been given yet, so the device id is still unknown when the message arrives.
        ParameterManager.getInstance().enqueueUserInfo("u1", "broker")
        PushDispatcher.getInstance().handleMessage(app, Push.MessageType.Notify, payload, "T", "D", "vivo")
        // The message is kept under user "u1", with the queued source and the payload as customer,
        // and its two arrive reports wait in the database.
        val kept = db.query(UnCallBackMessage(), "u1") as UnCallBackMessage
        assertEquals("broker", kept.pushMessageModel.serveMessage.source)
        assertEquals(payload, kept.pushMessageModel.serveMessage.customer)
        waitUntil { db.getCount(ArriveReportParameter()) == 2 }
    }

    /** A request the vendor SDK's stand-in handed to the device's push service. */
    private fun askedOf(service: String) = shadowOf(app).broadcastIntents.any { it.`package` == service }

    /** HMS Core hands the app's service a token. */
    private fun hmsToken(token: String) = Robolectric.buildService(HmsPushService::class.java).create().get().onNewToken(token)

    /** vivo's push service delivers the click on its notification of a message with this content. */
    private fun vivoClick(content: String) = VPushMessageReceiver().onNotificationMessageClicked(app, UPSNotificationMessage().apply {
        skipType = 4
        skipContent = "push://${app.packageName}:200/vpush?param=" + JSONObject().put("custom_content", content)
    })

    /**
     * The op field of every report for this device, in the order the server got them.
     */
    private fun ops() = server.push().reports(deviceId()).map { it.get("op").asString }

    /**
     * Null until the SDK has saved a device id.
     */
    private fun deviceId(): String? = ParameterManager.getInstance().getSavedDeviceId(app)
}
