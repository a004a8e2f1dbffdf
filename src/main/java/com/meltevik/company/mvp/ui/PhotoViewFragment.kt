/*
 * Loads the argument string into a single ImageView with Glide when the view is created; the
 * dialog style is fixed in onCreate.
 */
package com.meltevik.company.mvp.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner

/**
 * Full-screen dialog with one image, a URL or a local path given under ApiSigner.photoUrlKey() in
 * the arguments. A tap closes it.
 */
class PhotoViewFragment : DialogFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is built, which is why it is in onCreate rather than
        // onCreateView.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Black_NoTitleBar_Fullscreen)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_photo_view, container, false)
        val image = view.findViewById<ImageView>(R.id.iv_photo_view)
        val options = RequestOptions().placeholder(R.mipmap.place_img_larger).error(R.mipmap.place_img_larger)
        // Glide.with(this) ties the load to this fragment's lifecycle; missing arguments or a
        // missing key give a null source, which ends on the same placeholder image.
        Glide.with(this).load(arguments?.getString(ApiSigner.photoUrlKey())).apply(options).into(image)
        image.setOnClickListener { dismiss() }
        return view
    }
}
