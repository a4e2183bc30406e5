package com.game.cjgzxyone.utils.device

import android.annotation.SuppressLint
import android.content.Context
import android.provider.Settings

import com.blankj.utilcode.util.Utils

import java.util.UUID

/**
 * 设备唯一标识：首次生成后保存在本地，之后一直使用同一个
 */
class DeviceUuidFactory(context: Context?) {

    /** 设备 id */
    val uuid: UUID

    init {
        val appContext = (context ?: Utils.getApp()).applicationContext
        val prefs = appContext.getSharedPreferences(PREFS_FILE, Context.MODE_PRIVATE)
        synchronized(DeviceUuidFactory::class.java) {
            val saved = prefs.getString(PREFS_DEVICE_ID, null)
            if (saved != null) {
                uuid = UUID.fromString(saved)
            } else {
                uuid = createUuid(appContext)
                prefs.edit().putString(PREFS_DEVICE_ID, uuid.toString()).apply()
            }
        }
    }

    /**
     * Derived from ANDROID_ID when the device has a usable one, so a reinstall keeps the id;
     * otherwise random.
     */
    @SuppressLint("HardwareIds")
    private fun createUuid(context: Context): UUID {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        return if (androidId.isNullOrEmpty() || androidId == BROKEN_ANDROID_ID) {
            UUID.randomUUID()
        } else {
            UUID.nameUUIDFromBytes(androidId.toByteArray(Charsets.UTF_8))
        }
    }

    companion object {
        private const val PREFS_FILE = "device_id"
        private const val PREFS_DEVICE_ID = "device_id"

        // The one ANDROID_ID that many devices of an old Android release share
        private const val BROKEN_ANDROID_ID = "9774d56d682e549c"
    }
}
