// Stand-in for Fly's AsyncExecutor: runs work on a background thread or on the main thread.
package com.tiamosu.fly.utils

import android.os.Handler
import android.os.Looper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

object AsyncExecutor {
    private val background: ExecutorService = Executors.newCachedThreadPool { runnable ->
        Thread(runnable, "AsyncExecutor").apply { isDaemon = true }
    }
    private val main by lazy { Handler(Looper.getMainLooper()) }

    /** Runs [block] on a background thread. */
    @JvmStatic
    fun execute(block: () -> Unit) {
        background.execute { block() }
    }

    /** Runs [block] on the main thread: now if already there, else on its next turn. */
    @JvmStatic
    fun androidExecute(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            block()
        } else {
            main.post { block() }
        }
    }
}
