package com.game.cjgzxyone.bean

import android.os.Parcelable

import androidx.annotation.Keep

import kotlinx.parcelize.Parcelize

/**
 * 抽奖统计（激励视频观看结果）
 */
@Keep
@Parcelize
data class RaffleStatisticsBean(
    val lottery_key: String, // 奖品在转盘上的序号
    val lottery_name: String, // 奖品名
    val lottery_measure: String, // 抽奖方式
    val ad_network_platform_name: String, // 广告平台
    val ad_network_rit_id: String, // 广告位id
    val ad_request_id: String, // 广告请求id
    val req_bidding_type: Int, // 竞价类型
    val lottery_price: Double, // 广告 eCPM
    val net_status: String, // 网络状态
    val lottery_code: String, // 抽奖编号
    val platform: String, // 平台
    val trans_id: String, // 交易id
    val gdt_trans_id: String // 广点通交易id
) : Parcelable
