package com.dortefen.wbpush.vendor

import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.os.Looper
import com.dortefen.wbpush.coloros.COSPushManager
import com.dortefen.wbpush.core.PushDispatcher
import com.dortefen.wbpush.database.PushDbOperator
import com.dortefen.wbpush.emotionos.HmsPushService
import com.dortefen.wbpush.funtouchos.VPushMessageReceiver
import com.dortefen.wbpush.g.ParameterManager
import com.dortefen.wbpush.parameter.bean.ArriveReportParameter
import com.dortefen.wbpush.parameter.bean.UnCallBackMessage
import com.heytap.mcssdk.PushManager
import com.vivo.push.model.UPSNotificationMessage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The vendor channels hand their tokens and notification clicks to the push SDK's dispatcher. */
@RunWith(RobolectricTestRunner::class)
class VendorChannelsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        for (singleton in listOf(ParameterManager::class.java, PushDbOperator::class.java, PushDispatcher::class.java)) {
            singleton.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        }
    }

    @Test
    fun hmsTokenIsKeptByTheDispatcher() {
        Robolectric.buildService(HmsPushService::class.java).create().get().onNewToken("hw-token")
        assertEquals("hw-token", ParameterManager.getInstance().getHwToken())
    }

    @Test
    fun vivoNotificationClickIsHandedOnWithTheSkipContentsFields() {
        ParameterManager.getInstance().enqueueUserInfo("u1", "broker")
        val message = UPSNotificationMessage().apply {
            skipType = 4
            skipContent = "push://${app.packageName}:200/vpush?param=" +
                """{"custom_title":"T","custom_content":"C","custom_description":"D"}"""
        }
        VPushMessageReceiver().onNotificationMessageClicked(app, message)
        val kept = PushDbOperator.getInstance(app).query(UnCallBackMessage(), "u1") as UnCallBackMessage
        assertEquals(listOf("C", "T", "D", "vivo"), kept.pushMessageModel.run { listOf(serveMessage.customer, title, description, pushType) })
        waitFor { PushDbOperator.getInstance(app).getCount(ArriveReportParameter()) == 1 }
    }

    @Test
    fun oppoWithoutItsKeysInTheManifestDoesNotRegister() {
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = "com.heytap.mcs"
            applicationInfo = ApplicationInfo().apply { packageName = "com.heytap.mcs" }
        })
        assertTrue(PushManager.isSupportPush(app))
        COSPushManager(app).register()
        assertTrue(shadowOf(app).broadcastIntents.none { it.`package` == "com.heytap.mcs" })
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            assertTrue("timed out", System.currentTimeMillis() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
