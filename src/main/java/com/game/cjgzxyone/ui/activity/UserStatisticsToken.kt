/*
 * Gson type token for parsing UserStatisticsResultBean from statistics results.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.UserStatisticsResultBean
import com.google.gson.reflect.TypeToken

internal class UserStatisticsToken : TypeToken<UserStatisticsResultBean>()
