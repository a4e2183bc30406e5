/*
 * Backs the invite screen's back button: a click sets back to true, and the observing view reacts
 * by leaving.
 */
package com.game.cjgzxyone.ui.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData

import com.tornebex.common.base.CommonViewModel

class InviteViewModel : CommonViewModel() {

  /** 返回 */
  val back: MutableLiveData<Boolean> by lazy {
    MutableLiveData<Boolean>()
  }

  /** 返回 */
  fun onBackClick(view: View) {
    back.value = true
  }
}
