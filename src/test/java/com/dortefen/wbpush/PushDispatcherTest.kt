package com.dortefen.wbpush

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import com.dortefen.wbpush.core.PushDispatcher
import com.dortefen.wbpush.database.PushDbOperator
import com.dortefen.wbpush.g.ParameterManager
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter
import com.dortefen.wbpush.parameter.bean.DeviceIDInfo
import com.dortefen.wbpush.parameter.bean.TokenParameter
import com.dortefen.wbpush.parameter.bean.UnCallBackMessage
import com.dortefen.wbpush.util.PushUtils
import com.meltevik.company.mvp.ui.activity.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer

/** The push SDK's dispatcher against the stand-in push servers, as the vendor channels hand it tokens and messages. */
@RunWith(RobolectricTestRunner::class)
class PushDispatcherTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var server: StandInServer
    private val payload = """{"goto":"commissionDetail","order_id":"SG-7","message_tag":"1"}"""

    @Before
    fun setUp() {
        for (singleton in listOf(ParameterManager::class.java, PushDbOperator::class.java, PushDispatcher::class.java)) {
            singleton.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
        server = StandInServer.start(0)
        System.setProperty("company.server", server.url())
        PushUtils.readConfig(app)
        PushDispatcher.getInstance().setContext(app)
    }

    @After
    fun tearDown() {
        System.clearProperty("company.server")
        server.stop()
    }

    @Test
    fun readConfigPointsTheEndpointsAtTheSetting() {
        assertEquals(server.url() + "/get_deviceid?", PushUtils.deviceIdUrl)
        assertEquals(server.url() + "/bind_token?", PushUtils.bindTokenUrl)
        assertEquals(server.url() + "/msg_report?", PushUtils.msgReportUrl)
        assertEquals(app.getString(R.string.wpush_key), PushUtils.wpushKey)
    }

    @Test
    fun reportedTokenIsBoundToTheIssuedDevice() {
        PushDispatcher.getInstance().reportToken("hw", "t1", true)
        waitFor { server.push().tokens(deviceId())["hw"] == "t1" && ParameterManager.getLastBinderTokenTime(app) > 0 }
    }

    @Test
    fun tokenTheServerDoesNotTakeIsKeptForRetry() {
        bindDevice()
        server.stop()
        PushDispatcher.getInstance().reportToken("hw", "t2", true)
        val kept = TokenParameter(DeviceIDInfo(0, null, null), null, arrayListOf(), false)
        waitFor { PushDbOperator.getInstance(app).getCount(kept) == 1 }
        val row = PushDbOperator.getInstance(app).queryAll(kept)[0] as TokenParameter
        assertEquals(listOf("vivo" to "v1", "hw" to "t2"), row.token_list.map { it.type to it.token })
    }

    @Test
    fun repeatedMessageIsKeptAndReportedOnce() {
        bindDevice()
        for (content in listOf(payload, payload, "{}")) {
            PushDispatcher.getInstance().handleMessage(app, Push.MessageType.Notify, content, "T", "D", "vivo")
        }
        waitFor { server.push().reports(deviceId()).size == 2 }
        val msgids = server.push().reports(deviceId()).map { it.get("msgid").asString }
        assertEquals(2, msgids.toSet().size)
        assertTrue(ParameterManager.getInstance().isMessageReceived(msgids[0], app))
    }

    @Test
    fun tapOnPassThroughNotificationOpensHomeWithTheMessage() {
        bindDevice()
        PushDispatcher.getInstance().handleMessage(app, Push.MessageType.PassThrough, payload, "T", "D", "vivo")
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications
        assertEquals(1, notifications.size)
        notifications[0].contentIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, opened.component!!.className)
        assertEquals(payload, opened.getStringExtra("messageContent"))
        waitFor { server.push().reports(deviceId()).map { it.get("op").asString } == listOf("1", "2") }
    }

    @Test
    fun messageBeforeTheDeviceIsKnownIsKeptWithItsUserAndSource() {
        ParameterManager.getInstance().enqueueUserInfo("u1", "broker")
        PushDispatcher.getInstance().handleMessage(app, Push.MessageType.Notify, payload, "T", "D", "vivo")
        val kept = PushDbOperator.getInstance(app).query(UnCallBackMessage(), "u1") as UnCallBackMessage
        assertEquals("broker", kept.pushMessageModel.serveMessage.source)
        assertEquals(payload, kept.pushMessageModel.serveMessage.customer)
        waitFor { PushDbOperator.getInstance(app).getCount(ArriveReportParameter()) == 1 }
    }

    private fun bindDevice() {
        PushDispatcher.getInstance().reportToken("vivo", "v1", true)
        waitFor { server.push().tokens(deviceId()).isNotEmpty() && ParameterManager.getLastBinderTokenTime(app) > 0 }
    }

    private fun deviceId(): String? = ParameterManager.getInstance().getSavedDeviceId(app)

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
