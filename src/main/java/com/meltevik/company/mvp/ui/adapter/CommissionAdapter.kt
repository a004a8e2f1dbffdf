/*
 * Binds commission rows: each item's broker, project, customer, house and deal fields fill
 * labelled text views, and its brokerage strings go to a nested list through MultiPriceAdapter.
 * Checkbox taps reach the adapter's child-click listener. The type string given at construction
 * decides when the checkbox is shown.
 */
package com.meltevik.company.mvp.ui.adapter

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.CommissionModel

import java.util.ArrayList

class CommissionAdapter(private val type: String, data: ArrayList<CommissionModel>) : BaseListAdapter<CommissionModel>(R.layout.orgadmin_item_commission, data) {

    override fun convert(helper: BaseViewHolder?, item: CommissionModel) {
        super.convert(helper, item)
        helper?.setText(R.id.tv_broker, "经纪人：${item.broker_name}")
                ?.setText(R.id.tv_project, item.project_name)
                ?.setText(R.id.tv_customer, "客户姓名：${item.customer_name}")
                ?.setText(R.id.tv_house_no, "签约房号：${item.house_info}")
                ?.setText(R.id.tv_price, "成交价格：${item.price}")
                ?.setText(R.id.tv_area, "建筑面积：${item.area}")
                ?.setText(R.id.tv_house_type, "签约户型：${item.house_type}")
                ?.setText(R.id.tv_date, "成交日期：${item.chengjiao_date}")
                ?.setText(R.id.tvLabel, item.label)
                ?.setChecked(R.id.cbx_commission, item.isCheck)
                ?.setGone(R.id.cbx_commission, item.allow_advance == "1")
                ?.setGone(R.id.ivAdvanceCharge, item.advance_status == "1")
                ?.addOnClickListener(R.id.cbx_commission)
        // Each bind gives the nested list a new layout manager and a new MultiPriceAdapter over
        // this item's brokerage.
        helper?.getView<RecyclerView>(R.id.rvCommission)?.apply {
            layoutManager = LinearLayoutManager(mContext)
        }?.adapter = MultiPriceAdapter(item.brokerage as ArrayList<String>)
        val cbx = helper?.getView<CheckBox>(R.id.cbx_commission)
        // The chained setGone first shows the checkbox only when allow_advance is "1". This block
        // then overrides that: "advance" and "normal" always show the box, "wait" shows it only
        // for allow_advance "1", and any other type keeps the setGone result. Example: type
        // "normal" with allow_advance "0" is hidden, then shown again here.
        when (type) {
            "advance" -> cbx?.visibility = View.VISIBLE
            "normal" -> cbx?.visibility = View.VISIBLE
            "wait" -> if (item.allow_advance == "1") cbx?.visibility = View.VISIBLE
            else cbx?.visibility = View.GONE
        }
    }
}
