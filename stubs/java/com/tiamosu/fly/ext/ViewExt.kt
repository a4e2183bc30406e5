// Stand-in for Fly's View click extensions: click listeners that drop repeated taps.
package com.tiamosu.fly.ext

import android.os.SystemClock
import android.view.View

private const val CLICK_INTERVAL_MS = 500L

/** Runs [block] on a click, ignoring further clicks within 500 ms of the last one it ran for. */
fun View.click(block: (View) -> Unit) {
    var lastClick = -CLICK_INTERVAL_MS
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        if (now - lastClick >= CLICK_INTERVAL_MS) {
            lastClick = now
            block(view)
        }
    }
}

fun View.throttleClick(block: (View) -> Unit) = click(block)

fun View.debounceClick(block: (View) -> Unit) = click(block)
