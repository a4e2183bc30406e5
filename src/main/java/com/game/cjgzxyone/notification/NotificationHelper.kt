package com.game.cjgzxyone.notification

import android.Manifest
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.game.core.R

/**
 * The app's notifications: one channel (named after the app) that the update download posts to,
 * and on Android 13+ the runtime permission to post at all.
 */
class NotificationHelper private constructor() {

    companion object {
        const val CHANNEL_ID = "app_default"
        const val REQUEST_CODE_NOTIFICATION = 2001

        @JvmStatic
        val instance: NotificationHelper by lazy { NotificationHelper() }
    }

    /** Makes the channel and, on Android 13+, asks for the notification permission if not granted. */
    fun register(activity: Activity) {
        createChannel(activity)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU &&
            ContextCompat.checkSelfPermission(activity, Manifest.permission.POST_NOTIFICATIONS)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                activity, arrayOf(Manifest.permission.POST_NOTIFICATIONS), REQUEST_CODE_NOTIFICATION
            )
        }
    }

    fun createChannel(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            if (manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(
                    NotificationChannel(
                        CHANNEL_ID,
                        context.getString(R.string.app_name),
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                )
            }
        }
    }
}
