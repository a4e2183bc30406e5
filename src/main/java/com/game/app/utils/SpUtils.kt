/*
 * Process-wide wrapper over the game_sp SharedPreferences file with typed put and get calls;
 * writes use apply, so they reach disk asynchronously.
 */
package com.game.app.utils

import android.content.Context
import android.content.SharedPreferences

import com.blankj.utilcode.util.Utils

/**
 * SharedPreferences 工具
 */
class SpUtils private constructor(context: Context) {

    private val sp: SharedPreferences =
        context.applicationContext.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE)

    fun putInt(key: String, value: Int) {
        sp.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defValue: Int = 0): Int = sp.getInt(key, defValue)

    fun put(key: String, value: Boolean) {
        sp.edit().putBoolean(key, value).apply()
    }

    companion object {
        private const val SP_NAME = "game_sp"

        @Volatile
        private var instance: SpUtils? = null

        @JvmStatic
        fun getInstance(context: Context?): SpUtils =
            instance ?: synchronized(this) {
                // Uses double-checked locking on the volatile field. The context counts only on
                // the first call; a null context falls back to Utils.getApp, and the application
                // context is what is kept.
                instance ?: SpUtils(context ?: Utils.getApp()).also { instance = it }
            }
    }
}
