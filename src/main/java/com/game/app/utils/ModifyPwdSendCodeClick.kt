/*
 * Handles the send-code tap in the password-reset dialog. It checks the phone field, wraps the
 * number with the "resetpwd" purpose in a CodeBean, serializes that with fastjson, AES-encrypts
 * the JSON, wraps the cipher text in an AesBean and sends that JSON through
 * DataRepository.requestSmsCode. It then disables the send button and starts DialogHelper's shared
 * countdown.
 */
package com.game.app.utils

import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.CodeBean
import com.game.cjgzxyone.databinding.DialogModifypwdBinding
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip

/**
 * 修改密码弹窗里发送验证码的点击：校验手机号，加密后请求验证码并开始倒计时
 **/
class ModifyPwdSendCodeClick(private val binding: DialogModifypwdBinding) : (View) -> Unit {
    override fun invoke(view: View) {
        val phone = binding.phoneEdit.text?.toString()
        // A null or empty field, or any length other than 11 characters, is rejected; the
        // characters themselves are not checked.
        if (StringUtils.isEmpty(phone) || (phone?.length ?: 0) != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }
        val codeBean = CodeBean(phone ?: "", "resetpwd")
        val codeJson = JSON.toJSONString(codeBean)
        val encryptCode = AesUtils.aesEncrypt(codeJson, AesUtils.VIPARA)
        val aesBean = AesBean(encryptCode)
        val aesBeanJson= JSON.toJSONString(aesBean)

        val repository = DataRepository.getInstance()
        // The success handler only logs the request bean and the raw response.
        val sendCodeSuccessCallback = binding.stringCallback {
            onSuccess {
                LogUtils.dTag("dev", codeBean, it)
            }
        }
        repository.requestSmsCode(aesBeanJson,"516",sendCodeSuccessCallback)
        // The button is disabled right after the request is made, without waiting for its result,
        // so a failed request still starts the countdown.
        binding.sendCodeButton.isEnabled = false
        DialogHelper.handler.post(DialogHelper.countdownRunnable)
    }
}
