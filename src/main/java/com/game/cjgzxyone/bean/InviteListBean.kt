package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 邀请列表bean
 */
@Keep
@Parcelize
data class InviteListBean(
    val username: String, // 用户名
    val create_time: String // 邀请时间
) : Parcelable
