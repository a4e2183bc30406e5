/*
 * Factory function that builds a fresh AdInsertUtils on every invocation.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.gromore.insert.AdInsertUtils

internal object AdInsertProvider : () -> AdInsertUtils {
    override fun invoke(): AdInsertUtils = AdInsertUtils()
}
