/*
 * Drives the SMS-code screen for three flows picked by the "flag" extra: code login (0), phone
 * registration (1) and the password-reset handoff (2). initParam reads the flow, phone and
 * password and sets the button label; initView then asks for an SMS code and starts a 60-second
 * resend countdown. On submit, a request bean is turned into JSON, AES-encrypted with
 * AesUtils.VIPARA, wrapped in an AesBean and sent through DataRepository with "516". A successful
 * login or registration response is parsed into UserInfo, stored, and leads to goToHome. The
 * shared countdownTimer is stopped on back, on navigation and in onDestroy.
 */
package com.game.cjgzxyone.ui.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.alibaba.fastjson.JSON
import com.tornebex.common.ext.stringCallback
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.game.core.R
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.bean.CodeBean
import com.game.cjgzxyone.bean.LoginBean
import com.game.cjgzxyone.bean.VerificationLoginBean
import com.game.cjgzxyone.countdown.CountdownTimer
import com.game.cjgzxyone.countdown.interfaces.CountDownListener
import com.game.cjgzxyone.databinding.ActivityCodeBinding
import com.game.cjgzxyone.info.UserInfo
import com.game.cjgzxyone.ui.base.BaseActivity
import com.game.update.utils.PasswordHasher
import com.game.cjgzxyone.user.UserManager
import com.game.app.utils.AdTracker
import com.game.app.utils.LotteryPrefs
import com.game.app.utils.UserDeviceInfo
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.device.DeviceUuidFactory
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.kongzue.dialogx.dialogs.PopTip
import com.tiamosu.databinding.delegate.viewDataBinding
import com.tiamosu.databinding.page.DataBindingConfig
import com.tiamosu.fly.ext.click
import com.tiamosu.fly.integration.gson.GsonFactory

class CodeActivity : BaseActivity(){

    /**
     * Set once goToHome starts, so a second success callback (for example from a double tap)
     * cannot launch the home screen twice.
     */
    private var navigated = false
    private val dataBinding: ActivityCodeBinding by viewDataBinding { _: ActivityCodeBinding -> }
    private var phone = ""
    private var password = ""
    /**
     * 0 = code login, 1 = registration, 2 = password reset. getCode and the submit handler both
     * branch on it, so initParam must set it before initView runs.
     */
    private var purpose = 0
    /**
     * Holds the countdown started by startCountDown. It is nulled after stop() so that later stop
     * paths skip it.
     */
    private var countDownTimer: CountdownTimer? = null
    override fun getDataBindingConfig(): DataBindingConfig {
        return DataBindingConfig(R.layout.activity_code)
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        //全面屏适配
        fillStatus(dataBinding.top)
        getCode()
        startCountDown()

    }

    override fun createObserver() {

    }

    override fun initEvent() {
        super.initEvent()
        dataBinding.ivBack.click {
            //取消定时器
            countDownTimer?.let {
                it.stop()
                countDownTimer = null
            }
            finish()
        }
        //重新发送验证码并倒计时
        dataBinding.tvCountDown.click {
            getCode()
            startCountDown()
        }

        dataBinding.btn.click {
            val code = dataBinding.etCode.text.toString()
            val deviceUuidFactory = DeviceUuidFactory(this)
            when (purpose) {
                0 -> {
                    //验证码登陆
                    var loginBean = VerificationLoginBean(
                        phone,
                        code,
                        AppUtils.getAppInfo()?.packageName!!,
                        deviceUuidFactory.uuid.toString()
                    )

                    // The server receives only the encrypted login bean, wrapped as an AesBean
                    // JSON object.
                    var encrypted = AesUtils.aesEncrypt(JSON.toJSONString(loginBean), AesUtils.VIPARA)
                    var body = JSON.toJSONString(AesBean(encrypted))
                    DataRepository.instance.verificationLogin(
                        body,
                        "516", stringCallback {
                            onSuccess {
                                PopTip.show(it.msg)
                                // If data is null or Gson cannot parse it, the early return leaves
                                // the user on this screen with only the PopTip message.
                                if (it.isSuccess) {
                                    val data = it.data
                                    val userInfo: UserInfo = (if (data != null) {
                                        try {
                                            GsonFactory.getGson().fromJson<UserInfo>(data, object : TypeToken<UserInfo>() {}.type)
                                        } catch (e: Exception) {
                                            e.printStackTrace()
                                            null
                                        }
                                    } else {
                                        null
                                    }) ?: return@onSuccess
                                    //登录成功
                                    UserManager.setToken(userInfo.token_data?.token)
                                    UserManager.saveUserInfo(userInfo)
                                    // Only the code-login path updates the lottery flag: a
                                    // can_lottery value of 0 disables the lottery.
                                    LotteryPrefs.setLotteryDisabled(userInfo.can_lottery == 0)
                                    AdTracker.trackRegister()
                                    goToHome()
                                }

                            }
                        })

                }
                1 -> {
                    //手机号注册
                    var registerBean = LoginBean(
                        phone, PasswordHasher.md5Encode(password),
                        code,
                        AppUtils.getAppInfo()?.packageName!!, deviceUuidFactory.uuid.toString(), 39510L
                    )
                    var encrypted = AesUtils.aesEncrypt(JSON.toJSONString(registerBean), AesUtils.VIPARA)
                    var body = JSON.toJSONString(AesBean(encrypted))
                    DataRepository.instance.loginByCode(body, "516", stringCallback {
                        onSuccess {
                            PopTip.show(it.msg)
                            if (it.isSuccess) {
                                val data = it.data
                                val userInfo: UserInfo = (if (data != null) {
                                    try {
                                        GsonFactory.getGson().fromJson<UserInfo>(data, object : TypeToken<UserInfo>() {}.type)
                                    } catch (e: Exception) {
                                        e.printStackTrace()
                                        null
                                    }
                                } else {
                                    null
                                }) ?: return@onSuccess
                                //登录成功
                                UserManager.setToken(userInfo.token_data?.token)
                                UserManager.saveUserInfo(userInfo)
                                AdTracker.trackRegister()
                                // Unlike code login, registration also uploads device info before
                                // navigating.
                                UserDeviceInfo.uploadUserDevicesAsync(this@CodeActivity, 2)
                                goToHome()
                            }
                        }
                    })
                }
                2 -> {
                    //忘记密码
                    val intent = Intent(this, ForgetPwdActivity::class.java)
                    intent.putExtra("phone",phone)
                    intent.putExtra("code",code)
                    startActivity(intent)
                }
            }

        }
    }

    private fun getCode() {
        var codeBean: CodeBean? = null
        // The purpose value picks the server action for the code. For any value outside 0–2,
        // codeBean stays null.
        when (purpose) {
            0 -> {
                codeBean = CodeBean(phone, "verificationLogin")
            }
            1 -> {
                codeBean = CodeBean(phone, "mobilelogin")
            }
            2 ->{
                codeBean = CodeBean(phone,"resetpwd")
            }
        }
        var encrypted = AesUtils.aesEncrypt(JSON.toJSONString(codeBean), AesUtils.VIPARA)
        var body = JSON.toJSONString(AesBean(encrypted))
        //发送短信验证码
        DataRepository.instance.requestSmsCode(body, "516", stringCallback {
            onSuccess {
                // The response is only logged, so a failed SMS request shows nothing to the user.
                LogUtils.dTag("dev", codeBean, it)
            }
        })
    }

    override fun initParam(savedInstanceState: Bundle?) {
        super.initParam(savedInstanceState)
        // A missing "flag" defaults to 0, which means code login.
        purpose = intent.getIntExtra("flag", 0)
        phone = intent.getStringExtra("phone").toString()
        // The password is only used by the registration branch, so an empty value is enough for
        // the other flows.
        password = intent.getStringExtra("pwd").orEmpty()
        dataBinding.tvTip.text = "已向您的手机+86 ${phone}发送验证码"
        when (purpose) {
            0 -> {
                dataBinding.btn.text = getString(R.string.join_game)
            }
            1 -> {
                dataBinding.btn.text = getString(R.string.complete_register)
            }
            2 -> {
                dataBinding.btn.text = getString(R.string.modify_pwd)
            }
        }
    }
    private fun goToHome() {
        // Returns at once if navigation already happened, before the timer is touched again.
        if (navigated) return
        //取消定时器
        countDownTimer?.let {
            it.stop()
            countDownTimer = null
        }
        navigated = true
        val info = sharedViewModel.gameInfo.value

        // If gameInfo has not loaded, info is null and the HomeActivity branch is used.
        val intent = if (info?.is_full_game == 1) {
            Intent(this, FullGameActivity::class.java)
        } else {
            Intent(this, HomeActivity::class.java)
        }
        // Clearing the task removes the login and code screens, so Back cannot return to them
        // after login.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        finish()
    }
    /**
     * 开始秒数倒计时并显示
     */
    private fun startCountDown() {
        dataBinding.tvCountDown.isEnabled = false
        // 60 000 ms in total, ticking every 1 000 ms.
        countDownTimer = CountdownTimer(60000, 1000)
        countDownTimer?.setOnCountDownTimerListener(object : CountDownListener {
            override fun onTick(millisUntilFinished: Long) {
                val millisText = millisUntilFinished.toString()
                // The seconds are the leading digits of the millisecond count. For example, 59000
                // has 5 characters, so it shows "59s", while 9000 has 4 characters and shows "9s".
                dataBinding.tvCountDown.text = "重新发送: " + millisText.substring(0, if (millisText.length == 4) 1 else 2) + "s"
            }

            override fun onFinish() {
                // Turns resend back on once the countdown ends.
                dataBinding.tvCountDown.isEnabled = true
                dataBinding.tvCountDown.text = "重新发送"
            }

            override fun onCancel() {}
        })
        countDownTimer?.start()
    }

    override fun onDestroy() {
        // Stopping the timer here keeps later ticks from writing to the views of a destroyed
        // activity.
        super.onDestroy()
        //取消定时器
        countDownTimer?.let {
            it.stop()
            countDownTimer = null
        }
    }


}
