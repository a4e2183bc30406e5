package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 风险识别结果
 */
@Keep
@Parcelize
data class RiskResponseBean(
    val mark_code: Int = 0 // 1：风险设备（封禁）
) : Parcelable
