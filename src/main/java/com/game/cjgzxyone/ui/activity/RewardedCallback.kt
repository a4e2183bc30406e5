package com.game.cjgzxyone.ui.activity

import com.tornebex.common.data.bean.ResultResponse

/**
 * Passes every result, success or failure, to handleRewardResponse.
 */
internal val FullGameActivity.rewardedCallback: (ResultResponse) -> Unit
    get() = { result ->
        handleRewardResponse(result)
    }
