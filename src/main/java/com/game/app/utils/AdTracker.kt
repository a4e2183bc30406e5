/*
 * Turns each tracking call into one AppLog event. Every public method picks an event name and a
 * set of key-value pairs and hands them to report, which packs them into a JSONObject and sends it
 * with AppLog.onEventV3. The splash-ad methods (reportShow, reportClick, reportShowResult) forward
 * to the same events as the general ad methods, so both paths produce identical event names.
 * Nothing is kept between calls.
 */
package com.game.app.utils

import android.content.Context

import com.bytedance.applog.AppLog

import org.json.JSONException
import org.json.JSONObject

/**
 * 埋点：注册、付费、奖励与广告事件上报到 AppLog
 */
object AdTracker {

    /** 注册/登录成功 */
    fun trackRegister() {
        report("register", "is_success" to true)
    }

    /**
     * 付费（兑换）
     */
    fun trackPayment(
        itemType: String = "",
        itemName: String = "",
        itemId: String = "",
        quantity: Int = 1,
        payType: String = "",
        currency: String = "",
        isSuccess: Boolean = true,
        amount: Int = 0
    ) {
        report(
            "purchase",
            "content_type" to itemType,
            "content_name" to itemName,
            "content_id" to itemId,
            "content_num" to quantity,
            "payment_channel" to payType,
            "currency" to currency,
            "is_success" to isSuccess,
            "currency_amount" to amount
        )
    }

    /** 抽奖获得金币，按付费金额上报 */
    fun trackPayment(price: Int) {
        // Only the type and amount are set; the rest keep their defaults. For example,
        // trackPayment(30) sends content_type lottery, currency_amount 30, content_num 1,
        // is_success true and empty strings for the other fields.
        trackPayment(itemType = "lottery", amount = price)
    }

    /** 幸运红包获奖（激励视频奖励达成） */
    fun trackGiftReward(context: Context?) {
        // With a null context the value is null, and JSONObject.put with a null value removes the
        // key, so the event then has no package field.
        report("gift_reward", "package" to context?.packageName)
    }

    /** 抽奖获得奖励 */
    fun trackLotteryReward(price: Int) {
        report("lottery_reward", "price" to price)
    }

    /** 获得金币 */
    fun trackCoinEarned(taskType: String?, taskName: String?, coin: Int) {
        report("coin_earned", "task_type" to taskType, "task_name" to taskName, "coin" to coin)
    }

    /** 广告展示 */
    fun trackAdShow(adType: String) {
        report("ad_show", "ad_type" to adType)
    }

    /** 广告点击 */
    fun trackAdClick(adType: String) {
        report("ad_click", "ad_type" to adType)
    }

    /** 广告展示结果：success / fail / skip */
    fun trackAdResult(adType: String, result: String) {
        report("ad_show_end", "ad_type" to adType, "result" to result)
    }

    /** 开屏广告展示 */
    fun reportShow(adType: String) {
        trackAdShow(adType)
    }

    /** 开屏广告点击 */
    fun reportClick(adType: String) {
        trackAdClick(adType)
    }

    /** 开屏广告展示结果，params 为附加信息（如错误码 to 错误信息） */
    fun reportShowResult(adType: String, status: String, params: Map<String, String?>? = null) {
        val pairs = mutableListOf<Pair<String, Any?>>("ad_type" to adType, "result" to status)
        // Extra pairs come after ad_type and result, so a params key with one of those names
        // overwrites it, because put replaces an earlier value for the same key.
        params?.forEach { (key, value) -> pairs.add(key to value) }
        report("ad_show_end", *pairs.toTypedArray())
    }

    private fun report(event: String, vararg params: Pair<String, Any?>) {
        val json = JSONObject()
        try {
            // A JSONException on one pair, such as a non-finite Double, ends the loop early, but
            // the event is still sent with the pairs put so far.
            for ((key, value) in params) {
                json.put(key, value)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        AppLog.onEventV3(event, json)
    }
}
