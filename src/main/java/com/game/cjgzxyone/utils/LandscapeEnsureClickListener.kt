package com.game.cjgzxyone.utils

import android.view.View
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.OooO0O0

internal class LandscapeEnsureClickListener(
    private val ensureCallback: () -> Boolean,
    private val dialog: BaseFlyDialogFragment,
) : (View) -> Unit {
    /**
     * OooO0O0 is called only if ensureCallback returns true; false leaves the dialog untouched.
     */
    override fun invoke(view: View) {
        if (ensureCallback.invoke()) {
            dialog.OooO0O0()
        }
    }
}
