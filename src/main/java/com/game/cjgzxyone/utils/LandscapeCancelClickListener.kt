package com.game.cjgzxyone.utils

import android.view.View
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.OooO0O0

internal class LandscapeCancelClickListener(
    private val dialog: BaseFlyDialogFragment,
    private val cancelCallback: () -> Unit,
) : (View) -> Unit {
    /**
     * Calls OooO0O0 first, then the cancel callback; the clicked view is ignored.
     */
    override fun invoke(view: View) {
        dialog.OooO0O0()
        cancelCallback.invoke()
    }
}
