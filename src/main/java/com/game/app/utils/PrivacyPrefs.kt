/*
 * Keeps the privacy-prompt and black-list flags in MMKV and reads or writes them on every property
 * access, with no cache here. Until a value is stored, the prompt defaults to shown and the black
 * list defaults to off.
 */
package com.game.app.utils

import com.tornebex.common.utils.MmkvUtils

/**
 * 隐私政策与风控状态（保存在本地）
 */
object PrivacyPrefs {

    private const val KEY_SHOW_PRIVACY = "show_privacy"
    private const val KEY_BLACK_LIST = "black_list"

    /** 是否需要展示隐私政策弹窗，用户同意后为 false */
    var showPrivacy: Boolean
        get() = MmkvUtils.getBoolean(KEY_SHOW_PRIVACY, true)
        set(value) = MmkvUtils.putBoolean(KEY_SHOW_PRIVACY, value)

    /** 是否为风险设备/用户（黑名单），是则不再展示激励广告和抽奖 */
    var blackList: Boolean
        get() = MmkvUtils.getBoolean(KEY_BLACK_LIST, false)
        set(value) = MmkvUtils.putBoolean(KEY_BLACK_LIST, value)

    /**
     * The JVM names keep these from clashing with the getter and setter that the blackList
     * property already generates.
     */
    @JvmName("readBlackList")
    fun getBlackList(): Boolean = blackList

    @JvmName("writeBlackList")
    fun setBlackList(value: Boolean) {
        blackList = value
    }

    /** 是否屏蔽激励广告（黑名单用户） */
    fun isRewardBlocked(): Boolean = blackList
}
