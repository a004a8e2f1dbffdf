/*
 * Binds two row types from one list: type 1 draws an image slot from the bean's project_name
 * field, and type 2 fills a commission card with labelled text. The settlement mode, fixed at
 * construction, decides whether the advance block of each card is shown.
 */
package com.meltevik.company.mvp.ui.adapter

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import java.util.ArrayList

/**
 * Rows of a settlement ticket: invoice images (type 1; a URL or a local path, an empty one is the
 * add slot) and commission rows (type 2; the advance amounts only when mode is "advance"). The
 * image is registered for child clicks and long clicks, which the host handles.
 */
class CommissionDetailAdapter(data: ArrayList<MultipleCommissionDetail>, private val mode: String) :
        BaseMultiItemQuickAdapter<MultipleCommissionDetail, BaseViewHolder>(data) {

    /**
     * Item types are registered here so each item's itemType selects its layout.
     */
    init {
        addItemType(1, R.layout.orgadmin_item_commission_image)
        addItemType(2, R.layout.orgadmin_item_commission_detail)
    }

    override fun convert(helper: BaseViewHolder, item: MultipleCommissionDetail) {
        val bean = item.commissionBean
        if (item.itemType == 1) {
            val image = helper.getView<ImageView>(R.id.iv_commission_item)
            // An empty or null project_name shows the pick icon instead of loading anything.
            if (bean.project_name.isNullOrEmpty()) {
                image.setImageResource(R.drawable.ic_placeholder_pick)
            } else {
                val options = RequestOptions().placeholder(R.mipmap.place_img_larger).error(R.mipmap.place_img_larger)
                Glide.with(mContext).load(bean.project_name).apply(options).into(image)
            }
            // The click and long-click go through the adapter's child listeners, so only the
            // host's item-child listeners see taps on the image.
            helper.addOnClickListener(R.id.iv_commission_item)
            helper.addOnLongClickListener(R.id.iv_commission_item)
            // Returning here keeps image rows from binding the card fields below.
            return
        }
        // Kotlin templates print a null field as the text null after its label; the advance texts
        // are filled even when the last call hides their block.
        helper.setText(R.id.tv_detail_project, bean.project_name)
                .setText(R.id.tv_detail_house, "签约房号：${bean.house_info}")
                .setText(R.id.tv_detail_area, "建筑面积：${bean.area}")
                .setText(R.id.tv_detail_house_type, "签约户型：${bean.house_type}")
                .setText(R.id.tv_detail_date, "成交日期：${bean.chengjiao_date}")
                .setText(R.id.tv_detail_broker, "经纪人：${bean.broker_name}")
                .setText(R.id.tv_detail_customer, "客户姓名：${bean.customer_name}")
                .setText(R.id.tv_detail_deal_price, "成交价格：${bean.price}")
                .setText(R.id.tv_detail_advance_amount, "提前结佣：${bean.advance_amount}")
                .setText(R.id.tv_detail_advance_percent, "提前结佣比例：${bean.advance_percent}")
                .setText(R.id.tv_detail_step_amount, "跳点佣金：${bean.step_amount}")
                .setGone(R.id.ll_detail_advance, mode == "advance")
    }
}
