/*
 * Checks the mine tab of HomeActivity and the pages it opens, plus the device-check, app-info and
 * error pages. mineTab starts HomeActivity from launchApp()'s intent, switches to the mine tab and
 * empties the queue of started activities. opened can then click a view and read back only the
 * page that click started, or null. Coins, bans and invitees are set up through GameBackend and
 * DataRepository requests before the page reads them.
 */
package com.game.cjgzxyone

import android.content.ClipboardManager
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import backend.GameBackend
import com.game.app.utils.PrivacyPrefs
import com.game.cjgzxyone.start.idleUntil
import com.game.cjgzxyone.start.shownTexts
import com.game.cjgzxyone.ui.activity.*
import com.game.cjgzxyone.ui.fragment.MineFragment
import com.game.cjgzxyone.user.UserManager
import com.game.cjgzxyone.utils.repository.DataRepository
import com.game.core.R
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import java.time.Duration

class MineTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val phone = "13800000000"

    /** Launches as the logged-in user into HomeActivity and taps the mine tab. */
    private fun mineTab(): Pair<HomeActivity, MineFragment> {
        val home = Robolectric.buildActivity(HomeActivity::class.java, launchApp()).setup().get()
        home.findViewById<View>(R.id.tab_mine).performClick()
        fun mine() = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
        assertTrue(idleUntil { mine()?.isResumed == true })
        // Drains what the home page started while loading, so the first opened() call cannot see
        // it.
        while (shadowOf(home).nextStartedActivity != null) Unit
        return home to mine()!!
    }

    private fun opened(home: HomeActivity, view: View): Intent? {
        view.performClick()
        return shadowOf(home).nextStartedActivity
    }

    @Test
    fun mineTabShowsTheUserHidesSwitchedOffRowsAndOpensEachRow() {
        consented()
        val user = loggedIn()
        // is_app_notice 0 must hide the notice row.
        GameBackend.game(gameKey).addProperty("is_app_notice", 0)
        val (home, mine) = mineTab()
        val b = mine.dataBinding
        // Display name, username, coins and agent for a user who has won nothing yet.
        assertEquals(listOf("玩家0000", phone, "0.0", "平台"), listOf(b.tvName, b.tvUsername, b.tvCoin, b.tvAgent).map { it.text.toString() })
        assertEquals(View.GONE, b.llNotice.visibility)
        assertEquals(View.VISIBLE, b.llFunction.visibility)
        b.ivCopy.performClick()
        assertEquals(phone, app.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text)
        for ((row, page) in listOf(b.llExchange to ExchangeActivity::class, b.llLucky to WheelActivity::class, b.llAddress to AddressActivity::class)) {
            assertEquals(page.java.name, opened(home, row)!!.component!!.className)
        }
        // The user id travels as the USER_ID extra; getLongExtra would give 0 if it were missing.
        assertEquals(user.user_id, opened(home, b.llInvite)!!.getLongExtra("USER_ID", 0))
        // The service url carries the phone and the display name.
        assertEquals("http://api.app.example/kefu?user=$phone(玩家0000)", opened(home, b.llService)!!.getStringExtra("service_url"))
        // Nine avatar taps open nothing and the tenth opens DevelopActivity. The name likewise
        // needs five taps for AppInfoActivity.
        repeat(9) { assertNull(opened(home, b.ivAvatar)) }
        assertEquals(DevelopActivity::class.java.name, opened(home, b.ivAvatar)!!.component!!.className)
        repeat(4) { assertNull(opened(home, b.tvName)) }
        assertEquals(AppInfoActivity::class.java.name, opened(home, b.tvName)!!.component!!.className)
    }

    @Test
    fun refreshBringsTheBanThatRefusesExchangeAndWheelAndAFailedRefreshLogsOut() {
        consented()
        val user = loggedIn()
        winTenCoins()
        val (home, mine) = mineTab()
        val b = mine.dataBinding
        assertEquals("10.0", b.tvCoin.text.toString())
        // Bans the user on the server; the next refresh moves the 10.0 coins into the frozen field
        // and sets the blacklist flag.
        request { DataRepository.instance.banUser(user.user_id.toString(), it) }
        b.ivRefresh.performClick()
        assertTrue(idleUntil { b.tvFreezeCoin.text.toString() == "10.0" })
        assertEquals("0.0", b.tvCoin.text.toString())
        assertTrue(PrivacyPrefs.getBlackList())
        // While banned, exchange and wheel open nothing and show the risk tip instead.
        for (row in listOf(b.llExchange, b.llLucky)) assertNull(opened(home, row))
        assertTrue(shows("检测到您设备存在风险，请退出重试"))
        // The next refresh fails with this token; the second of idling lets that click pass after
        // the last one.
        UserManager.setToken("expired")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        b.ivRefresh.performClick()
        assertTrue(idleUntil { shadowOf(home).peekNextStartedActivity() != null })
        // A failed refresh opens MainActivity, clears the stored user and finishes home.
        assertEquals(MainActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
        assertNull(UserManager.getUserInfo())
        assertTrue(home.isFinishing)
    }

    @Test
    fun inviteShowsInviteesAndIncomeAndServiceOpensItsPage() {
        consented()
        val me = loggedIn()
        GameBackend.setWechat(gameKey, "wx123", "secret")
        // The friend signs up through WeChat with userId set to this user, which makes them an
        // invitee.
        val friend = JSONObject(request {
            DataRepository.instance.wechatLogin("""{"code":"friend","gamekey":"$gameKey","userId":${me.user_id}}""", it)
        }.data)
        val myToken = UserManager.getToken()
        // Coins are won under the friend's token, then the user's own token is put back.
        UserManager.setToken(friend.getJSONObject("token_data").getString("token"))
        winTenCoins()
        UserManager.setToken(myToken)
        val intent = Intent().putExtra("USER_ID", me.user_id).putExtra("GAME_KEY", gameKey)
        Robolectric.buildActivity(InviteActivity::class.java, intent).setup()
        // After the friend wins 10 coins, the invite page shows an income of 1.0 next to the
        // friend's name.
        assertTrue(shows("1.0", friend.getString("username")))
        val url = "http://api.app.example/kefu?user=$phone(玩家0000)"
        val service = Robolectric.buildActivity(ServiceActivity::class.java, Intent().putExtra("service_url", url)).setup().get()
        assertEquals(url, shadowOf(service.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
    }

    @Test
    fun deviceChecksAppInfoAndPausedScreensShowTheirContent() {
        // USB debugging on, in the Secure table the app reads (a device redirects this key to Global; Robolectric does not)
        Settings.Secure.putInt(app.contentResolver, Settings.Global.ADB_ENABLED, 1)
        // Reports a connected VPN network so the device page flags the VPN row.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setNetworkInfo(ConnectivityManager.TYPE_VPN,
            ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_VPN, 0, true, NetworkInfo.State.CONNECTED))
        Robolectric.buildActivity(DevelopActivity::class.java).setup()
        assertTrue(shows("USB调试模式", "请关闭", "手机ROOT、越狱", "请确保未使用脚本/辅助"))
        rowWithText("USB调试模式").performClick()
        assertTrue(shows(app.getString(R.string.usb_hint)))
        rowWithText("VPN").performClick()
        // The VPN row's dialog shows the sweet and VPN hints but not the agency hint.
        assertTrue(shows(app.getString(R.string.sweet_hint), app.getString(R.string.vpn_hint)))
        assertFalse(shownTexts().contains(app.getString(R.string.agency_hint)))
        val info = Robolectric.buildActivity(AppInfoActivity::class.java).setup().get()
        // App name, package and version name, one per line.
        assertEquals("应用名： ${app.getString(R.string.app_name)}\n应用包： com.game.cjgzxyone\n版本名： 5.1.9",
            info.findViewById<TextView>(R.id.app_info_tv).text.toString())
        val error = Robolectric.buildActivity(ErrorActivity::class.java).setup().get()
        assertEquals(listOf(app.getString(R.string.app_name), "抱歉，该游戏已暂停服务！"),
            listOf(R.id.error_name_tv, R.id.error_des_tv).map { error.findViewById<TextView>(it).text.toString() })
    }
}
