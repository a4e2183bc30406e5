package com.game.cjgzxyone.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.OooO0Oo
import com.tornebex.common.ext.OooOOOO
import com.tornebex.common.ext.OooOo
import com.tornebex.common.ext.context
import com.blankj.utilcode.util.OooO0o
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.o0000Ooo
import com.blankj.utilcode.util.o000OOo0
import com.game.core.R
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.CodeBean
import com.game.cjgzxyone.bean.LoginBean
import com.game.cjgzxyone.databinding.DialogLoginBinding
import com.game.cjgzxyone.info.UserInfo
import com.game.update.utils.PasswordHasher
import com.game.cjgzxyone.user.UserManager
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.device.DeviceUuidFactory
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.OooO
import com.tiamosu.fly.base.dialog.OooOO0
import com.tiamosu.fly.ext.OooO0o0
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * 登录弹窗回调：绑定视图，处理验证码、登录和密码可见性等点击事件。
 */
class RegisterDialogCallback(
    private val owner: LifecycleOwner,
    private val loginSuccessCallback: () -> Unit
) : OooOO0 {

    override fun OooO0Oo(): Int = R.layout.dialog_login
    override fun OooO0o0(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun OooO0OO(dialog: BaseFlyDialogFragment, contentView: View) {
        dialog.isCancelable = false
        DataBindingUtil.bind<DialogLoginBinding>(contentView)?.apply {

            // 1. 初始化隐私政策文本样式
            SpanUtils.Ooooo0o(loginTvPolicy)
                .OooO00o("我已阅读并同意")
                .OooO00o("《用户协议》《隐私政策》")
                .Oooo00O(OooOOOO.OooO0OO(R.color.color_009eff))
                .OooOoO0(PolicyLinkSpan(owner))
                .OooOOOo()

            // 2. 隐私协议选择框逻辑
            var isSelect = false
            loginIvSelect.OooO0o0 {
                if (isSelect) {
                    loginIvSelect.OooOo(R.drawable.ic_cb_yellow_normal)
                } else {
                    loginIvSelect.OooOo(R.drawable.ic_cb_yellow_checked)
                }
                isSelect = !isSelect
            }

            // 3. 验证码按钮逻辑
            DialogHelper.setupCodeButton(loginBtCode)
            loginBtCode.OooO0o0 {
                val phone = loginEtPhone.getText()?.toString()
                if (o000OOo0.OooO0oO(phone) || phone?.length != 11) {
                    PopTip.show("请输入正确的手机号")
                    return@OooO0o0
                }

                val codeBean = CodeBean(phone, "mobilelogin")
                val responseDataJson = JSON.toJSONString(codeBean)
                val encodeResult: String = AesUtils.encrypt(responseDataJson, "AES_IV_PLACEHOLDER")
                val bean = AesBean(encodeResult)
                val requestBody = JSON.toJSONString(bean)

                DataRepository.getInstance().verifyCode(requestBody, "516",
                    OooO0Oo {
                        OooO0o0 {
                            o0000Ooo.OooOOO0(
                                "debug",
                                codeBean,
                                it
                            )
                        }
                    }
                )
                loginBtCode.setEnabled(false)
                DialogHelper.handler.post(DialogHelper.countdownRunnable)
            }

            // 4. 登录按钮逻辑
            loginBtLogin.OooO0o0 {
                val phone = loginEtPhone.getText().toString()
                val smsCode = loginEtCode.getText().toString()
                val encryptedPassword =
                    PasswordHasher.hash(loginEtPwd.getText().toString())

                if (o000OOo0.OooO0oO(phone) || phone.length != 11) {
                    PopTip.show("请输入正确的手机号")
                    return@OooO0o0
                }
                if (o000OOo0.OooO0oO(smsCode) || smsCode.length != 6) {
                    PopTip.show("请输入正确的验证码")
                    return@OooO0o0
                }

                if (!isSelect) {
                    PopTip.show("请先勾选用户协议和隐私政策")
                    return@OooO0o0
                }

                val deviceUuidFactory = DeviceUuidFactory(owner.context)
                val requestParams = LoginBean(
                    phone,
                    encryptedPassword,
                    smsCode,
                    OooO0o.OooO0oo()?.OooO0Oo()!!,
                    deviceUuidFactory.getDeviceUuid().toString()
                )

                val responseDataJson = JSON.toJSONString(requestParams)
                val encodeResult: String = AesUtils.encrypt(responseDataJson, "AES_IV_PLACEHOLDER")
                val bean = AesBean(encodeResult)
                val requestBody = JSON.toJSONString(bean)

                DataRepository.getInstance().loginByCode(requestBody, "516",
                    OooO0Oo {
                        OooO0o0 {
                            PopTip.show(it.msg)
                            if (it.isSuccess()) {
                                val userInfo: UserInfo? = it.data?.let { data ->
                                    try {
                                        GsonFactory.OooO0OO().fromJson<UserInfo>(
                                            data,
                                            object : TypeToken<UserInfo>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                                if (userInfo != null) {
                                    UserManager.setToken(
                                        userInfo.token_data?.token
                                    )
                                    UserManager.setUserInfo(userInfo)

                                    AdTracker.trackRegister()

                                    DialogHelper.loginInProgress = false
                                    DialogHelper.codeCountdownActive = false
                                    loginSuccessCallback()
                                    OooO.OooO0O0(dialog)
                                    DialogHelper.handler.removeCallbacksAndMessages(null)

                                }
                            }
                        }
                    }
                )
            }

            loginWx.OooO0o0 {
            }
            // 5. 密码可见性切换
            loginEye.OooO0o0 {
                if (loginEye.isSelected) {
                    loginEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance())
                } else {
                    loginEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                }
                loginEye.isSelected = !loginEye.isSelected
                loginEtPwd.setSelection(loginEtPwd.length()) // 移动光标到末尾
            }
        }
    }
}
