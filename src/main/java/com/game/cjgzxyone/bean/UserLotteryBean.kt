package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 点击抽奖返回的奖品
 */
@Keep
@Parcelize
data class UserLotteryBean(
    val lottery_key: String = "", // 奖品在转盘上的序号（从 0 开始）
    val lottery_name: String = "", // 奖品名
    val lottery_code: String = "" // 抽奖编号
) : Parcelable
