package com.game.cjgzxyone.utils

import android.view.View
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.dismissDialog

internal class LandscapeCancelClickListener(
    private val dialog: BaseFlyDialogFragment,
    private val cancelCallback: () -> Unit,
) : (View) -> Unit {
    /**
     * Dismisses the dialog first, then the cancel callback; the clicked view is ignored.
     */
    override fun invoke(view: View) {
        dialog.dismissDialog()
        cancelCallback.invoke()
    }
}
