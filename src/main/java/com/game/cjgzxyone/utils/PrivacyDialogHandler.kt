/*
 * Shows a privacy dialog whose body is a local HTML asset rendered in a WebView, with deny and
 * agree buttons the caller can hide. Cancelability, button visibility and both callbacks are fixed
 * at construction and applied when the framework calls initView with the inflated view.
 */
package com.game.cjgzxyone.utils

import android.view.View
import androidx.databinding.DataBindingUtil
import com.game.core.R
import com.game.cjgzxyone.databinding.DialogPrivacyBinding
import com.tiamosu.fly.base.dialog.BaseFlyDialogFragment
import com.tiamosu.fly.base.dialog.dismissDialog
import com.tiamosu.fly.base.dialog.DialogListener
import com.tiamosu.fly.ext.click

class PrivacyDialogHandler(
    private val cancelable: Boolean,
    private val denyVisible: Boolean,
    private val agreeVisible: Boolean,
    private val denyCallback: () -> Unit,
    private val agreeCallback: () -> Unit
) : DialogListener {

    override fun getStyleId(): Int = com.tornebex.common.R.style.CommonDialogStyle

    override fun getLayoutId(): Int = R.layout.dialog_privacy

    override fun initView(dialog: BaseFlyDialogFragment, contentView: View) {
        dialog.setCancelable(cancelable)

        DataBindingUtil.bind<DialogPrivacyBinding>(contentView)?.let { binding ->
            binding.apply {
                // File access, JavaScript, database and DOM storage are switched on before
                // loading, so the page's scripts and storage calls can run.
                privacyWebView.settings.apply {
                    allowFileAccess = true
                    javaScriptEnabled = true
                    javaScriptCanOpenWindowsAutomatically = true
                    databaseEnabled = true
                    domStorageEnabled = true
                }
                privacyWebView.loadUrl("file:///android_asset/privacy.html")

                // GONE rather than INVISIBLE, so a hidden button takes no layout space.
                privacyTvDeny.visibility =
                    if (denyVisible) View.VISIBLE else View.GONE
                // The deny tap only runs denyCallback and does not dismiss the dialog here.
                privacyTvDeny.click { denyCallback() }

                privacyTvAgree.visibility =
                    if (agreeVisible) View.VISIBLE else View.GONE
                privacyTvAgree.click {
                    // agreeCallback runs before the dialog is dismissed.
                    agreeCallback()
                    dialog.dismissDialog()
                }
            }
        }
    }
}
