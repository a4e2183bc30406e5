package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 兑换商品请求
 */
@Keep
@Parcelize
data class ExchangeBean(
    val exchange_good_id: String, // 商品id
    val address_id: String, // 收货地址id
    val num: Int // 兑换数量
) : Parcelable
