package com.tornebex.common.state

/**
 * 页面状态：由 CommonViewModel.uiState 发出，交给 UiStateHandler 处理
 */
sealed class UiState {

    /** 显示加载框，message 为空时用默认文字 */
    data class Loading(val message: String? = null) : UiState()

    /** 弹出提示 */
    data class Toast(val message: String?) : UiState()

    /** 关闭加载框 */
    object HideLoading : UiState()

    /** 加载成功 */
    object Success : UiState()

    /** 无数据 */
    object Empty : UiState()

    /** 加载失败 */
    object Error : UiState()

    /** 网络异常 */
    object NetError : UiState()
}
