package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 设备检测项
 */
@Keep
@Parcelize
data class DevelopItem(
    val title: String, // 检测项
    val hint: String // 检测结果
) : Parcelable
