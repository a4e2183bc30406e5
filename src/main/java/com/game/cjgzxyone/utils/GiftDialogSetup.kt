package com.game.cjgzxyone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogGiftBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.OooOO0
import com.tiamosu.fly.base.dialog.OooO0O0
import com.tiamosu.fly.ext.OooO0o0

internal class GiftDialogSetup(
    private val watchAd: () -> Unit,
    private val cancelAd: () -> Unit,
) : OooOO0 {
    override fun OooO0Oo(): Int = R.layout.dialog_gift
    override fun OooO0o0(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // A null binding leaves both buttons without click handlers.
        val binding = DataBindingUtil.bind<DialogGiftBinding>(contentView) ?: return
        // The action runs before OooO0O0, the reverse of the confirm cancel order.
        binding.btnWatch.OooO0o0 {
            watchAd.invoke()
            dialog.OooO0O0()
        }
        binding.btnCancel.OooO0o0 {
            cancelAd.invoke()
            dialog.OooO0O0()
        }
    }
}
