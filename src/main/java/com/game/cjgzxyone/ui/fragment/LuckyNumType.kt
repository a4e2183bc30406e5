/*
 * Type token giving Gson the LuckyNumBean type for remaining-draws responses.
 */
package com.game.cjgzxyone.ui.fragment

import com.game.cjgzxyone.bean.LuckyNumBean
import com.google.gson.reflect.TypeToken

class LuckyNumType : TypeToken<LuckyNumBean>()
