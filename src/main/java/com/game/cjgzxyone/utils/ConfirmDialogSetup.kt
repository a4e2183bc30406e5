package com.game.cjgzxyone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogConfirmBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.OooOO0
import com.tiamosu.fly.base.dialog.OooO0O0
import com.tiamosu.fly.ext.OooO0o0

internal class ConfirmDialogSetup(
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val ensureText: String,
    private val cancelCallback: () -> Unit,
    private val ensureCallback: () -> Boolean,
) : OooOO0 {
    override fun OooO0Oo(): Int = R.layout.dialog_confirm
    override fun OooO0o0(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back press and outside touches cannot cancel this dialog; only its buttons act.
        dialog.isCancelable = false

        // A view without data binding gives null, leaving the layout text and no click handlers.
        val binding = DataBindingUtil.bind<DialogConfirmBinding>(contentView) ?: return
        binding.confirmTvTitle.text = title
        binding.confirmTvContent.text = content

        // An empty label keeps the layout's own text rather than blanking the button.
        if (cancelText.isNotEmpty()) {
            binding.confirmTvCancel.text = cancelText
        }
        binding.confirmTvCancel.OooO0o0 {
            // OooO0O0 is called on the dialog before cancelCallback runs.
            dialog.OooO0O0()
            cancelCallback.invoke()
        }

        if (ensureText.isNotEmpty()) {
            binding.confirmTvEnsure.text = ensureText
        }
        binding.confirmTvEnsure.OooO0o0 {
            // OooO0O0 is called only when ensureCallback returns true.
            if (ensureCallback.invoke()) {
                dialog.OooO0O0()
            }
        }
    }
}
