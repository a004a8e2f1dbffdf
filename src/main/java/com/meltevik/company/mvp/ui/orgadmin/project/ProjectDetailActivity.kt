/*
 * Shows one project's detail screen, made of a banner header over a list of detail sections.
 * initData inflates the header view, sizes the banner, wires the click and scroll listeners and
 * asks the presenter for the detail. The presenter answers through showMultipleProjectDetail,
 * which fills the header, attaches the adapter and then requests contact phones. Those arrive in
 * showCommissionerList and feed the contact dialog. The accumulated list scroll offset drives the
 * title bar from transparent to the primary color. The lateinit header views must be bound in
 * initData before either callback runs.
 */
package com.meltevik.company.mvp.ui.orgadmin.project

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager

import cn.bingoogolapple.bgabanner.BGABanner

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.meltevik.company.R
import com.meltevik.company.app.adjustForStatusBar
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.app.util.ColorUtils
import com.meltevik.company.app.util.StatusBarHelper
import com.meltevik.company.di.component.ProjectDetailComponent
import com.meltevik.company.di.provider.ProjectDetailModule
import com.meltevik.company.mvp.contract.ProjectCommissionerContract
import com.meltevik.company.mvp.model.entity.MultipleProjectDetail
import com.meltevik.company.mvp.model.entity.ProjectCommissionerBean
import com.meltevik.company.mvp.model.entity.ProjectDetail
import com.meltevik.company.mvp.model.entity.ProjectHeader
import com.meltevik.company.mvp.presenter.ProjectDetailPresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.activity.WebActivity
import com.meltevik.company.mvp.ui.adapter.ProjectDetailAdapter
import com.meltevik.company.mvp.ui.widget.SpacingItemDecoration
import com.meltevik.company.reconsitution.mvp.ui.widget.photo.ListSelectDialog
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils

import kotlinx.android.synthetic.main.activity_project_detail.*

import me.gujun.android.taggroup.TagGroup

@Suppress("RECEIVER_NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
class ProjectDetailActivity : BaseActivity<ProjectDetailPresenter>(),
        ProjectCommissionerContract.ProjectCommissionerView {

    /**
     * Inflated apart from the RecyclerView and handed to the adapter as its header, so the banner
     * and header fields scroll with the list.
     */
    lateinit var headView: View
    lateinit var flBanner: FrameLayout
    lateinit var bgaBanner: BGABanner
    lateinit var ivDetail3d: ImageView
    private lateinit var tvPjPrice: TextView
    private lateinit var tvPjLabel: TagGroup
    private lateinit var tvPjSale: TextView
    private lateinit var tvPjAddress: TextView
    private lateinit var tvHeaderTitle: TextView
    /**
     * Half the screen width, set in initData; it is both the banner's height and the scroll span
     * used by the title fade.
     */
    private var bannerHeight = 0
    /**
     * Running sum of vertical scroll deltas since the list was created; nothing here resets it.
     */
    var scrollOffset = 0
    var adapter: ProjectDetailAdapter? = null
        private set
    var projectDetail: ProjectDetail? = null
        private set
    private var projectName = ""
    /**
     * Entries have the form "name:cellphone". Each showCommissionerList call appends to the list
     * without clearing it.
     */
    private val callList = ArrayList<String>()

    override fun showCommissionerList(it: ArrayList<ProjectCommissionerBean>) {
        for (item in it) {
            // The contact dialog later takes the text after the first colon as the number to dial.
            callList.add("${item.name}:${item.cellphone}")
        }
        // The contact button is only ever made visible here; an empty result leaves it at its
        // layout default.
        if (it.isNotEmpty()) {
            tv_contact.visibility = View.VISIBLE
        }
    }

    override fun showMultipleProjectDetail(data: ArrayList<MultipleProjectDetail>, projectDetail: ProjectDetail) {
        this.projectDetail = projectDetail
        projectName = projectDetail.project_name.toString()
        //项目顶部banner
        val project_header = projectDetail.project_header
        // Only the first header decides the initial 3D icon state. A null or empty header list
        // leaves the icon as the layout sets it.
        if (!project_header.isNullOrEmpty()) {
            val url3d: String = project_header[0]?.live3dUrl ?: ""
            if (TextUtils.isEmpty(url3d)) {
                ivDetail3d.visibility = View.GONE
            } else {
                ivDetail3d.visibility = View.VISIBLE
            }
        }
        // Nothing is set up on the banner when the header list is null.
        project_header?.let { setupBanner(it) }
        //均价
        if (projectDetail.cur_price == "") {
            // Only an exact empty string hides the price; a null price takes the else branch and
            // sets null text.
            tvPjPrice.visibility = View.GONE
        } else {
            tvPjPrice.visibility = View.VISIBLE
            tvPjPrice.text = projectDetail.cur_price
        }
        //标签
        if (projectDetail.project_tags.isNullOrEmpty()) {
            tvPjLabel.visibility = View.GONE
        } else {
            tvPjLabel.visibility = View.VISIBLE
            tvPjLabel.setTags(projectDetail.project_tags)
        }
        //销售面积
        if (TextUtils.isEmpty(projectDetail.sales_area)) {
            tvPjSale.visibility = View.GONE
        } else {
            tvPjSale.visibility = View.VISIBLE
            tvPjSale.text = projectDetail.sales_area
        }
        //地址
        if (this.projectDetail?.address.isNullOrEmpty()) {
            tvPjAddress.visibility = View.GONE
        } else {
            tvPjAddress.visibility = View.VISIBLE
        }

        //标题位置
        tvHeaderTitle.text = projectName
        //地址文字
        tvPjAddress.text = projectDetail.address
        //列表内容
        recycler_pj_detail.addItemDecoration(SpacingItemDecoration(ApiSigner.dip2px(ourActivity, 5f), data.size))
        adapter = ProjectDetailAdapter(ourActivity, data, projectDetail)
        adapter?.setHeaderView(headView)
        recycler_pj_detail.adapter = adapter
        // Phones are requested only after the detail has arrived, so the contact button cannot
        // appear before the header is filled. Both calls read the same "BUNDLE_1" extra.
        val projectId = intent.getStringExtra("BUNDLE_1")
        presenter?.loadTelephones(projectId)
    }

    private fun setupBanner(headers: List<ProjectHeader>) {
        // Binds each banner page's ImageView through Glide. The placeholder doubles as the error
        // image, so a missing or failed image still shows the default picture, center-cropped.
        bgaBanner.setAdapter { _: BGABanner?, iv: ImageView, header: ProjectHeader?, _: Int ->
            val options = RequestOptions().placeholder(R.mipmap.banner_img_place)
                    .error(R.mipmap.banner_img_place)
                    .centerCrop()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            Glide.with(ourActivity).load(header?.image)
                    .apply(options)
                    .into(iv)
        }
        bgaBanner.setData(headers, null)
        bgaBanner.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                // Reads the banner's current item rather than the callback's position, and uses it
                // to index the same headers list given to setData.
                val url3d = headers[bgaBanner.currentItem].live3dUrl
                if (TextUtils.isEmpty(url3d)) {
                    ivDetail3d.visibility = View.GONE
                } else {
                    ivDetail3d.visibility = View.VISIBLE
                }
            }

            override fun onPageScrollStateChanged(state: Int) {

            }

        })

        // Pages with an empty or null live3dUrl ignore taps; others open the web screen with that
        // header's title and URL.
        bgaBanner.setDelegate { _: BGABanner?, _: View?, _: Any?, position: Int ->
            //点击非可展示3d视图图片 会跳转web页面，没有url则没有反应
            if (!TextUtils.isEmpty(headers[position].live3dUrl)) {
                val intent = Intent(ourActivity, WebActivity::class.java)
                intent.putExtra("WEB_TITLE", headers[position].title)
                intent.putExtra("WEB_URL", headers[position].live3dUrl)
                startActivity(intent)
            }
        }

    }

    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun killMyself() {
        finish()
    }

    override fun showMessage(message: String) {
        ArmsUtils.makeText(this, message)
    }

    /**
     * Order matters: the header views must be bound before the listeners that use them, and before
     * the presenter can call back with data.
     */
    override fun initData(savedInstanceState: Bundle?) {
        StatusBarHelper.setStatusBarColor(this, R.color.transparent_abs)
        // Dark status bar icons are requested below Lollipop and from M upward, but not on
        // Lollipop itself.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP
                || Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarHelper.setStatusBarDarkMode(this, true)
        }
        rl_title_container.adjustForStatusBar(this)
        headView = LayoutInflater.from(ourActivity).inflate(R.layout.header_project_detail, null, false)
        flBanner = headView.findViewById(R.id.fl_banner)
        bgaBanner = headView.findViewById(R.id.banner_pj_detail)
        ivDetail3d = headView.findViewById(R.id.iv_detail_3d)
        tvPjPrice = headView.findViewById(R.id.tv_pj_price)
        tvPjLabel = headView.findViewById(R.id.tv_pj_label)
        tvPjSale = headView.findViewById(R.id.tv_pj_sale)
        tvPjAddress = headView.findViewById(R.id.tv_pj_address)
        tvHeaderTitle = headView.findViewById(R.id.tv_header_title)
        tv_contact.setOnClickListener {
            // A new dialog is built on each tap, but it is shown only when at least one contact
            // has been loaded.
            val dialog = ListSelectDialog(ourActivity, callList, true)
            dialog.setOnItemSelectListener {
                val telephone = callList[it]
                // Keeps everything after the first colon: "A:123" gives "123". Without a colon,
                // indexOf returns -1, so the whole entry is dialed.
                val phone = telephone.substring(telephone.indexOf(":")+1)
                ApiSigner.callPhone(ourActivity, phone)
            }
            if (callList.isNotEmpty()) {
                if (!dialog.isShowing) {
                    dialog.showPopupWindow()
                }
            }
        }
        // Banner is half as tall as the screen is wide; a 1080px-wide screen gives 540px.
        val bannerParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ApiSigner.getScreenWidth(ourActivity) * 1 / 2)
        bannerHeight = ApiSigner.getScreenWidth(ourActivity) * 1 / 2

        flBanner.layoutParams = bannerParams
        recycler_pj_detail.layoutManager = LinearLayoutManager(this)
        val projectId = intent.getStringExtra("BUNDLE_1")
        presenter?.loadProjectDetail(projectId)
        //scroll更新title
        recycler_pj_detail.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Positive dy means content moved up. The sum tracks how far the header has
                // scrolled away.
                scrollOffset += dy
                updateTitleAlpha(scrollOffset)
            }
        })
        tvPjAddress.setOnClickListener {
            // The toast appears only when both coordinates are null or empty; if one is present,
            // the location screen opens.
            if (projectDetail?.latitude.isNullOrEmpty() && projectDetail?.longitude.isNullOrEmpty()) {
                Toast.makeText(ourActivity, "未获取到经纬度,无法定位", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            val intent = Intent(ourActivity, ProjectLocationActivity::class.java)
            intent.putExtra("TITLE_INFO", projectDetail?.project_name)
            // The current price travels under the generic "BUNDLE_1" key alongside the
            // coordinates.
            intent.putExtra("BUNDLE_1", projectDetail?.cur_price)
            intent.putExtra("LOC_LAT", projectDetail?.latitude)
            intent.putExtra("LOC_LONG", projectDetail?.longitude)
            startActivity(intent)
        }

        recycler_pj_detail.addOnItemTouchListener(object : OnItemChildClickListener() {
            override fun onSimpleItemChildClick(baseAdapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                //跳转web详情
                when (adapter?.data!![position]?.itemType) {
                    MultipleProjectDetail.YJ_PLAN -> {
                        val intent = Intent(ourActivity, WebActivity::class.java)
                        intent.putExtra("WEB_TITLE", "佣金方案")
                        intent.putExtra("WEB_URL", projectDetail?.plan_url)
                        startActivity(intent)
                    }
                    MultipleProjectDetail.HZ_RULE -> {
                        val intent = Intent(ourActivity, WebActivity::class.java)
                        intent.putExtra("WEB_TITLE", "合作规则")
                        intent.putExtra("WEB_URL", projectDetail?.cooperationRuleUrl)
                        startActivity(intent)
                    }
                    MultipleProjectDetail.NEW_DYNAMIC -> {
                        val intent = Intent(ourActivity, WebActivity::class.java)
                        intent.putExtra("WEB_TITLE", "最新动态")
                        intent.putExtra("WEB_URL", projectDetail?.LatestSaleDescUrl)
                        startActivity(intent)
                    }
                    MultipleProjectDetail.PROJECT_INFO -> {
                        val intent = Intent(ourActivity, WebActivity::class.java)
                        intent.putExtra("WEB_TITLE", "楼栋信息")
                        intent.putExtra("WEB_URL", projectDetail?.buildingUrl)
                        startActivity(intent)
                    }
                }
            }

        })
        iv_title_back.setOnClickListener {
            killMyself()
        }
    }

    private fun updateTitleAlpha(offset: Int) {
        // Alpha is the scroll offset divided by the distance the banner can move before it reaches
        // the bottom of the title bar. With a 540px banner and a 150px title bar, that distance is
        // 390; an offset of 195 gives 0.5, and 390 or more clamps to 1. abs makes negative offsets
        // count the same as positive ones.
        var alpha = Math.abs(offset * 1.0f / ((bannerHeight - rl_title_container.height) * 1.0f))
        if (alpha > 1.0f) {
            alpha = 1.0f
        }
        // Once the banner is fully covered, the bar switches to a solid color, shows the project
        // name in white and swaps to the plain back icon.
        if (alpha >= 1.0f) {
            tv_title.visibility = View.VISIBLE
            tv_title.text = projectName
            tv_title.setTextColor(ourActivity.resources.getColor(R.color.white))
            rl_title_container.setBackgroundColor(ourActivity.resources.getColor(R.color.colorPrimary))
            iv_title_back.setImageResource(R.mipmap.ic_not_round_back)
        } else {
            // While partly scrolled, the background is an alpha-weighted blend between transparent
            // and the primary color, and the title text stays hidden but keeps its space.
            rl_title_container.setBackgroundColor(

                    ColorUtils.blendResourceColors(
                            ourActivity, alpha, R.color.transparent_abs, R.color.colorPrimary)
            )
            iv_title_back.setImageResource(R.mipmap.ic_round_back)
            tv_title.visibility = View.INVISIBLE
        }
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        // Builds the screen's dependency component from the app component and a module given this
        // activity as its view, then injects the presenter.
        ProjectDetailComponent.builder()
                .appComponent(appComponent)
                .presenterModule(ProjectDetailModule(this))
                .build()
                .inject(this)
    }

    /**
     * The banner's stopAutoPlay/startAutoPlay calls are paired with the pause/resume lifecycle.
     */
    override fun onPause() {
        super.onPause()
        bgaBanner.stopAutoPlay()
    }

    /**
     * Restarts banner auto-play, which onPause stopped.
     */
    override fun onResume() {
        super.onResume()
        bgaBanner.startAutoPlay()
    }

    override fun launchActivity(intent: Intent) {

    }

    override fun initView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_project_detail
    }
}
