/*
 * Drives the in-app update flow against the test backend: a logged-in launch reaches the home
 * screen, whose version check starts the update screen. The first test publishes version 520 and
 * confirms the mobile-data prompt. It then runs the download service by hand and checks the
 * installer intent, the full progress bar, the file's MD5 against the backend's and the completion
 * notification. The second test checks that the app's own version opens no screen. It also checks
 * that a forced update hides the later button, ignores back and sends a refused storage request to
 * the setting. Each test first gives consent and then initialises the updater.
 */
package com.game.cjgzxyone

import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import backend.GameBackend
import com.game.cjgzxyone.start.idleUntil
import com.game.cjgzxyone.start.shownTexts
import com.game.cjgzxyone.start.viewWithText
import com.game.cjgzxyone.ui.activity.HomeActivity
import com.game.cjgzxyone.ui.activity.LaunchActivity
import com.game.cjgzxyone.ui.base.AppInitializer
import com.game.cjgzxyone.update.model.DownloadInfo
import com.game.cjgzxyone.update.service.UpdateService
import com.game.cjgzxyone.update.view.ProgressView
import com.game.cjgzxyone.update.view.UpdateActivity
import com.game.core.R
import com.game.update.utils.RootActivity
import com.game.update.utils.UpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.security.MessageDigest
import java.time.Duration

class UpdateTest : BackendTest() {
    private val app = RuntimeEnvironment.getApplication()
    private val started = mutableListOf<Intent>()

    /** Every activity start so far (the update screen and installer are started from the app context). */
    private fun startedWith(match: (Intent) -> Boolean): Intent? {
        // nextStartedActivity pops each start, so starts are drained into the list once and kept
        // there, and later calls can still match an intent read earlier.
        while (true) started += shadowOf(app).nextStartedActivity ?: break
        return started.firstOrNull(match)
    }

    /** The way the app gets to the home screen: a logged-in user's launch. */
    private fun openHome() {
        loggedIn()
        Robolectric.buildActivity(LaunchActivity::class.java).setup()
        // A lambda, so each poll drains new starts and searches again.
        val home = { startedWith { it.component?.className == HomeActivity::class.java.name } }
        assertTrue(idleUntil(12000) { home() != null })
        // The home screen is built from the exact intent the launch sent, so its extras reach it.
        Robolectric.buildActivity(HomeActivity::class.java, home()).setup()
    }

    private fun updateScreen() = startedWith { it.component?.className == UpdateActivity::class.java.name }

    @Before
    fun updateConfigured() {
        consented()
        AppInitializer.initUpdate(app)
    }

    @Test
    fun newerVersionIsDownloadedVerifiedAndHandedToTheInstaller() {
        val version = GameBackend.publishVersion(gameKey, 520, "5.2.0", false, "修复已知问题")
        openHome()
        assertTrue(idleUntil(12000) { updateScreen() != null })

        val screen = Robolectric.buildActivity(UpdateActivity::class.java, updateScreen()).setup().get()
        // The size and log texts come from the published record; shownTexts() is the failure
        // message, listing what was on screen.
        assertTrue(shownTexts().toString(), shownTexts().containsAll(listOf("发现新版本 V5.2.0", "安装包大小：1.0M", "修复已知问题")))
        viewWithText("立即更新")!!.performClick()
        // Robolectric's network is mobile data: the screen asks first.
        assertTrue(idleUntil { shownTexts().contains(app.getString(R.string.wifi_tips)) })
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()

        // The config enables the service: the download runs in it.
        var serviceIntent: Intent? = null
        // Each poll pops one started service; only an intent carrying the info extra is the
        // download, and any others are skipped.
        assertTrue(idleUntil { shadowOf(app).nextStartedService?.let { if (it.hasExtra("info")) serviceIntent = it }; serviceIntent != null })
        // Robolectric does not run started services, so the test builds UpdateService with that
        // intent and delivers one start command itself.
        Robolectric.buildService(UpdateService::class.java, serviceIntent).create().startCommand(0, 1)
        val install = { startedWith { it.action == Intent.ACTION_VIEW } }
        assertTrue(idleUntil(15000) { install() != null })

        assertEquals(UpdateManager.APK_MIME_TYPE, install()!!.type)
        // Progress 100 shows the screen followed the service's download to its end.
        assertEquals(100, screen.findViewById<ProgressView>(R.id.progress_view).progress)
        val file = File(app.filesDir, "update/update_520.apk")
        // Each byte becomes two lowercase hex digits, so 0x0f becomes "0f", matching the backend's
        // md5 string.
        val md5 = MessageDigest.getInstance("MD5").digest(file.readBytes()).joinToString("") { "%02x".format(it) }
        assertEquals(version.get("md5").asString, md5)
        // single() also fails if the download posted more than one notification.
        val note = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications.single()
        assertEquals("下载完成，点击安装", note.extras.getCharSequence("android.text").toString())
    }

    @Test
    fun sameVersionOpensNothingAndForcedUpdateIgnoresBack() {
        // The backend offers 5.1.9 (519), the manifest's own version.
        openHome()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)) // past HomeActivity's 3 s delay
        // A predicate that is never true makes idleUntil spend its whole wait, giving any version
        // check time to open a screen before the null assert.
        idleUntil(6000) { false }
        assertNull(updateScreen())

        // A forced update built by hand, so the screen is tested without the backend; its version
        // 530 is above 519.
        val forced = DownloadInfo().setDownloadUrl("http://api.app.example/x.apk").setVersionCode(530)
            .setVersionName("5.3.0").setForceUpdate(1).setUpdateLog("必须更新")
        val screen = Robolectric.buildActivity(UpdateActivity::class.java, Intent(app, UpdateActivity::class.java)
            .putExtra("info", forced)).setup().get()
        assertNull(viewWithText("以后再说"))
        screen.onBackPressed()
        // An ordinary activity would be finishing after onBackPressed; here the screen stays open.
        assertFalse(screen.isFinishing)
        assertNotNull(viewWithText("立即更新"))
        // An interrupted storage request, with no results, counts as refused: the screen points to the setting.
        screen.onRequestPermissionsResult(RootActivity.REQUEST_STORAGE_PERMISSION, arrayOf(), intArrayOf())
        assertTrue(idleUntil { shownTexts().contains(app.getString(R.string.permission_to_store)) })
    }
}
