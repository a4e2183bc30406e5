/*
 * Robolectric tests for account flows. They cover register, password change and login in the
 * password dialogs, and logging out and deleting the account from the Mine tab and through the
 * game page's JavaScript bridge. The helpers find DialogFragment content by a view id it holds,
 * wait for it to appear or vanish through idleUntil, and tap texts across all windows. session
 * logs in and sets the backend's full-game flag, then follows the launch page into the wanted
 * page, so each scenario starts from a real launch.
 */
package com.game.cjgzxyone

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import backend.GameBackend
import com.game.app.utils.DialogHelper
import com.game.cjgzxyone.start.idleUntil
import com.game.cjgzxyone.ui.activity.FullGameActivity
import com.game.cjgzxyone.ui.activity.HomeActivity
import com.game.cjgzxyone.ui.activity.LaunchActivity
import com.game.cjgzxyone.ui.activity.MainActivity
import com.game.cjgzxyone.ui.activity.WxLoginActivity
import com.game.cjgzxyone.ui.fragment.GameFragment
import com.game.cjgzxyone.ui.fragment.MineFragment
import com.game.cjgzxyone.ui.js.JsBridge
import com.game.cjgzxyone.user.UserManager
import com.game.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class AccountTest : LoginSteps() {

    /**
     * Only dialog fragments that have a created view count, kept when their content holds the id;
     * stacked dialogs can give several matches.
     */
    private fun dialogs(a: FragmentActivity, id: Int) =
        a.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().mapNotNull { it.view }.filter { it.findViewById<View>(id) != null }

    /** The content of the shown dialog holding view [id]. */
    private fun dialog(a: FragmentActivity, id: Int): View {
        // Dialog fragments attach on a later main-looper pass, so the check waits; the last match
        // is the most recently added dialog.
        assertTrue(idleUntil { dialogs(a, id).isNotEmpty() })
        return dialogs(a, id).last()
    }

    /**
     * Returns the wait result instead of asserting, so callers wrap it in assertTrue.
     */
    private fun gone(a: FragmentActivity, id: Int) = idleUntil { dialogs(a, id).isEmpty() }

    /** Taps the last shown view with [text]: the topmost dialog's (a page may hold other dialogs). */
    private fun tapText(text: String) {
        var found: View? = null
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            // Exact match without trimming. Every pass overwrites found, so the last match in
            // window and child order wins.
            if (v is TextView && v.text.toString() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        assertTrue(idleUntil { WindowManagerGlobal.getInstance().windowViews.forEach { walk(it) }; found != null })
        pass(1)
        found!!.performClick()
    }

    /** Confirms both account-deletion dialogs; the second comes a second after the first. */
    private fun confirmDeletion() {
        // The second confirm only appears after the destory_user_hint2 text shows, so waiting for
        // that text keeps the second tap off the first dialog.
        tapText("确定")
        shows(RuntimeEnvironment.getApplication().getString(R.string.destory_user_hint2))
        tapText("确定")
    }

    /** Logs in and runs the launch page into the game page it opens. */
    private fun <T : Activity> session(page: Class<T>): T {
        loggedIn()
        GameBackend.setFullGame(gameKey, page == FullGameActivity::class.java)
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // opens yields the intent the launch page started, so the page is built with the launch
        // page's extras.
        return Robolectric.buildActivity(page, opens(launch, page)).setup().get()
    }

    private fun mineTab(home: HomeActivity): View {
        home.findViewById<View>(R.id.tab_mine).performClick()
        var mine: Fragment? = null
        assertTrue(idleUntil { mine = home.supportFragmentManager.fragments.firstOrNull { it is MineFragment && it.isResumed }; mine != null })
        // Drains the starts caused by switching tabs, so later opens checks see only starts caused
        // by the test's taps.
        while (shadowOf(home).nextStartedActivity != null) Unit
        return mine!!.requireView()
    }

    private fun bridge(root: View): JsBridge {
        fun web(v: View): WebView? = v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        // The object the page registered under the JavaScript name "android"; calling its methods
        // here does what the page script would call.
        return shadowOf(web(root)!!).getJavascriptInterface("android") as JsBridge
    }

    @Test
    fun loginDialogRegistersChangesThePasswordAndLogsIn() {
        consented()
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        DialogHelper.pwdLoginDialog(host)
        tap(dialog(host, R.id.login_pwd_bt_register), R.id.login_pwd_bt_register)
        val reg = dialog(host, R.id.login_bt_login)
        type(reg, R.id.login_et_phone, phone)
        tap(reg, R.id.login_bt_code)
        assertTrue(idleUntil { GameBackend.lastSmsCode(phone) != null })
        val button = reg.findViewById<TextView>(R.id.login_bt_code)
        assertFalse(button.isEnabled)
        // The pattern accepts (50s) to (59s), leaving room for seconds that pass while waiting for
        // the code.
        assertTrue(button.text.matches(Regex("\\(5\\ds\\)")))
        type(reg, R.id.login_et_code, GameBackend.lastSmsCode(phone)!!)
        type(reg, R.id.login_et_pwd, "123456")
        tap(reg, R.id.login_iv_select)
        tap(reg, R.id.login_bt_login)
        assertTrue(gone(host, R.id.login_bt_login))
        assertEquals(phone, UserManager.getUserInfo()!!.username)
        // The login dialog's "forgot" link opens the change-password dialog for the stored user.
        UserManager.clearUserInfo()
        var loggedIn = 0
        DialogHelper.pwdLoginDialog(host) { loggedIn++ }
        val login = dialog(host, R.id.login_pwd_bt_login)
        tap(login, R.id.login_forget)
        val change = dialog(host, R.id.modify_bt_pwd)
        type(change, R.id.et_phone, phone)
        // Remembers the code from registration, so the wait below detects a newly sent code.
        val sent = GameBackend.lastSmsCode(phone)
        tap(change, R.id.login_bt_code)
        val count = change.findViewById<TextView>(R.id.login_bt_code)
        assertTrue(idleUntil { count.text.startsWith("(") })
        // idleUntil reads the label within its first 50 ms step, so it still shows (59s).
        assertEquals("(59s)", count.text.toString())
        assertTrue(idleUntil { GameBackend.lastSmsCode(phone) != sent })
        type(change, R.id.et_code, GameBackend.lastSmsCode(phone)!!)
        type(change, R.id.et_new_pwd, "654321")
        tap(change, R.id.modify_bt_pwd)
        shows("重置密码成功")
        assertTrue(gone(host, R.id.modify_bt_pwd))
        // The earlier login dialog stayed open beneath the change dialog and is filled once that
        // dialog closes.
        type(login, R.id.login_pwd_et_account, phone)
        type(login, R.id.login_pwd_et_pwd, "654321")
        tap(login, R.id.login_pwd_iv_select)
        tap(login, R.id.login_pwd_bt_login)
        assertTrue(gone(host, R.id.login_pwd_bt_login))
        assertEquals(1, loggedIn)
        assertTrue(UserManager.isLoggedIn())
        assertFalse(DialogHelper.pwdLoginShowing)
    }

    @Test
    fun mineVerifiesTheRealNameLogsOutAndDeletesTheAccount() {
        consented()
        var home = session(HomeActivity::class.java)
        var mine = mineTab(home)
        tap(mine, R.id.ll_realname)
        val real = dialog(home, R.id.real_name_bt_login)
        type(real, R.id.real_name_et_name, "张三")
        type(real, R.id.real_name_et_card_no, "11010519491231002X")
        tap(real, R.id.real_name_bt_login)
        shows("实名认证成功")
        assertTrue(gone(home, R.id.real_name_bt_login))
        assertEquals(1, GameBackend.userInfo(phone)!!.get("realname_enable").asInt)
        tap(mine, R.id.ll_exit)
        tapText("确认")
        opens(home, MainActivity::class.java)
        assertNull(UserManager.getUserInfo())
        assertFalse(UserManager.isLoggedIn())

        // Reset empties the backend, so session registers the user again before the deletion flow.
        GameBackend.reset()
        home = session(HomeActivity::class.java)
        mine = mineTab(home)
        tap(mine, R.id.ll_destory)
        confirmDeletion()
        opens(home, MainActivity::class.java)
        assertFalse(UserManager.isLoggedIn())
        assertTrue(home.isFinishing)
    }

    @Test
    fun gameJsLogsOutAndDeletesTheAccount() {
        consented()
        // With Wechat settings for the game key, the logout below is expected to open
        // WxLoginActivity rather than MainActivity.
        GameBackend.setWechat(gameKey, "wx123", "secret")
        val full = session(FullGameActivity::class.java)
        bridge(full.window.decorView).exitLogin()
        tapText("确认")
        opens(full, WxLoginActivity::class.java)
        assertFalse(UserManager.isLoggedIn())

        GameBackend.reset()
        val home = session(HomeActivity::class.java)
        val game = home.supportFragmentManager.fragments.filterIsInstance<GameFragment>().first()
        bridge(game.requireView()).destoryUser()
        confirmDeletion()
        opens(home, MainActivity::class.java)
        assertFalse(UserManager.isLoggedIn())
        assertTrue(home.isFinishing)
    }
}
