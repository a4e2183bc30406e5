package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 版本信息
 */
@Keep
@Parcelize
data class UpdateBean(
    val down_url: String = "", // 下载地址
    val version_code: Int = 0, // 版本号
    val version_name: String = "", // 版本名
    val is_force_update: Int = 0, // 1：强制更新
    val size: String = "", // 安装包大小
    val md5: String = "", // 安装包 md5
    val update_log: String = "" // 更新内容
) : Parcelable
