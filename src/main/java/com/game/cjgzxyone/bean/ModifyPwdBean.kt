package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 重置密码请求
 */
@Keep
@Parcelize
data class ModifyPwdBean(
    val mobile: String, // 手机号
    val captcha: String, // 短信验证码
    val newpassword: String, // 新密码（md5）
    val gamekey: String, // 游戏key（包名）
    val device_id: String // 设备id
) : Parcelable
