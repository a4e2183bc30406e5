/*
 * Defines how a page reacts to each UiState. handleUiState maps every UiState subtype to one
 * method, and the defaults hide loading before showing a PopTip for empty, error and network-error
 * states. Pages must supply showLoading and hideLoading; the others can be overridden.
 */
package com.tornebex.common.base

import com.kongzue.dialogx.dialogs.PopTip
import com.tornebex.common.R
import com.tornebex.common.state.UiState

/**
 * 处理 UiState 的页面（CommonActivity、CommonFragment）
 */
interface UiStateHandler {

    fun showLoading(message: String? = null)

    fun hideLoading()

    /**
     * A null or empty message shows nothing.
     */
    fun showToast(message: String?) {
        if (!message.isNullOrEmpty()) PopTip.show(message)
    }

    fun showSuccess() {
        hideLoading()
    }

    fun showEmpty() {
        hideLoading()
        PopTip.show(R.string.common_empty)
    }

    fun showError() {
        hideLoading()
        PopTip.show(R.string.common_error)
    }

    fun showNetError() {
        hideLoading()
        PopTip.show(R.string.common_net_error)
    }

    /** 把一个状态分发给对应的方法 */
    fun handleUiState(state: UiState) {
        when (state) {
            is UiState.Loading -> showLoading(state.message)
            is UiState.Toast -> showToast(state.message)
            is UiState.HideLoading -> hideLoading()
            is UiState.Success -> showSuccess()
            is UiState.Empty -> showEmpty()
            is UiState.Error -> showError()
            is UiState.NetError -> showNetError()
        }
    }
}
