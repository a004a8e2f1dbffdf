/*
 * Binds MainModelEntity items into menu tiles through the list adapter's convert callback.
 * updateItem writes into the same data list the adapter draws from, so the next rebind of that
 * tile reads the new entity.
 */
package com.meltevik.company.mvp.ui.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.MainModelEntity
import java.util.ArrayList

/**
 * Menu tiles: icon, name and a red dot shown while dot is not "0". The whole tile is registered
 * for child clicks, which the host handles.
 */
class MainAdapter(data: ArrayList<MainModelEntity>) : BaseListAdapter<MainModelEntity>(R.layout.item_commission_manager_menu, data) {

    override fun convert(helper: BaseViewHolder?, item: MainModelEntity) {
        super.convert(helper, item)
        helper?.getView<ImageView>(R.id.iv_menu_icon)?.setImageResource(item.imgRes)
        helper?.setText(R.id.tv_menu_name, item.itemName)
                ?.setGone(R.id.v_menu_dot, item.dot != null && item.dot != "0")
                ?.addOnClickListener(R.id.ll_menu_item)
    }

    /** Replaces the tile at position and redraws only that tile. */
    fun updateItem(position: Int, item: MainModelEntity) {
        data[position] = item
        // Adapter positions count header views first, so with one header the tile at data index 0
        // is adapter position 1.
        notifyItemChanged(position + headerLayoutCount)
    }
}
