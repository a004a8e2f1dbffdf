/*
 * Wraps an older-API response as code, info and data, and isSuccess treats only code 200 as
 * success.
 */
package com.meltevik.company.mvp.model.entity

import android.widget.Toast

import com.meltevik.company.CompanyApplication

import java.io.Serializable

class BaseJson<T> : Serializable {
    var code: Int? = null
    var info: String? = null
    var data: T? = null

    /**
     * A null code counts as failure, and a non-empty info is shown as a short Toast, so call this
     * on the main thread.
     */
    fun isSuccess(): Boolean {
        if (code == 200)
            return true
        //错误提示
        if (info?.isNotEmpty() == true)
            Toast.makeText(CompanyApplication.getInstance(), info, Toast.LENGTH_SHORT).show()
        return false
    }
}
