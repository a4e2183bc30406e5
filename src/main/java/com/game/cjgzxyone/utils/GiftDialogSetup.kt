/*
 * Sets up the gift dialog's layout, style and two buttons. Each button runs its own callback and
 * then always dismisses the dialog. Unlike the confirm dialog, cancelability is left unchanged.
 */
package com.game.cjgzxyone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogGiftBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.DialogListener
import com.tiamosu.fly.base.dialog.dismissDialog
import com.tiamosu.fly.ext.click

internal class GiftDialogSetup(
    private val watchAd: () -> Unit,
    private val cancelAd: () -> Unit,
) : DialogListener {
    override fun getLayoutId(): Int = R.layout.dialog_gift
    override fun getStyleId(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Without a binding for the view, no click handlers are attached, so neither button
        // responds.
        val binding = DataBindingUtil.bind<DialogGiftBinding>(contentView) ?: return
        // The action runs before the dismissal, the reverse of the confirm cancel order.
        binding.btnWatch.click {
            watchAd.invoke()
            dialog.dismissDialog()
        }
        binding.btnCancel.click {
            cancelAd.invoke()
            dialog.dismissDialog()
        }
    }
}
