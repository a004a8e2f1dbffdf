/*
 * Opens PhotoActivity with two PhotoBean entries served by the ProjectScreens server and a start
 * index, passed through BUNDLE_1 and BUNDLE_2. The first test moves the pager, checks the counter
 * line and the title, and checks that a tap on the page closes the screen. The second long-presses
 * a photo and chooses save. It then compares both the saved file and the bytes written to the
 * gallery with the served image.
 */
package com.meltevik.company.project

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import androidx.appcompat.app.AlertDialog
import com.meltevik.company.mvp.model.entity.PhotoBean
import com.meltevik.company.mvp.ui.orgadmin.project.PhotoActivity
import com.meltevik.company.project.ProjectScreens.app
import com.meltevik.company.project.ProjectScreens.waitUntil
import kotlinx.android.synthetic.main.activity_photo.*
import org.junit.AfterClass
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.URL

/** The gallery as HouseTypeAdapter opens it: the house types' photos and the tapped index. */
@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {
    companion object {
        @BeforeClass
        @JvmStatic
        fun startServer() = ProjectScreens.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = ProjectScreens.stop()
    }

    private fun open(index: Int): PhotoActivity {
        // The second photo has no name, which shows as an empty title.
        val photos = arrayListOf(photo("A户型", "三室两厅", "house-a.png"), photo(null, "两室一厅", "house-b.png"))
        val intent = Intent(app, PhotoActivity::class.java).putExtra("BUNDLE_1", photos).putExtra("BUNDLE_2", index)
        return Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
    }

    private fun photo(name: String?, desc: String, file: String) = PhotoBean().apply {
        this.name = name
        this.desc = desc
        imgUrl = "${ProjectScreens.server.url()}/photos/$file"
    }

    @Test
    fun swipingShowsEachPhotosCounterAndTitleAndATapCloses() {
        val activity = open(1)
        // The counter is the 1-based position over the total, then the description: index 1 of 2
        // photos gives 2 / 2.
        assertEquals("2 / 2   两室一厅", activity.tv_photo_count.text.toString())
        assertEquals("", activity.tv_title.text.toString())

        activity.view_page_photo.currentItem = 0
        // Draining the looper lets any work the page change posted run before the labels are read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1 / 2   三室两厅", activity.tv_photo_count.text.toString())
        assertEquals("A户型", activity.tv_title.text.toString())

        // The first fragment is the shown photo page; a click on its root view finishes the
        // activity.
        activity.supportFragmentManager.fragments[0].requireView().performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aLongPressSavesThePhotoToTheGallery() {
        val gallery = ByteArrayOutputStream()
        // What the save writes to the gallery row ending in 1 goes into this stream, so those
        // bytes can be compared afterwards.
        shadowOf(app.contentResolver).registerOutputStream(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), gallery)
        val activity = open(0)
        activity.supportFragmentManager.fragments[0].requireView().performLongClick()
        val choices = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // A real row view is passed along with position 0, the save choice.
        choices.performItemClick(choices.adapter.getView(0, null, choices), 0, 0)
        waitUntil { ShadowToast.getTextOfLatestToast() != null }
        val photo = URL("${ProjectScreens.server.url()}/photos/house-a.png").readBytes()
        // The toast is a prefix followed by the saved file's path; removing the prefix leaves the
        // path to read back.
        assertArrayEquals(photo, File(ShadowToast.getTextOfLatestToast().removePrefix("图片保存至：")).readBytes())
        assertArrayEquals(photo, gallery.toByteArray())
    }
}
