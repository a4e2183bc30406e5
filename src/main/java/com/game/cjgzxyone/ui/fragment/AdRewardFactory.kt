/*
 * Supplies a new AdRewardUtils instance each time the lambda is invoked.
 */
package com.game.cjgzxyone.ui.fragment

import com.game.cjgzxyone.gromore.reward.AdRewardUtils

internal val AdRewardFactory = { AdRewardUtils() }
