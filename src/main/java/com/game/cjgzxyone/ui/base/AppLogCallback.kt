/*
 * Listener for AppLog ALink and attribution results; both handlers leave their map and exception
 * unused.
 */
package com.game.cjgzxyone.ui.base

import com.bytedance.applog.alink.IALinkListener

class AppLogCallback : IALinkListener {
    override fun onALinkData(map: Map<String, String>?, e: Exception?) {
    }

    override fun onAttributionData(map: Map<String, String>?, e: Exception?) {
    }
}
