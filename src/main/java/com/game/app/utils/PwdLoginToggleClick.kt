/*
 * Handles clicks on the password-login checkbox. Each click swaps the image and flips the
 * BooleanRef that the caller shares.
 */
package com.game.app.utils

import android.view.View
import com.tornebex.common.ext.loadImage
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogPwdloginBinding
import kotlin.jvm.internal.Ref

class PwdLoginToggleClick(
    private val isSelect: Ref.BooleanRef, // 通过 Ref.BooleanRef 来修改外部变量
    private val binding: DialogPwdloginBinding,
) : (View) -> Unit {
    override fun invoke(view: View) {
        // Reads the state before flipping it, so true changes to the unchecked image and false
        // changes to the checked one.
        if (isSelect.element) {
            binding.loginPwdIvSelect.loadImage(R.drawable.ic_cb_yellow_normal)
        } else {
            binding.loginPwdIvSelect.loadImage(R.drawable.ic_cb_yellow_checked)
        }
        isSelect.element = !isSelect.element
    }
}
