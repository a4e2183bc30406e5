/*
 * Gives pages a lazily created ViewModel and, for a CommonViewModel on a page that is both
 * UiStateHandler and LifecycleOwner, subscribes handleUiState to its uiState.
 */
package com.tornebex.common.ext

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import com.tornebex.common.base.CommonViewModel
import com.tornebex.common.base.UiStateHandler

/**
 * 首次使用时取得 ViewModel；是 CommonViewModel 且页面实现了 UiStateHandler 时，页面处理它的 uiState
 */
inline fun <reified VM : ViewModel> ViewModelStoreOwner.lazyViewModel(): Lazy<VM> = lazy {
    // NewInstanceFactory needs a public no-argument constructor; the model lives in this owner's
    // ViewModelStore.
    val model = ViewModelProvider(this, ViewModelProvider.NewInstanceFactory()).get(VM::class.java)
    val owner = this
    if (model is CommonViewModel && owner is UiStateHandler && owner is LifecycleOwner) {
        // lazy runs this once, so each page adds one observer, tied to the page's lifecycle.
        model.uiState.observe(owner, Observer { state -> owner.handleUiState(state) })
    }
    model
}
