/*
 * Gives Gson the full UserInfo type to use when deserializing login data.
 */
package com.game.app.utils

import com.game.cjgzxyone.info.UserInfo
import com.google.gson.reflect.TypeToken

class UserInfoTypeToken : TypeToken<UserInfo>()
