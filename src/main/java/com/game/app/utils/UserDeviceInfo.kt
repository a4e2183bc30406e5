/*
 * Gathers device and app fields into an ordered map on a background executor, serialises it to
 * JSON, AES-encrypts it, wraps it in an AesBean and sends it through DataRepository. One upload
 * covers login or registration and the other covers a lottery draw. Both return at once, and their
 * empty callbacks ignore the reply.
 */
package com.game.app.utils

import android.content.Context
import android.os.Build

import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.Utils
import com.game.cjgzxyone.bean.AesBean
import com.game.cjgzxyone.user.UserManager
import com.game.cjgzxyone.utils.aes.AesUtils
import com.game.cjgzxyone.utils.device.DeviceUuidFactory
import com.game.cjgzxyone.utils.repository.DataRepository
import com.tiamosu.fly.utils.AsyncExecutor
import com.tornebex.common.ext.stringCallback

/**
 * 上传用户设备信息与抽奖时的应用信息（后台线程，AES 加密）
 */
object UserDeviceInfo {

    /**
     * 上传用户设备信息
     * @param type 1：登录 2：注册
     */
    fun uploadUserDevicesAsync(context: Context?, type: Int) {
        AsyncExecutor.execute {
            // The null fallback runs on the worker thread, so callers may pass a null context.
            val ctx = context ?: Utils.getApp()
            val info = linkedMapOf<String, Any?>(
                "type" to type,
                "device_id" to DeviceUuidFactory(ctx).uuid.toString(),
                "gamekey" to ctx.packageName,
                "brand" to Build.BRAND,
                "model" to Build.MODEL,
                "manufacturer" to Build.MANUFACTURER,
                "os_version" to Build.VERSION.RELEASE,
                "sdk_int" to Build.VERSION.SDK_INT
            )
            DataRepository.instance.storeUserDevices(encrypt(info), "516", stringCallback { })
        }
    }

    /**
     * 抽奖（看激励视频）时上传应用信息
     */
    fun uploadLuckyAppInfoAsync(context: Context?) {
        AsyncExecutor.execute {
            val ctx = context ?: Utils.getApp()
            // linkedMapOf keeps insertion order, so the fields are serialised in the order listed.
            val info = linkedMapOf<String, Any?>(
                "user_id" to UserManager.getUserInfo()?.user_id,
                "device_id" to DeviceUuidFactory(ctx).uuid.toString(),
                "gamekey" to ctx.packageName,
                "version_name" to AppUtils.getAppVersionName(),
                "version_code" to AppUtils.getAppVersionCode(),
                "timestamp" to System.currentTimeMillis() / 1000
            )
            DataRepository.instance.storeUserData(encrypt(info), "516", stringCallback { })
        }
    }

    // The map is sent as JSON, AES-encrypted and wrapped in an AesBean, like the other requests.
    private fun encrypt(info: Map<String, Any?>): String =
        JSON.toJSONString(AesBean(AesUtils.aesEncrypt(JSON.toJSONString(info), AesUtils.VIPARA)))
}
