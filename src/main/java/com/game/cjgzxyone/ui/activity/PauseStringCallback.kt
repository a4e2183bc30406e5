/*
 * Registers a response handler that reads isSuccess and takes no further action.
 */
package com.game.cjgzxyone.ui.activity

import com.tornebex.common.ext.RequestCallbackBuilder

internal val pauseStringCallback: (RequestCallbackBuilder) -> Unit
    get() = { builder ->
        builder.onResponse { result ->
            result.isSuccess
        }
    }
