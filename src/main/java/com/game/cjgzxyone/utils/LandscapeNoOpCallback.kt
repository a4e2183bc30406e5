/*
 * Callback with an empty body, for where an action is required.
 */
package com.game.cjgzxyone.utils

internal object LandscapeNoOpCallback : () -> Unit {
    override fun invoke() {
        /* no-op default */
    }
}
