package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 兑换商品
 */
@Keep
@Parcelize
data class ExChangeItemBean(
    val id: Int = 0, // 商品id
    val name: String = "", // 商品名
    val content: String = "", // 商品介绍
    val exchange_value: Double = 0.0, // 兑换所需金币
    val image_url: String = "" // 商品图片
) : Parcelable
