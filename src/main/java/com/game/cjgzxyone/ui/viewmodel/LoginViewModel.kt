/*
 * Holds whether the login input's clear button is shown. It starts hidden and is bound through
 * data binding.
 */
package com.game.cjgzxyone.ui.viewmodel

import androidx.databinding.ObservableBoolean

import com.tornebex.common.base.CommonViewModel

class LoginViewModel : CommonViewModel() {

  /** 输入框清除按钮展示状态 */
  val showDel: ObservableBoolean by lazy {
    ObservableBoolean(false)
  }
}
