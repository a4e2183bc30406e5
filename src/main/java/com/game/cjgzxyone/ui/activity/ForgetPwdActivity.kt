/*
 * Resets the login password using the phone number and SMS code handed over in the bundle. The
 * code is prefilled but editable; on confirm it must be six characters and the new password
 * non-empty. The request is then built with the hashed password, package name and device id,
 * encrypted, and sent. A success, or the server's success message, sends the user back to the
 * login page.
 */
package com.game.cjgzxyone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.game.core.R
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.ModifyPwdBean
import com.game.cjgzxyone.databinding.ActivityForgetPwdBinding
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.update.utils.PasswordHasher
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.device.DeviceUuidFactory
import com.game.cjgzxyone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.click

/**
 * Describe: 忘记密码，用短信验证码重置登录密码（phone、code 由 CodeActivity 传入）
 */
class ForgetPwdActivity : BaseActivity() {

    private val dataBinding: ActivityForgetPwdBinding by viewDataBinding { _: ActivityForgetPwdBinding -> }
    private var phone = ""
    private var code = ""

    override fun getDataBindingConfig() = DataBindingConfig(R.layout.activity_forget_pwd)

    override fun initParam(bundle: Bundle?) {
        // Missing extras become empty strings rather than null.
        phone = bundle?.getString("phone").orEmpty()
        code = bundle?.getString("code").orEmpty()
    }

    override fun initView(rootView: View?) {
        //全面屏适配
        fillStatus(dataBinding.top)
        dataBinding.tvPhone.text = "手机号：+86 $phone"
        dataBinding.etCode.setText(code)
    }

    override fun initEvent() {
        dataBinding.ivBack.click { finish() }

        dataBinding.btnConfirm.click {
            val captcha = dataBinding.etCode.text.toString()
            val pwd = dataBinding.etPwd.text.toString()
            // Length is the only check: "12345" is rejected, while any six characters pass.
            if (captcha.length != 6) {
                PopTip.show("请输入正确的验证码")
                return@click
            }
            if (pwd.isEmpty()) {
                PopTip.show("请输入新密码")
                return@click
            }
            // The password travels as an MD5 hash from PasswordHasher, never in plain text.
            val modifyPwdBean = ModifyPwdBean(
                phone,
                captcha,
                PasswordHasher.md5Encode(pwd),
                AppUtils.getAppInfo()?.packageName!!,
                DeviceUuidFactory(this).uuid.toString()
            )
            val encrypted = AesUtils.aesEncrypt(JSON.toJSONString(modifyPwdBean), AesUtils.VIPARA)
            val body = JSON.toJSONString(AesBean(encrypted))
            //重置密码
            DataRepository.instance.modifyPassword(body, "516", stringCallback {
                onSuccess {
                    PopTip.show(it.msg)
                    // A response whose flag is not success but whose message is the reset-success
                    // text is still treated as success.
                    if (it.isSuccess || TextUtils.equals(it.msg, "重置密码成功")) {
                        backToLogin()
                    }
                }
            })
        }
    }

    /**
     * 重置成功后回到登录页，验证码页和本页一并关闭
     */
    private fun backToLogin() {
        val intent = Intent(this, MainActivity::class.java)
        // With CLEAR_TOP and SINGLE_TOP, if MainActivity is already in the task the activities
        // above it are finished and that instance receives the intent instead of a new one being
        // created.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
        startActivity(intent)
        finish()
    }
}
