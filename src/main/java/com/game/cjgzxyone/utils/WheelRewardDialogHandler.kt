package com.game.cjgzxyone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogWheelRewardBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.OooO
import com.tiamosu.fly.base.dialog.OooOO0
import com.tiamosu.fly.ext.OooO0o0

class WheelRewardDialogHandler(
    private val title: String,
    private val rewardCallback: () -> Unit
) : OooOO0 {

    override fun OooO0o0(): Int = com.tornebex.common.R.style.CommonDialogStyle
    override fun OooO0Oo(): Int = R.layout.dialog_wheel_reward

    /**
     * Cancelability is left at the dialog's default.
     */
    override fun OooO0OO(dialog: BaseFlyDialogFragment, contentView: View) {
        DataBindingUtil.bind<DialogWheelRewardBinding>(contentView)?.let { binding ->
            binding.wheelRewardText.text = title
            // Only a tap on the background runs rewardCallback. The close button hands the dialog
            // to OooO.OooO0O0 without a reward.
            binding.wheelRewardBg.OooO0o0 {
                rewardCallback()
                OooO.OooO0O0(dialog)
            }
            binding.wheelRewardClose.OooO0o0 {
                OooO.OooO0O0(dialog)
            }
        }
    }
}
