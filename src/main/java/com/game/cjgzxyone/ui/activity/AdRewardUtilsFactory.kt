package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.gromore.reward.AdRewardUtils

/**
 * 创建[AdRewardUtils]，供 adReward 懒加载使用
 */
internal val adRewardUtilsFactory: () -> AdRewardUtils = { AdRewardUtils() }
