package com.game.cjgzxyone.update.service;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;

import com.game.cjgzxyone.notification.NotificationHelper;
import com.game.cjgzxyone.update.interfaces.DownloadListener;
import com.game.cjgzxyone.update.model.DownloadInfo;
import com.game.core.R;
import com.game.update.utils.UpdateManager;

import java.io.File;

/**
 * Runs the update download handed to it as "info" (UpdateManager.download when the config enables
 * the service) and shows its progress in a notification. Started without "info" (RootActivity
 * starts it ahead of the download) it has nothing to do and stops.
 */
public class UpdateService extends Service implements DownloadListener {

    private static final int NOTIFICATION_ID = 1519;

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    @Override
    public void onCreate() {
        super.onCreate();
        notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        NotificationHelper.getInstance().createChannel(this);
        builder = new NotificationCompat.Builder(this, NotificationHelper.CHANNEL_ID)
                .setSmallIcon(UpdateManager.getInstance().getConfig().getNotificationIcon())
                .setContentTitle(getString(R.string.app_name))
                .setOnlyAlertOnce(true);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        DownloadInfo info = intent == null ? null : intent.getParcelableExtra("info");
        if (info == null) {
            stopSelf(startId);
            return START_NOT_STICKY;
        }
        new Thread(() -> {
            UpdateManager.getInstance().runDownload(info, this);
            stopSelf(startId);
        }, "update-service").start();
        return START_NOT_STICKY;
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onStart() {
        notify(getString(R.string.update_downloading, 0), 0, true);
    }

    @Override
    public void onProgress(int progress) {
        notify(getString(R.string.update_downloading, progress), progress, true);
    }

    @Override
    public void onFinish(File file) {
        int flags = PendingIntent.FLAG_UPDATE_CURRENT
                | (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ? PendingIntent.FLAG_IMMUTABLE : 0);
        PendingIntent install = PendingIntent.getActivity(this, 0,
                UpdateManager.getInstance().installIntent(file), flags);
        builder.setContentIntent(install).setAutoCancel(true);
        notify(getString(R.string.update_downloaded), -1, false);
    }

    @Override
    public void onError(String message) {
        notify(getString(R.string.update_failed, message), -1, false);
    }

    private void notify(String text, int progress, boolean ongoing) {
        builder.setContentText(text).setOngoing(ongoing);
        if (progress >= 0) {
            builder.setProgress(100, progress, false);
        } else {
            builder.setProgress(0, 0, false);
        }
        notificationManager.notify(NOTIFICATION_ID, builder.build());
    }
}
