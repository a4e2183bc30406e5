/*
 * Builds a revive prompt that offers to watch an ad or cancel, and binds both buttons when the
 * framework calls initView with the inflated view. Unlike the coin and privacy handlers, it never
 * calls setCancelable, so the dialog keeps its default cancel behaviour.
 */
package com.game.cjgzxyone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogReviveBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.dismissDialog
import com.tiamosu.fly.base.dialog.DialogListener
import com.tiamosu.fly.ext.click

class ReviveDialogHandler(
    private val watchAd: () -> Unit
) : DialogListener {
    override fun getLayoutId(): Int = R.layout.dialog_revive
    override fun getStyleId(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // If bind returns null, neither button gets a tap handler and the dialog shows without any
        // actions.
        DataBindingUtil.bind<DialogReviveBinding>(contentView)?.let { binding ->
            binding.btnWatch.click {
                // watchAd runs first. Both buttons then dismiss the dialog, but cancel skips
                // watchAd.
                watchAd()
                dialog.dismissDialog()
            }
            binding.btnCancel.click {
                dialog.dismissDialog()
            }
        }
    }
}
