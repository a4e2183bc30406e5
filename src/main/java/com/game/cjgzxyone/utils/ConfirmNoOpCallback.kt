/*
 * Cancel callback that does nothing, for when only dismissal matters.
 */
package com.game.cjgzxyone.utils

internal object ConfirmNoOpCallback : () -> Unit {
    override fun invoke() {
        /* no-op default */
    }
}
