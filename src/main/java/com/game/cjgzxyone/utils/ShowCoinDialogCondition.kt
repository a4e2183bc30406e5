/*
 * A parameterless predicate whose invoke always returns true.
 */
package com.game.cjgzxyone.utils

object ShowCoinDialogCondition : () -> Boolean {
    override fun invoke(): Boolean = true
}
