/*
 * Fetches one project's detail and turns it into an ordered list of typed sections for the view,
 * and separately fetches the project's commissioner contacts. Each request takes an observable
 * from the model and subscribes an ErrorHandleSubscriber built with the injected error handler.
 * loadProjectDetail starts its request through executeWithLoading and loadTelephones through
 * executeNoLoading, both with the root view. The order of the checks in loadProjectDetail fixes
 * the order of the sections the view receives. onDestroy clears the error handler, so subscribers
 * built after that get a null handler.
 */
package com.meltevik.company.mvp.presenter

import com.meltevik.company.app.executeNoLoading
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.ProjectCommissionerContract.ProjectCommissionerModel
import com.meltevik.company.mvp.contract.ProjectCommissionerContract.ProjectCommissionerView
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.House
import com.meltevik.company.mvp.model.entity.MultipleProjectDetail
import com.meltevik.company.mvp.model.entity.Plans
import com.meltevik.company.mvp.model.entity.ProjectCommissionerBean
import com.meltevik.company.mvp.model.entity.ProjectDetail
import com.meltevik.company.mvp.model.entity.ProjectDetailBean
import com.meltevik.company.mvp.model.entity.Related
import com.meltevik.company.mvp.model.entity.SpecialReward
import com.jess.arms.mvp.BasePresenter
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class ProjectDetailPresenter(model: ProjectCommissionerModel?, rootView: ProjectCommissionerView?)
    : BasePresenter<ProjectCommissionerModel, ProjectCommissionerView>(model, rootView) {

    /**
     * Nullable so that onDestroy can release it; each subscriber takes whatever value it holds
     * when the request is built.
     */
    @Inject
    @JvmField
    var mErrorHandler: RxErrorHandler? = null

    /**
     * Loads the project detail and turns it into the sections shown on the detail page.
     */
    fun loadProjectDetail(projectId: String) {
        val observable = mModel.projectDetail(projectId)
        val subscribe = object : ErrorHandleSubscriber<BaseJson<ProjectDetail>>(mErrorHandler) {
            override fun onNext(t: BaseJson<ProjectDetail>) {
                // Only a successful response produces sections; on failure the view receives
                // nothing from this subscriber.
                if (t.isSuccess()) {
                    // A successful response with null data throws NullPointerException here.
                    val data = t.data!!
                    val list = arrayListOf<MultipleProjectDetail>()

                    // The performance section is added whenever num_display is not "no", even if
                    // its bean is null. For example, if baobei_total is present but report_total
                    // is null, the view still gets a PROJECT_YJ item, with a null bean.
                    if (data.num_display != "no") {
                        val bean = data.run {
                            if (baobei_total != null && daofang_total != null && rengou_total != null && qianyue_total != null && report_total != null) {
                                ProjectDetailBean(title = "项目业绩", list = null, titleDesc = baobei_total, content1 = daofang_total, content2 = rengou_total, content3 = qianyue_total, report_total = report_total)
                            } else null

                        }
                        list.add(MultipleProjectDetail(MultipleProjectDetail.PROJECT_YJ, bean))
                    }

                    // The plans section appears only for a non-empty list. Its bean needs all four
                    // plan fields, or the item is added with a null bean. The cast requires plans
                    // to be an ArrayList at runtime.
                    if (data.plans != null && data.plans.isNotEmpty()) {
                        val bean = data.run {
                            if (plan_count != null && brokerage_node_str != null && advance_percent_str != null && advance_percent_display != null) ProjectDetailBean("佣金方案", plans as ArrayList<Plans>, plan_count, brokerage_node_str, advance_percent_str, advance_percent_display, "") else null
                        }
                        list.add(MultipleProjectDetail(MultipleProjectDetail.YJ_PLAN, bean))
                    }

                    if (data.prize != null && data.prize.isNotEmpty()) {
                        val bean = ProjectDetailBean("专属奖励", data.prize as ArrayList<SpecialReward>, "", "", ",", "", "")
                        list.add(MultipleProjectDetail(MultipleProjectDetail.SPECIAL_REWARD, bean))
                    }

                    // The policy text travels in content1, with the other text slots empty.
                    if (data.policy_instruction != null && data.policy_instruction.isNotEmpty()) {
                        val bean = ProjectDetailBean("合作规则", null, "", data.policy_instruction, "", "", "")
                        list.add(MultipleProjectDetail(MultipleProjectDetail.HZ_RULE, bean))
                    }

                    // Entry is gated on a non-empty title only. A null project_message still adds
                    // a NEW_DYNAMIC item, but with a null bean.
                    if (data.project_title != null && data.project_title.isNotEmpty()) {
                        val bean = data.run { if (project_title != null && project_message != null) ProjectDetailBean("最新动态", null, "", project_title, project_message, "", "") else null }
                        list.add(MultipleProjectDetail(MultipleProjectDetail.NEW_DYNAMIC, bean))
                    }

                    // Houses and related projects share TITLE_HOR_RECYCLE, so only the title and
                    // the list contents tell the two items apart.
                    if (data.houses != null && data.houses.isNotEmpty()) {
                        val bean = ProjectDetailBean("在售户型", data.houses as ArrayList<House>, "", "", "", "", "")
                        list.add(MultipleProjectDetail(MultipleProjectDetail.TITLE_HOR_RECYCLE, bean))
                    }

                    if (data.buildingThumb != null && data.buildingThumb.isNotEmpty()) {
                        val bean = ProjectDetailBean("楼栋信息", null, "", data.buildingThumb, "", "", "")
                        list.add(MultipleProjectDetail(MultipleProjectDetail.PROJECT_INFO, bean))
                    }

                    // The project detail section is always added, even without content.
                    val detailBean = data.run { if (project_detail != null && loupan_gaikuo != null && loupan_youdian != null && jiaotong != null) ProjectDetailBean("project", null, project_detail, loupan_gaikuo, loupan_youdian, jiaotong, "") else null }
                    // detailBean is null unless project_detail, loupan_gaikuo, loupan_youdian and
                    // jiaotong are all non-null.
                    list.add(MultipleProjectDetail(MultipleProjectDetail.PROJECT_DETAIL, detailBean))

                    if (data.related != null && data.related.isNotEmpty()) {
                        val bean = ProjectDetailBean("周边推荐", data.related as ArrayList<Related>, "", "", "", "", "")
                        list.add(MultipleProjectDetail(MultipleProjectDetail.TITLE_HOR_RECYCLE, bean))
                    }

                    // The raw detail is passed with the list, so the view can read fields that no
                    // section carries.
                    mRootView.showMultipleProjectDetail(list, data)
                }
            }
        }
        observable.executeWithLoading(subscribe, mRootView)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared after the base cleanup has run.
        mErrorHandler = null
    }

    /**
     * Uses safe calls throughout, so with a null model no request starts, and with a null view no
     * list is shown.
     */
    fun loadTelephones(projectId: String) {
        val observable = mModel?.getTelephones(projectId)
        val subscribe = object : ErrorHandleSubscriber<BaseJson<ArrayList<ProjectCommissionerBean>>>(mErrorHandler) {

            override fun onNext(t: BaseJson<ArrayList<ProjectCommissionerBean>>) {
                if (t.isSuccess()) {
                    val data = t.data
                    // A success carrying null data is dropped silently.
                    if (data != null) mRootView?.showCommissionerList(data)
                }
            }
        }
        observable?.executeNoLoading(subscribe, mRootView)
    }
}
