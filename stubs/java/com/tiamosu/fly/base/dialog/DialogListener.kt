// Stand-in for Fly's DialogListener: the content of a BaseFlyDialogFragment.
package com.tiamosu.fly.base.dialog

import android.view.View

interface DialogListener {
    fun getLayoutId(): Int

    fun getStyleId(): Int

    /** Called with the inflated layout once the dialog's view is made. */
    fun initView(dialog: BaseFlyDialogFragment, contentView: View)
}
