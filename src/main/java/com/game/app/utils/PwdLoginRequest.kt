package com.game.app.utils

import com.tornebex.common.ext.RequestCallbackBuilder
import com.game.cjgzxyone.info.UserInfo
import com.game.cjgzxyone.user.UserManager
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.OooO0O0
import com.tiamosu.fly.integration.gson.GsonFactory

class PwdLoginRequest(
    private val loginSuccessCallback: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (RequestCallbackBuilder) -> Unit {

    override fun invoke(stringCallback: RequestCallbackBuilder) {
        // The server message is shown for every result, failed or successful.
        stringCallback.onResult {
            PopTip.show(it.msg)
            // 请求成功
            if (it.isSuccess) {
                val data = it.data
                val userInfo: UserInfo? = if (data != null) {
                    try {
                        val type = UserInfoTypeToken().type
                        GsonFactory.OooO0OO().fromJson<UserInfo>(data, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // Without user info nothing is stored and the dialog stays open.
                if (userInfo == null) return@onResult

                // Token and user info are stored before loginSuccessCallback, so the callback
                // already sees the logged-in user.
                UserManager.setToken(userInfo.token_data?.token)
                UserManager.setUserInfo(userInfo)

                // 根据 can_lottery 设置黑名单状态
                PrivacyPrefs.setBlackList(userInfo.can_lottery == 0)

                // 登录成功，发送注册事件
                AdTracker.trackRegister()

                loginSuccessCallback()

                // 关闭对话框
                dialog.OooO0O0()
            }

            // Loading is cleared for failed results and for successful ones that reach this point.
            DialogHelper.setLoading(false)
        }
    }
}
