/*
 * Confirm callback that returns true on every call, allowing dismissal.
 */
package com.game.cjgzxyone.utils

internal object LandscapeAlwaysTrueCallback : () -> Boolean {
    override fun invoke(): Boolean = true
}
