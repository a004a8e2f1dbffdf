/*
 * Renders a project detail screen as a list of differently laid-out rows. Each row's nodeBean
 * reuses the generic fields title, titleDesc, content1 to content3 and list with a meaning that
 * depends on the row type. Rows holding collections fill an inner RecyclerView with their own
 * adapter. Tappable children are registered with addOnClickListener so the host's child-click
 * listener handles them; the prize button is the exception and opens its popup directly. The
 * project detail row swaps between a description and a target panel using the slide animations
 * built in init. Before each swap it reports both panel heights through heightListener.
 */
package com.meltevik.company.mvp.ui.adapter

import android.content.Context
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.animation.TranslateAnimation
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.model.entity.House
import com.meltevik.company.mvp.model.entity.MultipleProjectDetail
import com.meltevik.company.mvp.model.entity.Plans
import com.meltevik.company.mvp.model.entity.ProjectDetail
import com.meltevik.company.mvp.model.entity.Related
import com.meltevik.company.mvp.model.entity.SpecialReward
import com.meltevik.company.mvp.ui.widget.PrizeSendPopup
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import me.gujun.android.taggroup.TagGroup

/**
 * Rows are chosen by item type; each type passed to addItemType in init must match a branch in convert, or that
 * row is inflated but never bound.
 */
class ProjectDetailAdapter(context: Context, list: ArrayList<MultipleProjectDetail>, private val projectDetail: ProjectDetail) : BaseMultiItemQuickAdapter<MultipleProjectDetail, BaseViewHolder>(list) {

    /**
     * Called just before a panel swap with the current pixel heights of the target panel and the
     * description. If it is null, the swap still runs without a report.
     */
    var heightListener: HeightChangeListener? = null
    /**
     * All four animations are created once in init and can be read from outside but only replaced
     * here. They share one instance each across every bound row.
     */
    var slideInRightAnim: TranslateAnimation? = null
        private set
    var slideOutLeftAnim: TranslateAnimation? = null
        private set
    var slideOutRightAnim: TranslateAnimation? = null
        private set
    var slideInLeftAnim: TranslateAnimation? = null
        private set

    init {
        addItemType(MultipleProjectDetail.PROJECT_YJ, R.layout.item_multi_project_yj)
        addItemType(MultipleProjectDetail.YJ_PLAN, R.layout.item_multi_plan)
        addItemType(MultipleProjectDetail.HZ_RULE, R.layout.item_multi_hz_rule)
        addItemType(MultipleProjectDetail.NEW_DYNAMIC, R.layout.item_multi_dynamic)
        addItemType(MultipleProjectDetail.YH_INFO, R.layout.item_multi_yh_info)
        addItemType(MultipleProjectDetail.TITLE_HOR_RECYCLE, R.layout.item_multi_recycler)
        addItemType(MultipleProjectDetail.PROJECT_INFO, R.layout.item_multi_project_info)
        addItemType(MultipleProjectDetail.PROJECT_DETAIL, R.layout.item_multi_project_detail)
        addItemType(MultipleProjectDetail.SPECIAL_REWARD, R.layout.item_multi_reward_kind)
        // Each animation moves only along x, by one screen width in pixels, over 300 ms. The width
        // is measured once at construction time, so it is not updated afterwards.
        slideInRightAnim = TranslateAnimation(0f, ApiSigner.getScreenWidth(context).toFloat(), 0f, 0f)
        slideInRightAnim?.duration = 300
        slideOutLeftAnim = TranslateAnimation(0f, -ApiSigner.getScreenWidth(context).toFloat(), 0f, 0f)
        slideOutLeftAnim?.duration = 300
        slideOutRightAnim = TranslateAnimation(0f, ApiSigner.getScreenWidth(context).toFloat(), 0f, 0f)
        slideOutRightAnim?.duration = 300
        slideInLeftAnim = TranslateAnimation(ApiSigner.getScreenWidth(context).toFloat(), 0f, 0f, 0f)
        slideInLeftAnim?.duration = 300
    }

    /**
     * The base class picks the row layout from the item's registered type, and helper.itemViewType
     * selects the matching branch. Fields are read through ?., so a missing nodeBean sets null
     * text. Each branch's helper!! throws if the holder is null.
     */
    override fun convert(helper: BaseViewHolder?, it: MultipleProjectDetail?) {
        val item = it?.nodeBean
        when (helper?.itemViewType) {
            MultipleProjectDetail.PROJECT_YJ -> {
                helper!!.setText(R.id.tv_multi_yj_title, item?.title)
                // Five tags are shown in this order: titleDesc, report_total, then content1,
                // content2 and content3.
                helper.getView<TagGroup>(R.id.tg_yj).setTags(item?.titleDesc, item?.report_total, item?.content1, item?.content2, item?.content3)
            }
            MultipleProjectDetail.YJ_PLAN -> {
                helper!!
                        .setText(R.id.tv_plan_title, item?.title)
                        .setText(R.id.tv_plan_text, item?.titleDesc)
                        .addOnClickListener(R.id.rl_plan_click)
                        .addOnClickListener(R.id.recycler_plan)
                val tvDeal = helper.getView<TextView>(R.id.tv_deal_point)
                // A null or empty content1 removes the deal point view entirely with GONE, so it
                // takes no space.
                if (item?.content1.isNullOrEmpty()) {
                    tvDeal.visibility = View.GONE
                } else {
                    tvDeal.visibility = View.VISIBLE
                    tvDeal.text = item?.content1
                }
                val tvAdvance = helper.getView<TextView>(R.id.tv_advance_percent)
                tvAdvance.text = item?.content2
                // Only the exact string "0" hides the percent. A null content3 makes the nullable
                // equals return false, so the view stays visible.
                if (item?.content3.equals("0")) {
                    tvAdvance.visibility = View.GONE
                } else {
                    tvAdvance.visibility = View.VISIBLE
                }
                // The list must be an ArrayList of Plans or the cast throws. At most two plans are
                // shown; with five, the first two are copied into a new list and the original is
                // left unchanged.
                var data = item?.list as ArrayList<Plans>
                if (data.size > 2) {
                    data = ArrayList(data.subList(0, 2))
                }
                val recyclerPlan = helper.getView<RecyclerView>(R.id.recycler_plan)
                // The two-column grid puts both plans side by side. A new layout manager and
                // PlanAdapter are created on every bind.
                recyclerPlan.layoutManager = StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL)
                recyclerPlan.adapter = PlanAdapter(data)
            }
            MultipleProjectDetail.HZ_RULE -> {
                helper!!
                        .setText(R.id.tv_rule_title, item?.title)
                        .setText(R.id.tv_hz_rule, item?.content1)
                        .addOnClickListener(R.id.rl_rule_click)
            }
            MultipleProjectDetail.NEW_DYNAMIC -> {
                helper!!
                        .setText(R.id.tv_dyn_title, item?.title)
                        .setText(R.id.tv_dynamic_title, item?.content1)
                        .setText(R.id.tv_dynamic_desc, item?.content2)
                        .addOnClickListener(R.id.rl_dyn_click)
            }
            MultipleProjectDetail.YH_INFO -> {
                helper!!
                        .setText(R.id.tv_yh_title, item?.title)
                        .setText(R.id.tv_yh_info, item?.content1)
            }
            MultipleProjectDetail.TITLE_HOR_RECYCLE -> {
                helper!!
                        .setText(R.id.tv_recycler_title, item?.title)
                val recyclerMulti = helper.getView<RecyclerView>(R.id.recycler_multi)
                recyclerMulti.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                // A non-null list must have at least one element, because its first entry decides
                // the adapter. House entries get HouseTypeAdapter along with the shared
                // projectDetail, and Related entries get RelatedAdapter. Any other type assigns no
                // adapter on this bind.
                if (item?.list != null) {
                    if (item.list!![0] is House) {
                        recyclerMulti.adapter = HouseTypeAdapter(item.list as ArrayList<House>, projectDetail)
                    } else if (item.list!![0] is Related) {
                        recyclerMulti.adapter = RelatedAdapter(item.list as ArrayList<Related>)
                    }
                }

            }
            MultipleProjectDetail.PROJECT_INFO -> {
                helper!!
                        .setText(R.id.tv_info_title, item?.title)
                        .addOnClickListener(R.id.ll_project_info)

                val webViewBuild = helper.getView<WebView>(R.id.web_view_build)
                // The web view height is two thirds of the screen width, and the container adds 59
                // dp for its title. For example, a width of 1080 px gives a 720 px web view and a
                // container of 720 px plus dip2px(59).
                webViewBuild.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ApiSigner.getScreenWidth(mContext) * 2 / 3)
                val llProjectInfo = helper.getView<LinearLayout>(R.id.ll_project_info)
                val lp = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ApiSigner.getScreenWidth(mContext) * 2 / 3 + (ApiSigner.dip2px(mContext, 59f)))
                llProjectInfo.layoutParams = lp

                val webSettings = webViewBuild.settings
                // A wide viewport combined with overview mode zooms the page out to fit the view
                // width. JavaScript is enabled for the loaded page. isFocusable is turned off so
                // the web view does not take focus when it is bound.
                webSettings.useWideViewPort = true
                webSettings.loadWithOverviewMode = true
                webSettings.javaScriptEnabled = true
                webViewBuild.isFocusable = false
                // Setting any WebViewClient keeps link navigation inside this WebView instead of
                // handing URLs to another app.
                webViewBuild.webViewClient =WebClient()

                // content1 holds the page URL, and the page is reloaded on every bind.
                webViewBuild.loadUrl(item?.content1)
            }
            MultipleProjectDetail.PROJECT_DETAIL -> {
                helper!!
                        .setText(R.id.tv_pj_detail, item?.titleDesc)
                        .setText(R.id.tv_pj_sale_point, item?.content1)
                        .setText(R.id.tv_pj_target, item?.content2)
                        .setText(R.id.tv_pj_skill, item?.content3)

                // Each label is shown only when its text is non-empty; setGone(id, true) makes the
                // view visible. content1 to content3 must be non-null here, or the !! throws.
                if (item?.content1!!.isNotEmpty()) {
                    helper.setGone(R.id.tv_pj_sale_point_label, true)
                } else {
                    helper.setGone(R.id.tv_pj_sale_point_label, false)
                }
                if (item.content2!!.isNotEmpty()) {
                    helper.setGone(R.id.tv_pj_target_label, true)
                } else {
                    helper.setGone(R.id.tv_pj_target_label, false)
                }
                if (item.content3!!.isNotEmpty()) {
                    helper.setGone(R.id.tv_pj_skill_label, true)
                } else {
                    helper.setGone(R.id.tv_pj_skill_label, false)
                }

                val tvDetail = helper.getView<TextView>(R.id.tv_pj_detail)
                val radioTarget = helper.getView<RadioButton>(R.id.radio_target)
                val includeTarget = helper.getView<View>(R.id.include_target)

                // TextUtils.equals accepts null, so a null title leaves the radio unchecked. The
                // state is set before the new listener is attached, so this bind's own change does
                // not reach that listener.
                radioTarget.isChecked = TextUtils.equals("project", item.title)
                // The description starts hidden on every bind, whatever the radio state.
                tvDetail.visibility = View.INVISIBLE
                // setOnCheckedChangeListener replaces any listener left from an earlier bind of a
                // recycled view.
                radioTarget.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        // The visibility guard means a swap runs only when the target panel is
                        // hidden. Heights are reported before any visibility change. The
                        // description is hidden after 300 ms, matching the animation duration, so
                        // it can slide out first. The no-argument Handler posts to the looper of
                        // the current thread.
                        if (includeTarget.visibility == View.INVISIBLE) {
                            heightListener?.onHeightChanged(includeTarget.height, tvDetail.height)
                            includeTarget.visibility = View.VISIBLE
                            tvDetail.startAnimation(slideOutRightAnim)
                            includeTarget.startAnimation(slideInRightAnim)
                            Handler().postDelayed(object : Runnable {
                                override fun run() {
                                    tvDetail.visibility = View.INVISIBLE
                                }
                            }, 300)
                        }
                    } else {
                        // The reverse swap runs only while the description is hidden. Here both
                        // visibilities change at once, before the two slide animations start.
                        if (tvDetail.visibility == View.INVISIBLE) {
                            heightListener?.onHeightChanged(includeTarget.height, tvDetail.height)
                            tvDetail.visibility = View.VISIBLE
                            includeTarget.visibility = View.INVISIBLE
                            includeTarget.startAnimation(slideOutLeftAnim)
                            tvDetail.startAnimation(slideInLeftAnim)
                        }
                    }
                }

            }

            MultipleProjectDetail.SPECIAL_REWARD -> {
                val rewardList = helper?.getView<View>(R.id.recycler_multi_reward) as RecyclerView
                // The touch listener is added only the first time a view is bound; the view tag
                // marks that it is already attached.
                if (rewardList.getTag(R.id.recycler_multi_reward) == null) rewardList.addOnItemTouchListener(object : OnItemChildClickListener() {
                    override fun onSimpleItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
                        val specialReward = adapter!!.data[position] as SpecialReward
                        when (view!!.id) {
                            R.id.fl_prize_send -> {
                                PrizeSendPopup(mContext, specialReward).showPopupWindow()
                            }
                        }
                    }
                })
                // The tag key is a resource id, as View.setTag with a key requires; a non-resource
                // key throws IllegalArgumentException.
                rewardList.setTag(R.id.recycler_multi_reward, true)

                // When list is non-null, the horizontal manager is replaced at once by a
                // two-column grid. Nested scrolling is turned off so the outer list drives
                // scrolling. When list is null, the row keeps the horizontal manager and no new
                // adapter is set.
                rewardList.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
                if (item?.list != null) {
                    rewardList.isNestedScrollingEnabled = false
                    rewardList.layoutManager = GridLayoutManager(mContext, 2)
                    rewardList.adapter = RewardAdapter(item.list as ArrayList<SpecialReward>)
                }
            }
        }
    }

    /**
     * Declares no overrides, so every WebViewClient default applies.
     */
    class WebClient : WebViewClient()

    /**
     * Implemented by the host to adjust the layout when the project detail row switches panels.
     * Both arguments are View.height values in pixels, taken before the switch.
     */
    interface HeightChangeListener {
        fun onHeightChanged(includeHeight: Int, detailHeight: Int)
    }
}
