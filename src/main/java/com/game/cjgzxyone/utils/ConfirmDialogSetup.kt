/*
 * Configures a non-cancelable confirm dialog: it supplies the layout and style, binds the title
 * and content, and replaces the button labels only when non-empty texts are given. Cancel always
 * dismisses the dialog and then runs its callback. Confirm dismisses only when its callback
 * returns true, so a false result keeps the dialog open.
 */
package com.game.cjgzxyone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogConfirmBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.DialogListener
import com.tiamosu.fly.base.dialog.dismissDialog
import com.tiamosu.fly.ext.click

internal class ConfirmDialogSetup(
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val ensureText: String,
    private val cancelCallback: () -> Unit,
    private val ensureCallback: () -> Boolean,
) : DialogListener {
    override fun getLayoutId(): Int = R.layout.dialog_confirm
    override fun getStyleId(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back presses and outside touches cannot close the dialog, so only the two buttons can.
        dialog.isCancelable = false

        // With no binding for the view, the method returns early and leaves the texts and clicks
        // unset.
        val binding = DataBindingUtil.bind<DialogConfirmBinding>(contentView) ?: return
        binding.confirmTvTitle.text = title
        binding.confirmTvContent.text = content

        if (cancelText.isNotEmpty()) {
            binding.confirmTvCancel.text = cancelText
        }
        binding.confirmTvCancel.click {
            // The dialog is dismissed before cancelCallback runs.
            dialog.dismissDialog()
            cancelCallback.invoke()
        }

        if (ensureText.isNotEmpty()) {
            binding.confirmTvEnsure.text = ensureText
        }
        binding.confirmTvEnsure.click {
            // The dialog is dismissed only when ensureCallback returns true.
            if (ensureCallback.invoke()) {
                dialog.dismissDialog()
            }
        }
    }
}
