/*
 * Binds house-type rows with the name, price and remaining-count text, plus an image loaded with
 * Glide. Tapping the image opens PhotoActivity with the large image, name and description of every
 * row, along with the tapped row's position.
 */
package com.meltevik.company.mvp.ui.adapter

import android.content.Intent
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.model.entity.House
import com.meltevik.company.mvp.model.entity.PhotoBean
import com.meltevik.company.mvp.model.entity.ProjectDetail
import com.meltevik.company.mvp.ui.orgadmin.project.PhotoActivity

import java.util.ArrayList

class HouseTypeAdapter(data: ArrayList<House>, private val projectDetail: ProjectDetail) : BaseListAdapter<House>(R.layout.item_house_type, data) {

    override fun convert(helper: BaseViewHolder?, item: House) {
        super.convert(helper, item)

        helper?.setText(R.id.tv_house_name, item.phname)?.setText(R.id.tv_house_price, item.phprice)?.setText(R.id.tv_house_count, item.phremain)

        val view = helper?.getView<ImageView>(R.id.iv_house_pic)


        // centerCrop fills the image view, and the placeholder shows both while loading and when
        // the load fails.
        Glide.with(mContext)
                .setDefaultRequestOptions(RequestOptions()
                        .placeholder(R.mipmap.place_img_larger)
                        .error(R.mipmap.place_img_larger)
                        .centerCrop())
                .asBitmap()
                .load(item.phimg)
                .into(view!!)

        view?.setOnClickListener {
            val names = ArrayList<PhotoBean>()
            // Built from the whole data list at click time, not just the tapped item, so it
            // reflects the list as it is then.
            for (i in data.indices) {
                val photoBean = PhotoBean()
                photoBean.name = data[i].phname
                photoBean.imgUrl = data[i].phimg_large
                photoBean.desc = data[i].phdesc
                names.add(photoBean)
            }
            val intent = Intent(mContext, PhotoActivity::class.java)
            intent.putExtra("BUNDLE_1", names)
            // adapterPosition is read when the image is tapped, so it matches the row's current
            // index in data and in names.
            intent.putExtra("BUNDLE_2", helper?.adapterPosition!!)
            mContext.startActivity(intent)
        }
    }

}
