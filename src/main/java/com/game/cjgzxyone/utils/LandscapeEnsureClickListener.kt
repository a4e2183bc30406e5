package com.game.cjgzxyone.utils

import android.view.View
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.dismissDialog

internal class LandscapeEnsureClickListener(
    private val ensureCallback: () -> Boolean,
    private val dialog: BaseFlyDialogFragment,
) : (View) -> Unit {
    /**
     * The dialog is dismissed only if ensureCallback returns true; false leaves the dialog untouched.
     */
    override fun invoke(view: View) {
        if (ensureCallback.invoke()) {
            dialog.dismissDialog()
        }
    }
}
