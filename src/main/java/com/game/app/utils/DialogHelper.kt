/*
 * Creates and shows the app's dialogs from one singleton. Most methods build a
 * BaseFlyDialogFragment, pair it with a content object that holds the caller's callbacks,
 * initialize it with the owner's context and show it; showCoinDialog instead builds a
 * bottom-aligned DialogX CustomDialog. Two flags stop the password-login and register dialogs from
 * being opened twice. The object also holds the state shared by the SMS code countdown: a
 * main-thread handler, the remaining seconds, the button to update and a runnable that ticks once
 * per second. A send-code click starts the countdown by posting that runnable.
 */
package com.game.app.utils

import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.widget.AppCompatButton
import androidx.lifecycle.LifecycleOwner
import com.tornebex.common.ext.getContext
import com.game.cjgzxyone.gromore.feed.AdNativeUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.showDialog
import com.game.cjgzxyone.utils.CoinDialogBinder
import com.game.cjgzxyone.utils.CoinDialogLifecycle
import com.game.cjgzxyone.utils.ConfirmDialogSetup
import com.game.cjgzxyone.utils.GiftDialogSetup
import com.game.cjgzxyone.utils.LandscapeCoinDialogHandler
import com.game.cjgzxyone.utils.PrivacyDialogHandler
import com.game.cjgzxyone.utils.RegisterDialogCallback
import com.game.cjgzxyone.utils.ReviveDialogHandler
import com.game.cjgzxyone.utils.WheelRewardDialogHandler

/**
 * @Description 各种弹窗的集中处
 **/
object DialogHelper {
    /**
     * Blocks a second password-login dialog while true. It is set before the dialog is shown; the
     * login result (PwdLoginRequest) and a successful registration set it back to false.
     */
    var pwdLoginShowing = false
    /**
     * Guards registerDialog the same way pwdLoginShowing guards pwdLoginDialog: while it is true,
     * registerDialog returns without showing anything.
     */
    var registerShowing = false


    //修改登录密码
    fun modifyLoginPwd(owner: LifecycleOwner, modifySuccess: () -> Unit = {}) {
        val dialog = BaseFlyDialogFragment()
        val content = ModifyLoginPwdDialogConfig(owner, modifySuccess)
        // owner.getContext()!! throws NullPointerException when the owner has no context, before
        // any dialog is shown; every fragment-based method here that takes a LifecycleOwner does
        // the same.
        dialog.init(owner.getContext()!!, content).showDialog()
    }


    //密码登录
    fun pwdLoginDialog(
        owner: LifecycleOwner,
        loginSuccessCallback: (() -> Unit) = {},
    ) {
        // A call made while the flag is true returns at once, shows no dialog and never hands
        // loginSuccessCallback to a dialog.
        if (pwdLoginShowing) return
        pwdLoginShowing = true
        val dialog = BaseFlyDialogFragment()
        val content = PwdLoginDialogListener(owner, loginSuccessCallback)
        dialog.init(owner.getContext()!!, content).showDialog()
    }

    //注册
    fun registerDialog(
        owner: LifecycleOwner,
        loginSuccessCallback: (() -> Unit) = {},
    ) {
        if (registerShowing) return
        registerShowing = true
        val dialog = BaseFlyDialogFragment()
        val content = RegisterDialogCallback(owner, loginSuccessCallback)
        dialog.init(owner.getContext()!!,content).showDialog()
    }

    //实名认证弹窗
    fun realNameDialog(owner: LifecycleOwner) {
        val dialog = BaseFlyDialogFragment()
        val content = RealNameDialogListener()
        dialog.init(owner.getContext()!!,content).showDialog()
    }

    fun showCoinDialog(owner: Activity, content: String, ensureCallback: (() -> Boolean) = { true }) {
        // The lifecycle callback is attached to the dialog returned by show(), so it is registered
        // after showing has started; setCancelable(false) keeps back presses and outside taps from
        // closing it.
        CustomDialog.build()
            .setCustomView(CoinDialogBinder(content, AdNativeUtils, owner, ensureCallback))
            .setAutoUnsafePlacePadding(false)
            .setAlign(CustomDialog.ALIGN.BOTTOM)
            .setCancelable(false)
            .show()
            .setDialogLifecycleCallback(CoinDialogLifecycle(AdNativeUtils))
    }

    //两个按钮的确认弹窗
    fun showConfirmDialog(
        owner: LifecycleOwner, title: String = "温馨提示", content: String,
        cancel: String = "", ensure: String = "",
        cancelCallback: (() -> Unit) = {},
        ensureCallback: (() -> Boolean) = { true }
    ) {
        val dialog = BaseFlyDialogFragment()
        // The local val content shadows the content parameter, but inside its own initializer the
        // name still refers to the parameter, so ConfirmDialogSetup receives the caller's message
        // text.
        val content = ConfirmDialogSetup(title, content, cancel, ensure, cancelCallback, ensureCallback)
        dialog.init(owner.getContext()!!,content).showDialog()
    }

    //隐私政策弹窗
    fun showPrivacy(
        owner: LifecycleOwner,
        denyCallback: (() -> Unit) = {},
        agreeCallback: (() -> Unit) = {},
        denyVisible: Boolean = true, agreeVisible: Boolean = true, cancelable: Boolean = false
    ) {
        val dialog = BaseFlyDialogFragment()
        // PrivacyDialogHandler takes cancelable first, then denyVisible and agreeVisible, so keep this
        // order when editing the parameters.
        val content = PrivacyDialogHandler(
            cancelable, denyVisible, agreeVisible,
            denyCallback, agreeCallback
        )
        dialog.init(owner.getContext()!!, content).showDialog()
    }

    //看广告领取奖励
    fun showGiftDialog(
        owner: LifecycleOwner, alreadyShown: Boolean,
        watchAd: (() -> Unit) = {},
        cancelAd: (() -> Unit) = {}
    ): Boolean {
        // Callers pass their "dialog already showing" flag as alreadyShown, so a second dialog is not
        // opened. Both paths return true.
        if (alreadyShown) {
            return true
        }
        val dialog = BaseFlyDialogFragment()
        val content = GiftDialogSetup(watchAd, cancelAd)
        dialog.init(owner.getContext()!!, content).showDialog()

        return true
    }

    //横屏的弹窗
    fun showLandscapeCoinDialog(
        owner: Activity, title: String = "温馨提示", content: String,
        cancel: String = "", ensure: String = "",
        cancelCallback: (() -> Unit) = {},
        ensureCallback: (() -> Boolean) = { true }
    ) {
        val dialog = BaseFlyDialogFragment()
        val content =
            LandscapeCoinDialogHandler(title, content, cancel, ensure, cancelCallback, ensureCallback)
        // An Activity is already a Context, so it goes to init directly instead of through the
        // getContext()!! lookup that the other methods use.
        dialog.init(owner, content).showDialog()
    }

    /**
     * 倒计时的handler
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * 倒计时的60秒
     */
    var countdownSeconds = 60

    /**
     * 发验证码用做倒计时的button
     */
    var countdownButton: AppCompatButton? = null


    /**
     * 验证码倒计时
     */
    val countdownRunnable: Runnable = object : Runnable {
        override fun run() {
            // Worked example: after one post at t=0, the runs at 0s through 59s show (59s) down to
            // (0s). The run at 60s sees 0, restores 60, sets the label back and re-enables the
            // button.
            if (countdownSeconds == 0) {
                // 重置倒计时
                countdownSeconds = 60
                countdownButton?.setText("获取")
                countdownButton?.isEnabled = true
                // removeCallbacksAndMessages(null) clears everything queued on this shared
                // handler, not only this runnable.
                handler.removeCallbacksAndMessages(null) // 停止倒计时
            } else {
                // The count only moves while countdownButton is set; when it is null, the runnable
                // is still reposted every second but the value stays the same.
                countdownButton?.let {
                    countdownSeconds--
                    it.text = "(${countdownSeconds}s)"
                }
                // Each run posts itself again, so posting the runnable a second time while it is
                // already running leaves two copies, and each copy decrements once per second.
                handler.postDelayed(this, 1000) // 每隔1秒更新一次
            }
        }
    }


    //复活弹窗
    fun showReviveDialog(
        owner: LifecycleOwner,
        watchAd: (() -> Unit) = {}
    ) {
        val dialog = BaseFlyDialogFragment()
        val content = ReviveDialogHandler(watchAd)
        dialog.init(owner.getContext()!!, content).showDialog()
    }

    fun wheelRewardDialog(
        owner: LifecycleOwner,
        reward: String,
        rewardCallback: () -> Unit
    ) {
        val dialog = BaseFlyDialogFragment()
        val content = WheelRewardDialogHandler(reward, rewardCallback)
        // reward is passed through as a String together with rewardCallback, which, unlike the
        // other callbacks in this object, has no default.
        dialog.init(owner.getContext()!!, content).showDialog()
    }
}
