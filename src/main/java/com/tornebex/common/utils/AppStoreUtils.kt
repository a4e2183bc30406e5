package com.tornebex.common.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.net.Uri
import com.tornebex.common.R
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.getStringRes
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.Utils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.RomUtils
import toast.ToastHelper

/**跳到某个应用商店*/
@SuppressLint("ResourceType")
fun jumpToAppStore(
    context: Context,
    pkgName: String = "",
    marketPkgName: String = "",
    isIncludeGoogle: Boolean = false,
    onFailed: () -> Boolean = { true }
) {
    val intent = buildMarketIntent(pkgName, marketPkgName, isIncludeGoogle)
    // When no store resolves (null intent) or the start fails, both cases go the same way:
    // onFailed runs, and only a true result shows the toast.
    if (intent == null || !ActivityUtils.startActivity(intent)) {
        if (onFailed.invoke()) {
            ToastHelper.show(getStringRes(R.string.common_unable_open_app_market, context))
        }
    }
}

/**跳到华为某个应用商店*/
fun jumpToHwAppStore(
    context: Context,
    pkgName: String = "",
    isIncludeGoogle: Boolean = false,
    onFailed: () -> Boolean = { true }
) {
    // The "huawei" channel maps to HUAWEI_APP_MARKET_PKG, and that package is pinned only if it is
    // among the stores that resolved.
    jumpToAppStore(context, pkgName, getMarketPkgName("huawei"), isIncludeGoogle, onFailed)
}

/**当前应用是否有华为商店*/
fun isHuaweiApp(pkgName: String = CommonConfig.appPackageName()): Boolean {
    return isAppAvailableInMarket("huawei", pkgName)
}

fun buildMarketIntent(
    pkgName: String = CommonConfig.appPackageName(),
    marketPkgName: String = "",
    isIncludeGoogle: Boolean = false
): Intent? {
    // A blank pkgName falls back to this app's own package, so jumpToAppStore's default "" opens
    // this app's own details page.
    val curPkgName = if (pkgName.isBlank()) CommonConfig.appPackageName() else pkgName
    // 三星设备优先尝试三星应用商店详情页
    if (RomUtils.isSamsung()) {
        val intent = createSamsungDetailIntent(curPkgName)
        if (intent != null) {
            return intent
        }
    }
    // 乐视设备优先尝试乐视应用商店详情页
    if (RomUtils.isLeeco()) {
        val intent = createLetvDetailIntent(curPkgName)
        if (intent != null) {
            return intent
        }
    }
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$curPkgName"))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val list = queryMarketActivities(intent)
    if (list.isEmpty()) {
        LogUtils.wTag(LOG_TAG, "No app store!")
        return null
    }
    // 优先取最后一个已知的系统应用商店，否则取最后一个系统应用商店
    var defaultMarketPkg: String? = null
    var lastSystemMarketPkg: String? = null
    val marketPkgList = mutableListOf<String>()
    // Every resolved package goes into marketPkgList, but only system apps can become the default,
    // and GOOGLE_PLAY_PKG is excluded from that unless isIncludeGoogle. Example: stores resolved
    // as [A system and in the map, B system but not in the map, C user-installed] give
    // defaultMarketPkg A, lastSystemMarketPkg B, and A is pinned.
    for (resolveInfo in list) {
        val pkg = resolveInfo.activityInfo.packageName
        marketPkgList.add(pkg)
        if (isSystemApp(pkg)) {
            if (!isIncludeGoogle && pkg == GOOGLE_PLAY_PKG) {
                continue
            }
            if (getMarketPkgNameMap().containsValue(pkg)) {
                defaultMarketPkg = pkg
            }
            lastSystemMarketPkg = pkg
        }
    }
    if (defaultMarketPkg == null) {
        defaultMarketPkg = lastSystemMarketPkg
    }
    // The requested store is used only if it actually resolved. If no branch matches, the intent
    // stays without a package and Android resolves it among all matching stores.
    if (!marketPkgName.isBlank() && marketPkgList.contains(marketPkgName)) {
        intent.setPackage(marketPkgName)
    } else if (isIncludeGoogle && marketPkgList.contains(GOOGLE_PLAY_PKG)) {
        intent.setPackage(GOOGLE_PLAY_PKG)
    } else if (defaultMarketPkg != null && !defaultMarketPkg.isBlank()) {
        intent.setPackage(defaultMarketPkg)
    }
    return intent
}

private fun createLetvDetailIntent(packageName: String): Intent? {
    val intent = Intent()
    intent.setClassName("com.letv.app.appstore", "com.letv.app.appstore.appmodule.details.DetailsActivity")
    intent.action = "com.letv.app.appstore.appdetailactivity"
    intent.putExtra("packageName", packageName)
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    // Returned only when the package manager resolves the explicit component, so buildMarketIntent
    // moves on when that store is absent.
    return if (queryMarketActivities(intent).isEmpty()) null else intent
}

private fun createSamsungDetailIntent(packageName: String): Intent? {
    val intent = Intent(Intent.ACTION_VIEW)
    intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
    intent.data = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=$packageName")
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    return if (queryMarketActivities(intent).isEmpty()) null else intent
}

fun isSystemApp(marketPkgName: String): Boolean {
    var isSystemApp = false
    if (!marketPkgName.isBlank()) {
        try {
            val appInfo: ApplicationInfo =
                Utils.getApp().packageManager.getApplicationInfo(marketPkgName, 0)
            // The check tests the FLAG_SYSTEM bit, so a store the user installed is not treated as
            // a system store.
            isSystemApp = (appInfo.flags and ApplicationInfo.FLAG_SYSTEM) != 0
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
    }
    return isSystemApp
}

/**指定渠道的应用商店能否打开该应用的详情页，渠道为空时只要有应用商店即可*/
fun isAppAvailableInMarket(channel: String, pkgName: String = CommonConfig.appPackageName()): Boolean {
    // This builds the same market intent as buildMarketIntent, but never pins a package, so it
    // sees every store that responds.
    val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$pkgName"))
    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
    val list = queryMarketActivities(intent)
    return if (list.isEmpty()) {
        false
    } else if (channel.isBlank()) {
        true
    } else {
        var containsMarket = false
        for (info in list) {
            // An unknown channel maps to an empty string, which matches no package, so the result
            // is false.
            if (info.activityInfo.packageName == getMarketPkgName(channel)) {
                containsMarket = true
                break
            }
        }
        return containsMarket
    }
}

fun queryMarketActivities(intent: Intent): List<ResolveInfo> {
    // MATCH_DEFAULT_ONLY keeps only activities that accept CATEGORY_DEFAULT, which are the ones an
    // implicit startActivity can reach.
    return Utils.getApp().packageManager
        .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)
}

const val BAIDU_APP_SEARCH_PKG = "com.baidu.appsearch"
const val GOOGLE_PLAY_PKG = "com.android.vending"
const val HUAWEI_APP_MARKET_PKG = "com.huawei.appmarket"
const val VIVO_APP_STORE_PKG = "com.bbk.appstore"
const val XIAOMI_MARKET_PKG = "com.xiaomi.market"
const val OPPO_MARKET_PKG = "com.oppo.market"
const val TENCENT_YINGYONGBAO_PKG = "com.tencent.android.qqdownloader"
const val QIHOO_APP_STORE_PKG = "com.qihoo.appstore"
const val WANDOUJIA_PKG = "com.wandoujia.phoenix2"
const val LOG_TAG = "AppStoreUtils"

/**
 * The keys are channel names used by getMarketPkgName. The values are also checked by
 * buildMarketIntent to decide whether a system store counts as a known default.
 */
private val MARKET_PKG_NAME_MAP: Lazy<Map<String, String>> = lazy {
    mapOf(
        "huawei" to HUAWEI_APP_MARKET_PKG,
        "vivo" to VIVO_APP_STORE_PKG,
        "oppo" to OPPO_MARKET_PKG,
        "xiaomi" to XIAOMI_MARKET_PKG,
        "yingyongbao" to TENCENT_YINGYONGBAO_PKG,
        "360zhushou" to QIHOO_APP_STORE_PKG,
        "baiduzhushou" to BAIDU_APP_SEARCH_PKG,
        "ali" to WANDOUJIA_PKG
    )
}

private fun getMarketPkgNameMap(): Map<String, String> {
    return MARKET_PKG_NAME_MAP.value
}

fun getMarketPkgName(channel: String): String {
    // An unknown or blank channel gives "", which callers treat as "no specific store".
    return getMarketPkgNameMap()[channel] ?: ""
}
