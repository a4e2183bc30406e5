package com.game.cjgzxyone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogReviveBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.OooO
import com.tiamosu.fly.base.dialog.OooOO0
import com.tiamosu.fly.ext.OooO0o0

class ReviveDialogHandler(
    private val watchAd: () -> Unit
) : OooOO0 {
    override fun OooO0Oo(): Int = R.layout.dialog_revive
    override fun OooO0o0(): Int = com.tornebex.common.R.style.CommonDialogStyle

    /**
     * setCancelable is never called here, so the dialog's default cancel behaviour applies.
     */
    override fun OooO0OO(dialog: BaseFlyDialogFragment, contentView: View) {
        DataBindingUtil.bind<DialogReviveBinding>(contentView)?.let { binding ->
            binding.btnWatch.OooO0o0 {
                // watchAd runs first. Both buttons then pass the dialog to OooO.OooO0O0, but
                // cancel skips watchAd.
                watchAd()
                OooO.OooO0O0(dialog)
            }
            binding.btnCancel.OooO0o0 {
                OooO.OooO0O0(dialog)
            }
        }
    }
}
