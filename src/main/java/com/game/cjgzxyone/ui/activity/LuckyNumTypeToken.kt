/*
 * Gson type token for LuckyNumBean, used by luckyNumCallback's count parsing.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.LuckyNumBean
import com.google.gson.reflect.TypeToken

class LuckyNumTypeToken : TypeToken<LuckyNumBean>()
