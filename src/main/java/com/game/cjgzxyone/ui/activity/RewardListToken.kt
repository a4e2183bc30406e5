/*
 * Gson type token for a list of RewardBean, keeping the generic element type.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.RewardBean
import com.google.gson.reflect.TypeToken

internal class RewardListToken : TypeToken<List<RewardBean>>()
