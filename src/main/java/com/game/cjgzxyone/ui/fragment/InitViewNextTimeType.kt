/*
 * Type token giving Gson the NextTimeBean type for the initial countdown.
 */
package com.game.cjgzxyone.ui.fragment

import com.game.cjgzxyone.bean.NextTimeBean
import com.google.gson.reflect.TypeToken

class InitViewNextTimeType : TypeToken<NextTimeBean>()
