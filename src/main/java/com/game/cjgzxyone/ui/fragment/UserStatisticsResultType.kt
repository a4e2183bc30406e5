/*
 * Type token capturing UserStatisticsResultBean so Gson keeps its full type when deserializing.
 */
package com.game.cjgzxyone.ui.fragment

import com.game.cjgzxyone.bean.UserStatisticsResultBean
import com.google.gson.reflect.TypeToken

class UserStatisticsResultType : TypeToken<UserStatisticsResultBean>()
