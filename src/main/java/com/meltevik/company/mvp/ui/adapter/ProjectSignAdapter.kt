/*
 * Binds each ProjectSignBean into an item_project_sign row and registers the whole row as a
 * child-click target for the hosting list.
 */
package com.meltevik.company.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.ProjectSignBean
import java.util.ArrayList

class ProjectSignAdapter(data: ArrayList<ProjectSignBean>) :
    BaseListAdapter<ProjectSignBean>(R.layout.item_project_sign, data) {

    override fun convert(helper: BaseViewHolder?, item: ProjectSignBean) {
        super.convert(helper, item)
        // tv_pay_early stays visible only when is_advanced is exactly "1"; any other value, null
        // included, hides it.
        if (item.is_advanced == "1") {
            helper?.setGone(R.id.tv_pay_early, true)
        } else {
            helper?.setGone(R.id.tv_pay_early, false)
        }
        helper?.setText(R.id.tv_project_name, item.project_name)
        helper?.setText(R.id.tv_project_date, item.first_hezuo_time)
        helper?.setText(R.id.tv_brokerage, item.brokerage_plan_value)
        // A count of "0" blanks the label rather than showing zero plans; e.g. "3" renders
        // "(3个方案)".
        if (item.brokerage_plan_count == "0") {
            helper?.setText(R.id.brokerage_count, "")
        } else {
            helper?.setText(R.id.brokerage_count, "(" + item.brokerage_plan_count + "个方案" + ")")
        }
        helper?.setText(R.id.tv_brokerage_unit, item.brokerage_plan_unit)
        helper?.addOnClickListener(R.id.ll_project_sign)
    }

}
