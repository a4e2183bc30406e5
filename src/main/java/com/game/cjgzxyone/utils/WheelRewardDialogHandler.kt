/*
 * Shows a wheel reward dialog with a title and a reward callback given by the caller, and wires
 * them when the framework calls initView with the inflated view.
 */
package com.game.cjgzxyone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogWheelRewardBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.dismissDialog
import com.tiamosu.fly.base.dialog.DialogListener
import com.tiamosu.fly.ext.click

class WheelRewardDialogHandler(
    private val title: String,
    private val rewardCallback: () -> Unit
) : DialogListener {

    override fun getStyleId(): Int = com.tornebex.common.R.style.CommonDialogStyle
    override fun getLayoutId(): Int = R.layout.dialog_wheel_reward

    /**
     * Cancelability is not set here, so it stays at the dialog's default.
     */
    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        DataBindingUtil.bind<DialogWheelRewardBinding>(contentView)?.let { binding ->
            binding.wheelRewardText.text = title
            // Only a tap on the background runs rewardCallback. The close button dismisses the
            // dialog without a reward.
            binding.wheelRewardBg.click {
                // rewardCallback runs before dismissal, so it executes while the dialog is still
                // showing.
                rewardCallback()
                dialog.dismissDialog()
            }
            binding.wheelRewardClose.click {
                dialog.dismissDialog()
            }
        }
    }
}
