package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 手机号注册（验证码 + 密码）请求
 */
@Keep
@Parcelize
data class LoginBean(
    val mobile: String, // 手机号
    val password: String, // 密码（md5）
    val captcha: String, // 短信验证码
    val gamekey: String, // 游戏key（包名）
    val device_id: String, // 设备id
    val userId: Long = 0L // 邀请人id
) : Parcelable
