/*
 * Type token giving Gson the UserLotteryBean type for ad-free lottery clicks.
 */
package com.game.cjgzxyone.ui.fragment

import com.game.cjgzxyone.bean.UserLotteryBean
import com.google.gson.reflect.TypeToken

class NoAdUserLotteryType : TypeToken<UserLotteryBean>()
