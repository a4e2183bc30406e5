/*
 * Gson type token carrying UserStatisticsResultBean's full type for Gson parsing.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.UserStatisticsResultBean
import com.google.gson.reflect.TypeToken

class UserStatisticsTypeToken : TypeToken<UserStatisticsResultBean>()
