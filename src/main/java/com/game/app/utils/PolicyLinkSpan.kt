package com.game.app.utils

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner

class PolicyLinkSpan(private val owner: LifecycleOwner) : ClickableSpan() {
    override fun onClick(widget: View) {
        // The agreement and privacy page without buttons, so back or an outside tap closes it.
        DialogHelper.showPrivacy(owner, denyVisible = false, agreeVisible = false, cancelable = true)
    }
}
