/*
 * Immutable Parcelable record tying an id and user_id to a date string and a Long times value.
 */
package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * Keep stops code shrinking from removing this class, and Parcelize generates its Parcelable code.
 */
@Keep
@Parcelize
data class GameTimeBean(
    val id: Int,
    val user_id: Long,
    val date: String,
    val times: Long
) : Parcelable
