/*
 * Runs uploads against a StandInServer that each test starts on a free port, with WosUploader
 * pointed at it before init. Each test starts an upload through FileUploader or WosUploader with a
 * callback and spins the main looper until the callback fires. A success result's url is then
 * fetched and compared byte for byte with the file that was written.
 */
package com.dortefen.wos

import android.os.Looper
import com.meltevik.company.utils.upload.FileUploader
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.StandInServer
import java.io.File
import java.net.URL
import java.security.MessageDigest
import kotlin.random.Random

/** Uploads through the app's helper (and WosUploader) to the stand-in WOS server, as the app is set up to do. */
@RunWith(RobolectricTestRunner::class)
class WosUploadTest {
    @get:Rule
    val folder = TemporaryFolder()
    private lateinit var server: StandInServer

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        // The host is set before init so that the uploader talks to this server.
        WosUploader.setApiHost(server.url())
        WosUploader.getInstance().init(RuntimeEnvironment.getApplication(), false)
    }

    @After
    fun tearDown() = server.stop()

    @Test
    fun uploadsSmallFile() {
        val bytes = Random(1).nextBytes(1000)
        val result = upload { FileUploader.upload(file(bytes).path, "invoice", it) } as WosUploader.UploadResult
        assertArrayEquals(bytes, URL(result.url).readBytes())
    }

    @Test
    fun uploadsFileLargerThanOneSliceInSlices() {
        // 1536 × 1024 = 1,572,864 bytes, which the test name takes as more than one slice.
        val bytes = Random(2).nextBytes(1536 * 1024)
        val result = upload { FileUploader.upload(file(bytes).path, "invoice", it) } as WosUploader.UploadResult
        assertArrayEquals(bytes, URL(result.url).readBytes())
    }

    @Test
    fun reusesSameFileWithoutSecondTransfer() {
        val path = file(Random(3).nextBytes(2000)).path
        val first = upload { FileUploader.upload(path, "invoice", it) } as WosUploader.UploadResult
        // With the server stopped, the second upload must be answered without it: same content,
        // same object name, same url.
        server.stop()
        val again = upload { FileUploader.upload(path, "invoice", it) } as WosUploader.UploadResult
        assertEquals(first.url, again.url)
    }

    @Test
    fun missingFileReachesFailure() {
        val path = File(folder.root, "missing.jpg").path
        // The missing path fails inside FileUploader before WosUploader is reached.
        assertTrue(upload { FileUploader.upload(path, "invoice", it) } is OperationResult)
    }

    @Test
    fun serverErrorOnPrecheckReachesFailure() {
        val path = file(ByteArray(0)).path
        // The server rejects an empty file at precheck; OperationResult prints as code and
        // message.
        assertEquals("code:1001,msg:file is empty", upload { FileUploader.upload(path, "invoice", it) }.toString())
    }

    @Test
    fun lastProgressIsTheWholeFile() {
        val bytes = Random(4).nextBytes(1536 * 1024)
        // Lower-case hex, the same form FileUploader produces.
        val sha2 = MessageDigest.getInstance("SHA-256").digest(bytes).joinToString("") { "%02x".format(it) }
        val request = UploadRequest(file(bytes).path, "invoice/progress.jpg", sha2, bytes.size.toLong())
        var last = 0L to 0L
        // Only the last progress call is kept; it must report current and total both equal to the
        // file size.
        upload { WosUploader.getInstance().upload(request, it) { _, current, total -> last = current to total } }
        assertEquals(bytes.size.toLong() to bytes.size.toLong(), last)
    }

    /**
     * newFile refuses a name that already exists, so each test may call this only once.
     */
    private fun file(bytes: ByteArray) = folder.newFile("invoice.jpg").apply { writeBytes(bytes) }

    /** Starts an upload with a callback and waits (10 s at most) for its result on the main looper. */
    private fun upload(start: (WosUploader.UploadCallback) -> Unit): Any? {
        var outcome: Any? = null
        start(object : WosUploader.UploadCallback {
            override fun onSuccess(taskId: String?, uploadResult: WosUploader.UploadResult?) {
                outcome = uploadResult
            }

            override fun onFailure(taskId: String?, result: OperationResult?) {
                outcome = result
            }
        })
        // 1000 rounds of 10 ms bound the wait near 10 s. Once a result is in, the remaining rounds
        // do nothing, and null comes back if no result arrived.
        repeat(1000) {
            if (outcome == null) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
        }
        return outcome
    }
}
