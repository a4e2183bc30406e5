/*
 * Type token giving Gson the RiskResponseBean type read by the risk-check handler.
 */
package com.game.cjgzxyone.ui.fragment

import com.game.cjgzxyone.bean.RiskResponseBean
import com.google.gson.reflect.TypeToken

class RiskResponseType : TypeToken<RiskResponseBean>()
