/*
 * Gson type token for RiskResponseBean, used by riskCheckStringCallback.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.RiskResponseBean
import com.google.gson.reflect.TypeToken

class RiskResponseTypeToken : TypeToken<RiskResponseBean>()
