/*
 * Checks five separate behaviours under Robolectric on the shared test application. They cover the
 * launch screen's notification channel and permission request, and a reward video that offers a
 * second play within a configured limit. They also cover the app-store jump with and without a
 * market installed, usage-record equality with session timestamps, and sharing when the messaging
 * client is absent. Asynchronous results are awaited with idleUntil polls, and every poll's result
 * is asserted, so a wait that runs out fails the test.
 */
package com.game.cjgzxyone

import android.Manifest
import android.app.Activity
import android.app.NotificationManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.msdk.core.admanager.reward.rewardagain.RewardAgainHelper
import com.bytedance.msdk.core.admanager.reward.rewardagain.RewardAgainInfo
import com.game.cjgzxyone.gromore.AdSwitch
import com.game.cjgzxyone.gromore.GroMoreManager
import com.game.cjgzxyone.gromore.reward.AdRewardUtils
import com.game.cjgzxyone.notification.NotificationHelper
import com.game.cjgzxyone.start.idleUntil
import com.game.cjgzxyone.start.shownTexts
import com.game.cjgzxyone.start.viewWithText
import com.game.cjgzxyone.ui.activity.LaunchActivity
import com.game.cjgzxyone.ui.fragment.MineFragment
import com.game.core.R
import com.game.usetime.UsageRecord
import com.game.usetime.UsageSession
import com.tornebex.common.utils.jumpToHwAppStore
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUsageStatsManager.EventBuilder
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

class MiscTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun launchMakesTheNotificationChannelAndAsksToPost() {
        // setup() takes the launch activity through create, start and resume, so its start-up work
        // has run before the channel and permission are read.
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // getNotificationChannel gives null for an unknown id, so a missing channel fails on
        // channel.name below.
        val channel = app.getSystemService(NotificationManager::class.java).getNotificationChannel(NotificationHelper.CHANNEL_ID)
        assertEquals(app.getString(R.string.app_name), channel.name)
        // lastRequestedPermission is the most recent requestPermissions call the shadow recorded;
        // the notification permission may be asked with others, hence contains.
        assertTrue(shadowOf(activity).lastRequestedPermission.requestedPermissions.contains(Manifest.permission.POST_NOTIFICATIONS))
    }

    @Test
    fun rewardAgainPlaysASecondVideoThenStopsAtTheDailyLimit() {
        // The same unit id is given to the ad switch as the rewarded-video slot and to the
        // play-again config, which ties the second-play offer to that slot.
        val unit = "102000010"
        AdSwitch.setIncentiveVideoCodeId(unit)
        GroMoreManager.init(app)
        // The label "ra" links this config to the style row loaded next, whose ra_id supplies the
        // dialog title and button texts the test looks for.
        RewardAgainHelper.registerConfig(unit, RewardAgainInfo().apply { label = "ra"; dailyLimit = 1; hourlyLimit = 1 })
        RewardAgainHelper.loadStyles(JSONArray("""[{"ra_id":"ra","title":"再看一个视频领奖励","btn_ok":"再看一个","btn_cancel":"放弃"}]"""))
        try {
            val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
            var closed = 0
            var againPaid = 0
            val ads = AdRewardUtils()
            // The first-play listener counts closes and ignores rewards, while the play-again
            // listener counts only second-play rewards, so the two counters tell which video paid.
            ads.initListener(closeListener = { closed++ }, verifyListener = { _, _, _ -> })
            ads.initAgainListener(verifyListener = { _, _, _ -> againPaid++ })
            ads.initLoader(activity)
            ads.preloadAd()
            // showRewardAd needs a loaded ad, so the test waits for the preload to report ready
            // first.
            assertTrue(idleUntil { ads.isRewardAdReady() })
            ads.showRewardAd(activity)
            assertTrue(idleUntil { shownTexts().contains("再看一个视频领奖励") })
            // The offer comes before the close callback, which has not fired yet.
            assertEquals(0, closed)
            viewWithText("再看一个")!!.performClick()
            // The second video pays through the play-again listener; the next offer is over the daily limit.
            assertTrue(idleUntil { againPaid == 1 && viewWithText("再看一个") != null })
            // Clicking the second offer's button plays nothing more: the flow ends with a single
            // close, and againPaid stays at 1.
            viewWithText("再看一个")!!.performClick()
            assertTrue(idleUntil { closed == 1 })
            assertEquals(1, againPaid)
        } finally {
            // Runs in finally so the registration above is undone even when an assert fails.
            RewardAgainHelper.removeConfig(unit)
        }
    }

    @Test
    fun appStoreJumpOpensTheAskedMarketOrSaysThereIsNone() {
        // No activity handles a market: link yet, so the jump shows the cannot-open toast instead
        // of starting anything.
        jumpToHwAppStore(app)
        assertEquals(app.getString(com.tornebex.common.R.string.common_unable_open_app_market), ShadowToast.getTextOfLatestToast())
        val pm = shadowOf(app.packageManager)
        // Both packages get an activity answering VIEW intents with the market scheme, so the jump
        // has two candidates.
        for (pkg in listOf("com.huawei.appmarket", "com.xiaomi.market")) {
            val market = ComponentName(pkg, "$pkg.Details")
            pm.addActivityIfNotPresent(market)
            pm.addIntentFilterForActivity(market, IntentFilter(Intent.ACTION_VIEW).apply {
                addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("market")
            })
        }
        jumpToHwAppStore(app)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals("market://details?id=${app.packageName}", opened.dataString)
        // The intent is pinned by package to the first listed market rather than left to the
        // system's choice.
        assertEquals("com.huawei.appmarket", opened.`package`)
    }

    @Test
    fun usageRecordsOfOneAppAreOneAndASessionSpansItsEvents() {
        // The two records differ in every numeric field and share only the app name, yet the set
        // keeps one, so equals and hashCode ignore those numbers.
        val first = UsageRecord(1, 1_000, "游戏", 1_000, 2_000)
        val later = UsageRecord(4, 9_000, "游戏", 9_000, 12_000)
        assertEquals(1, hashSetOf(first, later).size)

        // Two events 360_000 ms, six minutes, apart; the session below is built with that same
        // span.
        val at = listOf(1_700_000_000_000L, 1_700_000_360_000L)
        val events = ArrayList(at.map { EventBuilder.buildEvent().setPackage("p").setTimeStamp(it).setEventType(1).build() })
        // The expected strings use the system zone and this pattern, so they match only if the
        // session formats its times the same way.
        val format = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss").withZone(ZoneId.systemDefault())
        val session = UsageSession("p", 360_000, events)
        assertEquals(format.format(Instant.ofEpochMilli(at[0])), session.firstEventTime)
        assertEquals(format.format(Instant.ofEpochMilli(at[1])), session.lastEventTime)
        // An empty event list has no first event, and firstEventTime is null rather than an
        // exception.
        assertNull(UsageSession("p", 0, ArrayList()).firstEventTime)
    }

    @Test
    fun shareToWeChatWithoutWeChatSaysSo() {
        // The fragment is added through supportFragmentManager, which needs an AppCompatActivity;
        // commitNow attaches it before shareToWeChat runs.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val mine = MineFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, mine).commitNow()
        mine.shareToWeChat()
        // Robolectric's package manager lists no messaging client, so sharing shows the
        // not-installed message instead of sending.
        assertTrue(idleUntil { shownTexts().contains("您还未安装微信客户端！") })
    }
}
