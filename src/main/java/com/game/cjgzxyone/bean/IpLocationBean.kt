package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * IP 所在地区
 */
@Keep
@Parcelize
data class IpLocationBean(
    val location: String = "", // 所在地区
    val origip: String = "", // 查询的 IP
    val origipquery: String? = null, // 查询的 IP
    val titlecont: String = "" // 标题
) : Parcelable
