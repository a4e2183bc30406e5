package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 通知前端激励视频关闭的数据
 */
@Keep
@Parcelize
data class AndroidJsBean(
    val jsAdName: String, // 前端调用激励视频的名称
    val score: String? // 获得的奖励
) : Parcelable
