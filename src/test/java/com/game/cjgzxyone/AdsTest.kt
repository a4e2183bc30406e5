/*
 * Robolectric tests for ad handling against the backend. They cover the splash ad holding the
 * launch page, reward and interstitial callback order, the coin dialog's native ad switched by
 * AdSwitch, and the Mine tab banner refresh. Slot ids are set through AdSwitch before each ad
 * helper is used. Asynchronous loads are awaited with idleUntil, and the main looper's clock is
 * advanced by hand where timing is under test.
 */
package com.game.cjgzxyone

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import backend.GameBackend
import com.game.app.utils.DialogHelper
import com.game.cjgzxyone.gromore.AdSwitch
import com.game.cjgzxyone.gromore.insert.AdInsertUtils
import com.game.cjgzxyone.gromore.reward.AdRewardUtils
import com.game.cjgzxyone.start.idleUntil
import com.game.cjgzxyone.start.viewWithText
import com.game.cjgzxyone.ui.activity.HomeActivity
import com.game.cjgzxyone.ui.activity.LaunchActivity
import com.game.cjgzxyone.ui.fragment.MineFragment
import com.game.core.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration

class AdsTest : BackendTest() {
    /**
     * A bare Activity gives the ad helpers a host without any page logic of the app.
     */
    private fun plainActivity() = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun splashAdHoldsTheLaunchPageUntilSkippedThenOpensTheGame() {
        consented()
        loggedIn()
        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        // The skip text exists only once the splash ad is on screen.
        assertTrue(idleUntil { viewWithText("跳过") != null })
        val container = launch.findViewById<FrameLayout>(R.id.launch_ad_container)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(1, container.childCount)
        // The 1.5 s fallback does not cut a showing ad off.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        // Drains the started-activity queue for an intent with a component; null means the launch
        // page has not moved on after 2 s of main-looper time.
        assertNull(generateSequence { shadowOf(launch).nextStartedActivity }.firstOrNull { it.component != null })
        viewWithText("跳过")!!.performClick()
        // After the skip, the launch page opens HomeActivity for the logged-in user.
        assertEquals(HomeActivity::class.java.name, screenOpenedBy(launch).component!!.className)
    }

    @Test
    fun rewardAdCallsVerifyThenClosed() {
        AdSwitch.setIncentiveVideoCodeId("102000010")
        val activity = plainActivity()
        val calls = mutableListOf<String>()
        val ads = AdRewardUtils()
        // Records the network name and whether a transaction id came, so the assertion checks both
        // without depending on the id's value.
        ads.initListener(closeListener = { calls += "closed" }, verifyListener = { info, transId, _ ->
            calls += "verify ${info.adNetworkPlatformName} ${transId.isNotEmpty()}"
        })
        ads.initLoader(activity)
        ads.preloadAd()
        // The reward ad has to finish loading before showRewardAd can show it.
        assertTrue(idleUntil { ads.isRewardAdReady() })
        ads.showRewardAd(activity)
        assertTrue(idleUntil { "closed" in calls })
        // Verification is reported before close, and each is reported exactly once.
        assertEquals(listOf("verify pangle true", "closed"), calls)
        // The shown ad is used up, so it has to be loaded again.
        assertFalse(ads.isRewardAdReady())
    }

    @Test
    fun interstitialShowsCompletesAndClosesAndAShowBeforeLoadingLoads() {
        AdSwitch.setPlaqueCodeId("102000012")
        val activity = plainActivity()
        val calls = mutableListOf<String>()
        val ads = AdInsertUtils()
        ads.setListeners(showListener = { calls += "show" }, completeListener = { calls += "complete" }, closeListener = { calls += "closed" })
        ads.load(activity)
        // A show before the ad is ready only loads it: no callback fires, as the empty list below
        // confirms.
        ads.show(activity)
        assertTrue(idleUntil { ads.isAdReady() })
        assertEquals(emptyList<String>(), calls)
        ads.show(activity)
        assertTrue(idleUntil { "closed" in calls })
        // A show after loading reports show, complete and closed in that order, after which the ad
        // is no longer ready.
        assertEquals(listOf("show", "complete", "closed"), calls)
        assertFalse(ads.isAdReady())
    }

    @Test
    fun coinDialogShowsANativeAdOnlyWhenAdsAreOn() {
        AdSwitch.setBannerCodeId("102000011")
        val activity = plainActivity()
        // The message view's parent is the coin dialog content, so each unique message finds its
        // own dialog.
        fun coinDialog(text: String): View? = viewWithText(text)?.parent as View?
        AdSwitch.setAdEnabled(false)
        DialogHelper.showCoinDialog(activity, "恭喜你获得金币1")
        assertTrue(idleUntil { coinDialog("恭喜你获得金币1") != null })
        assertEquals(View.GONE, coinDialog("恭喜你获得金币1")!!.findViewById<View>(R.id.coin_native).visibility)
        coinDialog("恭喜你获得金币1")!!.findViewById<View>(R.id.coin_tvEnsure).performClick()
        // Waits for the first dialog to close, so the lookup below cannot hit it.
        assertTrue(idleUntil { coinDialog("恭喜你获得金币1") == null })
        AdSwitch.setAdEnabled(true)
        DialogHelper.showCoinDialog(activity, "恭喜你获得金币2")
        // One child in coin_native means the native ad view was added; the wait covers its
        // asynchronous load.
        assertTrue(idleUntil { coinDialog("恭喜你获得金币2")?.findViewById<FrameLayout>(R.id.coin_native)?.childCount == 1 })
        assertEquals(View.VISIBLE, coinDialog("恭喜你获得金币2")!!.findViewById<View>(R.id.coin_native).visibility)
    }

    @Test
    fun mineBannerShowsAndEveryThreeMinutesReplacesOneThatIsGone() {
        consented()
        loggedIn()
        val home = Robolectric.buildActivity(HomeActivity::class.java, screenOpenedBy(Robolectric.buildActivity(LaunchActivity::class.java).setup().get())).setup().get()
        fun mine() = home.supportFragmentManager.fragments.filterIsInstance<MineFragment>().firstOrNull()
        assertTrue(idleUntil { mine()?.dataBinding?.banner?.childCount == 1 })
        val banner = mine()!!.dataBinding.banner
        assertEquals(View.VISIBLE, banner.visibility)
        val first = banner.getChildAt(0)
        // The refresh timer exists once the banner is shown.
        assertNotNull(mine()!!.bannerTimer)
        // Three minutes of main-looper time fire one refresh; while the ad is still held, the same
        // view stays.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        assertEquals(first, banner.getChildAt(0))
        // The SDK drops the banner it held: the next refresh loads and shows a new one.
        mine()!!.adBanner.holder!!.getAd()!!.destroy()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(3))
        // Compared by identity: the refresh must replace the first view with a new one.
        assertTrue(idleUntil { banner.childCount == 1 && banner.getChildAt(0) !== first })
    }
}
