/*
 * Gives FullGameActivity a handler for a reward countdown response: the JSON in data is parsed
 * into a NextTimeBean with Gson, and its countdown is compared with the current clock. Failed
 * results, absent data and parse errors all end without preloading.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.cjgzxyone.bean.NextTimeBean
import com.game.app.utils.PrivacyPrefs
import com.tiamosu.fly.integration.gson.GsonFactory

internal val FullGameActivity.adRewardInitCallback: (ResultResponse) -> Unit
    /**
     * 倒计时已结束、激励广告未就绪且不在黑名单时预加载激励广告
     */
    get() = callback@{ result ->
        if (result.isSuccess) {
            val data = result.data
            var nextTimeBean: NextTimeBean? = null
            if (data != null) {
                try {
                    // A parse failure is only logged; nextTimeBean stays null and nothing is preloaded.
                    nextTimeBean = GsonFactory.getGson().fromJson(data, AdRewardNextTimeTypeToken().type)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A null bean or a null countdown returns early. Otherwise countdown is read as an
            // epoch-millisecond end time. For example, an end time 5000 ms before now gives -5000,
            // which passes the check.
            val endTime = nextTimeBean?.countdown ?: return@callback
            if (endTime - System.currentTimeMillis() <= 0) {
                if (!adReward.isRewardAdReady()) {
                    if (!PrivacyPrefs.blackList) {
                        adReward.preloadAd()
                    }
                }
            }
        }
    }
