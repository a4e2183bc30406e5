package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 我的兑换记录
 */
@Keep
@Parcelize
data class ExChangeMyItemBean(
    val id: Int = 0, // 记录id
    val name: String = "", // 商品名
    val image_url: String = "", // 商品图片
    val exchange_value: Double = 0.0, // 消耗金币
    val num: Int = 0, // 兑换数量
    val status: Int = 0, // 0：审核中 1：已发货 2：已驳回
    val create_time: String = "" // 兑换时间
) : Parcelable
