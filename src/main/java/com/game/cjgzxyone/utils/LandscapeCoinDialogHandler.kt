/*
 * Builds a two-button confirmation dialog from the strings and callbacks given at construction.
 * The dialog framework asks this listener for its layout and style, then calls initView with the
 * inflated view, which binds the title, content and button labels and wires both taps. Cancel runs
 * its callback and then closes. Ensure closes only when its callback returns true.
 */
package com.game.cjgzxyone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogLandscapeCoinBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.DialogListener
import com.tiamosu.fly.ext.click

class LandscapeCoinDialogHandler(
    private val title: String,
    private val content: String,
    private val cancelText: String,
    private val ensureText: String,
    private val cancelCallback: () -> Unit,
    private val ensureCallback: () -> Boolean
) : DialogListener {

    override fun getLayoutId(): Int = R.layout.dialog_landscape_coin

    override fun getStyleId(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        // Back press and outside taps cannot close it, so only the two buttons end the dialog.
        dialog.setCancelable(false)
        DataBindingUtil.bind<DialogLandscapeCoinBinding>(contentView)?.let { binding ->
            binding.apply {
                tvTitle.text = title
                tvContent.text = content

                // Empty texts keep the layout's default button labels
                if (cancelText.isNotEmpty()) {
                    tvCancel.text = cancelText
                }
                tvCancel.click {
                    cancelCallback()
                    dialog.dismiss()
                }

                if (ensureText.isNotEmpty()) {
                    tvEnsure.text = ensureText
                }
                tvEnsure.click {
                    // A false result keeps the dialog open, so the callback can reject the action
                    // and leave the prompt on screen.
                    if (ensureCallback()) {
                        dialog.dismiss()
                    }
                }
            }
        }
    }
}
