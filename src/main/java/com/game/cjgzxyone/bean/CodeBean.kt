package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 短信验证码请求
 */
@Keep
@Parcelize
data class CodeBean(
    val mobile: String, // 手机号
    val event: String // 事件：verificationLogin / mobilelogin / resetpwd / mobilebind
) : Parcelable
