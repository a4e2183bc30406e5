/*
 * Factory function that builds a fresh AdRewardUtils on every invocation.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.gromore.reward.AdRewardUtils

internal object AdRewardProvider : () -> AdRewardUtils {
    override fun invoke(): AdRewardUtils = AdRewardUtils()
}
