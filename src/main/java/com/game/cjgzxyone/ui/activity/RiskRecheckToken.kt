/*
 * Gson type token for RiskResponseBean used by the risk recheck.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.RiskResponseBean
import com.google.gson.reflect.TypeToken

internal class RiskRecheckToken : TypeToken<RiskResponseBean>()
