package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 游戏时间信息bean
 */
@Keep
@Parcelize
data class GameTimeInfoBean(
    val times: String = "",
    val timestamp: String = "", // 时间戳
) : Parcelable
