/*
 * Parcelable bundle of a login code, game key, device id and an optional userId, which defaults to
 * empty.
 */
package com.game.cjgzxyone.bean

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
@Parcelize
data class WxLoginInfoBean(
    val code: String,
    val gamekey: String,
    val device_id: String,
    val userId: String = ""
) : Parcelable
