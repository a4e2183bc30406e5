/*
 * Singleton no-op function: invoking it does nothing and keeps no state.
 */
package com.game.cjgzxyone.utils

object EmptyPrivacyCallbackOne : (() -> Unit) {
    override fun invoke() {
    }
}
