/*
 * Allows at most one check per minute of elapsedRealtime, which keeps running in deep sleep and
 * ignores wall-clock changes; -1 lets the first call pass.
 */
package com.game.app.utils

import android.os.SystemClock

/**
 * 后台风控检测的频率限制：两次检测至少间隔 MIN_INTERVAL_MS
 */
object CheckLimiter {

    private const val MIN_INTERVAL_MS = 60_000L

    private var lastCheckTime = -1L

    /** 距上次检测已满间隔时返回 true 并记为一次检测，否则返回 false */
    @Synchronized
    fun canCheck(): Boolean {
        val now = SystemClock.elapsedRealtime()
        if (lastCheckTime >= 0 && now - lastCheckTime < MIN_INTERVAL_MS) return false
        lastCheckTime = now
        return true
    }
}
