package com.game.app.utils

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.OooO0O0

/**
 * 修改密码的请求结果：提示返回信息，重置成功时回调 modifySuccess
 **/
class ModifyPwdResultCallback(private val modifySuccess: () -> Unit, private val dialog: BaseFlyDialogFragment<ModifyLoginPwdDialog>) : (ResultResponse) -> Unit{
    override fun invoke(response: ResultResponse) {
        PopTip.show(response.msg)
        // A success is either code 200 or this exact message. modifySuccess runs before OooO0O0 is
        // called on the dialog.
        if (response.code == 200 || TextUtils.equals(response.msg, "重置密码成功")) {
            modifySuccess()
            dialog.OooO0O0()
        }
    }
}
