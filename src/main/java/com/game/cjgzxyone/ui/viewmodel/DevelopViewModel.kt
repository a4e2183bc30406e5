/*
 * Runs environment checks for a developer screen: proxy, root, VPN, accessibility and Wi-Fi. Each
 * check reads system state on demand and keeps nothing between calls. The view observes
 * backLiveData to close the screen.
 */
package com.game.cjgzxyone.ui.viewmodel

import android.content.Context
import android.net.ConnectivityManager
import android.net.Proxy
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.MutableLiveData

import com.tornebex.common.base.CommonViewModel

import java.io.File

class DevelopViewModel : CommonViewModel() {

  /** 返回 */
  val backLiveData: MutableLiveData<Boolean> by lazy {
    MutableLiveData<Boolean>()
  }

  /** 判断是否使用代理 */
  fun isProxyEnabled(context: Context): Boolean {
    val host: String?
    val port: Int
    // From API 14 on, the proxy comes from JVM system properties. A missing port becomes -1, and a
    // non-numeric port makes parseInt throw NumberFormatException.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      host = System.getProperty("http.proxyHost")
      port = Integer.parseInt(System.getProperty("http.proxyPort") ?: "-1")
    } else {
      host = Proxy.getHost(context)
      port = Proxy.getPort(context)
    }
    // The proxy counts as enabled only with a non-empty host and a port other than -1. For
    // example, a host with no port property returns false.
    return !(host == null || host.isEmpty() || port == -1)
  }

  /** 返回 */
  fun onBackClick(view: View) {
    backLiveData.value = true
  }

  /** 检查 ROOT */
  fun isDeviceRooted(): Boolean {
    val buildTags = Build.TAGS
    // A test-keys build tag alone marks the device as rooted. The loop below does not stop early,
    // and any existing path also sets rooted.
    var rooted = buildTags != null && buildTags.contains("test-keys")
    val paths = listOf(
      "/system/app/Superuser.apk", "/sbin/su", "/system/bin/su", "/system/xbin/su",
      "/data/local/xbin/su", "/data/local/bin/su", "/data/local/su"
    )
    for (path in paths) {
      if (File(path).exists()) {
        rooted = true
      }
    }
    return rooted
  }

  /** VPN 是否连接 */
  fun isVpnConnected(conn: ConnectivityManager): Boolean {
    // When the device reports no VPN network info, the method returns false.
    val networkInfo = conn.getNetworkInfo(ConnectivityManager.TYPE_VPN)
    if (null != networkInfo) {
      return networkInfo.isConnected
    }
    return false
  }

  /** 是否开启无障碍功能 */
  fun isAccessibilityEnabled(context: Context): Boolean {
    val service = context.packageName + File.separator + DevelopViewModel::class.java.canonicalName
    var accessibilityEnabled = 0
    // If the setting is missing, the exception is swallowed and the flag stays 0, so the method
    // returns false.
    try {
      accessibilityEnabled = Settings.Secure.getInt(
        context.applicationContext.contentResolver,
        Settings.Secure.ACCESSIBILITY_ENABLED
      )
    } catch (e: Settings.SettingNotFoundException) {

    }
    // The enabled-services setting is a colon-separated list. Each entry is compared
    // case-insensitively with the service string built above.
    val colonSplitter = TextUtils.SimpleStringSplitter(':')
    if (accessibilityEnabled == 1) {
      val settingValue = Settings.Secure.getString(
        context.applicationContext.contentResolver,
        Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES
      )
      if (settingValue != null) {
        colonSplitter.setString(settingValue)
        while (colonSplitter.hasNext()) {
          val accessibilityService = colonSplitter.next()
          if (accessibilityService.equals(service, ignoreCase = true)) {
            return true
          }
        }
      }
    }
    return false
  }

  /** wifi 是否打开 */
  @Suppress("DEPRECATION")
  fun isWifiEnabled(context: Context): Boolean {
    val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    return wifiManager.isWifiEnabled
  }
}
