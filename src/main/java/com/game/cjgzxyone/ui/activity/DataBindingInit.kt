/*
 * Binding initializer for ActivityWheelBinding that leaves the binding untouched.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.databinding.ActivityWheelBinding

internal object DataBindingInit : (ActivityWheelBinding) -> Unit {
    override fun invoke(dataBinding: ActivityWheelBinding) = Unit
}
