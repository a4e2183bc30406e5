/*
 * Watch action for the gift dialog that does nothing when invoked.
 */
package com.game.cjgzxyone.utils

internal object GiftNoOpWatchCallback : () -> Unit {
    override fun invoke() {
        /* no-op default */
    }
}
