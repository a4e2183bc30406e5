/*
 * Exposes the running application's package name, read from Utils.getApp() on each access.
 */
package com.tornebex.common.app

import com.blankj.utilcode.util.Utils

object CommonConfig {

    /** 当前应用的包名 */
    val packageName: String
        get() = Utils.getApp().packageName

    fun appPackageName(): String = packageName
}
