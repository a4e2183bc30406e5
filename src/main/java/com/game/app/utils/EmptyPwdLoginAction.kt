/*
 * A no-op callback: calling it does nothing and returns Unit.
 */
package com.game.app.utils

object EmptyPwdLoginAction : () -> Unit {
    override fun invoke() = Unit
}
