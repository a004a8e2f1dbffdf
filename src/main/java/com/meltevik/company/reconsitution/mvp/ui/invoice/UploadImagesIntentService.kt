/*
 * Uploads a list of picked images in the background and announces their URLs on the default
 * EventBus. A caller starts it through start, which packs the images and a folder name into an
 * intent; onHandleIntent unpacks them, and uploadImages builds an Observable whose
 * UploadSubscriber pushes each file through FileUploader. Once every upload has reported success,
 * the URL list reaches UploadObserver on the main thread, which posts it with the folder as an
 * ImageFolder event. A failure or a missing network posts no event.
 */
package com.meltevik.company.reconsitution.mvp.ui.invoice

import android.app.IntentService
import android.content.Context
import android.content.Intent
import com.meltevik.company.app.util.ApiSigner
import com.meltevik.company.reconsitution.event.ImageFolder
import com.meltevik.company.reconsitution.mvp.model.entity.ImagesValue
import com.meltevik.company.utils.BaseObserver
import com.meltevik.company.utils.upload.FileUploader
import com.dortefen.wos.OperationResult
import com.dortefen.wos.WosUploader
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.simple.eventbus.EventBus

class UploadImagesIntentService : IntentService("UploadImagesIntentService") {

    override fun onHandleIntent(intent: Intent?) {
        // Intents with any other action, or a null intent, are ignored.
        when (intent?.action) {
            ACTION_FOO -> {
                val images = intent.getParcelableArrayListExtra<ImagesValue>(EXTRA_PARAM1)
                val folder = intent.getStringExtra(EXTRA_PARAM2)
                uploadImages(images, folder)
            }
        }
    }


    /**
     * The last entry is read without a size check, so the list must hold at least one item. For
     * example, four entries ending in a CAMERA_PICTURE one give a count of 3.
     */
    private fun uploadImages(images: ArrayList<ImagesValue>, folder: String) {
        // A trailing camera entry is not counted among the images to upload
        val welcomeImageCount = if (images[images.lastIndex].chooseType == "CAMERA_PICTURE" ||
            images[images.lastIndex].chooseType == "ONLY_CAMERA") {
            images.size - 1
        } else {
            images.size
        }
        // Without a network nothing is uploaded and no event is posted, so listeners never hear
        // back.
        if (!ApiSigner.checkNetwork(this)) return
        // In RxJava the subscribeOn nearest the source decides where subscribe runs, so the upload
        // calls start on the io scheduler. observeOn then moves the result to the main thread for
        // the observer.
        Observable
            .create(UploadSubscriber(images, folder, welcomeImageCount))
            .subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(UploadObserver(folder))
    }

    private class UploadSubscriber(val images: ArrayList<ImagesValue>, val folder: String, val count: Int) : ObservableOnSubscribe<ArrayList<String>> {
        override fun subscribe(emitter: ObservableEmitter<ArrayList<String>>) {
            // Each slot is filled at the entry's index in the filtered list, so the filtered
            // entries must number exactly count. With count 3, slots 0 to 2 fill as their uploads
            // succeed, in any order.
            val urls = arrayOfNulls<String>(count)
            // Entries whose localPath is "-1" or "-2" are skipped and take no slot.
            images
                .filter { it.localPath != "-1" && it.localPath != "-2" }
                .forEachIndexed { index, it ->
                FileUploader.upload(it.localPath, folder, object : WosUploader.UploadCallback {

                    override fun onSuccess(requestId: String?, result: WosUploader.UploadResult?) {
                        urls[index] = result?.url!!
                        // The URLs are emitted only when all count uploads have succeeded, in list
                        // order (the grid's), whatever order they finish in. If any upload reports
                        // through the other callback, the stream never emits.
                        if (urls.all { url -> url != null }) {
                            // filterNotNull only narrows the element type here, since every slot
                            // was just checked to be non-null.
                            emitter.onNext(ArrayList(urls.filterNotNull()))
                            emitter.onComplete()
                        }
                    }

                    // A result delivered through this overload ends the stream with an error.
                    override fun onFailure(requestId: String?, result: OperationResult?) {
                        if (!emitter.isDisposed) {
                            emitter.onError(Exception("Image upload did not succeed, request $requestId"))
                        }
                    }

                })
            }

        }
    }

    private class UploadObserver(private val folder: String) : BaseObserver<Any>() {
        override fun onNext(t: Any) {
            // The cast is unchecked; the stream built in uploadImages only ever emits
            // ArrayList<String>.
            postUrls(t as ArrayList<String>)
        }

        /**
         * An error is only logged, and no event goes out.
         */
        override fun onError(t: Throwable) {
            t.printStackTrace()
        }

        fun postUrls(urls: ArrayList<String>) {
            EventBus.getDefault().post(ImageFolder(urls, folder))
        }
    }


    companion object {
        private const val ACTION_FOO = "com.meltevik.company.reconsitution.mvp.ui.invoice.action.FOO"

        private const val EXTRA_PARAM1 = "com.meltevik.company.reconsitution.mvp.ui.invoice.extra.PARAM_1"
        private const val EXTRA_PARAM2 = "com.meltevik.company.reconsitution.mvp.ui.invoice.extra.PARAM_2"

        /**
         * This is the entry point for callers. The action and extras set here are exactly what
         * onHandleIntent reads back, and IntentService handles each started intent one after
         * another on its worker thread.
         */
        fun start(context: Context, images: ArrayList<ImagesValue>, folder: String) {
            val intent = Intent(context, UploadImagesIntentService::class.java)
            intent.action = ACTION_FOO
            intent.putExtra(EXTRA_PARAM1, images)
            intent.putExtra(EXTRA_PARAM2, folder)
            context.startService(intent)
        }
    }
}
