// Stand-in for Fly's dialog extensions: show and dismiss a BaseFlyDialogFragment.
package com.tiamosu.fly.base.dialog

/** Shows the dialog in the activity given to init. */
fun BaseFlyDialogFragment.showDialog() {
    val activity = hostActivity ?: throw IllegalStateException("init(context, listener) was not called")
    show(activity.supportFragmentManager, javaClass.simpleName)
}

fun BaseFlyDialogFragment.dismissDialog() {
    dismissAllowingStateLoss()
}
