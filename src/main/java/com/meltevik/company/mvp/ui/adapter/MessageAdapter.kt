/*
 * Binds one message row: its title, send time and body text, plus a click hook on the row
 * container. The text colours then show whether the message has been read. The row layout is
 * passed to the base class, and the list that is handed in becomes the adapter's data.
 */
package com.meltevik.company.mvp.ui.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.NewMessageBean
import java.util.ArrayList

class MessageAdapter(data: ArrayList<NewMessageBean>) : BaseListAdapter<NewMessageBean>(R.layout.orgadmin_item_message, data) {
    override fun convert(helper: BaseViewHolder?, item: NewMessageBean) {
        super.convert(helper, item)
        // addOnClickListener routes taps on ll_message to the adapter's item-child click listener
        // rather than the plain item click.
        helper?.setText(R.id.tv_guest_message_title, item.message_title)
                ?.setText(R.id.tv_guest_message_date, item.send_time)
                ?.setText(R.id.tv_guest_message_content, item.message_content)
                ?.addOnClickListener(R.id.ll_message)
        val tvTitle = helper?.getView<View>(R.id.tv_guest_message_title) as TextView
        val tvDate = helper?.getView<View>(R.id.tv_guest_message_date) as TextView
        val tvInfo = helper?.getView<View>(R.id.tv_guest_message_content) as TextView
        // A null read_status fails the == true test, so it is treated as unread. Only the title
        // colour differs: it is gray_99 when read and text_color_4a when unread, while date and
        // content stay gray_99 either way.
        if (item.read_status == true) {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.orgadmin_gray_99))
            tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.orgadmin_gray_99))
            tvInfo.setTextColor(ContextCompat.getColor(mContext, R.color.orgadmin_gray_99))
        } else {
            tvTitle.setTextColor(ContextCompat.getColor(mContext, R.color.orgadmin_text_color_4a))
            tvDate.setTextColor(ContextCompat.getColor(mContext, R.color.orgadmin_gray_99))
            tvInfo.setTextColor(ContextCompat.getColor(mContext, R.color.orgadmin_gray_99))
        }
    }
}
