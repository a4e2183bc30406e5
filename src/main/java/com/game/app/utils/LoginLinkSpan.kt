package com.game.app.utils

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner

class LoginLinkSpan(private val owner: LifecycleOwner) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Opens a password login dialog that can't be cancelled. It shows the close button but no
        // back button.
        DialogHelper.pwdLoginDialog(owner, isCancelable = false, isShowBack = false, isCloseShow = true)
    }
}
