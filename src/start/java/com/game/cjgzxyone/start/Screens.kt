package com.game.cjgzxyone.start

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.view.WindowManagerGlobal
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the main looper, its clock going on, until [done] holds (network answers arrive on it from worker threads). */
fun idleUntil(timeoutMs: Long = 8000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** The shown texts of every window on screen (activity, DialogX overlays, dialogs), in order. */
fun shownTexts(): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString().trim()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    WindowManagerGlobal.getInstance().getWindowViews().forEach { walk(it) }
    return out
}

/** Finds the shown view whose text is [text], for a tap. */
fun viewWithText(text: String): View? {
    var found: View? = null
    fun walk(v: View) {
        if (found != null || v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.toString().trim() == text) found = v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    WindowManagerGlobal.getInstance().getWindowViews().asReversed().forEach { walk(it) }
    return found
}

fun describe(activity: Activity): String =
    "[${activity.javaClass.simpleName}] " + shownTexts().joinToString(" | ")
