/*
 * Covers the phone-password, SMS-code, password-reset and WeChat logins and the page each one
 * leads to. LoginSteps wraps the view work: taps advance the main looper a second first, and opens
 * waits for the next started page and checks its class. Each opened page is then built by hand
 * from the returned intent, so one flow can pass through MainActivity, CodeActivity and
 * ForgetPwdActivity. fullGame sets the shared game config directly: with 0 a login ends on
 * HomeActivity, with 1 on FullGameActivity.
 */
package com.game.cjgzxyone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import backend.GameBackend
import com.game.app.utils.PrivacyPrefs
import com.game.cjgzxyone.domain.event.SharedViewModel
import com.game.cjgzxyone.info.GameInfo
import com.game.cjgzxyone.start.idleUntil
import com.game.cjgzxyone.start.shownTexts
import com.game.cjgzxyone.ui.activity.CodeActivity
import com.game.cjgzxyone.ui.activity.ForgetPwdActivity
import com.game.cjgzxyone.ui.activity.FullGameActivity
import com.game.cjgzxyone.ui.activity.HomeActivity
import com.game.cjgzxyone.ui.activity.MainActivity
import com.game.cjgzxyone.ui.activity.WxLoginActivity
import com.game.cjgzxyone.user.UserManager
import com.game.cjgzxyone.wxapi.WXEntryActivity
import com.game.core.R
import com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tiamosu.navigation.scope.ApplicationInstance
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Steps the login and account tests share. */
abstract class LoginSteps : BackendTest() {
    protected val phone = "13800000000"

    /**
     * Advancing the looper clock also runs the CodeActivity countdown ticks in the SMS test.
     */
    protected fun pass(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /** Taps once the click debounce of the last tap is over. */
    protected fun tap(root: View, id: Int) = pass(1).also { root.findViewById<View>(id).performClick() }

    protected fun tap(a: Activity, id: Int) = tap(a.window.decorView, id)
    protected fun type(root: View, id: Int, text: String) = root.findViewById<EditText>(id).setText(text)
    protected fun type(a: Activity, id: Int, text: String) = type(a.window.decorView, id, text)
    protected fun text(a: Activity, id: Int) = a.findViewById<TextView>(id).text.toString()
    protected fun shows(text: String) = assertTrue(shownTexts().toString(), idleUntil { shownTexts().contains(text) })

    /** The next page [a] opens (permission requests skipped), checked to be [page]. */
    protected fun opens(a: Activity, page: Class<*>): Intent {
        var next: Intent? = null
        // Intents with no component, such as permission requests, are consumed and skipped.
        assertTrue(idleUntil { next = generateSequence { shadowOf(a).nextStartedActivity }.firstOrNull { it.component != null }; next != null })
        return next!!.also { assertEquals(page.name, it.component!!.className) }
    }

    protected fun fullGame(full: Int) {
        // Replaces the whole GameInfo, so only is_full_game is set by the caller.
        ApplicationInstance.appViewModelProvider.get(SharedViewModel::class.java).gameInfo.value = GameInfo(is_full_game = full)
    }

    /** The login page with [phone] and [pwd] typed, the agreement ticked when [agree]. */
    protected fun loginPage(phone: String, pwd: String = "", agree: Boolean = true): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        type(main, R.id.et_phone, phone)
        type(main, R.id.et_pwd, pwd)
        // One tap ticks the agreement; leaving it unticked is how the refusal test gets its
        // agreement message.
        if (agree) tap(main, R.id.iv_privacy)
        return main
    }
}

class LoginTest : LoginSteps() {

    @Test
    fun passwordLoginStoresTheUserAndOpensTheHomePage() {
        consented()
        GameBackend.createUser(phone, "123456")
        // Set before login so the test can show that a successful login clears it.
        PrivacyPrefs.blackList = true
        fullGame(0)
        val main = loginPage(phone, "123456")
        tap(main, R.id.btn_login)
        opens(main, HomeActivity::class.java)
        shows("登录成功")
        assertEquals(phone, UserManager.getUserInfo()!!.username)
        assertTrue(UserManager.isLoggedIn())
        assertFalse(PrivacyPrefs.blackList)
        assertTrue(main.isFinishing)
    }

    @Test
    fun loginRefusesAShortPhoneNoAgreementAndAWrongPassword() {
        consented()
        GameBackend.createUser(phone, "123456")
        // Ten digits, one short of the eleven in phone.
        val short = loginPage("1380000000", "123456")
        tap(short, R.id.btn_login)
        shows("请输入正确的手机号")
        val unticked = loginPage(phone, "123456", agree = false)
        tap(unticked, R.id.btn_login)
        shows("请先勾选用户协议和隐私政策")
        // The SMS link is tapped without the agreement too; the loop below shows it opened
        // nothing.
        tap(unticked, R.id.tv_code)
        val wrong = loginPage(phone, "654321")
        tap(wrong, R.id.btn_login)
        shows("密码错误")
        // None of the three refused pages started an activity, and no user is logged in.
        for (a in listOf(short, unticked, wrong)) assertNull(shadowOf(a).nextStartedActivity)
        assertFalse(UserManager.isLoggedIn())
    }

    @Test
    fun smsLoginSendsTheCodeCountsDownAndLogsInAndFlagOneRegisters() {
        consented()
        fullGame(1)
        val main = loginPage(phone)
        tap(main, R.id.tv_code)
        val code = Robolectric.buildActivity(CodeActivity::class.java, opens(main, CodeActivity::class.java)).setup().get()
        assertEquals(listOf("已向您的手机+86 ${phone}发送验证码", "进入游戏", "重新发送: 60s"),
            listOf(R.id.tv_tip, R.id.btn, R.id.tv_count_down).map { text(code, it) })
        // After one second the countdown reads 59s and the resend link is disabled; after 60 more
        // it shows the bare resend label.
        pass(1)
        assertEquals("重新发送: 59s", text(code, R.id.tv_count_down))
        assertFalse(code.findViewById<View>(R.id.tv_count_down).isEnabled)
        pass(60)
        assertEquals("重新发送", text(code, R.id.tv_count_down))
        // The server records each code it sends, and the test types that code back in.
        assertTrue(idleUntil { GameBackend.lastSmsCode(phone) != null })
        type(code, R.id.et_code, GameBackend.lastSmsCode(phone)!!)
        tap(code, R.id.btn)
        opens(code, FullGameActivity::class.java)
        assertEquals(phone, UserManager.getUserInfo()!!.username)
        // Flag 1: a new phone registers with the password it was given.
        val other = "13900000000"
        val intent = Intent().putExtra("flag", 1).putExtra("phone", other).putExtra("pwd", "abc123")
        // Started directly with extras rather than from the login page; the button must read as
        // registration.
        val reg = Robolectric.buildActivity(CodeActivity::class.java, intent).setup().get()
        assertEquals("完成注册", text(reg, R.id.btn))
        assertTrue(idleUntil { GameBackend.lastSmsCode(other) != null })
        type(reg, R.id.et_code, GameBackend.lastSmsCode(other)!!)
        tap(reg, R.id.btn)
        opens(reg, FullGameActivity::class.java)
        assertEquals(other, UserManager.getUserInfo()!!.username)
        // With full game off, the password given at registration must log in and land on
        // HomeActivity.
        fullGame(0)
        val again = loginPage(other, "abc123")
        tap(again, R.id.btn_login)
        opens(again, HomeActivity::class.java)
    }

    @Test
    fun forgotPasswordResetsItWithTheSmsCodeAndTheNewOneLogsIn() {
        consented()
        fullGame(0)
        GameBackend.createUser(phone, "old111")
        val main = loginPage(phone)
        // The forgot-password link also sends a code, and CodeActivity then shows a
        // change-password button.
        tap(main, R.id.tv_pwd)
        val code = Robolectric.buildActivity(CodeActivity::class.java, opens(main, CodeActivity::class.java)).setup().get()
        assertEquals("修改密码", text(code, R.id.btn))
        assertTrue(idleUntil { GameBackend.lastSmsCode(phone) != null })
        type(code, R.id.et_code, GameBackend.lastSmsCode(phone)!!)
        tap(code, R.id.btn)
        val forget = Robolectric.buildActivity(ForgetPwdActivity::class.java, opens(code, ForgetPwdActivity::class.java)).setup().get()
        // The reset page shows the phone carried over from the code step.
        assertEquals("手机号：+86 $phone", text(forget, R.id.tv_phone))
        type(forget, R.id.et_pwd, "new222")
        tap(forget, R.id.btn_confirm)
        opens(forget, MainActivity::class.java)
        shows("重置密码成功")
        val again = loginPage(phone, "new222")
        tap(again, R.id.btn_login)
        opens(again, HomeActivity::class.java)
    }

    @Test
    fun weChatLoginNeedsTheAgreementAndWeChatAndItsAuthCodeLogsIn() {
        consented()
        // A login the server refuses (no WeChat login set up yet) says why and goes back to the login page.
        val refused = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // An OK answer with a made-up auth code, passed to onResp directly.
        refused.onResp(SendAuth.Resp().apply { errCode = ErrCode.ERR_OK; code = "wx-code" })
        opens(refused, WxLoginActivity::class.java)
        shows("未配置微信登录")
        assertFalse(UserManager.isLoggedIn())
        GameBackend.setWechat(gameKey, "wx123", "secret")
        val wx = Robolectric.buildActivity(WxLoginActivity::class.java).setup().get()
        // Without the agreement the button only shows a message; tapping tv_agree ticks the
        // checkbox.
        tap(wx, R.id.btn_wx_login)
        shows("请阅读并同意用户协议和隐私政策")
        tap(wx, R.id.tv_agree)
        assertTrue(wx.findViewById<CheckBox>(R.id.checkbox_agree).isChecked)
        // The message says WeChat is not installed, and the page stays open.
        tap(wx, R.id.btn_wx_login)
        shows("您还未安装微信客户端~")
        assertFalse(wx.isFinishing)
        // WeChat hands its answer to <the app's package>.wxapi.WXEntryActivity
        val answer = Intent().setClassName(wx.packageName, "${wx.packageName}.wxapi.WXEntryActivity")
        // resolveActivity returns null when no such activity is declared.
        assertNotNull(wx.packageManager.resolveActivity(answer, 0))
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java, answer).setup().get()
        entry.onResp(SendAuth.Resp().apply { errCode = ErrCode.ERR_OK; code = "wx-code" })
        // With WeChat login now configured, the same kind of answer logs in as the server's WeChat
        // user and opens HomeActivity.
        opens(entry, HomeActivity::class.java)
        assertTrue(UserManager.isLoggedIn())
        assertEquals("wx10001", UserManager.getUserInfo()!!.username)
        // Denied and cancelled answers both go back to the WeChat login page and finish the entry
        // activity.
        for (err in listOf(ErrCode.ERR_AUTH_DENIED, ErrCode.ERR_USER_CANCEL)) {
            val e = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
            e.onResp(SendAuth.Resp().apply { errCode = err })
            opens(e, WxLoginActivity::class.java)
            assertTrue(e.isFinishing)
        }
    }
}
