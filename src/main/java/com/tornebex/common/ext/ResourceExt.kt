/*
 * Small resource helpers that read through a given Context or, by default, the Utils application;
 * colorToDrawable builds on getColor, and getScreenWidth reads the current display metrics in
 * pixels.
 */
package com.tornebex.common.ext

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils

fun getStringRes(@StringRes resId: Int, context: Context = Utils.getApp()): String =
    context.getString(resId)

fun getColor(@ColorRes resId: Int, context: Context = Utils.getApp()): Int =
    ContextCompat.getColor(context, resId)

/** 颜色资源转为 Drawable */
fun colorToDrawable(@ColorRes resId: Int, context: Context = Utils.getApp()): Drawable =
    ColorDrawable(getColor(resId, context))

/** 屏幕宽度（像素） */
fun getScreenWidth(context: Context): Int = context.resources.displayMetrics.widthPixels
