/*
 * Handles the password-login reply: the server message is always shown, and on success the data
 * JSON is parsed into UserInfo with Gson and UserInfoTypeToken. The token and user info are
 * stored, the blacklist flag is set from can_lottery, a register event is tracked, the caller's
 * callback runs and the dialog is dismissed.
 */
package com.game.app.utils

import com.tornebex.common.ext.RequestCallbackBuilder
import com.game.cjgzxyone.info.UserInfo
import com.game.cjgzxyone.user.UserManager
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.dismissDialog
import com.tiamosu.fly.integration.gson.GsonFactory

class PwdLoginRequest(
    private val loginSuccessCallback: () -> Unit,
    private val dialog: BaseFlyDialogFragment
) : (RequestCallbackBuilder) -> Unit {

    override fun invoke(stringCallback: RequestCallbackBuilder) {
        stringCallback.onSuccess {
            PopTip.show(it.msg)
            // 请求成功
            if (it.isSuccess) {
                val data = it.data
                // Null data or a Gson parse error both give null, and the exception is only
                // printed.
                val userInfo: UserInfo? = if (data != null) {
                    try {
                        val type = UserInfoTypeToken().type
                        GsonFactory.getGson().fromJson<UserInfo>(data, type)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        null
                    }
                } else {
                    null
                }
                // A successful reply without usable user data returns here, which skips the
                // callback and the dismissal and leaves pwdLoginShowing unchanged.
                if (userInfo == null) return@onSuccess

                UserManager.setToken(userInfo.token_data?.token)
                UserManager.setUserInfo(userInfo)

                // 根据 can_lottery 设置黑名单状态
                PrivacyPrefs.setBlackList(userInfo.can_lottery == 0)

                // 登录成功，发送注册事件
                AdTracker.trackRegister()

                loginSuccessCallback()

                // 关闭对话框
                dialog.dismissDialog()
            }

            // The guard is cleared for failed results and for successful ones that reach this point.
            DialogHelper.pwdLoginShowing = false
        }
    }
}
