/*
 * Confirm callback returning true on every call, which lets confirm dismissal proceed.
 */
package com.game.cjgzxyone.utils

internal object ConfirmAlwaysTrueCallback : () -> Boolean {
    override fun invoke(): Boolean = true
}
