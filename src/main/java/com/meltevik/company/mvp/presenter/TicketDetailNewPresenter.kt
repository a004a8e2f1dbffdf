/*
 * Presenter for the invoice detail screen: it loads one invoice's details, cancels an invoice, and
 * uploads local images before submitting them. Each request comes from the model as an Observable,
 * is cast to Any so the shared execute helpers accept it, and is cast back to BaseJson in onNext.
 * A successful reply goes to the matching view callback, and a failed one shows the server's info
 * text. Images are uploaded first, their URLs are joined with commas, and then submitTicket adds
 * the invoice's existing entries in front before it sends them.
 */
package com.meltevik.company.mvp.presenter

import android.app.Application
import android.util.Log
import com.meltevik.company.app.executeWithBaseObserver
import com.meltevik.company.app.executeWithLoading
import com.meltevik.company.mvp.contract.TicketContract
import com.meltevik.company.mvp.model.entity.BaseJson
import com.meltevik.company.mvp.model.entity.TicketDetailEntity
import com.meltevik.company.utils.BaseException
import com.meltevik.company.utils.BaseObserver
import com.meltevik.company.utils.upload.FileUploader
import com.jess.arms.http.imageloader.ImageLoader
import com.jess.arms.integration.AppManager
import com.jess.arms.mvp.BasePresenter
import io.reactivex.Observable
import me.jessyan.rxerrorhandler.core.RxErrorHandler
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import javax.inject.Inject

class TicketDetailNewPresenter @Inject
constructor(model: TicketContract.TicketModel, rootView: TicketContract.TicketView) :
        BasePresenter<TicketContract.TicketModel, TicketContract.TicketView>(model, rootView) {
    // Each ErrorHandleSubscriber in this class is built with this handler, so errors in the
    // request chains go through it; it and the other fields are field-injected after construction.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var mApplication: Application
    @Inject
    lateinit var mImageLoader: ImageLoader
    @Inject
    lateinit var mAppManager: AppManager

    override fun onDestroy() {
        super.onDestroy()
    }


    /**
     * 取消发票
     */
    fun cancelTicket(nubmer: String) {
        // The Observable is cast to Any before the helper runs, and onNext casts it back to
        // BaseJson; the view is passed to the helper with the subscriber.
        mModel.cancelTicket(nubmer).cast(Any::class.java).executeWithLoading(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                val json = ((t as BaseJson<Any>))
                handleResponse(json)
            }

            private fun handleResponse(json: BaseJson<Any>?) {
                // json.info is force-unwrapped on failure, so a failed reply must carry an info
                // text.
                if (json!!.isSuccess()) {
                    mRootView.onCancelSuccess()
                } else {
                    mRootView.showMessage(json.info!!)
                }
            }
        }, mRootView)
    }

    /**
     * 获取发票详情
     */
    fun getTicketDetail(baid: String) {
        mModel.detailData(baid)
                .cast(Any::class.java).executeWithLoading(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
                    override fun onNext(t: Any) {
                        val json = (t as BaseJson<TicketDetailEntity>)
                        handleResponse(json)
                    }

                    private fun handleResponse(json: BaseJson<TicketDetailEntity>) {
                        if (json.isSuccess()) {
                            // On success, data is cast straight to TicketDetailEntity for the
                            // view.
                            mRootView.showTicketDetail(json.data as TicketDetailEntity)
                        } else {
                            mRootView.showMessage(json.info!!)
                        }
                    }
                }, mRootView)
    }

    /**
     * 上传发票
     */
    fun uploadInvoices(baid: String, uploadList: ArrayList<String>, ticketDetail: TicketDetailEntity) {
        // Returning here means no upload starts and nothing is submitted; it also keeps the joined
        // string below from ever being empty.
        if (uploadList.isEmpty()) {
            mRootView.showMessage("请上传图片")
            return
        }
        // 逐张上传，全部成功后发出图片地址列表
        val observable: Observable<ArrayList<String>> = Observable.create<ArrayList<String>> { emitter ->
            val uploadedUrls: ArrayList<String> = ArrayList()
            uploadList.forEach { imgUrl ->
                FileUploader.upload(imgUrl, "invoice", object : com.dortefen.wos.WosUploader.UploadCallback {
                    override fun onSuccess(uploadTaskId: String?, uploadResult: com.dortefen.wos.WosUploader.UploadResult?) {
                        Log.d(TAG, "上传成功!uploadTaskId:" + uploadTaskId + ";")
                        Log.d(TAG, "上传成功!url:" + uploadResult?.url)
                        uploadedUrls.add(uploadResult?.url!!)
                        if (uploadedUrls.size == uploadList.size) {
                            emitter.onNext(uploadedUrls)
                            emitter.onComplete()
                        }
                    }

                    override fun onFailure(uploadTaskId: String?, operationResult: com.dortefen.wos.OperationResult?) {
                        Log.d(TAG, "上传失败!uploadTaskId:" + uploadTaskId + ";" + operationResult.toString())
                        // A failure emits a BaseException only while the subscriber is still
                        // attached, and the observer below turns that into a message.
                        if (!emitter.isDisposed) {

                            emitter.onError(BaseException("上传失败"))
                            emitter.onComplete()
                        }
                    }

                })

            }
        }
        // The URL list is emitted as Any and cast back in onNext before it is joined.
        observable.cast(Any::class.java).executeWithBaseObserver(object : BaseObserver<Any>() {
            override fun onNext(t: Any) {
                handleList(t as ArrayList<String>)
            }

            fun handleList(list: ArrayList<String>) {
                // For ["a","b"] this builds "a,b,", and the substring drops the last comma to give
                // "a,b"; the list always holds at least one URL here.
                var stringBuffer: String = ""
                list.forEach {
                    stringBuffer += (it + ",")
                }
                submitTicket(baid, stringBuffer.substring(0, stringBuffer.length - 1), ticketDetail)
            }

            override fun onError(e: Throwable) {
                // Only BaseException messages reach the view; other errors show nothing here.
                if (e is BaseException) {
                    mRootView.showMessage(e.errorMessage)
                }
            }

        }, mRootView)
    }

    /**
     * 提交发票
     */
    fun submitTicket(baid: String, uploadImg: String, ticketDetail: TicketDetailEntity) {
        // Each existing invoice_mutile entry is followed by a comma, and the new URLs go after
        // them. For ["x"] and "a,b" the model gets "x,a,b"; with no existing entries it gets just
        // the uploaded URLs.
        val stringBuffer=StringBuffer()
        ticketDetail.invoice_mutile.forEach {
            stringBuffer.append(it)
            stringBuffer.append(",")
        }
        mModel.uploadTicket(baid, "$stringBuffer"+uploadImg).cast(Any::class.java).executeWithLoading(object : ErrorHandleSubscriber<Any>(mErrorHandler) {
            override fun onNext(t: Any) {
                val json = (t as BaseJson<Any>)
                handleResponse(json)
            }

            private fun handleResponse(json: BaseJson<Any>?) {
                if (json!!.isSuccess()) {
                    // The view is told of success only after the server accepts the combined list.
                    mRootView.onUploadSuccess()
                } else {
                    mRootView.showMessage(json.info!!)
                }
            }
        }, mRootView)
    }
}
