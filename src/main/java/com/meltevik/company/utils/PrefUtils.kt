/*
 * Keeps the push target and the account key in one private SharedPreferences file, reached through
 * the single instance the companion object holds. Writes use apply(), so they return before the
 * data reaches disk; clear() drops every key of the file at once.
 */
package com.meltevik.company.utils

import android.content.Context
import android.content.SharedPreferences
import com.meltevik.company.CompanyApplication

/**
 * The app's own preferences: the push target and the account key of the signed-in user.
 */
class PrefUtils private constructor() {
    /**
     * Looked up again on every access through CompanyApplication.instance, so no method may run
     * before the application has set that instance.
     */
    private val preferences: SharedPreferences
        get() = CompanyApplication.instance.getSharedPreferences("PREF_UTILS", Context.MODE_PRIVATE)

    /** Writes what earlier apply() calls still hold to disk. */
    fun flush() {
        preferences.edit().commit()
    }

    fun savePushTarget(target: String) {
        preferences.edit().putString("PUSH_TARGET", target).apply()
    }

    /** The key of the account: the new ddn_token in a settlement city, else the old company_id. */
    fun saveToken(key: String) {
        preferences.edit().putString("ACCOUNT_KEY", key).apply()
    }

    fun clear() {
        preferences.edit().clear().apply()
    }

    companion object {
        private val prefUtils = PrefUtils()

        fun instance(): PrefUtils = prefUtils
    }
}
