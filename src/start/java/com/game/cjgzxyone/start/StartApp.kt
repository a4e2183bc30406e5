package com.game.cjgzxyone.start

import android.app.Activity
import android.content.Intent
import android.widget.EditText
import backend.GameBackend
import com.game.core.R
import com.game.cjgzxyone.ui.activity.LaunchActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The start: runs the app from its launcher activity against the backend stand-in and prints, step by
 * step, what each screen shows, as a user would see it. Run with `mvn -q test -Dtest=StartApp`.
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {

    private fun show(step: String, activity: Activity) {
        idleUntil(300) { false }
        println("== $step\n   ${describe(activity)}")
    }

    /** Waits for the activity to open one of the app's screens, prints it and returns it started. */
    private fun follow(from: Activity): Activity? {
        var next: Intent? = null
        idleUntil(12000) {
            next = generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component != null }
            next != null
        }
        val intent = next ?: return null.also { println("   (no next screen)") }
        val cls = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        println("-> opens ${cls.simpleName}")
        return Robolectric.buildActivity(cls, intent).setup().get()
    }

    @Test
    fun start() {
        GameBackend.start()
        GameBackend.createUser("13800000000", "123456")
        println("Backend stand-in up; a user 13800000000 / 123456 exists.")

        val launch = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        show("Splash", launch)
        idleUntil { viewWithText("同意") != null }
        show("Privacy dialog", launch)
        viewWithText("同意")?.performClick()
        val login = follow(launch) ?: return
        show("Login page", login)

        login.findViewById<EditText>(R.id.et_phone).setText("13800000000")
        login.findViewById<EditText>(R.id.et_pwd).setText("123456")
        login.findViewById<android.view.View>(R.id.iv_privacy).performClick()
        println("   types 13800000000 / 123456, ticks the agreement, taps 登录")
        login.findViewById<android.view.View>(R.id.btn_login).performClick()
        val home = follow(login) ?: return
        show("After login", home)
    }
}
