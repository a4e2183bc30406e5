package com.game.cjgzxyone.countdown

import android.os.Handler
import android.os.Looper
import android.os.SystemClock

import com.game.cjgzxyone.countdown.interfaces.CountDownListener

/**
 * 倒计时：start 后立即回调一次 onTick(总时长)，之后每隔 interval 回调剩余时长，到时回调 onFinish
 *
 * @param millisInFuture 总时长（毫秒）
 * @param countDownInterval 回调间隔（毫秒）
 */
class CountdownTimer(
    private val millisInFuture: Long,
    private val countDownInterval: Long
) {

    private val handler = Handler(Looper.getMainLooper())
    private var listener: CountDownListener? = null
    private var startTime = 0L
    private var tickCount = 0L
    private var running = false

    private val tickRunnable = object : Runnable {
        override fun run() {
            if (!running) return
            // Ticks fall on a fixed grid from the start, so the values are exact multiples of the
            // interval below the total (60000, 59000, ... 1000).
            val remaining = millisInFuture - tickCount * countDownInterval
            if (remaining <= 0) {
                running = false
                listener?.onFinish()
                return
            }
            listener?.onTick(remaining)
            tickCount++
            val next = tickCount * countDownInterval
            handler.postAtTime(this, startTime + minOf(next, millisInFuture))
        }
    }

    fun setOnCountDownTimerListener(listener: CountDownListener?) {
        this.listener = listener
    }

    /** 开始（已在运行时重新开始） */
    fun start() {
        handler.removeCallbacks(tickRunnable)
        running = true
        tickCount = 0
        startTime = SystemClock.uptimeMillis()
        handler.post(tickRunnable)
    }

    /** 停止，未结束时回调 onCancel */
    fun stop() {
        handler.removeCallbacks(tickRunnable)
        if (running) {
            running = false
            listener?.onCancel()
        }
    }
}
