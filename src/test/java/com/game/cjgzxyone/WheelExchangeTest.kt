/*
 * Exercises the prize wheel and the coin exchange against the test backend through top-level
 * internal helpers. launchApp runs the launch page, request sends one DataRepository call and
 * waits, aes wraps a bean in the encrypted body those calls take, and winTenCoins earns coins
 * without the wheel's UI. The wheel tests spin, pay and wait out a draw, refuse draws under a
 * running countdown or with none left, and ban a flagged user. The exchange tests order goods to a
 * saved address and list the order, and add an address from the exchange page. Every test gives
 * consent and logs in first.
 */
package com.game.cjgzxyone

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.GameBackend
import com.alibaba.fastjson.JSON
import com.game.app.utils.PrivacyPrefs
import com.game.cjgzxyone.bean.AddressBean
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.start.idleUntil
import com.game.cjgzxyone.start.shownTexts
import com.game.cjgzxyone.start.viewWithText
import com.game.cjgzxyone.ui.activity.*
import com.game.cjgzxyone.ui.view.WheelSurfView
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.repository.DataRepository
import com.game.core.R
import com.google.android.material.tabs.TabLayout
import com.tiamosu.fly.http.callback.Callback
import com.tornebex.common.data.bean.ResultResponse
import com.tornebex.common.ext.stringCallback
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Runs the launch page (it fetches the game config); returns the intent of the screen it opens. */
internal fun launchApp(): Intent {
    val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
    var next: Intent? = null
    // The first intent may be the system's notification-permission request: the next screen has a component.
    idleUntil(12000) {
        // generateSequence pops started intents until one has a component; it ends at the first
        // null, so a poll with nothing new yields null and idleUntil tries again.
        next = generateSequence { shadowOf(launch).nextStartedActivity }.firstOrNull { it.component != null }
        next != null
    }
    // If no screen was started within the wait, next!! throws and fails the caller.
    return next!!
}

/** Sends one request through DataRepository and waits for its answer. */
internal fun request(send: (Callback<String>) -> Any?): ResultResponse {
    var r: ResultResponse? = null
    // Only onSuccess is handled, so a failed request leaves r null and the !! below fails after
    // the wait.
    send(stringCallback { onSuccess { r = it } })
    idleUntil { r != null }
    return r!!
}

/**
 * The bean is serialised to JSON, encrypted with AesUtils.VIPARA, wrapped in an AesBean and
 * serialised again, so the body is JSON holding the ciphertext.
 */
internal fun aes(bean: Any): String = JSON.toJSONString(AesBean(AesUtils.aesEncrypt(JSON.toJSONString(bean), AesUtils.VIPARA)))

/** Wins the 10-coin prize with the draw and report requests the wheel sends. */
internal fun winTenCoins() {
    // Prize 5 is the one the wheel test shows as the 10-coin gift; the draw's lottery_code is then
    // reported back encrypted.
    GameBackend.setNextPrize(5)
    val code = JSONObject(request { DataRepository.instance.clickLottery(it) }.data).getString("lottery_code")
    assertTrue(request { DataRepository.instance.uploadRaffleStatistics(aes(mapOf("lottery_code" to code)), it) }.isSuccess)
}

internal fun rowWithText(text: String, list: RecyclerView? = null): View {
    var v = viewWithText(text, list)!!
    // Climbs from the matched text to the RecyclerView's direct child, the row that takes clicks;
    // a text outside any list ends in a failed cast.
    while (v.parent !is RecyclerView) v = v.parent as View
    return v
}

internal fun shows(vararg texts: String) = idleUntil { shownTexts().containsAll(texts.toList()) }

internal fun Activity.tap(id: Int) = findViewById<View>(id).performClick()

private const val PHONE = "13800000000"

class WheelExchangeTest : BackendTest() {

    private fun openWheel(): Activity {
        val wheel = Robolectric.buildActivity(WheelActivity::class.java).setup().get()
        // A non-empty remaining-draws text means the page has drawn that line at least once.
        assertTrue(idleUntil { wheel.findViewById<TextView>(R.id.remaining_text).text.isNotEmpty() })
        return wheel
    }

    /** A finger on the start button's word "抽奖", in the wheel's centre: the word hands the tap to the button. */
    private fun tapStart(wheel: Activity) {
        val view = wheel.findViewById<WheelSurfView>(R.id.wheel_view)
        // Child 2 must be the start word for the centre tap below to reach it.
        assertEquals("抽奖", (view.getChildAt(2) as TextView).text)
        for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
            // Down then up at width/2, height/2 in the view's own coordinates is a tap on its
            // centre.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, view.width / 2f, view.height / 2f, 0))
        }
        // Runs the work the click posted before returning.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun wheelSpinsToTheServersPrizePaysItAndWaitsForTheCountdown() {
        consented()
        loggedIn()
        // Setting the four countdown properties to 1 makes the 61-second idle below enough to end
        // the wait between draws.
        for (k in listOf("star_countdown", "over_countdown", "star_countdown2", "over_countdown2")) GameBackend.game(gameKey).addProperty(k, 1)
        launchApp()
        val wheel = openWheel()
        assertTrue(shows("您今天还有10次抽奖机会"))
        GameBackend.setNextPrize(5)
        tapStart(wheel)
        assertTrue(idleUntil(20000) { viewWithText("点击领取") != null })
        assertTrue(shownTexts().contains("10金币礼包"))
        // Prize 5 of 6 sits 300° clockwise from the pointer: the wheel stops turned by 60°.
        val pan = WheelSurfView::class.java.getDeclaredField("panView").apply { isAccessible = true }
            .get(wheel.findViewById(R.id.wheel_view))
        // Six prizes give 60° sectors; prize 5 at 300° clockwise needs a 360 − 300 = 60° turn to
        // reach the pointer, checked within half a degree.
        assertEquals(60f, pan.javaClass.getDeclaredField("angle").apply { isAccessible = true }.getFloat(pan), 0.5f)
        // The prize dialog has its own window, so the claim background is searched for among all
        // window roots.
        WindowManagerGlobal.getInstance().windowViews.firstNotNullOf { it.findViewById<View>(R.id.wheel_reward_bg) }.performClick()
        assertTrue(idleUntil(12000) { shownTexts().contains("恭喜你获得金币10.0") })
        // The coins are credited on the server: the backend's record for PHONE holds 10.
        assertEquals(10, GameBackend.userInfo(PHONE)!!.get("coin").asInt)
        assertTrue(shows("您今天还有9次抽奖机会"))
        tapStart(wheel)
        // Right after a draw the countdown refuses the next one.
        assertTrue(shows("请等待下次抽奖时间"))
        // 61 s of main-looper time outlasts the countdown; the claim button is gone, and the next
        // tap draws again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        assertNull(viewWithText("点击领取"))
        tapStart(wheel)
        assertTrue(idleUntil(20000) { viewWithText("点击领取") != null })
    }

    @Test
    fun wheelRefusesDrawsWhileAnEarlierCountdownRunsOrNoneAreLeft() {
        consented()
        loggedIn()
        launchApp()
        // A countdown ending 3_600_000 ms, one hour, ahead is stored before the wheel opens, so
        // the page shows it and refuses.
        request { DataRepository.instance.setLotteryCountdown(System.currentTimeMillis() + 3_600_000, it) }
        val wheel = openWheel()
        assertTrue(idleUntil { wheel.findViewById<View>(R.id.countdown_text).visibility == View.VISIBLE })
        tapStart(wheel)
        assertTrue(shows("请等待下次抽奖时间"))
        // The countdown is cleared with 0 and raffle_num set to 0, so only the no-draws rule can
        // refuse the next tap.
        request { DataRepository.instance.setLotteryCountdown(0, it) }
        GameBackend.game(gameKey).addProperty("raffle_num", 0)
        val spent = openWheel() as WheelActivity
        // the remaining-draws text is drawn first with no count yet; the count's answer marks the day used up
        assertTrue(idleUntil { spent.noDrawsLeft })
        tapStart(spent)
        assertTrue(shows("您今天的抽奖次数已用光，请明天再来！"))
    }

    @Test
    fun aRiskyUserIsBannedAtTheWheel() {
        consented()
        val user = loggedIn()
        launchApp()
        // Flagged after launch, the user is refused at the draw itself.
        GameBackend.flagUser(user.user_id)
        tapStart(openWheel())
        assertTrue(shows("检测到您设备存在风险，请退出重试"))
        // The ban is kept both locally in PrivacyPrefs and on the server as can_lottery 0.
        assertTrue(PrivacyPrefs.getBlackList())
        assertEquals(0, GameBackend.userInfo(PHONE)!!.get("can_lottery").asInt)
    }

    @Test
    fun exchangeSendsTheChosenGoodsAndMyExchangesListIt() {
        consented()
        loggedIn()
        // Two 10-coin wins give the 20 coins that two ¥10.0 items cost below.
        winTenCoins()
        winTenCoins()
        // The address is saved through the same encrypted body before the exchange opens, so the
        // child page shows it at once.
        request { DataRepository.instance.addAddress(aes(AddressBean("", "张三", "13900000000", "北京市海淀区1号", 1)), "516", it) }
        val centre = Robolectric.buildActivity(ExchangeActivity::class.java).setup().get()
        assertTrue(idleUntil { viewWithText("10元话费") != null })
        rowWithText("10元话费").performClick()
        // The child page is built from the exact intent the row click started.
        val child = Robolectric.buildActivity(ExchangeChildActivity::class.java, shadowOf(centre).nextStartedActivity).setup().get()
        assertTrue(shows("张三", "¥10.0"))
        // Minus refuses at the lowest count; setting 1000 first shows plus refusing above the
        // allowed maximum.
        child.tap(R.id.exchange_fragment_less_number)
        assertTrue(shows("不能再减啦"))
        val number = child.findViewById<EditText>(R.id.exchange_fragment_number)
        number.setText("1000")
        child.tap(R.id.exchange_fragment_add_number)
        assertTrue(shows("不能再加啦"))
        // Typing 2 updates the count and the total at once: 2 × ¥10.0 gives ￥20.0.
        number.setText("2")
        assertTrue(shownTexts().containsAll(listOf("共2件", "￥20.0")))
        child.tap(R.id.exchange_fragment_btn_save)
        assertTrue(idleUntil { viewWithText("确定兑换") != null })
        viewWithText("确定兑换")!!.performClick()
        // coin_redeemed reaches 20 only once the confirm dialog's button has sent the order.
        assertTrue(idleUntil { GameBackend.userInfo(PHONE)!!.get("coin_redeemed").asInt == 20 })
        val mine = Robolectric.buildActivity(ExchangeActivity::class.java).setup()
        // Tab 1 holds the user's own exchanges.
        mine.get().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        assertTrue(shows("x2", "审核中"))
        // Recreated (a rotation), the system makes the pages again: each keeps its tab.
        mine.recreate()
        // mine.get() now returns the recreated instance, so its texts are read explicitly.
        assertTrue(idleUntil { shownTexts(mine.get()).containsAll(listOf("x2", "审核中")) })
    }

    @Test
    fun emptyAddressIsRefusedAndTheAddressPageHandsTheNewOneToTheExchange() {
        consented()
        loggedIn()
        // Opened directly with an exchange id and no saved address, the page shows the
        // empty-address row.
        val intent = Intent().putExtra(ExchangeChildActivity.EXCHANGE_ID_KEY, 1)
        val child = Robolectric.buildActivity(ExchangeChildActivity::class.java, intent).setup().get()
        assertTrue(shows("10元话费", "＋ 添加收货地址"))
        child.tap(R.id.exchange_fragment_btn_save)
        assertTrue(shows("请选择收货地址"))
        child.tap(R.id.exchange_fragment_rl_address_empty)
        val address = Robolectric.buildActivity(AddressActivity::class.java, shadowOf(child).nextStartedActivity).setup().get()
        // The visible empty view shows that the address list loaded with nothing in it.
        assertTrue(idleUntil { address.findViewById<View>(R.id.empty_view).visibility == View.VISIBLE })
        address.tap(R.id.btn_add)
        for ((id, text) in listOf(R.id.et_name to "李四", R.id.et_tel to "13900000001", R.id.et_address to "上海市浦东新区2号")) {
            address.findViewById<EditText>(id).setText(text)
        }
        address.tap(R.id.btn_save)
        // the add form's inputs hold the same texts until it closes
        val list = address.findViewById<RecyclerView>(R.id.recycler_view)
        // Waiting for et_name to be gone avoids matching the form's own input text instead of the
        // new list row.
        assertTrue(idleUntil { address.findViewById<View>(R.id.et_name) == null && viewWithText("李四", list) != null })
        rowWithText("李四", list).performClick()
        // Picking a row finishes the address page and passes the address back to the exchange
        // page, which then shows its name.
        assertTrue(address.isFinishing)
        assertTrue(idleUntil { child.findViewById<TextView>(R.id.exchange_fragment_receive_name).text == "李四" })
    }
}
