/*
 * Factory function that builds a fresh AdBannerUtils on every invocation.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.gromore.banner.AdBannerUtils

internal object AdBannerProvider : () -> AdBannerUtils {
    override fun invoke(): AdBannerUtils = AdBannerUtils()
}
