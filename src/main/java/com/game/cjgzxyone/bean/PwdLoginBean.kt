package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 帐密登录请求
 */
@Keep
@Parcelize
data class PwdLoginBean(
    val mobile: String, // 手机号
    val password: String, // 密码（md5）
    val device_id: String, // 设备id
    val gamekey: String // 游戏key（包名）
) : Parcelable
