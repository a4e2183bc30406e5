/*
 * Type token giving Gson the NextTimeBean type for countdown responses.
 */
package com.game.cjgzxyone.ui.fragment

import com.game.cjgzxyone.bean.NextTimeBean
import com.google.gson.reflect.TypeToken

class AdRewardNextTimeType : TypeToken<NextTimeBean>()
