package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 按条件查询到的收货地址（默认地址）
 */
@Keep
@Parcelize
data class AddressItemBean(
    val id: String = "", // 地址id
    val receive_name: String = "", // 收货人
    val receive_tel: String = "", // 收货人电话
    val receive_address: String = "", // 收货地址
    val default_status: Int = 0 // 1：默认地址
) : Parcelable
