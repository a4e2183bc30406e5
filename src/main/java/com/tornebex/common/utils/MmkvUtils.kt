/*
 * Key-value store over one private SharedPreferences file, fetched again on each access through
 * the app context from Utils. Writes use apply: the in-memory values change at once and reach disk
 * later, so a read right after a put sees the new value.
 */
package com.tornebex.common.utils

import android.content.Context
import android.content.SharedPreferences
import com.blankj.utilcode.util.Utils

/**
 * 键值存储。保存在 SharedPreferences 中（MMKV 的本地库在 JVM 上无法加载）。
 */
object MmkvUtils {

    private const val NAME = "mmkv_default"

    private val prefs: SharedPreferences
        get() = Utils.getApp().getSharedPreferences(NAME, Context.MODE_PRIVATE)

    fun getBoolean(key: String, defValue: Boolean = false): Boolean = prefs.getBoolean(key, defValue)

    fun putBoolean(key: String, value: Boolean) {
        prefs.edit().putBoolean(key, value).apply()
    }

    fun getString(key: String): String? = prefs.getString(key, null)

    fun putString(key: String, value: String) {
        prefs.edit().putString(key, value).apply()
    }

    fun remove(key: String) {
        prefs.edit().remove(key).apply()
    }
}
