// Stand-in for Fly's GsonFactory: the app's one Gson instance.
package com.tiamosu.fly.integration.gson

import com.google.gson.Gson

object GsonFactory {
    private val instance by lazy { Gson() }

    @JvmStatic
    fun getGson(): Gson = instance
}
