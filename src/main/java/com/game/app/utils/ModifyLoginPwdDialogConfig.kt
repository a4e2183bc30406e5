/*
 * Sets up the change-password dialog: it binds the layout, fills in the phone from the stored
 * user, and wires the send-code button, the submit button and the password visibility toggle. On
 * submit, the phone, new password and code are checked in order, and the first failure shows a tip
 * and stops. Otherwise a ModifyPwdBean is built from the hashed password, package name and device
 * UUID, serialized to JSON, AES-encrypted, wrapped in an AesBean and serialized again as the
 * request body. The reply goes to ModifyPwdResultCallback, which gets modifySuccess and this
 * dialog.
 */
package com.game.app.utils

import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.getContext
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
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
import com.tiamosu.fly.base.dialog.DialogListener
import com.tiamosu.fly.ext.click

class ModifyLoginPwdDialogConfig(
    private val owner: LifecycleOwner, private val modifySuccess: () -> Unit
) : DialogListener {

    override fun initView(dialog: BaseFlyDialogFragment, dialogView: View) {
        // If the view can't be bound, no listeners are attached and the dialog's buttons do
        // nothing.
        val binding = DataBindingUtil.bind<DialogModifypwdBinding>(dialogView) ?: return

        // Stores the send-code button in DialogHelper's shared field, and each new dialog view
        // replaces it.
        DialogHelper.countdownButton = binding.loginBtCode

        val userInfo = UserManager.getUserInfo()
        // The phone field is editable only when there is no stored username, so a logged-in user
        // keeps their own number.
        binding.etPhone.isFocusable = userInfo?.username.isNullOrEmpty()
        binding.etPhone.setText(UserManager.getUserInfo()?.username)

        binding.loginBtCode.click(
            ModifyPwdSendCodeClick(
                binding = binding
            )
        )

        binding.modifyBtPwd.click {
            val phone = binding.etPhone.text?.toString()
            // The hash is computed before validation, so the emptiness check below reads the raw
            // field rather than this value.
            val newPwd = PasswordHasher.hash(binding.etNewPwd.text?.toString())
            val code = binding.etCode.text?.toString()

            // The number must be exactly 11 characters, so a length of 10 or 12 is rejected.
            if (StringUtils.isEmpty(phone) || phone?.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@click
            }

            if (StringUtils.isEmpty(binding.etNewPwd.text?.toString())) {
                PopTip.show("请输入新密码")
                return@click
            }

            // The code must be exactly 6 characters long.
            if (StringUtils.isEmpty(code) || code?.length != 6) {
                PopTip.show("请输入正确的验证码")
                return@click
            }

            val deviceUuidFactory = DeviceUuidFactory(owner.getContext())
            // The non-null assertion throws if the app info or package name is null.
            val gamekey = AppUtils.getAppInfo()?.packageName!!
            val modifyPwdBean = ModifyPwdBean(
                phone,
                code,
                newPwd,
                gamekey,
                deviceUuidFactory.uuid.toString()
            )

            val jsonStr = JSON.toJSONString(modifyPwdBean)
            // The body sent is the JSON of an AesBean holding the encrypted JSON of modifyPwdBean,
            // so the plain fields never appear in the request.
            val aesJsonStr = AesUtils.aesEncrypt(jsonStr, AesUtils.VIPARA)
            val aesBean = AesBean(aesJsonStr)
            val requestBody = JSON.toJSONString(aesBean)

            DataRepository.getInstance().modifyPassword(
                requestBody,
                "516",
                binding.stringCallback {
                    onSuccess(
                        ModifyPwdResultCallback(
                            modifySuccess = modifySuccess, dialog = dialog
                        )
                    )
                },
            )
        }

        // When the toggle is not yet selected the password is shown in plain text, otherwise it is
        // masked again, and then the selected state flips.
        binding.modifyEye.click {
            if (!binding.modifyEye.isSelected) {
                binding.etNewPwd.transformationMethod = HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etNewPwd.transformationMethod = PasswordTransformationMethod.getInstance()
            }
            binding.modifyEye.isSelected = !binding.modifyEye.isSelected
            // Moves the cursor back to the end of the text after the transformation method
            // changes.
            binding.etNewPwd.setSelection(binding.etNewPwd.length())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_modifypwd
    }

    override fun getStyleId(): Int {
        return com.tornebex.common.R.style.CommonDialogStyle
    }
}
