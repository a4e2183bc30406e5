/*
 * Gson type token carrying NextTimeBean's full type for adReward countdown parsing.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.NextTimeBean
import com.google.gson.reflect.TypeToken

class AdRewardNextTimeTypeToken : TypeToken<NextTimeBean>()
