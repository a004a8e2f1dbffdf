/*
 * Gathers request signing and small Android helpers in one object. sign hashes the sorted
 * parameters, and the time properties give epoch seconds. The rest convert sizes, read device
 * state, open system screens and save photos. The members keep no state apart from the shared key
 * constants.
 */
package com.meltevik.company.app.util

import android.app.Activity
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.view.inputmethod.InputMethodManager
import java.io.File
import java.security.MessageDigest

/**
 * 请求签名与常用工具：签名、时间戳、尺寸换算、设备状态、图片保存和页面间传值的键
 */
object ApiSigner {
    /** Fragment argument and extra keys; modeKey() is the same key, read back as TITLE. */
    const val TITLE = "TITLE"
    const val STATUS = "STATUS"

    /** Seconds since the epoch, as LoginToken.expires counts them. */
    val timeStamp: Long
        get() = System.currentTimeMillis() / 1000

    val time: String
        get() = timeStamp.toString()

    /**
     * SHA-256 (hex) of the parameters other than signature, sorted by key and joined as
     * key=value with '&'.
     */
    fun sign(params: Map<String, String>): String {
        // toSortedMap orders keys by String natural order; for example, {b=2, a=1, signature=x}
        // signs the text a=1&b=2.
        val plain = params.toSortedMap().filterKeys { it != "signature" }
                .entries.joinToString("&") { "${it.key}=${it.value}" }
        // toByteArray encodes as UTF-8, and each byte becomes two lowercase hex digits, 64
        // characters in all.
        return MessageDigest.getInstance("SHA-256").digest(plain.toByteArray())
                .joinToString("") { "%02x".format(it) }
    }

    fun modeKey(): String = TITLE

    fun getResultKey(): String = "RESULT"

    fun photoUrlKey(): String = "PHOTO_URL"

    fun dip2px(context: Context, dpValue: Float): Int =
            (dpValue * context.resources.displayMetrics.density + 0.5f).toInt()

    fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels

    fun hasNavigationBar(context: Context): Boolean {
        // Reads the platform's own config_showNavigationBar flag; an id of 0 means the resource is
        // absent, which counts as no bar.
        val id = context.resources.getIdentifier("config_showNavigationBar", "bool", "android")
        return id > 0 && context.resources.getBoolean(id)
    }

    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Either GPS or network location counts as enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    fun openLocationSettings(activity: Activity) {
        activity.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    fun isAppInstalled(context: Context, packageName: String): Boolean = try {
        // Only the lookup's exception matters; a package that is found returns true.
        context.packageManager.getPackageInfo(packageName, 0)
        true
    } catch (e: PackageManager.NameNotFoundException) {
        false
    }

    fun checkNetwork(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The == true check turns a missing active network into false.
        return manager.activeNetworkInfo?.isConnected == true
    }

    fun callPhone(activity: Activity, phone: String) {
        // ACTION_DIAL only opens the dialer with the number filled in, and no call starts without
        // the user.
        activity.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    /** Lets the input method go of the closing screen's views. */
    fun release(activity: Activity) {
        val manager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // Hiding works with any window token of the activity; this uses the decor view's.
        manager.hideSoftInputFromWindow(activity.window.decorView.windowToken, 0)
        activity.currentFocus?.clearFocus()
    }

    /** A new file in the pictures folder for a photo to be saved. */
    fun getSaveFile(context: Context): File {
        // Falls back to internal storage when external storage is unavailable; mkdirs does no harm
        // if the folder already exists.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES) ?: context.filesDir
        dir.mkdirs()
        // The file is named by the current milliseconds, so two calls in the same millisecond give
        // the same file.
        return File(dir, "${System.currentTimeMillis()}.jpg")
    }

    /** Puts a saved photo into the gallery. */
    fun saveImage(context: Context, file: File) {
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg")
        // A failed insert returns null, and the method stops without an error.
        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values) ?: return
        // use closes both streams even when copying fails; a null output stream skips the copy.
        context.contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } }
    }
}
