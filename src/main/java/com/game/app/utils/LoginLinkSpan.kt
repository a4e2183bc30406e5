package com.game.app.utils

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner

class LoginLinkSpan(private val owner: LifecycleOwner) : ClickableSpan() {
    override fun onClick(widget: View) {
        // Opens the password login dialog, which can't be cancelled.
        DialogHelper.pwdLoginDialog(owner)
    }
}
