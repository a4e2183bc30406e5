package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 抽奖统计结果
 */
@Keep
@Parcelize
data class UserStatisticsResultBean(
    val available_num: Int = 0, // 今日剩余抽奖次数
    val price: Double = 0.0, // 获得金币
    val game_addiction_enable: Int = 0 // 1：激励视频达标
) : Parcelable
