/*
 * Only a success with code 200 marks the device blacklisted and shows a risk notice.
 */
package com.game.cjgzxyone.ui.fragment

import com.tornebex.common.data.bean.ResultResponse
import com.game.app.utils.PrivacyPrefs
import com.kongzue.dialogx.dialogs.PopTip

internal val BanUserResultCallback: (ResultResponse) -> Unit = { result ->
    if (result.isSuccess && result.code == 200) {
        PrivacyPrefs.blackList = true
        PopTip.show("检测到您设备存在风险，请退出重试")
    }
}
