/*
 * Runs a phone-and-password login screen and two buttons that open CodeActivity. Every submit path
 * checks the phone field for exactly 11 characters and checks the agreedPrivacy flag, which both
 * privacy toggles flip. startLogin serialises the phone, hashed password, device UUID and package
 * name to JSON, AES-encrypts it, wraps the ciphertext in another JSON object and sends it through
 * DataRepository. A successful reply is parsed into UserInfo, stored through UserManager, used for
 * tracking and device upload, and then passed to navigateHome, which the navigated flag keeps to a
 * single run.
 */
package com.game.cjgzxyone.ui.fragment

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import com.tornebex.common.ext.lazyViewModel
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.StringUtils
import com.game.app.utils.AdTracker
import com.game.app.utils.DialogHelper
import com.game.app.utils.PrivacyPrefs
import com.game.app.utils.UserDeviceInfo
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.device.DeviceUuidFactory
import com.game.core.R
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.PwdLoginBean
import com.game.cjgzxyone.databinding.FragmentLoginBinding
import com.game.cjgzxyone.info.UserInfo
import com.game.cjgzxyone.ui.activity.CodeActivity
import com.game.cjgzxyone.ui.activity.FullGameActivity
import com.game.cjgzxyone.ui.activity.HomeActivity
import com.game.cjgzxyone.ui.base.BaseFragment
import com.game.cjgzxyone.ui.viewmodel.LoginViewModel
import com.game.cjgzxyone.user.UserManager
import com.game.cjgzxyone.utils.repository.DataRepository
import com.game.update.utils.PasswordHasher
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.fragmentViewBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.debounceClick
import com.tiamosu.fly.integration.gson.GsonFactory
import android.view.View

/**
 * @className: LoginFragment
 * @description: 登录
 **/
class LoginFragment : BaseFragment() {

    private val dataBinding by fragmentViewBinding<FragmentLoginBinding> { }
    /**
     * The view model is created lazily and holds the showDel flag that the phone watcher updates.
     */
    private val viewModel by lazyViewModel<LoginViewModel>()

    //标记是否已经跳转，防止重复跳转
    private var navigated = false
    /**
     * 是否同意用户协议和隐私政策
     */
    private var agreedPrivacy = false

    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.fragment_login)
    }

    override fun initView(view: View?) {
        super.initView(view)
        // Assigning vm gives the layout access to the view model, including the showDel flag set
        // below.
        dataBinding.vm = viewModel//获取双向绑定
    }

    override fun initEvent() {
        super.initEvent()

        // Checks the phone length first, then consent, then opens CodeActivity with flag 0 and the
        // phone as extras. The tvPwd handler below differs only in passing flag 2.
        dataBinding.tvCode.debounceClick {
            val phone = dataBinding.etPhone.text.toString()
            // Only the length is checked, not the digits: a 10-character input fails, and any 11
            // characters pass.
            if (StringUtils.isEmpty(phone) || phone.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@debounceClick
            }

            if (!agreedPrivacy) {
                PopTip.show("请先勾选用户协议和隐私政策")
                return@debounceClick
            }
            val intent = Intent(activity, CodeActivity::class.java)
            intent.putExtra("flag", 0)
            intent.putExtra("phone", phone)
            startActivity(intent)
        }

        dataBinding.tvPwd.debounceClick {
            val phone = dataBinding.etPhone.text.toString()
            if (StringUtils.isEmpty(phone) || phone.length != 11) {
                PopTip.show("请输入正确的手机号")
                return@debounceClick
            }

            if (!agreedPrivacy) {
                PopTip.show("请先勾选用户协议和隐私政策")
                return@debounceClick
            }
            val intent = Intent(activity, CodeActivity::class.java)
            intent.putExtra("flag", 2)
            intent.putExtra("phone", phone)
            startActivity(intent)
        }

        dataBinding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Reads the field itself rather than s, so showDel is true exactly when the phone
            // field is non-empty.
            override fun afterTextChanged(s: Editable?) {
                if (dataBinding.etPhone.text.toString().isEmpty()) {
                    viewModel.showDel.set(false)
                } else {
                    viewModel.showDel.set(true)
                }
            }
        })

        dataBinding.ivDel.debounceClick {
            // Clearing the text fires the watcher above, which sets showDel back to false.
            dataBinding.etPhone.setText("")
        }

        dataBinding.ivEye.debounceClick {
            // The eye's selected state doubles as the visibility state: when it is unselected, the
            // password is shown as plain text, and then the state is flipped.
            if (!dataBinding.ivEye.isSelected) {
                dataBinding.etPwd.transformationMethod = HideReturnsTransformationMethod.getInstance();
            } else {
                dataBinding.etPwd.transformationMethod = PasswordTransformationMethod.getInstance();
            }
            dataBinding.ivEye.isSelected = !dataBinding.ivEye.isSelected
            // Swapping the transformation method can move the cursor, so this puts it back at the
            // end of the password.
            dataBinding.etPwd.setSelection(dataBinding.etPwd.length())
        }

        dataBinding.ivPrivacy.debounceClick {
            // This handler and the llPrivacy one toggle the same flag and keep the icon's selected
            // state in step with it.
            agreedPrivacy = !agreedPrivacy
            dataBinding.ivPrivacy.isSelected = agreedPrivacy
        }

        dataBinding.llPrivacy.debounceClick {
            agreedPrivacy = !agreedPrivacy
            dataBinding.ivPrivacy.isSelected = agreedPrivacy
        }

        dataBinding.tvPrivacy.debounceClick {
            // Shows the privacy dialog with its deny option hidden.
            DialogHelper.showPrivacy(this, denyVisible = false)
        }

        dataBinding.btnLogin.debounceClick {
            startLogin()
        }
    }

    /**
     * Checks the phone, then a non-empty password, then consent, and stops at the first failure
     * with a tip.
     */
    private fun startLogin() {
        val phone = dataBinding.etPhone.text.toString()
        val pwd = dataBinding.etPwd.text.toString()
        if (StringUtils.isEmpty(phone) || phone.length != 11) {
            PopTip.show("请输入正确的手机号")
            return
        }

        if (StringUtils.isEmpty(pwd)) {
            PopTip.show("请输入密码")
            return
        }

        if (!agreedPrivacy) {
            PopTip.show("请先勾选用户协议和隐私政策")
            return
        }

        val deviceUuidFactory = DeviceUuidFactory(context)
        val pwdLoginBean = PwdLoginBean(
            phone,
            PasswordHasher.md5Encode(pwd),
            deviceUuidFactory.uuid.toString(),
            AppUtils.getAppInfo()?.packageName!!
        )
        // The plain login JSON is AES-encrypted with AesUtils.VIPARA, and only the AesBean wrapper
        // is sent as the request body.
        val loginJson = com.alibaba.fastjson.JSON.toJSONString(pwdLoginBean)
        val encryptData = AesUtils.aesEncrypt(loginJson, AesUtils.VIPARA)
        // The "516" argument is passed to loginByPassword unchanged.
        DataRepository.instance.loginByPassword(
            com.alibaba.fastjson.JSON.toJSONString(AesBean(encryptData)),
            "516",
            stringCallback {
                // The server message is shown whether or not the result reports success.
                onSuccess { result ->
                    PopTip.show(result.msg)
                    if (result.isSuccess) {
                        // If data is null or fails to parse as UserInfo, userInfo is null, and
                        // nothing further happens: no token is stored and no navigation occurs.
                        val userInfo: UserInfo? = result.data?.let { data ->
                            try {
                                val type = object : TypeToken<UserInfo>() {}.type
                                GsonFactory.getGson().fromJson<UserInfo>(data, type)
                            } catch (e: Exception) {
                                e.printStackTrace()
                                null
                            }
                        }
                        // Stores the token and user, marks the blacklist when can_lottery is 0,
                        // reports the register event, uploads device info, and only then
                        // navigates.
                        userInfo?.let { userInfo ->
                            UserManager.setToken(userInfo.token_data?.token)
                            UserManager.setUserInfo(userInfo)

                            // 存储黑名单状态
                            PrivacyPrefs.setBlackList(userInfo.can_lottery == 0)

                            // 上报登录事件
                            AdTracker.trackRegister()

                            // 登录成功后上报设备信息
                            UserDeviceInfo.uploadUserDevicesAsync(context, 1)

                            navigateHome()
                        }
                    }
                }
            }
        )
    }

    /**
     * 登录成功后导航到对应的页面
     * 
     * 避免重复导航，使用 navigated 标记确保只导航一次。
     * 根据是否全面模式决定导航到 FullGameActivity 还是 HomeActivity。
     */
    private fun navigateHome() {
        // 防止重复导航
        if (navigated) return
        // The flag is set before any activity starts, so a second successful callback returns at
        // the check above.
        navigated = true

        // 根据配置决定导航页面
        val gameInfo = sharedViewModel.gameInfo.value
        // Only is_full_game equal to 1 opens FullGameActivity. A null gameInfo or any other value,
        // for example 0, opens HomeActivity.
        if (gameInfo?.is_full_game == 1) {
            // 全面模式：直接进入游戏 Activity
            startActivity(Intent(activity, FullGameActivity::class.java))
        } else {
            // 常规模式：进入首页 Activity
            startActivity(Intent(activity, HomeActivity::class.java))
        }

        // Finishing the host activity removes the login screen once the next activity has been
        // started.
        hostActivity.finish()
    }

}
