package com.meltevik.company.mvp.ui.adapter

import android.view.View
import android.widget.CheckBox

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.a.a.c_2
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.CommissionModel

import java.util.ArrayList

/**
 * type decides when the row's checkbox is visible: "advance", "normal" or "wait".
 */
class CommissionAdapter(private val type: String, data: ArrayList<CommissionModel>) : BaseListAdapter<CommissionModel>(R.layout.orgadmin_item_commission, data) {

    override fun a(helper: c_2?, item: CommissionModel) {
        super.a(helper, item)
        helper?.a(R.id.tv_broker, "经纪人：${item.broker_name}")
                ?.a(R.id.tv_project, item.project_name)
                ?.a(R.id.tv_customer, "客户姓名：${item.customer_name}")
                ?.a(R.id.tv_house_no, "签约房号：${item.house_info}")
                ?.a(R.id.tv_price, "成交价格：${item.price}")
                ?.a(R.id.tv_area, "建筑面积：${item.area}")
                ?.a(R.id.tv_house_type, "签约户型：${item.house_type}")
                ?.a(R.id.tv_date, "成交日期：${item.chengjiao_date}")
                ?.a(R.id.tvLabel, item.label)
                ?.o(R.id.cbx_commission, item.isCheck)
                ?.m(R.id.cbx_commission, item.allow_advance == "1")
                ?.m(R.id.ivAdvanceCharge, item.advance_status == "1")
                ?.dD(R.id.cbx_commission)
        // Each row lists its brokerage prices in a nested vertical list. The cast fails if
        // brokerage is not an ArrayList.
        helper?.dF<RecyclerView>(R.id.rvCommission)?.apply {
            layoutManager = LinearLayoutManager(mContext)
        }?.adapter = MultiPriceAdapter(item.brokerage as ArrayList<String>)
        val cbx = helper?.dF<CheckBox>(R.id.cbx_commission)
        // With "wait" and allow_advance not "1", the checkbox is hidden. Any other type leaves the
        // visibility from an earlier bind, because rows are recycled.
        when (type) {
            "advance" -> cbx?.visibility = View.VISIBLE
            "normal" -> cbx?.visibility = View.VISIBLE
            "wait" -> if (item.allow_advance == "1") cbx?.visibility = View.VISIBLE
            else cbx?.visibility = View.GONE
        }
    }
}
