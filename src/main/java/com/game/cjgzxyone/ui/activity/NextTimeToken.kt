package com.game.cjgzxyone.ui.activity

import com.game.cjgzxyone.bean.NextTimeBean
import com.google.gson.reflect.TypeToken

/**
 * Type token for parsing the next-time response into NextTimeBean.
 */
internal class NextTimeToken : TypeToken<NextTimeBean>()
