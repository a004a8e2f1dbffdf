/*
 * Displays one full-size image whose URL comes from the "BUNDLE_1" argument, loaded with Glide
 * into iv_photo_large. A tap finishes the host activity, and a long press offers a single save
 * action that downloads the URL into the file ApiSigner.getSaveFile returns. When the download
 * reports success, the file path is posted as a message to PhotoHandler, which passes the file to
 * ApiSigner.saveImage and shows a toast with the path. The handler holds the fragment only through
 * a weak reference and drops the message if the fragment is gone or has no context.
 */
package com.meltevik.company.mvp.ui.orgadmin.project

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.meltevik.company.R
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.mvp.ui.ArmBaseFragment
import com.meltevik.company.utils.FileDownloader
import com.jess.arms.di.component.AppComponent
import com.jess.arms.mvp.IPresenter
import kotlinx.android.synthetic.main.fragment_photo.*
import java.io.File
import java.lang.ref.WeakReference

class PhotoFragment : ArmBaseFragment<IPresenter>() {
    /**
     * Created in initData; while it is null, the success callback's sendMessage is skipped by the
     * safe call.
     */
    private var handler: PhotoHandler? = null

    override fun setupFragmentComponent(appComponent: AppComponent) {}

    /**
     * The no-argument Handler constructor binds to the looper of the thread that constructs it,
     * here the one running initData, so handleMessage runs there.
     */
    private class PhotoHandler(photoFragment: PhotoFragment) : Handler() {
        //弱引用
        private var fragmentRef: WeakReference<PhotoFragment>? = null

        init {
            this.fragmentRef = WeakReference(photoFragment)
        }

        /**
         * Only messages with what == 0 are acted on; obj is expected to hold the saved file's
         * path.
         */
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            //取出弱引用持有的Fragment对象
            fragmentRef?.let {
                // Returns when the fragment has already been garbage collected.
                var fragment = it.get() ?: return
                if (msg != null && msg.what == 0) {
                    var mFileName = msg.obj.toString()
                    // If the fragment is detached by the time the message arrives, the message is
                    // dropped.
                    val context = fragment.context ?: return
                    ApiSigner.saveImage(context, File(mFileName))
                    Toast.makeText(context, "图片保存至：" + mFileName, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        // Created before the listeners below so the download callback can reach it.
        handler = PhotoHandler(this)
        val url = arguments?.getString("BUNDLE_1")
        val options = RequestOptions()
        options.placeholder(R.mipmap.place_img_larger)
        options.error(R.mipmap.place_img_larger)
        // Glide.with on the host activity ties this load to that activity's lifecycle.
        Glide.with(ourActivity as FragmentActivity).load(url).into(iv_photo_large)

        iv_photo_large.setOnClickListener {
            ourActivity.finish()
        }
        iv_photo_large.setOnLongClickListener {
            AlertDialog.Builder(ourActivity as Context)
                    .setItems(arrayOf("保存图片")) { dialog, which ->
                        val mFile = ApiSigner.getSaveFile(ourActivity as Context)
                        FileDownloader.getInstance().download(url, mFile, object : FileDownloader.DownloadListener {
                            override fun onProgress(progress: Int) {
                            }

                            override fun onSuccess() {
                                //发送消息到主线程，弹出保存提示
                                var msg: Message = Message()
                                msg.what = 0
                                msg.obj = mFile.path
                                handler?.sendMessage(msg)
                            }

                            override fun onFailure() {

                            }
                        })
                    }.create().show()
            // Returning true consumes the long press, so the tap listener does not also finish the
            // activity.
            true
        }
    }

    override fun setData(data: Any?) {

    }

    override fun initView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_photo, container, false)
    }
}
