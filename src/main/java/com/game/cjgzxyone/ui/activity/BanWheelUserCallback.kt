/*
 * Reacts to a ban response for the wheel screen. Only a successful result with code 200 persists
 * the blacklist flag in PrivacyPrefs, marks the wheel view model as banned and pops a device risk
 * warning.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.data.bean.ResultResponse
import com.game.app.utils.PrivacyPrefs
import com.kongzue.dialogx.dialogs.PopTip

internal class BanWheelUserCallback(
    private val activity: WheelActivity,
) : (ResultResponse) -> Unit {
    override fun invoke(response: ResultResponse) {
        if (response.isSuccess && response.code == 200) {
            PrivacyPrefs.blackList = true
            getWheelViewModelOf(activity).banned.value = true
            PopTip.show("检测到您设备存在风险，请退出重试")
        }
    }
}
