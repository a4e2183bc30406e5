/*
 * Base class for the app's fragments. It adds a banner ad reloaded on a timer, helpers for
 * status-bar spacing, a Wi-Fi check and a public IP lookup. showBanner checks the ad switch and
 * adBannerInit checks the banner switch. adBannerInit then wires AdBannerUtils so a loaded banner
 * appears in the given layout and the first show starts the reload timer.
 */
package com.game.cjgzxyone.ui.base

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.tornebex.common.ui.fragments.CommonFragment
import com.tornebex.common.utils.PeriodicTask
import com.game.cjgzxyone.domain.event.SharedViewModel
import com.game.cjgzxyone.gromore.AdConfig
import com.game.cjgzxyone.gromore.banner.AdBannerUtils
import com.gyf.immersionbar.ktx.statusBarHeight
import com.tiamosu.navigation.scope.ApplicationInstance
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.TimeUnit

abstract class BaseFragment : CommonFragment() {

    /**
     * Resolved from ApplicationInstance.appViewModelProvider on first access, so every subclass
     * gets the SharedViewModel from that one provider.
     */
    val sharedViewModel by lazy {
        ApplicationInstance.appViewModelProvider.get(SharedViewModel::class.java)
    }
    //广告条相关
    val adBanner by lazy { AdBannerUtils() }
    var bannerTimer: PeriodicTask? = null
    var noDrawsLeft = false

    // 广告重试相关
    var drawsLeft = 0
    var nextDrawTime: Long = 0L
    var countdownMillis: Long = 0L
    var countdownMinMinutes: Int = 8
    var countdownMaxMinutes: Int = 15

    var countdown2MinMinutes: Int = 8
    var countdown2MaxMinutes: Int = 15

    companion object {
        const val GAME_INFO_KEY = "GAME_INFO"
    }

    fun showBanner(bannerLayout: FrameLayout) {
        if (AdConfig.isAdEnabled()) {
            adBannerInit(bannerLayout)
        }
    }

    fun adBannerInit(bannerLayout: FrameLayout) {
        if (!AdConfig.isBannerEnabled()) return
        // The timer is created only on the first show callback. Later shows find bannerTimer set,
        // so tasks never stack, and schedule runs loadIfNotReady with 3 and 3 minutes.
        adBanner.initListener(showListener = {
            // 每3分钟重新加载一次广告条
            if (bannerTimer == null) {
                bannerTimer = PeriodicTask()
                bannerTimer?.schedule(
                    { adBanner.loadIfNotReady() }, 3, 3, TimeUnit.MINUTES
                )
            }
        })
        // The first callback does nothing; the second makes the layout visible and shows the
        // banner in it.
        adBanner.initLoader(requireActivity(), {
        }, {
            bannerLayout.visibility = View.VISIBLE
            adBanner.showIn(bannerLayout)
        })
        adBanner.loadIfNotReady()
    }

    // 设置view的高度为手机状态栏高度
    fun setHeightToStatusBar(view: View) {
        // Reassigning layoutParams makes the view request a new layout. The view must already have
        // layout params.
        val layoutParams = view.layoutParams
        layoutParams.height = statusBarHeight
        view.layoutParams = layoutParams
    }

    // 设置view的上边距为手机状态栏高度
    fun applyStatusBarTopMargin(view: View) {
        // Throws ClassCastException if the view's layout params don't support margins.
        val marginParams = view.layoutParams as ViewGroup.MarginLayoutParams
        marginParams.topMargin = statusBarHeight
        view.layoutParams = marginParams
    }

    // 检查WiFi是否已连接：已连接返回"0"，否则返回"1"
    fun getNetworkStatus(): String {
        val cm =
            requireContext().applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A missing Wi-Fi NetworkInfo counts as not connected, so "1" is returned.
        val wifiInfo: NetworkInfo? = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        val wifiConnected: Boolean = wifiInfo != null && wifiInfo.isConnected()
        if (wifiConnected) {
            return "0"
        }
        return "1"
    }

    // 通过ipify获取公网IP，请求失败时返回null
    @Throws(IOException::class)
    fun fetchPublicIp(): String? {
        // This is blocking network I/O, so it must run off the main thread, where Android throws
        // NetworkOnMainThreadException.
        val url = URL("https://api.ipify.org/")
        val connection: HttpURLConnection = url.openConnection() as HttpURLConnection
        connection.requestMethod = "GET"
        connection.connectTimeout = 5000
        connection.readTimeout = 5000
        // Only a non-200 status gives null. Connect or read failures, including either 5-second
        // timeout, surface as IOException, and body lines are joined without separators.
        if (connection.responseCode == HttpURLConnection.HTTP_OK) {
            val reader = BufferedReader(InputStreamReader(connection.inputStream))
            val result = StringBuilder()
            var line: String?
            while ((reader.readLine().also { line = it }) != null) {
                result.append(line)
            }
            reader.close()
            return result.toString()
        }
        return null
    }

}
