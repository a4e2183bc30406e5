package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 转盘奖品配置
 */
@Keep
@Parcelize
data class RewardBean(
    val rewardName: String = "", // 奖品名
    val rewardIcon: String = "" // 奖品图标（drawable 名）
) : Parcelable
