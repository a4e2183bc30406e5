package com.game.cjgzxyone.info

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 用户信息
 */
@Keep
@Parcelize
data class UserInfo(
    val user_id: Long = 0L, // 用户id
    val username: String? = null, // 用户名（手机号）
    val name: String? = null, // 昵称
    val image_url: String? = null, // 头像
    val coin: Double = 0.0, // 金币
    val coin_redeemed: Double = 0.0, // 已兑换金币
    val freeze_coin: Double = 0.0, // 冻结金币
    val agent: Agent? = null, // 所属代理
    val can_lottery: Int = 1, // 0：不可抽奖（黑名单）
    val realname_enable: Int = 0, // 1：已实名
    var real_name: String? = null, // 真实姓名
    var card_no: String? = null, // 身份证号
    val raffle_open: Int = 0, // 1：使用用户自己的倒计时配置
    val star_countdown: Int = 0, // 首次倒计时最小值，单位：分钟
    val over_countdown: Int = 0, // 首次倒计时最大值，单位：分钟
    val star_countdown2: Int = 0, // 后续倒计时最小值，单位：分钟
    val over_countdown2: Int = 0, // 后续倒计时最大值，单位：分钟
    val token_data: TokenData? = null // 登录凭证
) : Parcelable {

    /**
     * 代理信息
     */
    @Keep
    @Parcelize
    data class Agent(
        val name: String? = null // 代理名
    ) : Parcelable

    /**
     * 登录凭证
     */
    @Keep
    @Parcelize
    data class TokenData(
        val token: String? = null // token
    ) : Parcelable
}
