/*
 * Shows a short rounded message near the top of an Activity's content view and removes it after
 * two seconds; for any other context it shows a toast instead. One TextView is created on first
 * use and then reused, so repeated show calls swap the text and restart the timer rather than
 * stacking views. After release the context is gone and show does nothing.
 */
package com.game.app.utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.TypedValue
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import android.widget.Toast

/**
 * 金币提示：在页面上方短暂显示一条获得金币的消息
 */
class CoinTip private constructor(private var context: Context?) {

    private var tipView: TextView? = null
    /**
     * Removes the view only if it is still attached, so it does nothing when release has already
     * detached it.
     */
    private val hideRunnable = Runnable { tipView?.let { (it.parent as? ViewGroup)?.removeView(it) } }

    /** 显示提示，SHOW_DURATION_MS 后自动消失；再次调用时替换内容并重新计时 */
    fun show(text: String) {
        val ctx = context ?: return
        val content = (ctx as? Activity)?.findViewById<ViewGroup>(android.R.id.content)
        if (content == null) {
            // Without a page to draw on, the tip falls back to a toast.
            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show()
            return
        }
        val view = tipView ?: createTipView(ctx).also { tipView = it }
        // Cancels the hide left by an earlier show, so a second call 1.5 s later keeps the tip
        // visible for a full 2 s from now.
        view.removeCallbacks(hideRunnable)
        view.text = text
        // A view that is still showing stays in place; one that was hidden earlier is added again.
        if (view.parent == null) {
            content.addView(
                view,
                FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.CENTER_HORIZONTAL or Gravity.TOP
                ).apply { topMargin = dp(ctx, TOP_MARGIN_DP) }
            )
        }
        view.postDelayed(hideRunnable, SHOW_DURATION_MS)
    }

    /** 页面销毁时释放 */
    fun release() {
        tipView?.let {
            it.removeCallbacks(hideRunnable)
            (it.parent as? ViewGroup)?.removeView(it)
        }
        tipView = null
        context = null
    }

    private fun createTipView(ctx: Context): TextView = TextView(ctx).apply {
        setTextColor(Color.WHITE)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
        val padH = dp(ctx, 16)
        val padV = dp(ctx, 8)
        setPadding(padH, padV, padH, padV)
        background = GradientDrawable().apply {
            setColor(Color.parseColor("#CC000000"))
            cornerRadius = dp(ctx, 20).toFloat()
        }
    }

    /**
     * Converts dp to pixels and truncates the result, so 80 dp at density 2.75 gives 220 px.
     */
    private fun dp(ctx: Context, value: Int): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value.toFloat(), ctx.resources.displayMetrics).toInt()

    companion object {
        private const val SHOW_DURATION_MS = 2000L
        private const val TOP_MARGIN_DP = 80

        /** 创建提示；context 为页面时画在页面上，否则用 Toast */
        @JvmStatic
        fun create(context: Context?): CoinTip = CoinTip(context)

        /** 在页面上创建提示 */
        @JvmStatic
        fun attach(activity: Activity): CoinTip = CoinTip(activity)
    }
}
