package com.game.app.utils

import android.text.TextUtils
import com.tornebex.common.data.bean.ResultResponse
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.dismissDialog

/**
 * 修改密码的请求结果：提示返回信息，重置成功时回调 modifySuccess
 **/
class ModifyPwdResultCallback(private val modifySuccess: () -> Unit, private val dialog: BaseFlyDialogFragment) : (ResultResponse) -> Unit{
    override fun invoke(response: ResultResponse) {
        PopTip.show(response.msg)
        // A success is either code 200 or this exact message. modifySuccess runs before the dialog is
        // dismissed.
        if (response.code == 200 || TextUtils.equals(response.msg, "重置密码成功")) {
            modifySuccess()
            dialog.dismissDialog()
        }
    }
}
