/*
 * Binds related-project rows with the name, current price and a Glide-loaded image. Tapping the
 * image opens ProjectDetailActivity for that project.
 */
package com.meltevik.company.mvp.ui.adapter

import android.content.Intent
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.Related
import com.meltevik.company.mvp.ui.orgadmin.project.ProjectDetailActivity

import java.util.ArrayList

class RelatedAdapter(data: ArrayList<Related>) : BaseListAdapter<Related>(R.layout.item_around, data) {

    override fun convert(helper: BaseViewHolder?, item: Related) {
        super.convert(helper, item)
        helper?.setText(R.id.tv_related_name, item.project_name)?.setText(R.id.tv_related_price, item.cur_price)
        val view = helper?.getView<ImageView>(R.id.iv_related)
        // Uses the same placeholder, error image and centerCrop as HouseTypeAdapter, set one step
        // at a time.
        val options: RequestOptions = RequestOptions()
        options.placeholder(R.mipmap.place_img_larger)
        options.error(R.mipmap.place_img_larger)
        options.centerCrop()
        Glide.with(mContext).setDefaultRequestOptions(options)
                .asBitmap()
                .load(item.project_image)
                .into(view!!)

        // The listener is replaced on every bind, so a recycled view opens the project it
        // currently shows; the id travels under BUNDLE_1.
        view?.setOnClickListener {
            val intent = Intent(mContext, ProjectDetailActivity::class.java)
            intent.putExtra("BUNDLE_1", item.project_id)
            mContext.startActivity(intent)
        }

    }

}
