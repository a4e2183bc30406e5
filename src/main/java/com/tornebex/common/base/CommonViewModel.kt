/*
 * Base ViewModel whose uiState LiveData carries page states that lazyViewModel routes to the
 * page's handleUiState.
 */
package com.tornebex.common.base

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.tornebex.common.state.UiState

/**
 * 带页面状态的 ViewModel：子类向 uiState 发送状态，页面通过 lazyViewModel 取得时自动处理
 */
open class CommonViewModel : ViewModel() {

    val uiState: MutableLiveData<UiState> = MutableLiveData()
}
