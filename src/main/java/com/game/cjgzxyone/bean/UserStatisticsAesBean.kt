package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 抽奖统计加密请求体
 */
@Keep
@Parcelize
data class UserStatisticsAesBean(
    val data: String // 抽奖统计密文（Base64）
) : Parcelable
