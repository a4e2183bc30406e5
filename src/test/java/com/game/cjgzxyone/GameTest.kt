/*
 * Drives the home game tab and the full-screen game page end to end against GameBackend. open()
 * consents, logs in, adjusts the game config, runs LaunchActivity and builds whichever page it
 * routes to. Helpers then find the page's WebView, the JsBridge registered under the name android,
 * and the last JavaScript the app evaluated. Each test calls the bridge as the web page would,
 * then checks the dialogs on screen and the calls sent back. Server state is read back through
 * DataRepository with ask, and every wait goes through idleUntil.
 */
package com.game.cjgzxyone

import android.app.Activity
import android.app.AppOpsManager
import android.os.Process
import android.provider.Settings
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Vibrator
import android.view.View
import android.view.ViewGroup
import android.view.WindowManagerGlobal
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.widget.ViewPager2
import backend.GameBackend
import com.game.app.utils.PrivacyPrefs
import com.game.cjgzxyone.info.UserInfo
import com.game.cjgzxyone.start.idleUntil
import com.game.cjgzxyone.start.shownTexts
import com.game.cjgzxyone.ui.activity.FullGameActivity
import com.game.cjgzxyone.ui.activity.HomeActivity
import com.game.cjgzxyone.ui.activity.LaunchActivity
import com.game.cjgzxyone.ui.activity.adRewardInitCallback
import com.game.cjgzxyone.ui.activity.initViewCallback
import com.game.cjgzxyone.ui.activity.noAdUserLotteryCallback
import com.game.cjgzxyone.ui.activity.requestUserLotteryCallback
import com.game.cjgzxyone.ui.fragment.*
import com.game.cjgzxyone.ui.js.JsBridge
import com.game.cjgzxyone.utils.repository.DataRepository
import com.game.core.R
import com.tiamosu.fly.http.callback.Callback
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.android.controller.ActivityController

/** The next screen [from] opens (the launch page first asks to post notifications), waited for. */
internal fun screenOpenedBy(from: Activity): Intent {
    var next: Intent? = null
    // Intents with no component are consumed and skipped; the sequence ends once the shadow has no
    // more started activities, and polling goes on for up to 12000 ms.
    assertTrue(idleUntil(12000) { next = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }; next != null })
    return next!!
}

class GameTest : BackendTest() {
    /**
     * Bridge message that asks for a draw; the later adCloseCallGame reply must echo reward as
     * jsAdName.
     */
    private val draw = """{"adName":"reward"}"""
    /**
     * Shown both for the ban on open and for any later refused draw, and matched as whole text.
     */
    private val riskTip = "检测到您设备存在风险，请退出重试"
    /**
     * Assigned inside open() before its before block runs, so that block may already use
     * user.user_id.
     */
    private lateinit var user: UserInfo

    /** Logs in, lets [before] change the server, then runs the launch page into the game screen it opens. */
    private fun <T : Activity> open(page: Class<T>, before: () -> Unit = {}): ActivityController<T> {
        consented()
        user = loggedIn()
        // Whether the launch page picks FullGameActivity or HomeActivity follows this flag, so it
        // is derived from page itself.
        GameBackend.setFullGame(gameKey, page == FullGameActivity::class.java)
        GameBackend.game(gameKey).addProperty("ad_open_screen_video_status", 0)
        // Runs after login and the default config, so its overrides win.
        before()
        val next = screenOpenedBy(Robolectric.buildActivity(LaunchActivity::class.java).setup().get())
        assertEquals(page.name, next.component!!.className)
        // The routed intent is reused, so the page starts exactly as the launch page started it.
        return Robolectric.buildActivity(page, next).setup()
    }

    private fun gameTab(home: FragmentActivity) = home.supportFragmentManager.fragments.filterIsInstance<GameFragment>().first()

    /**
     * Depth-first search that returns the first WebView in child order, or null when the tree has
     * none.
     */
    private fun web(v: View): WebView? =
        v as? WebView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }

    /**
     * The cast fails unless the object added under the name android is a JsBridge.
     */
    private fun bridge(w: WebView) = shadowOf(w).getJavascriptInterface("android") as JsBridge

    /**
     * Builds the exact text the app must evaluate. For example, js("returnMessage", "1") gives
     * returnMessage("1"). The argument is JSON-quoted, so tokens and JSON payloads compare as
     * plain strings.
     */
    private fun js(name: String, arg: String) = "$name(${JSONObject.quote(arg)})"

    /** The topmost shown view with [text] (dialogs overlay the page). */
    private fun tap(text: String) {
        // Every window's views are walked in order and the last visible match wins, so a dialog
        // opened later shadows equal texts below it. Invisible views and their children are
        // skipped, and text is trimmed before comparing.
        var found: View? = null
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.toString().trim() == text) found = v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        WindowManagerGlobal.getInstance().windowViews.forEach { walk(it) }
        // Throws if nothing matched, so the test fails at the tap itself.
        found!!.performClick()
    }

    private fun ask(send: (Callback<String>) -> Any?): JSONObject {
        var r: JSONObject? = null
        // Only onSuccess fills r, so a failed request makes the wait time out and the assertion
        // fail. Null data becomes an empty object, on which a later getLong or getInt throws.
        send(stringCallback { onSuccess { r = JSONObject(it.data ?: "{}") } })
        assertTrue(idleUntil { r != null })
        return r!!
    }

    @Test
    fun homeTabsAndPagerFollowEachOther() {
        val home = open(HomeActivity::class.java).get()
        val pager = home.findViewById<ViewPager2>(R.id.view_pager)
        val (game, mine) = listOf(R.id.tab_game, R.id.tab_mine).map { home.findViewById<View>(it) }
        // The condition never holds, so this just idles one second and ignores the result.
        idleUntil(1000) { false }
        // Each side drives the other: moving the pager selects the mine tab, and clicking the game
        // tab moves the pager back to 0.
        pager.currentItem = 1
        assertTrue(idleUntil { mine.isSelected && !game.isSelected })
        game.performClick()
        assertTrue(idleUntil { pager.currentItem == 0 && game.isSelected && !mine.isSelected })
    }

    @Test
    fun fullGameLoadsTheGameWithTheBridgeInItsOrientationStartsAntiAddictionSendsTheTokenAndBackAsksBeforeLeaving() {
        // is_landscape 1 gives user-landscape; without it,
        // fullGameTakesTheServersCountdownAndDrawsLeft expects user-portrait.
        val a = open(FullGameActivity::class.java) { GameBackend.game(gameKey).addProperty("is_landscape", 1) }.get()
        val w = web(a.window.decorView)!!
        assertEquals(GameBackend.game(gameKey).get("game_url").asString, shadowOf(w).lastLoadedUrl)
        assertTrue(w.settings.javaScriptEnabled)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_LANDSCAPE, a.requestedOrientation)
        // The anti-addiction start is only visible as a log line under the tag wfx.
        assertTrue(idleUntil { ShadowLog.getLogsForTag("wfx").any { it.msg.contains("好游快爆初始化成功") } })
        // fakeLogin makes the app push the logged-in user's token into the page through
        // tokenCallGame.
        bridge(w).fakeLogin()
        assertTrue(idleUntil { shadowOf(w).lastEvaluatedJavascript == js("tokenCallGame", user.token_data!!.token!!) })
        // The first back press only opens the confirmation, and continuing closes it without
        // finishing the activity.
        a.onBackPressed()
        assertTrue(idleUntil { shownTexts().contains("确定要退出游戏吗？") })
        tap("继续游戏")
        assertTrue(idleUntil { !shownTexts().contains("确定要退出游戏吗？") })
        assertFalse(a.isFinishing)
        a.onBackPressed()
        assertTrue(idleUntil { shownTexts().contains("退出游戏") })
        tap("退出游戏")
        assertTrue(a.isFinishing)
    }

    @Test
    fun gameTabDrawShowsTheGiftThenTheAdReportsItStoresTheCountdownAndTellsThePage() {
        val home = open(HomeActivity::class.java) { GameBackend.setNextPrize(5) }.get()
        val game = gameTab(home)
        val w = web(game.requireView())!!
        assertEquals(GameBackend.game(gameKey).get("game_url").asString, shadowOf(w).lastLoadedUrl)
        // Draws start only after the reward ad has loaded and the server's count of 10 has
        // arrived.
        assertTrue(idleUntil { game.adReward.isRewardAdReady() && game.drawsLeft == 10 })
        // The gift dialog's button plays the reward ad; watching it uses one draw, so 10 becomes
        // 9.
        bridge(w).callAndroid(draw)
        assertTrue(idleUntil { shownTexts().contains("看视频领取") })
        tap("看视频领取")
        assertTrue(shownTexts().toString(), idleUntil { shownTexts().contains("恭喜你获得金币10.0") })
        assertEquals(9, game.drawsLeft)
        // The app sends the countdown without waiting: the server may have it a moment later.
        assertTrue(idleUntil { ask { DataRepository.instance.getLotteryCountdown(it) }.getLong("countdown") == game.nextDrawTime })
        // The next draw time the app set must lie 50 000 to 180 000 ms ahead of now.
        assertTrue(game.nextDrawTime - System.currentTimeMillis() in 50_000..180_000)
        // Confirming the coin dialog tells the page the ad closed, with the score passed as a
        // string.
        home.window.decorView.findViewById<View>(R.id.coin_tvEnsure).performClick()
        assertEquals(js("adCloseCallGame", """{"jsAdName":"reward","score":"10.0"}"""), shadowOf(w).lastEvaluatedJavascript)
        // Drawing again before the countdown ends shows the time left instead.
        bridge(w).callAndroid(draw)
        // The dialog must read 9 draws and a time from 00:00 to 03:59. The page still gets
        // returnMessage("1").
        assertTrue(idleUntil { shownTexts().any { it.matches(Regex("剩余福利: 9次\n福利倒计时: 0[0-3]:\\d\\d")) } })
        assertEquals(js("returnMessage", "1"), shadowOf(w).lastEvaluatedJavascript)
    }

    @Test
    fun fullGameDrawWithoutAnAdReportsTheFailedVideoAndTellsThePage() {
        val a = open(FullGameActivity::class.java) {
            GameBackend.setNextPrize(5)
            GameBackend.game(gameKey).addProperty("ad_incentive_video_code_id", "")
        }.get()
        val w = web(a.window.decorView)!!
        // In this case the draw goes straight to the waiting-reward dialog with no ad, yet still
        // uses a draw.
        assertTrue(idleUntil { a.drawsLeft == 10 })
        bridge(w).callAndroid(draw)
        assertTrue(idleUntil { shownTexts().contains("您的奖励正在等待您的领取") })
        assertEquals(9, a.drawsLeft)
        assertTrue(idleUntil { ask { DataRepository.instance.getLotteryCountdown(it) }.getLong("countdown") == a.nextDrawTime })
        // The server's own available count must also drop from 10 to 9.
        assertEquals(9, ask { DataRepository.instance.getLotteryCount(it) }.getInt("available_num"))
        a.window.decorView.findViewById<View>(R.id.coin_tvEnsure).performClick()
        assertEquals(js("adCloseCallGame", """{"jsAdName":"reward","score":"10.0"}"""), shadowOf(w).lastEvaluatedJavascript)
    }

    @Test
    fun fullGameTakesTheServersCountdownAndDrawsLeft() {
        val a = open(FullGameActivity::class.java) {
            // Stores a countdown 200 000 ms ahead before launch, so the page opens inside it.
            ask { DataRepository.instance.setLotteryCountdown(System.currentTimeMillis() + 200_000, it) }
        }.get()
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER_PORTRAIT, a.requestedOrientation)
        val w = web(a.window.decorView)!!
        assertTrue(idleUntil { a.drawsLeft == 10 && a.nextDrawTime > 0 })
        bridge(w).callAndroid(draw)
        // 200 s is 03:20, and a few seconds later it reads 03:1x, so the regex allows 03:00 to
        // 03:29. The count stays 10 because nothing was drawn.
        assertTrue(idleUntil { shownTexts().any { it.matches(Regex("剩余福利: 10次\n福利倒计时: 03:[0-2]\\d")) } })
        assertEquals(js("returnMessage", "1"), shadowOf(w).lastEvaluatedJavascript)
    }

    @Test
    fun successfulAnswersWithoutDataLeaveTheGameAsItWas() {
        val empty = ResultResponse.parse("""{"code":200,"msg":"点击成功"}""")
        val home = open(HomeActivity::class.java).get()
        val game = gameTab(home)
        assertTrue(idleUntil { game.drawsLeft == 10 })
        val tab = { listOf(game.nextDrawTime, game.drawsLeft, game.userLotteryBean) }
        val before = tab()
        // Each data callback of the tab gets that reply; none may change the countdown, the draws
        // left or the lottery bean.
        listOf(InitViewCallback(game), AdRewardInitCallback(game), LuckyNumCallback(game), NoAdUserLotteryCallback(game),
            RequestUserLotteryCallback(game)).forEach { it(empty) }
        assertEquals(before, tab())
        // Built without a launch intent, only to reach its callback properties.
        val a = Robolectric.buildActivity(FullGameActivity::class.java).setup().get()
        val full = { listOf(a.nextDrawTime, a.userLottery) }
        val was = full()
        listOf(a.initViewCallback, a.adRewardInitCallback, a.requestUserLotteryCallback, a.noAdUserLotteryCallback).forEach { it(empty) }
        assertEquals(was, full())
    }

    @Test
    fun gameTabWithNoDrawsLeftOnlyTellsThePage() {
        val home = open(HomeActivity::class.java) {
            GameBackend.game(gameKey).addProperty("raffle_num", 0)
            // A game without an anti-addiction id does not start that SDK.
            GameBackend.game(gameKey).addProperty("game_unionfcm", "")
        }.get()
        val game = gameTab(home)
        val w = web(game.requireView())!!
        assertTrue(idleUntil { game.noDrawsLeft })
        assertTrue(ShadowLog.getLogsForTag("wfx").isEmpty())
        bridge(w).callAndroid(draw)
        val hint = home.getString(R.string.today_lucky_hint)
        assertTrue(idleUntil { shownTexts().contains(hint) })
        // Nothing reaches the page while the hint is open; returnMessage("1") follows only its
        // confirmation.
        assertNull(shadowOf(w).lastEvaluatedJavascript)
        tap("确定")
        assertEquals(js("returnMessage", "1"), shadowOf(w).lastEvaluatedJavascript)
    }

    @Test
    fun bridgeSendsTheTokenVibratesAndPauseReportsPlayTime() {
        val controller = open(HomeActivity::class.java)
        val w = web(gameTab(controller.get()).requireView())!!
        bridge(w).fakeLogin()
        assertTrue(idleUntil { shadowOf(w).lastEvaluatedJavascript == js("tokenCallGame", user.token_data!!.token!!) })
        bridge(w).vibrate()
        val vibrator = RuntimeEnvironment.getApplication().getSystemService(Vibrator::class.java)
        assertTrue(idleUntil { shadowOf(vibrator).milliseconds == 300L })
        // A real 2.1 s sleep is taken before pausing; the online_time the pause reports must then
        // be at least 2.
        Thread.sleep(2100)
        controller.pause()
        assertTrue(idleUntil { ask { DataRepository.instance.getOnlineUserCenter(it) }.getLong("online_time") >= 2 })
    }

    @Test
    fun aFlaggedUserIsBannedOnOpenAndLaterDrawsAreRefused() {
        // flagUser can read user.user_id because open() sets user before calling this block.
        val a = open(FullGameActivity::class.java) { GameBackend.flagUser(user.user_id) }.get()
        assertTrue(idleUntil { PrivacyPrefs.blackList && shownTexts().contains(riskTip) })
        assertEquals(0, ask { DataRepository.instance.getUserInfo(it) }.getInt("can_lottery"))
        val w = web(a.window.decorView)!!
        // Waits up to 3 s for the tip to close, without checking the result.
        idleUntil(3000) { !shownTexts().contains(riskTip) }
        bridge(w).callAndroid(draw)
        assertTrue(idleUntil { shownTexts().contains(riskTip) })
        // Idles 4 s so any late reply has time to reach the page; none may.
        idleUntil(4000) { false }
        assertNull(shadowOf(w).lastEvaluatedJavascript)
        assertFalse(shownTexts().contains("您的奖励正在等待您的领取"))
    }

    @Test
    fun withoutUsageAccessItAsksForItThenForThePermissions() {
        val game = open(FullGameActivity::class.java) {
            val app = RuntimeEnvironment.getApplication()
            shadowOf(app.getSystemService(AppOpsManager::class.java))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.packageName, AppOpsManager.MODE_IGNORED)
        }.get()
        assertTrue(idleUntil { shownTexts().any { it.startsWith("应用分析需要您赋予") } })
        tap("确定")
        // Picks the for-result request that opens usage access settings; first throws if no such
        // request was made.
        val settings = generateSequence { shadowOf(game).nextStartedActivityForResult }.first { it.intent.action == Settings.ACTION_USAGE_ACCESS_SETTINGS }
        // Returning RESULT_OK from that screen moves the page on to the permission hint.
        shadowOf(game).receiveResult(settings.intent, Activity.RESULT_OK, null)
        assertTrue(idleUntil { shownTexts().contains(game.getString(R.string.gromore_permisson_hint)) })
    }
}
