/*
 * Turns clicks on the WeChat login screen into LiveData events. Each click handler sets its
 * matching LiveData to true, and the observing view does the work, such as toggling the checkbox,
 * opening the privacy agreement or starting login. Setting true again still notifies observers,
 * because LiveData dispatches every setValue.
 */
package com.game.cjgzxyone.ui.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.tornebex.common.base.CommonViewModel

class WxLoginViewModel : CommonViewModel() {

  /** 切换 CheckBox 选中状态 */
  val checkBoxEvent: MutableLiveData<Boolean> by lazy {
    MutableLiveData<Boolean>()
  }

  /** 查看隐私协议 */
  val readEvent: MutableLiveData<Boolean> by lazy {
    MutableLiveData<Boolean>()
  }

  /** 微信登录 */
  val loginEvent: MutableLiveData<Boolean> by lazy {
    MutableLiveData<Boolean>()
  }

  /** 自力玩家 */
  val secretEvent: MutableLiveData<Boolean> by lazy {
    MutableLiveData<Boolean>()
  }

  /** 自力玩家 */
  fun onOneselfClick(view: View) {
    secretEvent.value = true
  }

  /** 查看隐私协议 */
  fun onCheckPrivacyClick(view: View) {
    readEvent.value = true
  }

  /** 微信登录 */
  fun onWxLoginClick(view: View) {
    loginEvent.value = true
  }

  /** 切换 CheckBox 选中状态 */
  fun onChangeCheckBoxClick(view: View) {
    checkBoxEvent.value = true
  }
}
