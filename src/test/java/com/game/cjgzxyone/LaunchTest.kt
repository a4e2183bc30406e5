/*
 * Runs LaunchActivity against GameBackend to check the first-start privacy consent, the screen it
 * routes to and the config it stores. launch builds a fresh page each time. opened drains the
 * page's started intents and keeps only those naming a component, and nextPage polls it for the
 * first such screen. The tests past the two privacy ones call consented() first.
 */
package com.game.cjgzxyone

import android.app.Activity
import android.view.View
import backend.GameBackend
import com.game.app.utils.PrivacyPrefs
import com.game.app.utils.SpUtils
import com.game.cjgzxyone.domain.event.SharedViewModel
import com.game.cjgzxyone.gromore.AdSwitch
import com.game.cjgzxyone.start.idleUntil
import com.game.cjgzxyone.start.shownTexts
import com.game.cjgzxyone.start.viewWithText
import com.game.cjgzxyone.ui.activity.FullGameActivity
import com.game.cjgzxyone.ui.activity.HomeActivity
import com.game.cjgzxyone.ui.activity.LaunchActivity
import com.game.cjgzxyone.ui.activity.MainActivity
import com.game.cjgzxyone.ui.activity.WxLoginActivity
import com.game.cjgzxyone.user.UserManager
import com.game.core.R
import com.tiamosu.navigation.scope.ApplicationInstance
import com.tornebex.common.utils.MmkvUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class LaunchTest : BackendTest() {

    private fun launch(): Activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()

    /** The app's screens the activity has opened so far (the system's permission request left out). */
    private fun opened(activity: Activity) =
        generateSequence { shadowOf(activity).nextStartedActivity }.mapNotNull { it.component?.className }.toList()

    /** Runs the launch page until it opens the next screen; returns that screen's class name. */
    private fun nextPage(activity: Activity): String? {
        var page: String? = null
        // Polls up to 12000 ms; on timeout page stays null, which fails the caller's assertEquals.
        idleUntil(12000) { page = opened(activity).firstOrNull(); page != null }
        return page
    }

    @Test
    fun firstStartShowsThePrivacyDialogAndExitOnlyShowsATip() {
        val activity = launch()
        assertNotNull(activity.findViewById<View>(R.id.launch_ad_container))
        assertTrue(shownTexts().toString(), idleUntil { viewWithText("不同意") != null })
        viewWithText("不同意")!!.performClick()
        // Declining only shows the tip: consent stays unrecorded, nothing opens and the page stays
        // alive.
        assertTrue(idleUntil { shownTexts().contains("不同意将无法使用我们的服务") })
        assertTrue(PrivacyPrefs.showPrivacy)
        assertTrue(opened(activity).isEmpty())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun agreeStoresConsentInitialisesAndOpensTheLoginPage() {
        val activity = launch()
        assertTrue(idleUntil { viewWithText("同意") != null })
        viewWithText("同意")!!.performClick()
        assertEquals(MainActivity::class.java.name, nextPage(activity))
        assertFalse(PrivacyPrefs.showPrivacy)
        // The SDK flag in MMKV may be set after the route, so it is polled.
        assertTrue(idleUntil { MmkvUtils.getBoolean("isInitSdk") })
    }

    @Test
    fun routesByLoginAndGameConfig() {
        consented()
        // Each step builds on the last. With WeChat configured and no login, the route is
        // WxLoginActivity. After login it is HomeActivity, and with the full-game flag it is
        // FullGameActivity.
        GameBackend.setWechat(gameKey, "wx123", "secret")
        assertEquals(WxLoginActivity::class.java.name, nextPage(launch()))
        loggedIn()
        assertEquals(HomeActivity::class.java.name, nextPage(launch()))
        GameBackend.setFullGame(gameKey, true)
        assertEquals(FullGameActivity::class.java.name, nextPage(launch()))
    }

    @Test
    fun storesTheGameConfigWalletAdSwitchesAndIpLocation() {
        consented()
        val user = loggedIn()
        GameBackend.setFullGame(gameKey, true)
        launch()
        val shared = ApplicationInstance.appViewModelProvider.get(SharedViewModel::class.java)
        // The config arrives asynchronously, so the shared view model is polled before the stored
        // copies are checked.
        assertTrue(idleUntil { shared.gameInfo.value?.is_full_game == 1 })
        val context = RuntimeEnvironment.getApplication()
        assertEquals(1, SpUtils.getInstance(context).getInt("is_full_game"))
        // The ad switch comes from the config loaded during this launch.
        assertTrue(AdSwitch.isAdEnabled())
        assertTrue(idleUntil { UserManager.getUserInfo()?.username == user.username })
        // ipify sees this machine through the stand-in; Baidu's lookup names it.
        assertTrue(idleUntil { UserManager.getIpLocation()?.origipquery == "127.0.0.1" })
        assertEquals("本机地址", UserManager.getIpLocation()!!.location)
    }
}
