/*
 * Provides a binding callback that does nothing with the binding it receives.
 */
package com.game.cjgzxyone.ui.fragment

import com.game.cjgzxyone.databinding.FragmentGameBinding

internal val DataBindingFactory: (FragmentGameBinding) -> Unit = {
}
