/*
 * Fills the coin dialog's view when DialogX binds it. It sets the content text and, when ads are
 * enabled, shows the native ad container and loads an ad into it. The confirm button dismisses the
 * dialog only if the callback approves. The same ad object is released by the dialog's lifecycle
 * callback.
 */
package com.game.cjgzxyone.utils

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.game.cjgzxyone.gromore.AdSwitch
import com.game.cjgzxyone.gromore.feed.AdNativeUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.OnBindView

internal class CoinDialogBinder(
        private val content: String,
        private val adNative: AdNativeUtils,
        private val activity: Activity,
        private val ensureCallback: () -> Boolean,
) : OnBindView<CustomDialog?>(com.game.core.R.layout.dialog_coin) {
    override fun onBind(dialog: CustomDialog?, view: View?) {
        val coinTvContent = view?.findViewById<TextView>(com.game.core.R.id.coin_tvContent)
        coinTvContent?.text = content

        val coinNative = view?.findViewById<FrameLayout>(com.game.core.R.id.coin_native)
        // Show the native ad container and render the ad into it once loaded
        if (AdSwitch.isAdEnabled()) {
            coinNative?.visibility = View.VISIBLE
            // Rendering waits for the load callback. If the container view was not found, the ad
            // is loaded but never rendered.
            adNative.loadAd(activity) { coinNative?.let { adNative.renderAd(it) } }
        }
        val coinTvEnsure = view?.findViewById<TextView>(com.game.core.R.id.coin_tvEnsure)
        coinTvEnsure?.setOnClickListener {
            if (ensureCallback.invoke()) {
                dialog?.dismiss()
            }
        }
    }
}
