/*
 * Second Gson type token for UserLotteryBean, used when storing the lottery result.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.UserLotteryBean
import com.google.gson.reflect.TypeToken

internal class UserLotteryAltToken : TypeToken<UserLotteryBean>()
