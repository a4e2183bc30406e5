package com.game.app.utils

import android.text.style.ClickableSpan
import android.view.View
import androidx.lifecycle.LifecycleOwner

class PolicyLinkSpan(private val owner: LifecycleOwner) : ClickableSpan() {
    override fun onClick(widget: View) {
        DialogHelper.showAgreementDialog(
            owner = owner,
            isPolicy = false,
            hasButton = false,
            showByOwner = true
        )
    }
}
