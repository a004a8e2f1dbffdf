/*
 * Binds each commission-management tile: the whole card is registered for child clicks, Glide
 * loads itemImg into the image view, and the dot value appears as a badge.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.CommissionManageIcon

class CommissionManageAdapter(data: ArrayList<CommissionManageIcon>)
    : BaseListAdapter<CommissionManageIcon>(R.layout.item_commission_manage, data) {

    override fun convert(helper: BaseViewHolder?, item: CommissionManageIcon) {
        super.convert(helper, item)
        helper?.addOnClickListener(R.id.cvItemCommissionManage)
        val ivItemCommissionManage = helper?.getView<ImageView>(R.id.ivItemCommissionManage)
        val tvItemCommissionManage = helper?.getView<TextView>(R.id.tvItemCommissionManage)
        if (ivItemCommissionManage != null)
            Glide.with(mContext).load(item.itemImg).into(ivItemCommissionManage)
        tvItemCommissionManage?.text = item.dot.toString()
        // Only the exact string "0" hides the badge. A null dot is not equal to "0", so its badge
        // stays visible with the text "null".
        if (TextUtils.equals("0", item.dot))
            tvItemCommissionManage?.visibility = View.GONE
        else
            tvItemCommissionManage?.visibility = View.VISIBLE
    }
}
