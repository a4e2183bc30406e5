/*
 * Lottery eligibility is stored as the PrivacyPrefs black-list flag; setting it changes that
 * shared flag.
 */
package com.game.app.utils

/**
 * 抽奖资格
 */
object LotteryPrefs {

    /**
     * 记录用户是否不可抽奖。不可抽奖即黑名单：抽奖、转盘和激励广告都读 PrivacyPrefs.blackList。
     */
    fun setLotteryDisabled(disabled: Boolean) {
        PrivacyPrefs.blackList = disabled
    }
}
