package com.tornebex.common.base

import com.tornebex.common.state.UiState

/**
 * 处理 UiState 的页面（CommonActivity、CommonFragment）
 */
interface UiStateHandler {

    fun showLoading(message: String? = null)

    fun hideLoading()

    fun showToast(message: String?)

    fun showSuccess()

    fun showEmpty()

    fun showError()

    fun showNetError()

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
