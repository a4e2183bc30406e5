/*
 * Implements the dialog listener for the phone login dialog: initView binds the layout and wires
 * all click handlers. The code request and the login each turn a bean into JSON, AES-encrypt it
 * with AesUtils.VIPARA, wrap the ciphertext in AesBean and send that JSON through DataRepository
 * with "516". The code button shares its countdown state with DialogHelper through
 * countdownButton, handler, countdownRunnable and countdownSeconds. After a successful login, the
 * user data is stored, the countdown is reset and the dialog is dismissed.
 */
package com.game.cjgzxyone.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.ext.getColor
import com.tornebex.common.ext.loadImage
import com.tornebex.common.ext.context
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.game.app.utils.AdTracker
import com.game.app.utils.DialogHelper
import com.game.app.utils.PolicyLinkSpan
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
import com.tiamosu.fly.base.dialog.DialogListener
import com.tiamosu.fly.base.dialog.dismissDialog
import com.tiamosu.fly.ext.click
import com.tiamosu.fly.integration.gson.GsonFactory

/**
 * 登录弹窗回调：绑定视图，处理验证码、登录和密码可见性等点击事件。
 */
class RegisterDialogCallback(
    private val owner: LifecycleOwner,
    private val loginSuccessCallback: () -> Unit
) : DialogListener {

    override fun getLayoutId(): Int = R.layout.dialog_login
    override fun getStyleId(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // With cancelling off, back presses and outside touches do not close the dialog, so in
        // this file it closes only through the login success path.
        dialog.isCancelable = false
        // bind may return null, and then no handlers are attached.
        DataBindingUtil.bind<DialogLoginBinding>(contentView)?.apply {

            // 1. 初始化隐私政策文本样式
            SpanUtils.with(loginTvPolicy)
                .append("我已阅读并同意")
                .append("《用户协议》《隐私政策》")
                .setForegroundColor(getColor(R.color.color_009eff))
                .setClickSpan(PolicyLinkSpan(owner))
                .create()

            // 2. 隐私协议选择框逻辑
            var isSelect = false
            // isSelect starts false and flips on each tap; the image is swapped before the flip,
            // so it shows the new state.
            loginIvSelect.click {
                if (isSelect) {
                    loginIvSelect.loadImage(R.drawable.ic_cb_yellow_normal)
                } else {
                    loginIvSelect.loadImage(R.drawable.ic_cb_yellow_checked)
                }
                isSelect = !isSelect
            }

            // 3. 验证码按钮逻辑
            DialogHelper.countdownButton = loginBtCode
            loginBtCode.click {
                val phone = loginEtPhone.getText()?.toString()
                // A null phone also fails the length test, because phone?.length is then null, so
                // null, empty and any length other than 11 are rejected; for example, "1380000" (7
                // digits) is rejected.
                if (StringUtils.isEmpty(phone) || phone?.length != 11) {
                    PopTip.show("请输入正确的手机号")
                    return@click
                }

                val codeBean = CodeBean(phone, "mobilelogin")
                val requestJson = JSON.toJSONString(codeBean)
                // The request is wrapped twice: the encrypted JSON goes into AesBean, and that
                // bean is serialized again as the request body.
                val encodeResult: String = AesUtils.encrypt(requestJson, AesUtils.VIPARA)
                val bean = AesBean(encodeResult)
                val requestBody = JSON.toJSONString(bean)

                DataRepository.getInstance().requestSmsCode(requestBody, "516",
                    stringCallback {
                        // A successful send only logs the request bean and the response; nothing
                        // in the dialog changes.
                        onSuccess {
                            LogUtils.dTag(
                                "debug",
                                codeBean,
                                it
                            )
                        }
                    }
                )
                // The button is disabled and the shared countdown is posted as soon as the request
                // is sent, before any response arrives.
                loginBtCode.setEnabled(false)
                DialogHelper.handler.post(DialogHelper.countdownRunnable)
            }

            // 4. 登录按钮逻辑
            loginBtLogin.click {
                val phone = loginEtPhone.getText().toString()
                val smsCode = loginEtCode.getText().toString()
                // The password is hashed with PasswordHasher before the phone and code checks run.
                val encryptedPassword =
                    PasswordHasher.hash(loginEtPwd.getText().toString())

                if (StringUtils.isEmpty(phone) || phone.length != 11) {
                    PopTip.show("请输入正确的手机号")
                    return@click
                }
                // The code must be exactly 6 characters, so "12345" is rejected.
                if (StringUtils.isEmpty(smsCode) || smsCode.length != 6) {
                    PopTip.show("请输入正确的验证码")
                    return@click
                }

                // The agreement check comes last, so a phone or code error is reported before a
                // missing tick.
                if (!isSelect) {
                    PopTip.show("请先勾选用户协议和隐私政策")
                    return@click
                }

                val deviceUuidFactory = DeviceUuidFactory(owner.context)
                // The order of arguments is phone, hashed password, code, app package name and
                // device UUID; the !! throws if getAppInfo returns null.
                val requestParams = LoginBean(
                    phone,
                    encryptedPassword,
                    smsCode,
                    AppUtils.getAppInfo()?.packageName!!,
                    deviceUuidFactory.uuid.toString()
                )

                val requestJson = JSON.toJSONString(requestParams)
                val encodeResult: String = AesUtils.encrypt(requestJson, AesUtils.VIPARA)
                val bean = AesBean(encodeResult)
                val requestBody = JSON.toJSONString(bean)

                DataRepository.getInstance().loginByCode(requestBody, "516",
                    stringCallback {
                        onSuccess {
                            // The server message is shown whether or not the login succeeded.
                            PopTip.show(it.msg)
                            if (it.isSuccess()) {
                                // data is parsed into UserInfo with Gson; a parse error is printed
                                // and gives null, and in that case nothing more happens and the
                                // dialog stays open.
                                val userInfo: UserInfo? = it.data?.let { data ->
                                    try {
                                        GsonFactory.getGson().fromJson<UserInfo>(
                                            data,
                                            object : TypeToken<UserInfo>() {}.type
                                        )
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                }
                                if (userInfo != null) {
                                    // The token is read from token_data and is null when that
                                    // field is missing.
                                    UserManager.setToken(
                                        userInfo.token_data?.token
                                    )
                                    UserManager.setUserInfo(userInfo)

                                    AdTracker.trackRegister()

                                    // DialogHelper's showing flags are cleared before the callback
                                    // runs and the dialog is dismissed.
                                    DialogHelper.pwdLoginShowing = false
                                    DialogHelper.registerShowing = false
                                    loginSuccessCallback()
                                    dialog.dismissDialog()
                                    // Clearing every pending message on the shared handler stops
                                    // the countdown, and resetting countdownSeconds to 60 lets the
                                    // next code request start a full countdown.
                                    DialogHelper.handler.removeCallbacksAndMessages(null)
                                    DialogHelper.countdownSeconds = 60

                                }
                            }
                        }
                    }
                )
            }

            loginWx.click {
            }
            // 5. 密码可见性切换
            loginEye.click {
                // isSelected true means the password is currently visible, so this tap masks it
                // again.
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
