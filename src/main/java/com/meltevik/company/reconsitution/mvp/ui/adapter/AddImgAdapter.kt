/*
 * Draws each cell of an image grid, based on item.chooseType. The three camera or show modes give
 * cells without a delete button. Any other value is a picked image that gets a delete button.
 * maxSelectNum only decides which add icon is drawn. After the view is filled, the delete and
 * image views are both registered as child click targets, so the host can tell removing from
 * adding by view id.
 */
package com.meltevik.company.reconsitution.mvp.ui.adapter

import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseViewHolder
import com.meltevik.company.R
import com.meltevik.company.mvp.ui.adapter.BaseListAdapter
import com.meltevik.company.reconsitution.mvp.model.entity.ImagesValue
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class AddImgAdapter(data: ArrayList<ImagesValue>, private val maxSelectNum: Int) :
        BaseListAdapter<ImagesValue>(R.layout.item_add_img, data) {
    override fun convert(helper: BaseViewHolder?, item: ImagesValue) {
        super.convert(helper, item)
        val ivDelete = helper?.getView<ImageView>(R.id.iv_delete)
        val ivAddImg = helper?.getView<ImageView>(R.id.iv_add_img)
        // A value of 9 selects the max-9 add icon. Any other value, such as 1 or 3, falls back to
        // the max-1 icon.
        val defaultImgPath = when (maxSelectNum) {
            9 -> R.mipmap.icon_reconsitution_max_9
            else -> R.mipmap.icon_reconsitution_max_1
        }
        // Only these three exact strings are special modes. Every other chooseType, including an
        // empty one, takes the else branch as a chosen image.
        when (item.chooseType) {
            "SHOW_PICTURE" -> {
                ivDelete?.visibility = View.GONE
                // The picture is cropped to fill the cell first, then given a 16 px corner radius
                // with no margin. The default image shows while it loads.
                val options = RequestOptions().placeholder(R.mipmap.icon_reconsitution_image_default_104).transform(
                        MultiTransformation(
                                CenterCrop(),
                                RoundedCornersTransformation(16, 0)))
                // The !! requires a non-null holder, because a null helper leaves ivAddImg null
                // and this line throws.
                Glide.with(mContext).load(item.netPath).apply(options).into(ivAddImg!!)
            }
            "ONLY_CAMERA" -> {
                ivDelete?.visibility = View.GONE
                // Both camera modes show the same add icon, so they differ only in how the host
                // handles the tap.
                Glide.with(mContext).load(defaultImgPath).into(ivAddImg!!)
            }
            "CAMERA_PICTURE" -> {
                ivDelete?.visibility = View.GONE
                Glide.with(mContext).load(defaultImgPath).into(ivAddImg!!)
            }
            else -> {
                // Only chosen images show the delete button.
                ivDelete?.visibility = View.VISIBLE
                // Prefer a URL held in chooseType, then a remote netPath, else the local file
                val imgLocalPath: String = if (item.chooseType.length > 0 && item.chooseType.contains("://")) {
                    item.chooseType
                } else if (item.netPath.contains("://")) {
                    item.netPath
                } else {
                    item.localPath
                }
                val options = RequestOptions().placeholder(R.mipmap.icon_reconsitution_image_default_104).transform(
                        MultiTransformation(
                                CenterCrop(),
                                RoundedCornersTransformation(16, 0)))
                Glide.with(mContext).load(imgLocalPath).apply(options).into(ivAddImg!!)
            }
        }
        helper?.addOnClickListener(R.id.iv_delete)?.addOnClickListener(R.id.iv_add_img)
    }
}
