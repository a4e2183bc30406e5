package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * AES 加密后的请求体
 */
@Keep
@Parcelize
data class AesBean(
    val data: String // 密文（Base64）
) : Parcelable
