/*
 * Cancel action for the gift dialog that does nothing.
 */
package com.game.cjgzxyone.utils

internal object GiftNoOpCancelCallback : () -> Unit {
    override fun invoke() {
        /* no-op default */
    }
}
