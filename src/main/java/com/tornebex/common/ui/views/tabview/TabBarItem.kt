/*
 * Vertical tab item built in code, with an icon view above a label, both filled from the
 * android:icon, android:text and android:textColor attributes. One ColorStateList, taken from the
 * attribute or from a selected/normal fallback, colours the label and tints icons that have no
 * states of their own. Toggling the item's selection therefore recolours both children. setIcon
 * and setText hide their view when given nothing, so an icon-only or text-only tab collapses the
 * empty part.
 */
package com.tornebex.common.ui.views.tabview

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.core.content.ContextCompat
import androidx.core.widget.ImageViewCompat
import com.tornebex.common.R

/**
 * TabBarLayout 的一项：图标在上、文字在下。选中状态（isSelected）传给图标和文字，
 * 文字颜色（android:textColor，默认选中橙色、未选中灰色）也用于着色不分状态的图标。
 */
class TabBarItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayoutCompat(context, attrs, defStyleAttr) {

    /** 在 TabBarLayout 中的位置 */
    var tabPosition = -1

    private val iconView = AppCompatImageView(context)
    private val textView = AppCompatTextView(context)
    /**
     * It is assigned once in init, before the setIcon call at the end of init, which reads it for
     * the tint.
     */
    private val colors: ColorStateList

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER
        // The styleable holds android-namespace attributes, so layouts set android:icon,
        // android:text and android:textColor on this tag. The TypedArray is recycled once all
        // three are read.
        val a = context.obtainStyledAttributes(attrs, R.styleable.TabBarItem, defStyleAttr, 0)
        val icon = a.getDrawable(R.styleable.TabBarItem_android_icon)
        val text = a.getText(R.styleable.TabBarItem_android_text)
        // ColorStateList takes the first state set that matches, so state_selected must come
        // before the empty set, which catches every other state.
        colors = a.getColorStateList(R.styleable.TabBarItem_android_textColor) ?: ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_selected), intArrayOf()),
            intArrayOf(
                ContextCompat.getColor(context, R.color.common_tab_selected),
                ContextCompat.getColor(context, R.color.common_tab_normal)
            )
        )
        a.recycle()
        // The dp value is truncated to whole pixels; for example, at density 1.5 this gives 36 px.
        val iconSize = dp(24f)
        addView(iconView, LayoutParams(iconSize, iconSize))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12f)
        textView.setTextColor(colors)
        addView(textView, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT).apply {
            topMargin = dp(2f)
        })
        // This runs after both views are added and colors is assigned, so the tint and the
        // visibility apply to attached children.
        setIcon(icon)
        setText(text)
    }

    fun setIcon(icon: Drawable?) {
        iconView.setImageDrawable(icon)
        // 选择器图标自带选中样式，其它图标按文字颜色着色
        ImageViewCompat.setImageTintList(iconView, if (icon == null || icon.isStateful) null else colors)
        iconView.visibility = if (icon == null) View.GONE else View.VISIBLE
    }

    fun setText(text: CharSequence?) {
        textView.text = text
        // isNullOrEmpty hides the label for null and for "", but a blank " " still shows it.
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * toInt truncates; for example, 2dp at density 2.625 is 5.25, which becomes 5 px.
     */
    private fun dp(value: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, resources.displayMetrics).toInt()
}
