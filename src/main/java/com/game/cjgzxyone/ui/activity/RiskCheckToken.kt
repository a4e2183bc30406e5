/*
 * Gson type token for RiskResponseBean used by the initial risk check.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.RiskResponseBean
import com.google.gson.reflect.TypeToken

internal class RiskCheckToken : TypeToken<RiskResponseBean>()
