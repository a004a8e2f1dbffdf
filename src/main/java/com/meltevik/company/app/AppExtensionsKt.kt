/*
 * Helper functions for screens. Four Observable extensions subscribe a request on the io scheduler
 * and deliver results on the main thread. They differ in whether they show and hide the view's
 * loading indicator and whether they bind to its lifecycle. Other helpers pad a view below the
 * status bar, build PictureSelector models and read back their paths, append an icon after text,
 * and format amount strings to two decimals.
 */
package com.meltevik.company.app

import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AppCompatActivity
import com.meltevik.company.R
import com.meltevik.company.app.util.StatusBarHelper
import com.meltevik.company.utils.BaseObserver
import com.meltevik.company.utils.PictureImageEngine
import com.jess.arms.mvp.IView
import com.jess.arms.utils.RxLifecycleUtils
import com.luck.picture.lib.PictureSelectionModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber
import java.math.BigDecimal
import java.text.DecimalFormat

/**
 * 带loading dialog执行请求
 */
fun <T> Observable<T>.executeWithLoading(subscriber: ErrorHandleSubscriber<T>, mRootView: IView) {
    // The later subscribeOn(mainThread) decides where doOnSubscribe runs, so showLoading is called
    // on the main thread while the source subscribes on io. hideLoading runs after completion,
    // error or disposal, and the lifecycle compose disposes the subscription when the view's
    // lifecycle ends.
    this.subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }//显示进度条
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(subscriber)
}
/**
 *  带loading执行请求，不绑定生命周期
 */
fun <T> Observable<T>.executeNoLife(subscriber: ErrorHandleSubscriber<T>, mRootView: IView) {
    // Same as executeWithLoading but without the lifecycle compose, so the request is not bound to the view's
    // lifecycle.
    this.subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }//显示进度条
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .subscribe(subscriber)
}

/**
 * 请求时没有loading提示
 */
fun <T> Observable<T>.executeNoLoading(subscriber: ErrorHandleSubscriber<T>, mRootView: IView) {
    // The view is used only for the lifecycle binding, so no loading indicator is shown or hidden.
    this.subscribeOn(Schedulers.io())
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(subscriber)
}

/**
 * 带loading dialog执行BaseObserver请求
 */
fun <T> Observable<T>.executeWithBaseObserver(subscriber: BaseObserver<T>, mRootView: IView) {
    // The chain is the same as executeWithLoading, but results go to a BaseObserver.
    this.subscribeOn(Schedulers.io())
            .doOnSubscribe { mRootView.showLoading() }//显示进度条
            .subscribeOn(AndroidSchedulers.mainThread())
            .observeOn(AndroidSchedulers.mainThread())
            .doFinally { mRootView.hideLoading() }
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(subscriber)
}

/**
 * 给View增加状态栏高度的顶部内边距，用于沉浸式状态栏。
 */
fun View.adjustForStatusBar(activity: AppCompatActivity) {
    // A fixed height grows by the status bar height and the same amount becomes top padding, so
    // content keeps its size below the bar; wrap_content and match_parent stay as they are. If
    // getStatusBarHeight returns -1, both shrink by one pixel.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
        val params = layoutParams
        params.width = params.width
        if (params.height > 0) params.height = params.height + StatusBarHelper.getStatusBarHeight(activity)
        // setPadding replaces all four paddings, so existing left, right and bottom padding
        // becomes zero. The top padding is set, not added, while the fixed height above grows
        // again on every call.
        setPadding(0, StatusBarHelper.getStatusBarHeight(activity), 0, 0)
        // Assigning the params back makes the view request a layout with the changed height.
        layoutParams = params
    }
}

/**
 * 获取相册图片选择器
 *
 * @param selectList 已选中的图片列表
 */
fun openGalleryPicker(activity: AppCompatActivity, method: () -> String, selectList: List<LocalMedia>, maxSelectCount: Int): PictureSelectionModel = (PictureSelector.create(activity)
        .openGallery(PictureMimeType.ofImage())
        .theme(R.style.picture_style)
        .loadImageEngine(PictureImageEngine.getInstance())
        .isOriginalImageControl(false)
        .isCamera(false)
        .maxSelectNum(maxSelectCount)
        .minSelectNum(1) // 最小选择数量
        .compress(true)
        .compressSavePath(method())
        .minimumCompressSize(500)
        .selectionMedia(selectList))

/**
 * 使用相机照相
 */
fun openCameraPicker(activity: AppCompatActivity, selectList: List<LocalMedia>, method: () -> String): PictureSelectionModel = (PictureSelector.create(activity)
        .openCamera(PictureMimeType.ofImage())
        .theme(R.style.picture_style)
        .loadImageEngine(PictureImageEngine.getInstance())
        .isOriginalImageControl(false)
        .maxSelectNum(1)
        .minSelectNum(1)
        .compress(true)
        .selectionMedia(selectList)
        .compressSavePath(method())
        .minimumCompressSize(500))// 小于500kb的图片不压缩

/**
 * 获取PictureSelector选择的图片路径列表
 */
fun getPickedImagePaths(intent: Intent?): ArrayList<String> {
    // For each picked item this takes the original path if the user kept the original, otherwise
    // the compressed path, and keeps the picker's order.
    val select = PictureSelector.obtainMultipleResult(intent)
    val result = ArrayList<String>()
    for (item in select) {
        result.add(if (item.isOriginal) item.originalPath else item.compressPath)
    }
    return result
}

/**
 * 拼接图文混合字的方法
 *
 * @param context      上下文引用
 * @param iconResource 图片的资源Id
 * @param appendString 需要拼接的字符串内容
 * @param view         拼接完成之后显示字符串的控件
 */
fun appendIconText(context: Context, @DrawableRes iconResource: Int, appendString: String, view: TextView?) {
    // -1 means no icon, and then appendString is not appended either.
    if (iconResource == -1) return
    val bitmap = BitmapFactory.decodeResource(context.resources, iconResource)
    val imageSpan = CenteredImageSpan(context, bitmap)
    // The four placeholder characters only carry the span, which covers all of them, and the image
    // is drawn in their place.
    val spanString = SpannableString("icon")
    spanString.setSpan(imageSpan, 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    // The text comes first and the icon after it, both added to what the TextView already shows.
    view!!.append(appendString)
    view.append(spanString)
}

/**
 * 格式化金额
 *
 * @param string 金额字符串
 * @return String
 */
fun formatAmount(string: String): String {
    var result = ""
    // Empty input and the literal text null give an empty string. Other non-numeric text makes the
    // BigDecimal constructor throw NumberFormatException.
    if (string.isNotEmpty() && string != "null") {
        val b = BigDecimal(string)
        // This truncates toward zero instead of rounding: 1234.567 becomes 1234.56, shown as
        // 1,234.56, and -1.239 becomes -1.23.
        val scale = b.setScale(2, BigDecimal.ROUND_DOWN).toDouble()
        val format = DecimalFormat("#,##0.00")
        result = format.format(scale)
    }
    return result
}

/**
 * 格式化货币小数点
 *
 * @param string 金额字符串
 * @return String
 */
fun formatTwoDecimals(string: String): String {
    var result = ""
    if (string.isNotEmpty() && string != "null") {
        // Unlike formatAmount, this rounds and adds no grouping: 1.999 gives 2.00 here but 1.99
        // there. The decimal separator follows the default locale.
        result = String.format("%.2f", java.lang.Double.parseDouble(string))
    }
    return result
}
