package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 抽奖倒计时
 */
@Keep
@Parcelize
data class NextTimeBean(
    val countdown: Long = 0L // 下次抽奖时间（毫秒时间戳）
) : Parcelable
