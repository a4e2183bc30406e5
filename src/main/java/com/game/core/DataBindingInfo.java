/*
 * Empty class whose only content is the BindingBuildInfo annotation.
 */
package com.game.core;

import androidx.databinding.BindingBuildInfo;

@BindingBuildInfo
public class DataBindingInfo {

  public DataBindingInfo() {
  }
}
