/*
 * Runs one repeating job on the main looper: schedule replaces any earlier job with a Runnable
 * that re-posts itself, and cancel removes the stored one. Because each run posts the next before
 * calling block, the period counts from the start of each run; for example, delay 1 s and period 3
 * s give runs at 1, 4 and 7 s when block is quick.
 */
package com.tornebex.common.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.TimeUnit

/**
 * 在主线程上定时重复执行的任务：schedule 后先等 delay，再每隔 period 执行一次，直到 cancel
 */
class PeriodicTask {

    private val handler = Handler(Looper.getMainLooper())
    private var runnable: Runnable? = null

    /** 重新安排任务，之前安排的会被取消 */
    fun schedule(block: () -> Unit, delay: Long, period: Long, unit: TimeUnit) {
        cancel()
        val periodMillis = unit.toMillis(period)
        val task = object : Runnable {
            override fun run() {
                // 先排下一次，block 里 cancel 时也能取消掉
                handler.postDelayed(this, periodMillis)
                block()
            }
        }
        runnable = task
        handler.postDelayed(task, unit.toMillis(delay))
    }

    fun cancel() {
        runnable?.let { handler.removeCallbacks(it) }
        runnable = null
    }
}
