package com.game.app.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.OooO0o
import com.blankj.utilcode.util.o000OOo0
import com.game.core.R
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.ModifyPwdBean
import com.game.cjgzxyone.databinding.DialogModifypwdBinding
import com.game.update.utils.PasswordHasher
import com.game.cjgzxyone.user.UserManager
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.device.DeviceUuidFactory
import com.game.cjgzxyone.utils.repository.DataRepository
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.OooOO0
import com.tiamosu.fly.ext.OooO0o0

/**
 * Dialog for changing the login password. modifySuccess and this dialog go to
 * ModifyPwdResultCallback when the request returns.
 */
class ModifyLoginPwdDialogConfig(
    private val owner: LifecycleOwner, private val modifySuccess: () -> Unit
) : OooOO0 {

    override fun initView(dialog: BaseFlyDialogFragment, dialogView: View) {
        // If the view has no DialogModifypwdBinding, no listeners are attached and the dialog does
        // nothing.
        val binding = DataBindingUtil.bind<DialogModifypwdBinding>(dialogView) ?: return

        DialogHelper.initButton(binding.loginBtCode)

        val userInfo = UserManager.getUserInfo()
        // A known username locks the phone field. It stays editable only when the username is null
        // or empty.
        binding.etPhone.isFocusable = userInfo?.username.isNullOrEmpty()
        binding.etPhone.setText(UserManager.getUserInfo()?.username)

        binding.loginBtCode.OooO0o0(
            ModifyLoginPwdLoginClick(
                binding = binding
            )
        )

        binding.modifyBtPwd.OooO0o0 {
            val phone = binding.etPhone.text?.toString()
            val newPwd = PasswordHasher.hash(binding.etNewPwd.text?.toString())
            val code = binding.etCode.text?.toString()

            // The phone number must be exactly 11 characters. A null value also fails the length
            // check.
            if (o000OOo0.OooO0oO(phone) || phone?.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@OooO0o0
            }

            // The raw field is checked here because newPwd already holds the hashed value.
            if (o000OOo0.OooO0oO(binding.etNewPwd.text?.toString())) {
                PopTip.show("请输入新密码")
                return@OooO0o0
            }

            // The verification code must be exactly 6 characters.
            if (o000OOo0.OooO0oO(code) || code?.length != 6) {
                PopTip.show("请输入正确的验证码")
                return@OooO0o0
            }

            val context = owner.getContext()
            val deviceUuidFactory = DeviceUuidFactory(context)
            val appValue = OooO0o.OooO0oo()?.OooO0Oo()!!
            val modifyPwdBean = ModifyPwdBean(
                phone,
                code,
                newPwd,
                appValue,
                deviceUuidFactory.uuid.toString()
            )

            // The bean is serialized, AES-encrypted, wrapped in AesBean and serialized again. The
            // request body is a JSON object holding the ciphertext.
            val jsonStr = JSON.toJSONString(modifyPwdBean)
            val aesJsonStr = AesUtils.aesEncrypt(jsonStr, AesUtils.VIPARA)
            val aesBean = AesBean(aesJsonStr)
            val requestBody = JSON.toJSONString(aesBean)

            DataRepository.getInstance().modifyPassword(
                requestBody,
                "516",
                binding.stringCallback {
                    onResult(
                        ModifyPwdResultCallback(
                            modifySuccess = modifySuccess, dialog = dialog
                        )
                    )
                },
            )
        }

        binding.modifyEye.OooO0o0 {
            // A selected eye means the password is visible, so this click hides it. An unselected
            // eye means this click reveals it. The flag flips afterwards.
            if (!binding.modifyEye.isSelected) {
                binding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.modifyEye.isSelected = !binding.modifyEye.isSelected
            // The cursor is put back at the end of the text after the transformation swap.
            binding.etNewPwd.setSelection(binding.etNewPwd.length())
        }
    }

    override fun OooO0Oo(): Int {
        return R.layout.dialog_modifypwd
    }

    override fun OooO0o0(): Int {
        return com.tornebex.common.R.style.CommonDialogStyle
    }
}
