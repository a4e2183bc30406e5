/*
 * Gson type token carrying the LuckyNumBean type for JSON parsing.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.LuckyNumBean
import com.google.gson.reflect.TypeToken

internal class LuckyNumToken : TypeToken<LuckyNumBean>()
