package com.meltevik.company.project

import android.content.Intent
import android.os.Looper
import com.meltevik.company.mvp.model.entity.PhotoBean
import com.meltevik.company.mvp.ui.orgadmin.project.PhotoActivity
import kotlinx.android.synthetic.main.activity_photo.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gallery as HouseTypeAdapter opens it: the photos and the tapped index. */
@RunWith(RobolectricTestRunner::class)
class PhotoActivityTest {

    @Test
    fun swipingShowsEachPhotosCounterAndTitleAndATapCloses() {
        val photos = arrayListOf(photo("A户型", "三室两厅"), photo(null, "两室一厅"))
        val intent = Intent(RuntimeEnvironment.getApplication(), PhotoActivity::class.java)
                .putExtra("BUNDLE_1", photos).putExtra("BUNDLE_2", 1)
        val activity = Robolectric.buildActivity(PhotoActivity::class.java, intent).setup().get()
        assertEquals("2 / 2   两室一厅", activity.tv_photo_count.text.toString())
        assertEquals("", activity.tv_title.text.toString())

        activity.view_page_photo.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("1 / 2   三室两厅", activity.tv_photo_count.text.toString())
        assertEquals("A户型", activity.tv_title.text.toString())

        activity.supportFragmentManager.fragments[0].requireView().performClick()
        assertTrue(activity.isFinishing)
    }

    private fun photo(name: String?, desc: String) = PhotoBean().apply {
        this.name = name
        this.desc = desc
        imgUrl = "http://127.0.0.1:9/$desc.jpg"
    }
}
