/*
 * Exposes methods that page JavaScript calls through the AgentWeb WebView. Each call is forwarded
 * to either the full-screen activity or the embedded fragment, chosen by fullGame. JavaScript
 * interface calls arrive off the main thread, so every method posts its work to a main-looper
 * Handler before touching UI. If the chosen target is null, the safe call quietly drops the
 * request.
 */
package com.game.cjgzxyone.ui.js

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

import com.blankj.utilcode.util.VibrateUtils
import com.game.cjgzxyone.ui.activity.FullGameActivity
import com.game.cjgzxyone.ui.fragment.GameFragment
import com.just.agentweb.AgentWeb

import org.json.JSONObject

/** 供网页 JS 调用的接口，回调统一切到主线程执行 */
class JsBridge(
    val context: Context,
    val agentWeb: AgentWeb,
    val gameFragment: GameFragment?,
    val gameActivity: FullGameActivity?,
    val fullGame: Boolean
) {

    private val handler = Handler(Looper.getMainLooper())

    @JavascriptInterface
    fun callAndroid(jsonBean: String) {
        // The JSON is parsed on the calling thread before posting. Invalid JSON or a missing
        // adName throws JSONException, and then nothing is posted.
        val adName = JSONObject(jsonBean).getString("adName")
        handler.post {
            if (fullGame) {
                gameActivity?.showJsAd(adName)
            } else {
                gameFragment?.showRewardAd(adName)
            }
        }
    }

    @JavascriptInterface
    fun callAndroid() {
        handler.post {
            if (fullGame) {
                gameActivity?.showJsAd("")
            } else {
                gameFragment?.showRewardAd("")
            }
        }
    }

    @JavascriptInterface
    fun destoryUser() {
        handler.post {
            if (fullGame) {
                gameActivity?.showDestroyUserDialog()
            } else {
                gameFragment?.showDestroyUserDialog()
            }
        }
    }

    @JavascriptInterface
    fun exitLogin() {
        handler.post {
            if (fullGame) {
                gameActivity?.exitLogin()
            } else {
                gameFragment?.showExitLoginDialog()
            }
        }
    }

    @JavascriptInterface
    fun fakeLogin() {
        handler.post {
            if (fullGame) {
                gameActivity?.syncTokenToGame()
            } else {
                gameFragment?.sendTokenToJs()
            }
        }
    }

    @JavascriptInterface
    fun vibrate() {
        handler.post {
            // The vibration lasts 300 milliseconds.
            VibrateUtils.vibrate(300)
        }
    }
}
