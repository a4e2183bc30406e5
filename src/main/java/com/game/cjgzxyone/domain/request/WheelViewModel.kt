/*
 * Holds two Boolean LiveData values, each created on first access and then kept for the view
 * model's lifetime.
 */
package com.game.cjgzxyone.domain.request

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * 转盘页面状态
 */
class WheelViewModel : ViewModel() {

    /** 关闭页面 */
    val closeEvent: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }

    /** 当前用户已被风控封禁 */
    val banned: MutableLiveData<Boolean> by lazy {
        MutableLiveData<Boolean>()
    }
}
