/*
 * Gson type token for UserLotteryBean used to check the click response.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.UserLotteryBean
import com.google.gson.reflect.TypeToken

internal class UserLotteryToken : TypeToken<UserLotteryBean>()
