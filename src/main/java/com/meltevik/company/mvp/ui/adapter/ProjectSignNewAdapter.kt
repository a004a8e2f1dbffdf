/*
 * Fills the shared item_project_sign layout from the newer signing bean, always hiding llComission
 * and picking the date field by the constructor's status.
 */
package com.meltevik.company.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.ProjectSignNewBean
import java.util.ArrayList

//新报备签约
class ProjectSignNewAdapter(data: ArrayList<ProjectSignNewBean>, private val status: String) :
    BaseListAdapter<ProjectSignNewBean>(R.layout.item_project_sign, data) {


    override fun convert(helper: BaseViewHolder?, item: ProjectSignNewBean) {
        super.convert(helper, item)
        helper?.setText(R.id.tv_project_name, item.buildings_name)?.setGone(R.id.llComission,false)?.addOnClickListener(R.id.ll_project_sign)
        // Only the exact string "yes" selects the signed date; anything else shows the first
        // cooperation date.
        if (status == "yes")  helper?.setText(R.id.tv_project_date, item.buildings_signed_at)
        else helper?.setText(R.id.tv_project_date, item.buildings_first_cooperated_at)
    }

}
