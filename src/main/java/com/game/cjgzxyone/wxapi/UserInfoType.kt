/*
 * Gson type token for UserInfo, used to parse WeChat login replies.
 */
package com.game.cjgzxyone.wxapi

import com.game.cjgzxyone.info.UserInfo
import com.google.gson.reflect.TypeToken

class UserInfoType : TypeToken<UserInfo>()
