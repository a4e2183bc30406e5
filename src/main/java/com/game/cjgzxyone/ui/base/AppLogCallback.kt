package com.game.cjgzxyone.ui.base

import com.bytedance.applog.alink.OooO00o

/**
 * Both callbacks ignore their map and exception, so results are dropped.
 */
class AppLogCallback : OooO00o {
    override fun OooO00o(map: Map<String, String>?, e: Exception?) {
    }

    override fun OooO0O0(map: Map<String, String>?, e: Exception?) {
    }
}
