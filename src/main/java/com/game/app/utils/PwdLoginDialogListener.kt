/*
 * Shows a login dialog that cannot be cancelled and wires its controls: an agreement line with a
 * clickable policy link, an agreement toggle, login, register, show/hide password and forgot
 * password. On login, the entered account and password are validated in order. The password is
 * then hashed and combined with a device UUID and the package name into a bean. That bean is
 * serialized to JSON, AES-encrypted, wrapped in a second JSON object and sent through
 * DataRepository, which routes the reply to PwdLoginRequest. The agreement state is a BooleanRef
 * shared by the toggle's click handler and login.
 */
package com.game.app.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.context
import com.tornebex.common.ext.getColor
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.StringUtils
import com.game.core.R
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.PwdLoginBean
import com.game.cjgzxyone.databinding.DialogPwdloginBinding
import com.game.update.utils.PasswordHasher
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.device.DeviceUuidFactory
import com.game.cjgzxyone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.DialogListener
import com.tiamosu.fly.base.dialog.dismissDialog
import com.tiamosu.fly.ext.click
import kotlin.jvm.internal.Ref

class PwdLoginDialogListener(
    private val owner: LifecycleOwner,
    private val loginSuccessCallback: () -> Unit
) : DialogListener {
    override fun getStyleId(): Int {
        return com.tornebex.common.R.style.CommonDialogStyle
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_pwdlogin
    }

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back and outside taps cannot close it, so the user leaves only through the buttons, such
        // as register, which dismisses it.
        dialog.isCancelable = false
        val binding = DataBindingUtil.bind<DialogPwdloginBinding>(contentView)
        // If binding fails, no click handlers are attached, so the dialog shows but none of its
        // buttons react.
        if (binding != null) {
            //用户协议和隐私政策字符串特殊处理
            SpanUtils.with(binding.loginPwdTvAgreement) //拼接普通文字
                .append("我已阅读并同意")
                .append("《用户协议》《隐私政策》")
                .setForegroundColor(getColor(R.color.color_009eff))
                .setClickSpan(PolicyLinkSpan(owner))
                .create()
            // Starts false, so the user must tap the toggle once before login passes; each tap
            // flips it and mirrors it to isSelected for the icon.
            val isSelect = Ref.BooleanRef()
            binding.loginPwdIvSelect.click {
                isSelect.element = !isSelect.element
                binding.loginPwdIvSelect.isSelected = isSelect.element
            }
            binding.loginPwdBtLogin.click {
                login(binding, isSelect, loginSuccessCallback, dialog)
            }
            binding.loginPwdBtRegister.click {
                // Dismissed first so the register dialog replaces this one instead of stacking
                // over it.
                dialog.dismissDialog()
                DialogHelper.registerDialog(owner)
            }
            binding.loginEye.click {
                // Not selected means the password is currently hidden, so this tap reveals it.
                if (!binding.loginEye.isSelected) {
                    //变成"显示"，密码可见
                    binding.loginPwdEtPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
                } else {
                    //变成"隐藏"，密码不可见
                    binding.loginPwdEtPwd.transformationMethod = PasswordTransformationMethod.getInstance()
                }
                //更改图片和修改editView当前状态
                binding.loginEye.isSelected = !binding.loginEye.isSelected
                //把光标移动到文本末尾
                binding.loginPwdEtPwd.setSelection(binding.loginPwdEtPwd.length())
            }
            binding.loginForget.click {
                // The login dialog stays open underneath.
                DialogHelper.modifyLoginPwd(owner)
            }

        }
    }

    private fun login(
        binding: DialogPwdloginBinding,
        isSelect: Ref.BooleanRef,
        loginSuccessCallback: () -> Unit,
        dialog: BaseFlyDialogFragment
    ) {
        val account = binding.loginPwdEtAccount.text.toString()
        val pwd = binding.loginPwdEtPwd.text.toString()
        // Only the hash is sent; the raw password is used only for the empty check below.
        val hashPwd = PasswordHasher.hash(pwd)
        // The first failing check shows its tip and stops the login. For example, a 10-character
        // account shows the phone tip even if the password is empty. Only the length is checked,
        // so any 11 characters pass.
        when {
            StringUtils.isEmpty(account) || account.length != 11 -> PopTip.show("请输入正确的手机号")
            StringUtils.isEmpty(pwd) -> PopTip.show("请输入密码")
            !isSelect.element -> PopTip.show("请先勾选用户协议和隐私政策")
            else -> {
                val uuid = DeviceUuidFactory(owner.context).uuid.toString()
                // Throws if app info or its package name is null.
                val gamekey = AppUtils.getAppInfo()?.packageName ?: throw NullPointerException()
                val json = com.alibaba.fastjson.JSON.toJSONString(PwdLoginBean(account, hashPwd, uuid, gamekey))
                val encrypt = AesUtils.aesEncrypt(json, AesUtils.VIPARA)
                val aesJson = com.alibaba.fastjson.JSON.toJSONString(AesBean(encrypt))
                // PwdLoginRequest receives the success callback and this dialog to act on the
                // server reply.
                DataRepository.getInstance().loginByPassword(
                    aesJson,
                    "516",
                    binding.stringCallback(PwdLoginRequest(loginSuccessCallback, dialog))
                )
            }
        }
    }
}
