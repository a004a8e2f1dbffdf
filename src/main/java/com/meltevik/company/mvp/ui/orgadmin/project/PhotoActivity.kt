/*
 * Shows a swipeable full-screen gallery of photos passed in through the launching intent, starting
 * at a given index. initData reads the list and start index, sets the caption and title for that
 * index, and builds one PhotoFragment per photo carrying its image URL, then initViewPager
 * attaches those fragments to the pager. A page-change listener rewrites the caption and title
 * from the same list each time a page is selected, so the list order, the fragment order and the
 * page index must stay aligned.
 */
package com.meltevik.company.mvp.ui.orgadmin.project

import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.PhotoBean
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.adapter.TabPagerAdapter
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import kotlinx.android.synthetic.main.activity_photo.*

/**
 * 大图浏览：左右滑动切换图片，显示序号、标题和描述
 */
class PhotoActivity : BaseActivity<IPresenter>() {
    // Read from the "BUNDLE_1" extra; entry i describes the photo shown on pager page i.
    private var photos: List<PhotoBean>? = null
    // Filled in initData in the same order as photos, so the fragment at index i displays
    // photos[i].
    private val fragments = ArrayList<Fragment>()

    override fun setupActivityComponent(appComponent: AppComponent) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        photos = intent.getSerializableExtra("BUNDLE_1") as List<PhotoBean>
        val position = intent.getIntExtra("BUNDLE_2", 0)
        val view = findViewById<TextView>(R.id.tv_photo_count)
        view.movementMethod = ScrollingMovementMethod.getInstance()
        // The count shown is one-based while the pager index is zero-based: with position 2, five
        // photos and desc "x", the text is "3 / 5   x".
        tv_photo_count.text = (position + 1).toString() + " / " + photos?.size + "   " + photos?.get(position)?.desc
        var str = photos?.get(position)?.name
        // A null or empty name leaves the title blank; otherwise the name is shown.
        if (TextUtils.isEmpty(str)) {
            tv_title.text = ""
        } else {
            tv_title.text = photos?.get(position)?.name
        }
        // Each photo's imgUrl goes into its fragment's arguments under "BUNDLE_1", the key
        // PhotoFragment reads back.
        for (bean2 in photos as ArrayList<PhotoBean>) {
            val fragment = PhotoFragment()
            val bundle = Bundle()
            bundle.putString("BUNDLE_1", bean2.imgUrl)
            fragment.arguments = bundle
            fragments.add(fragment)
        }
        // Must run after the loop, since the adapter is given the fragments list built above.
        initViewPager()
    }

    private fun initViewPager() {
        val view = findViewById<ViewPager>(R.id.view_page_photo)
        // A limit equal to the photo count keeps every page's fragment alive once created, so
        // swiping back does not reload its image.
        view.offscreenPageLimit = photos!!.size
        val view1 = findViewById<ViewPager>(R.id.view_page_photo)
        // The empty title array means the adapter gets no page titles.
        view1.adapter = TabPagerAdapter(supportFragmentManager, fragments, Array(0) { "" })
        val view2 = findViewById<ViewPager>(R.id.view_page_photo)
        // Uses the same "BUNDLE_2" index as the caption in initData, so the pager opens on the
        // photo the caption describes.
        view2.currentItem = intent.getIntExtra("BUNDLE_2", 0)
        val view3 = findViewById<ViewPager>(R.id.view_page_photo)
        view3.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            // Repeats initData's title and caption logic for the newly selected index i.
            override fun onPageSelected(i: Int) {
                var str = photos?.get(i)?.name
                if (TextUtils.isEmpty(str)) {
                    tv_title.text = ""
                } else {
                    tv_title.text = photos?.get(i)?.name
                }
                tv_photo_count.text = (i + 1).toString() + " / " + photos?.size + "   " + photos?.get(i)?.desc
            }

            override fun onPageScrolled(i: Int, v: Float, i1: Int) {
            }

            override fun onPageScrollStateChanged(i: Int) {
            }
        })
    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_photo
    }

    override fun showMessage(message: String) {
        Toast.makeText(ourActivity, message, Toast.LENGTH_SHORT).show()
    }

}
