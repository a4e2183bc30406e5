/*
 * Gson type token for UserLotteryBean on the no-ad lottery path.
 */
package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.UserLotteryBean
import com.google.gson.reflect.TypeToken

class NoAdUserLotteryTypeToken : TypeToken<UserLotteryBean>()
