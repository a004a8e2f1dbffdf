/*
 * Renders each special reward row with its start～end date range, category and prize, and registers
 * fl_prize_send as a child-click target whose taps reach the host list.
 */
package com.meltevik.company.mvp.ui.adapter

import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.SpecialReward
import java.util.ArrayList

class RewardAdapter(data: ArrayList<SpecialReward>) :
        BaseListAdapter<SpecialReward>(R.layout.item_special_reward, data) {

    override fun convert(helper: BaseViewHolder?, item: SpecialReward) {
        super.convert(helper, item)
        helper?.setText(R.id.tv_reward_date, "${item?.start_date}～${item?.end_date}")?.setText(R.id.tv_reward_des, item?.category)?.setText(R.id.tv_reward_kind, item.prize)?.addOnClickListener(R.id.fl_prize_send)
    }
}
