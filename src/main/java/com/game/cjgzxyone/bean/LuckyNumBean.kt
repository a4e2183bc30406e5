package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 抽奖次数
 */
@Keep
@Parcelize
data class LuckyNumBean(
    val available_num: Int = 0 // 今日剩余抽奖次数
) : Parcelable
