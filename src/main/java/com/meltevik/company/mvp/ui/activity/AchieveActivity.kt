/*
 * Shows one company's performance totals and a scrollable table of rows, fetched for the company
 * id and date range passed in the launching intent. Which presenter query runs depends on the
 * user's city_is_open flag, and each query has its own sort field and order pair. The presenter
 * calls back showAchievement or showCompanyPerformance, which fill the summary views and rebuild
 * the table. Event-bus subscribers re-sort on header taps and, on row taps, open another instance
 * of this activity for that row. Views are looked up through a per-activity cache.
 */
package com.meltevik.company.mvp.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.meltevik.company.CompanyApplication
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.di.component.DaggerAchieveComponent
import com.meltevik.company.di.provider.AchieveModule
import com.meltevik.company.mvp.contract.AchieveContract
import com.meltevik.company.mvp.model.entity.AchieveModelEntity
import com.meltevik.company.mvp.model.entity.CompanyPerformance
import com.meltevik.company.mvp.model.entity.VHContentBean
import com.meltevik.company.mvp.presenter.AchievePresenter
import com.meltevik.company.mvp.ui.BaseActivity
import com.meltevik.company.mvp.ui.adapter.VHTableAdapter
import com.meltevik.company.mvp.ui.widget.DatePickerPopup
import com.meltevik.company.mvp.ui.widget.vhtableview.OnScrollChangedListener
import com.meltevik.company.mvp.ui.widget.vhtableview.VHTableView
import com.meltevik.company.params.PositionListParams
import com.meltevik.company.params.TypedListParams
import com.meltevik.company.utils.analytics.AnalyticsTracker
import com.jess.arms.di.component.AppComponent
import com.jess.arms.utils.ArmsUtils
import org.simple.eventbus.Subscriber
import org.simple.eventbus.ThreadMode

class AchieveActivity : BaseActivity<AchievePresenter>(), View.OnClickListener, AchieveContract.AchieveView {

    /**
     * Title row from the first response. Later responses reuse this list, so the clickMode flags
     * set by header taps survive a reload. It is null until the first show call.
     */
    private var titleData: ArrayList<VHContentBean>? = null
    /**
     * Rows of the latest response, indexed by vhClickRowEvent. It is lateinit, so a row event
     * arriving before any data throws.
     */
    private lateinit var contentClickData: ArrayList<ArrayList<VHContentBean>>
    /**
     * Horizontal offset reported by the table's scroll listener. It is passed to scrollToRow after
     * every table rebuild.
     */
    private var scrollPosition: Int = 0
    private var viewCache: HashMap<Int, View>? = null
    /**
     * Start and end of the query range. Both are first read from intent extras, then replaced by
     * the date picker's values, and forwarded to drill-down activities.
     */
    private var shareTitle: String = ""
    private var shareDesc: String = ""
    /**
     * Sort field and order used only with queryAchievements.
     */
    private var sortField: String = ""
    private var sort: String = ""
    /**
     * Sort field and order used only with queryCompanyPerformance. Header taps update both pairs
     * together.
     */
    private var newSortField: String = ""
    private var newSortOrder: String = ""
    private var companyId: String = ""
    /**
     * The call icon is shown only when both the expander name and phone are non-empty.
     */
    private var expanderName = ""
    private var expanderPhone = ""

    /**
     * Builds the Dagger component with this activity as the view of AchieveModule and injects this
     * activity.
     */
    override fun setupActivityComponent(appComponent: AppComponent) {
        DaggerAchieveComponent.builder()
                .appComponent(appComponent)
                .achieveModule(AchieveModule(this))
                .build()
                .inject(this)
    }

    /**
     * Reads the intent extras, sets the default sort, starts the first query and chooses which
     * summary views are visible.
     */
    override fun initData(bundle: Bundle?) {
        setTitle("")
        intent.extras?.let {
            // All three extras must be present, because a missing one throws from !!.
            companyId = it.getString("msgId")!!
            //这里须再判断一下userType
            if (CompanyApplication.getInstance().userModel?.old?.type != "company") {
                // Runs for any user whose old type is not "company", including when userModel or
                // old is null. An absent cmid leaves an empty id.
                companyId = CompanyApplication.getInstance().userModel?.old?.cmid ?: ""
            }
            shareTitle = it.getString("SHARE_TITLE")!!
            shareDesc = it.getString("SHARE_DESC")!!
        }
        (getViewById(R.id.tv_org_name) as TextView).setCompoundDrawables(null, null, null, null)
        //默认排序参数
        sortField = "bb_count"
        sort = "desc"

        // The performance query sorts descending by default, like the achievements query, but uses
        // its own field names.
        newSortField = "report_count"
        newSortOrder = "desc"

        //city_is_open 为 1 时查询公司业绩，否则查询业绩报表
        if (CompanyApplication.getInstance().userModel?.new?.city_is_open == 1) {
            presenter?.queryCompanyPerformance(companyId, shareTitle, shareDesc, newSortField, newSortOrder)

        } else {
            presenter?.queryAchievements(companyId, shareTitle, shareDesc, sortField, sort)

        }

        //city_is_open 为 1 时显示草签数
        if (CompanyApplication.getInstance().userModel?.new?.city_is_open == 1) {
            (getViewById(R.id.llOfflineCountShow) as LinearLayout).visibility = View.VISIBLE
            getViewById(R.id.vHintShow)!!.visibility = View.GONE
        } else {
            (getViewById(R.id.llOfflineCountShow) as LinearLayout).visibility = View.GONE
            getViewById(R.id.vHintShow)!!.visibility = View.VISIBLE
        }

        (getViewById(R.id.vhTableView) as VHTableView).setMOnUIScrollChanged(object : OnScrollChangedListener {
            // Only the horizontal offset l is kept; vertical movement is ignored.
            override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
                scrollPosition = l
            }
        })
    }

    /**
     * Fills the summary counts from the totals, sets up the call icon and rebuilds the table.
     */
    override fun showAchievement(achieveDataEntity: AchieveModelEntity, titleData: ArrayList<VHContentBean>, contentData: ArrayList<ArrayList<VHContentBean>>) {
        (getViewById(R.id.tv_org_name) as TextView).text = achieveDataEntity.top_name
        expanderName = achieveDataEntity.expander_name
        expanderPhone = achieveDataEntity.expander_phone
        if (expanderName.isNotEmpty() && expanderPhone.isNotEmpty()) {
            (getViewById(R.id.iv_call) as ImageView).visibility = View.VISIBLE
            (getViewById(R.id.iv_call) as ImageView).setOnClickListener(this)
        } else {
            (getViewById(R.id.iv_call) as ImageView).visibility = View.INVISIBLE
        }
        (getViewById(R.id.tv_bb_count) as TextView).text = achieveDataEntity.total.total_bb_count

        //有效报备赋值
        (getViewById(R.id.tvYouXiaoBaoBei) as TextView).text = achieveDataEntity.total.report_total
        (getViewById(R.id.tv_df_count) as TextView).text = achieveDataEntity.total.total_df_count
        (getViewById(R.id.tv_rg_count) as TextView).text = achieveDataEntity.total.total_rg_count
        (getViewById(R.id.tv_sign_count) as TextView).text = achieveDataEntity.total.total_qy_count
        // Only the first response's titles are adopted. After that, the stored list is used and
        // the incoming titleData argument is ignored.
        if (this.titleData == null) {
            this.titleData = titleData
            setupTable(titleData, contentData)
        } else {
            this.titleData?.let { setupTable(it, contentData) }
        }
        // Saved after the rebuild, so row taps index into the rows currently shown.
        contentClickData = contentData
    }

    /**
     *   项目方看  对应各公司业绩报表UI适配
     */
    override fun showCompanyPerformance(monthlyPerformance: CompanyPerformance,
                                        titleData: ArrayList<VHContentBean>,
                                        contentData: ArrayList<ArrayList<VHContentBean>>) {

        (getViewById(R.id.tv_bb_count) as TextView).text = monthlyPerformance.report_count
                ?: "0"  //公司汇总  报备人数
        (getViewById(R.id.tvYouXiaoBaoBei) as TextView).text = monthlyPerformance.reported_count
                ?: "0"  //公司汇总  有效报备人数
        (getViewById(R.id.tv_df_count) as TextView).text = monthlyPerformance.visited_count
                ?: "0"   //到访人数
        (getViewById(R.id.tv_rg_count) as TextView).text = monthlyPerformance.subscribed_count
                ?: "0"  //认购人数
        (getViewById(R.id.tvOfflineCount) as TextView).text = monthlyPerformance.sign_offline_count
                ?: "0"  //线下签约  草签数（个）
        (getViewById(R.id.tv_sign_count) as TextView).text = monthlyPerformance.signed_count
                ?: "0"  //签约数量（个）

        (getViewById(R.id.tv_org_name) as TextView).text = monthlyPerformance.top_name

        (getViewById(R.id.tv_org_name) as TextView).text = monthlyPerformance.top_name
        //扩展专员信息
        expanderName = monthlyPerformance.expander_name ?: ""
        // Missing name or phone falls back to an empty string, which hides the call icon below.
        expanderPhone = monthlyPerformance.expander_phone ?: ""

        if (expanderName.isNotEmpty() && expanderPhone.isNotEmpty()) {
            (getViewById(R.id.iv_call) as ImageView).visibility = View.VISIBLE
            (getViewById(R.id.iv_call) as ImageView).setOnClickListener(this)
        } else {
            (getViewById(R.id.iv_call) as ImageView).visibility = View.INVISIBLE
        }

        // Same title-reuse rule as in showAchievement.
        if (this.titleData == null) {
            this.titleData = titleData
            setupTable(titleData, contentData)
        } else {
            this.titleData?.let { setupTable(it, contentData) }
        }
        contentClickData = contentData
    }

    /**
     * Installs a new adapter on each call and tags the table with the first title's contentTitle,
     * so an empty titleData throws. When titleLayout exists, a scroll listener moves that header
     * for each section. A posted call then reapplies scrollPosition once the table has laid out.
     */
    private fun setupTable(titleData: ArrayList<VHContentBean>, contentData: java.util.ArrayList<ArrayList<VHContentBean>>) {
        val customAdapter = VHTableAdapter(ourActivity, titleData, contentData)
        (getViewById(R.id.vhTableView) as VHTableView).setAdapter(customAdapter)
        (getViewById(R.id.vhTableView) as VHTableView).setListType(titleData[0].contentTitle)
        (getViewById(R.id.vhTableView) as VHTableView).currentTouchView = (getViewById(R.id.vhTableView) as VHTableView).firstHListViewScrollView
        (getViewById(R.id.vhTableView) as VHTableView).titleLayout?.let {
            (getViewById(R.id.vhTableView) as VHTableView).listView?.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScroll(view: AbsListView?, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {
                    // The next row is read below, so this returns when the first visible row is
                    // the last one. For example, with 5 rows and firstVisibleItem 4, 4 <= 4
                    // returns.
                    if (contentData.size - 1 <= firstVisibleItem)
                        return

                    var firstItemType = contentData[firstVisibleItem][0].contentTitle
                    var secondItemType = contentData[firstVisibleItem + 1][0].contentTitle
                    // This compares contentTitle by value. Rows whose titles differ count as
                    // different sections and take the else branch.
                    if (firstItemType == secondItemType) {
                        // Within one section the header sits at its normal position.
                        val lp = (getViewById(R.id.vhTableView) as VHTableView).titleLayout?.layoutParams as ViewGroup.MarginLayoutParams
                        lp.topMargin = 0
                        (getViewById(R.id.vhTableView) as VHTableView).titleLayout?.layoutParams = lp
                    } else {
                        // At a section boundary, the header is pushed up by however much the first
                        // visible child's bottom is above the header's height.
                        val firstVisibleItemView = view?.getChildAt(0)
                        firstVisibleItemView?.let {
                            val titleHeight = (getViewById(R.id.vhTableView) as VHTableView).titleLayout?.height
                            val bottom = it.bottom

                            val lp = (getViewById(R.id.vhTableView) as VHTableView).titleLayout?.layoutParams as ViewGroup.MarginLayoutParams
                            if (bottom < titleHeight!!) {
                                // Example: header height 40 and child bottom 25 give topMargin
                                // -15, which moves the header up 15 pixels.
                                lp.topMargin = bottom - titleHeight
                                (getViewById(R.id.vhTableView) as VHTableView).titleLayout?.layoutParams = lp
                            } else if (lp.topMargin != 0) {
                                // Layout params are reset only when the margin is nonzero, which
                                // avoids relayout on every scroll frame.
                                lp.topMargin = 0
                                (getViewById(R.id.vhTableView) as VHTableView).titleLayout?.layoutParams = lp
                            }
                        }
                    }
                }

                override fun onScrollStateChanged(view: AbsListView?, scrollState: Int) {
                }
            })
        }
        (getViewById(R.id.vhTableView) as VHTableView).post {
            (getViewById(R.id.vhTableView) as VHTableView).scrollToRow(scrollPosition, 0)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        // Reuses the submit menu item as an icon-only calendar button.
        menuInflater.inflate(R.menu.orgadmin_menu_submit, menu)
        menu?.findItem(R.id.menu_submit)?.setTitle("")?.setIcon(R.mipmap.orgadmin_calendar)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // item!! throws on a null item. Picking a range replaces both dates and repeats the
        // current query with the current sort.
        if (item!!.itemId == R.id.menu_submit) {
            val datePickerPopup = DatePickerPopup(ourActivity)
            datePickerPopup.setOnDateSelectedListener(object : DatePickerPopup.OnDateSelectedListener {
                override fun onDateSelected(start: String, end: String) {
                    shareTitle = start
                    shareDesc = end

                    if (CompanyApplication.getInstance().userModel?.new?.city_is_open != 1) {
                        presenter?.queryAchievements(companyId, shareTitle, shareDesc, sortField, sort)
                    } else {
                        presenter?.queryCompanyPerformance(companyId, shareTitle, shareDesc, newSortField, newSortOrder)
                    }
                }
            })
            // The picker pops up centered over view_title.
            datePickerPopup.showAtLocation(getViewById(R.id.view_title), Gravity.CENTER, 0, 0)
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Only iv_call registers this listener. The dialog shows the expander name and phone, and
     * confirming passes the phone to ApiSigner.callPhone.
     */
    override fun onClick(v: View?) {
        AlertDialog.Builder(ourActivity)
                .setTitle("联系拓展专员")
                .setMessage("$expanderName  $expanderPhone")
                .setPositiveButton("确定") { _, _ ->
                    ApiSigner.callPhone(ourActivity as FragmentActivity, expanderPhone)
                }
                .setNegativeButton("取消", null)
                .create()
                .show()
    }

    /**
     * The contract callbacks below delegate to BaseActivity dialogs, ArmsUtils helpers and finish.
     */
    override fun showLoading() {
        showLoadingDialog()
    }

    override fun hideLoading() {
        hideLoadingDialog()
    }

    override fun showMessage(message: String) {
        ArmsUtils.snackbarText(message)
    }

    override fun launchActivity(intent: Intent) {
        ArmsUtils.startActivity(intent)
    }

    override fun killMyself() {
        finish()
    }

    /**
     * Ignores events from a different table by comparing listType with the first title's
     * contentTitle; titleData!! throws if no data has arrived yet.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun vhClickTitleEvent(vhClickTitleEvent: TypedListParams) {
        if (vhClickTitleEvent.listType != titleData!![0].contentTitle)
            return
        // The tapped column toggles to 1 if it was 2 and to 2 otherwise, for example -1 becomes 2.
        // Every other column is set to -1.
        titleData?.forEach {
            if (it.contentTitle == vhClickTitleEvent.type) {
                if (it.clickMode == 2)
                    it.clickMode = 1
                else
                    it.clickMode = 2
            } else {
                it.clickMode = -1
            }
        }

        // Each recognized label sets the field for both query styles. Unknown labels still change
        // the click modes but trigger no reload.
        when (vhClickTitleEvent.type) {
            "到访" -> {
                newSortField = "visited_count"
                sortField = "df_count"
                // The sort order comes from the event's mode, not from the clickMode just toggled.
                updateSortAndReload(vhClickTitleEvent.mode)
            }
            "报备" -> {
                newSortField = "report_count"
                sortField = "bb_count"
                updateSortAndReload(vhClickTitleEvent.mode)
            }
            "签约" -> {
                newSortField = "signed_count"
                sortField = "qy_count"
                updateSortAndReload(vhClickTitleEvent.mode)
            }
            "草签" -> {
                newSortField = "sign_offline_count"
                sortField = "sign_offline_count"
                updateSortAndReload(vhClickTitleEvent.mode)
            }
            "认购" -> {
                newSortField = "subscribed_count"
                sortField = "rg_count"
                updateSortAndReload(vhClickTitleEvent.mode)
            }
            "有效报备" -> {
                newSortField = "reported_count"
                sortField = "report_total"
                updateSortAndReload(vhClickTitleEvent.mode)
            }
            else -> {
            }
        }

    }

    override fun onResume() {
        super.onResume()
        AnalyticsTracker.track(2L)
    }

    /**
     * Mode 2 means ascending and any other value means descending, applied to both order fields.
     * Nothing happens while titleData is null. The query reuses the current company and date
     * range.
     */
    private fun updateSortAndReload(mode: Int) {
        titleData?.let {
            sort = if (mode == 2) "asc" else "desc"
            newSortOrder = if (mode == 2) "asc" else "desc"

            if (CompanyApplication.getInstance().userModel?.new?.city_is_open != 1) {
                presenter?.queryAchievements(companyId, shareTitle, shareDesc, sortField, sort)
            } else {
                presenter?.queryCompanyPerformance(companyId, shareTitle, shareDesc, newSortField, newSortOrder)
            }
        }
    }

    /**
     * Opens a new instance of this activity only when the tapped row's first cell has a non-empty
     * bsid and the list type matches the given label. An out-of-range position throws.
     */
    @Subscriber(mode = ThreadMode.MAIN)
    fun vhClickRowEvent(vhClickRowEvent: PositionListParams) {
        if (contentClickData[vhClickRowEvent.position][0].bsid.isNotEmpty() && vhClickRowEvent.listType == "门店") {
            val intent = Intent(ourActivity, AchieveActivity::class.java)
            // The child activity reads this as msgId, and its initData replaces it with cmid for
            // non-company users.
            intent.putExtra("msgId", contentClickData[vhClickRowEvent.position][0].bsid)
            intent.putExtra("SHARE_TITLE", shareTitle)
            intent.putExtra("SHARE_DESC", shareDesc)
            startActivity(intent)
        }
    }

    /**
     * Results of findViewById are cached by id. A null result is stored but looked up again on the
     * next call, because a null entry counts as missing.
     */
    override fun getViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        viewCache?.let { viewMap ->
            var view = viewMap[id]
            if (view == null) {
                view = findViewById(id)
                viewMap[id] = view
            }
            return view
        }
        return null
    }

    /**
     * The layout is returned to BaseActivity, which inflates it.
     */
    override fun initView(bundle: Bundle?): Int {
        return R.layout.activity_achieve
    }
}
