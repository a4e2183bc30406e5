/*
 * Defines an ActivityFullGameBinding callback whose body takes no action.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.databinding.ActivityFullGameBinding

internal val dataBindingCallback: (ActivityFullGameBinding) -> Unit = {
}
