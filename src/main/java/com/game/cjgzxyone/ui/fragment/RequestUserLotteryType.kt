/*
 * Type token giving Gson the UserLotteryBean type for ad-based lottery clicks.
 */
package com.game.cjgzxyone.ui.fragment

import com.game.cjgzxyone.bean.UserLotteryBean
import com.google.gson.reflect.TypeToken

class RequestUserLotteryType : TypeToken<UserLotteryBean>()
