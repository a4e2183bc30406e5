package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 实名认证请求
 */
@Keep
@Parcelize
data class RealNameBean(
    val real_name: String, // 真实姓名
    val card_no: String // 身份证号
) : Parcelable
