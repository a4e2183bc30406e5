/*
 * Base activity for an app-update screen: it takes a DownloadInfo from its intent, registers the
 * subclass's callback and status listener with the UpdateManager singleton, and drives the flow
 * from the check to the download. requestUpdate either hands control to
 * updateCallback.onUpdateRequired or goes straight to startUpdateCheck, and proceed is how that
 * check gets started later. startUpdateCheck may start UpdateService, then downloads at once or
 * asks for confirmation when not on wifi. The manager is released in onDestroy, and back presses
 * are ignored for forced updates.
 */
package com.game.update.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import com.game.core.R;
import com.game.cjgzxyone.update.interfaces.DialogListener;
import com.game.cjgzxyone.update.interfaces.DownloadListener;
import com.game.cjgzxyone.update.interfaces.StatusListener;
import com.game.cjgzxyone.update.interfaces.UpdateCallback;
import com.game.cjgzxyone.update.model.DownloadInfo;
import com.game.cjgzxyone.update.service.UpdateService;

public abstract class RootActivity extends AppCompatActivity {

    public static final int REQUEST_STORAGE_PERMISSION = 1001;
    public static final String STORAGE_PERMISSION = "android.permission.WRITE_EXTERNAL_STORAGE";

    public DownloadInfo downloadInfo;
    /**
     * These create* calls run during field initialization, before a subclass's own field
     * initializers, so the overrides cannot rely on the subclass's fields yet.
     */
    public UpdateCallback updateCallback = createUpdateCallback();
    public DownloadListener downloadListener = createDownloadListener();
    public StatusListener statusListener = createStatusListener();


    public abstract UpdateCallback createUpdateCallback();

    /**
     * Returns null unless overridden; whatever it returns is what startDownload passes to the
     * manager.
     */
    public DownloadListener createDownloadListener() {
        return null;
    }

    public StatusListener createStatusListener() {
        return null;
    }


    /**
     * NEW_TASK lets a non-activity context start this screen. SINGLE_TOP with CLEAR_TOP reuses a
     * running instance and delivers the new info through onNewIntent instead of onCreate, so the
     * "info" key must match the reads there.
     */
    public static void launch(Context context, DownloadInfo info, Class clazz) {
        Intent intent = new Intent(context, clazz);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK |  // 启动 task
                Intent.FLAG_ACTIVITY_SINGLE_TOP |  // 栈中只有一个
                Intent.FLAG_ACTIVITY_CLEAR_TOP  // 清除栈顶
        );
        intent.putExtra("info", info);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        downloadInfo = getIntent().getParcelableExtra("info");
        UpdateManager.getInstance().addUpdateCallback(updateCallback);
        UpdateManager.getInstance().addStatusListener(statusListener);
    }

    public void cancelUpdate() {
        UpdateManager.getInstance().cancel();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the info from the first launch, so a later download uses the new one.
        downloadInfo = intent.getParcelableExtra("info");
        UpdateManager.getInstance().addUpdateCallback(updateCallback);
        UpdateManager.getInstance().addStatusListener(statusListener);
    }

    /**
     * When a check is due, control passes to the callback and nothing here continues the flow;
     * with a null callback that branch does nothing.
     */
    public void requestUpdate() {
        if (UpdateManager.shouldCheckUpdate()) {
            if (updateCallback != null) {
                updateCallback.onUpdateRequired();
            }
        } else {
            proceed();
        }
    }

    public void proceed() {
        startUpdateCheck();
    }

    @Override
    public void finish() {
        super.finish();
        // Called after super.finish, so the exit uses the dialog animations instead of the default
        // one.
        overridePendingTransition(R.anim.dialog_enter, R.anim.dialog_out);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STORAGE_PERMISSION) {
            // Only the first result is read, so requests under this code are expected to ask for
            // the storage permission alone.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                startUpdateCheck();
            } else {
                // On denial, or an interrupted request with no results, the positive button opens this app's system settings page, where
                // storage can be granted by hand.
                AppUpdateUtils.showDialog(this, ResourceUtils.getString(R.string.permission_to_store), new DialogListener(){

                    @Override
                    public void onPositive(DialogInterface dialog) {
                        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                        intent.setData(Uri.parse("package:" + getPackageName()));
                        startActivity(intent);
                    }

                    @Override
                    public void onNegative(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, true,
                        "",
                        ResourceUtils.getString(R.string.cancel),
                        ResourceUtils.getString(R.string.go_to));
            }
        }
    }

    public final void startUpdateCheck() {
        // start service
        if (UpdateManager.getInstance().getConfig().isServiceEnabled()) {
            Intent intent = new Intent(this, UpdateService.class);
            startService(intent);
        }

        // start download
        if (UpdateManager.getInstance().getConfig().isDownloadAllowed()) {
            startDownload();
        } else {
            // Any type string other than "wifi" brings up a confirmation first; cancelling it
            // leaves no download started.
            if(!NetworkUtils.getNetworkType(this).equals("wifi")){
                AppUpdateUtils.showDialog(this, ResourceUtils.getString(R.string.wifi_tips), new DialogListener(){

                    @Override
                    public void onPositive(DialogInterface dialog) {
                        dialog.dismiss();
                        resumeDownload(RootActivity.this);
                    }

                    @Override
                    public void onNegative(DialogInterface dialog) {
                        dialog.dismiss();
                    }
                }, true,
                        ResourceUtils.getString(R.string.tips),
                        ResourceUtils.getString(R.string.cancel),
                        ResourceUtils.getString(R.string.confirm)
                );
            } else {
                startDownload();
            }
        }
    }

    /**
     * Starts the download on the given activity; the wifi dialog calls it with RootActivity.this.
     */
    public static void resumeDownload(RootActivity activity) {
        activity.startDownload();
    }

    public final void startDownload() {
        // Sets the listener first, then passes the current downloadInfo, which is null if the
        // intent had no "info" extra.
        UpdateManager.getInstance()
                .setDownloadListener(downloadListener)
                .download(downloadInfo);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        UpdateManager.getInstance().release();
    }

    @Override
    public void onBackPressed() {
        // For a forced update the press is ignored and the screen stays; with no info, back works
        // normally.
        if (downloadInfo != null) {
            if (!downloadInfo.isForced()) {
                super.onBackPressed();
            }
        } else {
            super.onBackPressed();
        }
    }

}
