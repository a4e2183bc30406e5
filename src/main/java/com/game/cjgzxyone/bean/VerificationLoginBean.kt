package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 验证码登录请求
 */
@Keep
@Parcelize
data class VerificationLoginBean(
    val mobile: String, // 手机号
    val captcha: String, // 短信验证码
    val gamekey: String, // 游戏key（包名）
    val device_id: String // 设备id
) : Parcelable
