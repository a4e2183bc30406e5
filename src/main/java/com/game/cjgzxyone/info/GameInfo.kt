package com.game.cjgzxyone.info

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 游戏配置信息
 */
@Keep
@Parcelize
data class GameInfo(
    val id: Long = 0L, // 游戏id
    val game_url: String = "", // 游戏地址
    val is_landscape: Int = 0, // 1：横屏
    val is_full_game: Int = 0, // 1：全屏游戏
    val wx_appid: String = "", // 微信 appId
    val wx_secert: String = "", // 微信 secret
    val wxlogin_bg: String = "", // 微信登录页背景图
    val wx_share_url: String? = null, // 微信分享地址
    val raffle_cont: String = "", // 转盘奖品配置（RewardBean 数组的 JSON）
    val star_countdown: Int = 0, // 首次倒计时最小值，单位：分钟
    val over_countdown: Int = 0, // 首次倒计时最大值，单位：分钟
    val star_countdown2: Int = 0, // 后续倒计时最小值，单位：分钟
    val over_countdown2: Int = 0, // 后续倒计时最大值，单位：分钟
    val ad_status: Int = 0, // 1：开启广告
    val game_ad_app_id: String = "", // 广告 appId
    val game_app_name: String = "", // 广告应用名
    val ad_incentive_video_status: Int = 0, // 1：开启激励视频
    val ad_incentive_video_code_id: String = "", // 激励视频广告位
    val ad_open_screen_video_status: Int = 0, // 1：开启开屏广告
    val ad_open_screen_video_code_id: String = "", // 开屏广告位
    val ad_plaque_status: Int = 0, // 1：开启插屏广告
    val ad_plaque_code_id: String = "", // 插屏广告位
    val ad_banner_status: Int = 0, // 1：开启 Banner 广告
    val ad_banner_code_id: String = "", // Banner 广告位
    val ad_full_screen_video_status: Int = 0, // 1：开启全屏视频
    val ad_full_screen_video_code_id: String = "", // 全屏视频广告位
    val game_unionfcm: String? = null, // 防沉迷游戏id
    val is_app_exchange: Int? = null, // 0：隐藏兑换中心
    val is_app_invite: Int? = null, // 0：隐藏邀请
    val is_app_raffle: Int? = null, // 0：隐藏幸运转盘
    val is_app_notice: Int? = null, // 0：隐藏公告
    val is_app_daytask: Int? = null, // 0：隐藏每日任务
    val is_app_kefu: Int? = null, // 0：隐藏客服
    val is_app_kefu_url: String? = null // 客服地址
) : Parcelable
