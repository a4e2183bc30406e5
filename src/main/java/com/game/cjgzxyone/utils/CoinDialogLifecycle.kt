/*
 * Releases the shared native ad object when the coin dialog is dismissed, pairing with the binder
 * that loaded it.
 */
package com.game.cjgzxyone.utils

import com.game.cjgzxyone.gromore.feed.AdNativeUtils
import com.kongzue.dialogx.dialogs.CustomDialog
import com.kongzue.dialogx.interfaces.DialogLifecycleCallback

internal class CoinDialogLifecycle(
        private val adNative: AdNativeUtils,
) : DialogLifecycleCallback<CustomDialog?>() {
    override fun onDismiss(dialog: CustomDialog?) {
        adNative.release()
    }
}
