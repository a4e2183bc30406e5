/*
 * Provides shared behaviour for the app's activities: status-bar-aware layout helpers, AppLog
 * lifecycle hooks, a chained permission flow, UnionFcmSDK setup, update checking, network and
 * public-IP lookups, and user banning. The permission flow runs in order: checkUsagePermission
 * either sends the user to usage-access settings or falls straight through to
 * showPermissionDialog. That dialog appears only when one of four runtime permissions is missing.
 * Update checking moves between threads: checkUpdate runs fetchUpdate on a background executor,
 * the repository callback parses the JSON payload, and the resulting DownloadInfo goes to
 * UpdateManager through androidExecute.
 */
package com.game.cjgzxyone.ui.base

import android.Manifest
import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Build
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import com.tornebex.common.app.CommonConfig
import com.tornebex.common.ext.stringCallback
import com.tornebex.common.ui.activities.CommonActivity
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.LogUtils
import com.bytedance.applog.AppLog
import com.bytedance.msdk.api.v2.GMMediationAdSdk
import com.game.core.R
import com.game.cjgzxyone.bean.UpdateBean
import com.game.cjgzxyone.domain.event.SharedViewModel
import com.game.cjgzxyone.update.model.DownloadInfo
import com.game.update.utils.UpdateManager
import com.game.cjgzxyone.user.UserManager
import com.game.app.utils.PrivacyPrefs
import com.game.cjgzxyone.utils.repository.DataRepository
import com.google.gson.reflect.TypeToken
import com.gyf.immersionbar.ktx.statusBarHeight
import com.kongzue.dialogx.dialogs.MessageDialog
import com.kongzue.dialogx.dialogs.PopTip
import com.m3839.sdk.single.UnionFcmParam
import com.m3839.sdk.single.UnionFcmSDK
import com.m3839.sdk.single.UnionFcmUser
import com.m3839.sdk.single.UnionV2FcmListener
import com.tiamosu.fly.integration.gson.GsonFactory
import com.tiamosu.fly.utils.AsyncExecutor
import com.tiamosu.navigation.scope.ApplicationInstance
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL

abstract class BaseActivity : CommonActivity() {

    /**
     * These are open so subclasses can override the colours; each is parsed once, when the
     * instance is constructed.
     */
    open val highlightColor: Int = Color.parseColor("#FBC036")
    open val dimColor: Int = Color.parseColor("#9a9a9a")

    /**
     * The Lazy is kept as its own field, and sharedViewModel delegates to it. The provider lookup
     * therefore happens on the first read of sharedViewModel, not during construction.
     */
    private val sharedViewModelLazy = lazy {
        ApplicationInstance.appViewModelProvider.get(SharedViewModel::class.java)
    }

    val sharedViewModel by sharedViewModelLazy

    /**
     * The view's layoutParams must be MarginLayoutParams, because any other type makes the cast
     * throw ClassCastException. Assigning layoutParams back, rather than only mutating them,
     * requests a new layout.
     */
    fun setTopMargin(view: View) {
        view.layoutParams = (view.layoutParams as ViewGroup.MarginLayoutParams).apply {
            topMargin = statusBarHeight
        }
    }

    /**
     * Makes the view exactly as tall as the status bar, so a 24px bar gives a 24px-high view that
     * can pad content below it.
     */
    fun fillStatus(view: View) {
        view.layoutParams = view.layoutParams.apply {
            height = statusBarHeight
        }
    }

    var countdownMinMinutes = 8
    var countdownMaxMinutes = 15
    var countdown2MinMinutes = 8
    var countdown2MaxMinutes = 15

    override fun onResume() {
        super.onResume()
        // AppLog is told about the resume only after the superclass has handled it; onPause
        // mirrors this with AppLog.onPause.
        AppLog.onResume(this)
    }

    var countdownMillis = 0L
    override fun onPause() {
        super.onPause()
        AppLog.onPause(this)
    }

    var drawsLeft = 0
    var nextDrawTime = 0L
    fun checkUsagePermission() {
        if (!hasUsageStatsPermission()) {
            // Both buttons lead on to showPermissionDialog: OK opens the usage-access settings,
            // and Cancel calls showPermissionDialog directly. When the permission is already
            // granted, the else branch skips straight to showPermissionDialog.
            MessageDialog.show(
                resources.getString(R.string.sweet_hint),
                "应用分析需要您赋予\"使用情况访问权限\",点击\"确定\"跳转页面后,找到\"${getString(R.string.app_name)}\"->开启权限即可",
                resources.getString(R.string.ok),
                getString(R.string.cancel)
            )
                .setOkButtonClickListener { _, _ ->
                    startActivityForResult(
                        Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS),
                        usageAccessRequestCode
                    )
                    return@setOkButtonClickListener false
                }
                .setCancelButtonClickListener { dialog, v ->
                    showPermissionDialog()
                    return@setCancelButtonClickListener false
                }
                .setCancelable(false)
        } else {
            showPermissionDialog()
        }
    }

    var noDrawsLeft = false
    fun initUnionFcm() {


        // Returns early when gameInfo is not loaded yet or its game_unionfcm is null or empty, so
        // the SDK is never initialised without a game id.
        if (sharedViewModel.gameInfo.value?.game_unionfcm.isNullOrEmpty()) return
        val param: UnionFcmParam = UnionFcmParam.Builder() // 创建初始化参数（必须）
            .setGameId(sharedViewModel.gameInfo.value?.game_unionfcm).setOrientation(7)

            .build()
        // Results arrive in FcmInitListener, which only logs success or the failure code and
        // message; nothing in this class waits for initialisation to finish.
        UnionFcmSDK.init(this, param, FcmInitListener())
    }

    /**
     * As a plain nested class rather than an inner one, the listener holds no reference to the
     * activity.
     */
    class FcmInitListener : UnionV2FcmListener {
        override fun onSucceed(user: UnionFcmUser?) {
            LogUtils.dTag("wfx", "好游快爆初始化成功: $user")
        }

        override fun onFailed(code: Int, msg: String?) {
            LogUtils.dTag("wfx", "好游快爆初始化失败: $code, msg: $msg")
        }
    }

    /**
     * This request code goes to startActivityForResult when the usage-access settings open, so a
     * subclass can match it in onActivityResult.
     */
    val usageAccessRequestCode = 1024
    /**
     * The four checks are joined with &&, so one missing permission is enough to show the dialog;
     * when all four are granted, nothing is shown.
     */
    fun showPermissionDialog() {
        // 检查权限状态
        val allGranted = PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)
                && PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)
                && PermissionUtils.isGranted(Manifest.permission.ACCESS_COARSE_LOCATION)
                && PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)

        if (!allGranted) {
            MessageDialog.show(
                getString(R.string.sweet_hint),
                getString(R.string.gromore_permisson_hint),
                getString(R.string.ok),
                getString(R.string.cancel)
            )
                .setOkButtonClickListener { dialog, v ->
                    GMMediationAdSdk.requestPermissionIfNecessary(this)
                    false
                }
                .setCancelable(false)

        }
    }

    fun checkUpdate() {
        // Only the repository call starts on the background executor; any UI work is posted back
        // later inside fetchUpdate.
        AsyncExecutor.execute {
            fetchUpdate()
        }
    }

    private fun fetchUpdate() {
        DataRepository.instance.getVersion(
            AppUtils.getAppInfo()?.packageName!!,
            stringCallback {
                onSuccess { result ->
                    if (result.isSuccess) {
                        // Only a successful result with non-null data is parsed. A failed response
                        // or null data leaves updateInfo null, and the update step is skipped.
                        val data = result.data
                        var updateInfo: UpdateBean? = null
                        if (data != null) {
                            // Malformed JSON is caught and only printed, so a bad payload also
                            // just skips the update instead of breaking the callback.
                            try {
                                updateInfo = GsonFactory.getGson().fromJson<UpdateBean>(
                                    data,
                                    object : TypeToken<UpdateBean>() {}.type
                                )
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        updateInfo?.let { update ->
                            AsyncExecutor.androidExecute {
                                // The DownloadInfo is built and passed to startUpdate inside
                                // androidExecute, so UpdateManager is called from that executor's
                                // Android thread rather than from the callback's thread.
                                val downloadInfo = DownloadInfo()
                                    .setDownloadUrl(update.down_url)
                                    .setVersionCode(update.version_code)
                                    .setVersionName(update.version_name)
                                    .setForceUpdate(update.is_force_update)
                                    .setSize(update.size)
                                    .setMd5(update.md5)
                                    .setUpdateLog(update.update_log)
                                UpdateManager
                                    .getInstance()
                                    .startUpdate(downloadInfo)
                            }
                        }
                    }
                }
            }
        )
    }

    // WiFi 已连接返回 "0"，否则返回 "1"
    fun getNetworkStatus(): String {
        val cm =
            applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE)
                    as ConnectivityManager
        var status: String


        // Only the Wi-Fi network is queried, so a device connected only through mobile data still
        // gets "1".
        val networkInfo = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI)
        //检查网络连接
        status = if (networkInfo != null && networkInfo.isConnected) {
            "0"
        } else {
            "1"
        }

        return status
    }

    @Throws(IOException::class)
    fun fetchPublicIp(): String? {
        try {
            val url = URL("https://api.ipify.org/")
            val connection = url.openConnection() as HttpURLConnection
            connection.requestMethod = "GET"
            connection.connectTimeout = 5000
            connection.readTimeout = 5000
            if (connection.responseCode == HttpURLConnection.HTTP_OK) {
                val reader = BufferedReader(InputStreamReader(connection.inputStream))
                val response = StringBuilder()
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    response.append(line)
                }
                reader.close()
                return response.toString()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return null
    }

    fun hasUsageStatsPermission(): Boolean {
        val appOps = getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
        // On KITKAT and earlier, mode keeps its initial 0, which equals MODE_ALLOWED, so the
        // method returns true there.
        var mode: Int = 0
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            mode = appOps.checkOpNoThrow(
                AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(),
                CommonConfig.packageName
            )
        }
        // Only MODE_ALLOWED counts as permission, so MODE_DEFAULT, MODE_IGNORED or MODE_ERRORED
        // return false.
        return mode == AppOpsManager.MODE_ALLOWED
    }

    /**
     * 上报封禁当前用户，成功后记录黑名单状态并提示
     */
    fun banUser() {
        val userInfo = UserManager.getUserInfo()
        // Returns before any request is sent when no user is logged in or user_id is null.
        val userId = userInfo?.user_id ?: return
        DataRepository.instance.banUser(
            userId.toString(),
            stringCallback {
                // The blacklist flag is stored and the tip shown only when isSuccess is true and
                // code is 200. Any other outcome is ignored without notice.
                onSuccess { result ->
                    if (result.isSuccess && result.code == 200) {
                        PrivacyPrefs.setBlackList(true)
                        PopTip.show("检测到您设备存在风险，请退出重试")
                    }
                }
            }
        )
    }
}
