package com.game.cjgzxyone.start

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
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

/** The shown texts of every window on screen (activity, DialogX overlays, dialogs), or of [activity]'s windows, in order. */
fun shownTexts(activity: Activity? = null): List<String> {
    val out = mutableListOf<String>()
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.isNotBlank()) out += v.text.toString().trim()
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    WindowManagerGlobal.getInstance().getWindowViews()
        .filter { activity == null || it === activity.window.decorView || owner(it.context) === activity }
        .forEach { walk(it) }
    return out
}

private fun owner(context: Context): Context =
    if (context is ContextWrapper && context !is Activity) owner(context.baseContext) else context

/** Finds the shown view whose text is [text] (on any window, or under [root]), for a tap. */
fun viewWithText(text: String, root: View? = null): View? {
    var found: View? = null
    fun walk(v: View) {
        if (found != null || v.visibility != View.VISIBLE) return
        if (v is TextView && v.text.toString().trim() == text) found = v
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    (root?.let(::listOf) ?: WindowManagerGlobal.getInstance().getWindowViews().asReversed()).forEach { walk(it) }
    return found
}

fun describe(activity: Activity): String =
    "[${activity.javaClass.simpleName}] " + shownTexts(activity).joinToString(" | ")
