package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 邀请收益信息
 */
@Keep
@Parcelize
data class InviteIncomeBean(
    val distribution_income: Double = 0.0 // 收益
) : Parcelable
