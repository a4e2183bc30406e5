package com.game.cjgzxyone.ui.activity

/**
 * Callback that does nothing; use where an action is required but unwanted.
 */
internal object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
