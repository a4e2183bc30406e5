/*
 * Returns a builder hook for FullGameActivity that reacts to the account-deletion response. On
 * success it picks the next screen from the shared game info and restarts the task there.
 */
package com.game.cjgzxyone.ui.activity

import android.content.Intent
import com.tornebex.common.ext.RequestCallbackBuilder
import com.game.cjgzxyone.user.UserManager
import com.kongzue.dialogx.dialogs.PopTip

internal val FullGameActivity.destroyUserStringCallback: (RequestCallbackBuilder) -> Unit
    /**
     * 注销成功后清除用户信息，未配置微信登录时跳转主页，否则跳转微信登录页
     */
    get() = { builder ->
        builder.onResponse { result ->
            if (result.isSuccess) {
                UserManager.logout()
                // A null game info value makes both fields null, which leads to MainActivity.
                val wxAppId = sharedViewModel.getGameInfo().value?.wx_appid
                val wxSecret = sharedViewModel.getGameInfo().value?.wx_secert
                val intent = if (wxAppId.isNullOrEmpty() || wxSecret.isNullOrEmpty()) {
                    Intent(this, MainActivity::class.java)
                } else {
                    Intent(this, WxLoginActivity::class.java)
                }
                // CLEAR_TASK with NEW_TASK empties the current task, so the new screen becomes its
                // only activity.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
                finish()
            }
            // Runs for success and failure alike, so the server message is always shown.
            PopTip.show(result.msg)
        }
    }
