/*
 * Takes an offered DownloadInfo through the whole update. startUpdate opens UpdateActivity only
 * for a higher version code. download guards against a second concurrent run, then starts
 * UpdateService or a worker thread that calls runDownload. runDownload fetches into a .tmp file
 * with retries, checks the md5, renames it into place and can post install. Everything hangs off
 * one lazily built singleton plus the static context and config that init stores; without init,
 * the Utils application and a default UpdateConfig are used. Progress, status and errors are
 * posted to a main-thread Handler, and the volatile downloading and cancelled flags link download,
 * cancel and the worker.
 */
package com.game.update.utils;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.Utils;
import com.game.cjgzxyone.update.interfaces.DownloadListener;
import com.game.cjgzxyone.update.interfaces.StatusListener;
import com.game.cjgzxyone.update.interfaces.UpdateCallback;
import com.game.cjgzxyone.update.model.DownloadInfo;
import com.game.cjgzxyone.update.model.UpdateConfig;
import com.game.cjgzxyone.update.service.UpdateService;
import com.game.cjgzxyone.update.view.UpdateActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.MessageDigest;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The app update: opens the update screen for a newer version, downloads the package into the
 * app's files dir (in UpdateService when the config enables it), checks its md5 and hands it to
 * the installer. Listeners are called on the main thread.
 */
public final class UpdateManager {

    private static final String TAG = "UpdateManager";
    public static final String APK_MIME_TYPE = "application/vnd.android.package-archive";

    private static volatile UpdateManager instance;
    /**
     * Set by init and read from any thread; volatile makes a write on the main thread visible to
     * the download worker.
     */
    private static volatile Context appContext;
    private static volatile UpdateConfig config;

    private final Handler main = new Handler(Looper.getMainLooper());
    private final List<UpdateCallback> updateCallbacks = new CopyOnWriteArrayList<>();
    private final List<StatusListener> statusListeners = new CopyOnWriteArrayList<>();
    private volatile DownloadListener downloadListener;
    /**
     * downloading is true from the moment download accepts a request until runDownload's finally
     * block. cancel sets cancelled only while downloading is true, and download clears cancelled
     * for each new run.
     */
    private volatile boolean downloading;
    private volatile boolean cancelled;

    private UpdateManager() {
    }

    public static void init(Application application, UpdateConfig updateConfig) {
        // Storing the Application rather than an Activity means the static field holds on to no
        // screen; ResourceUtils gets the same context.
        appContext = application;
        config = updateConfig;
        ResourceUtils.init(application);
    }

    public static UpdateManager getInstance() {
        if (instance == null) {
            // Double-checked locking: the volatile field plus the second null check under the
            // class lock make concurrent first calls create one instance.
            synchronized (UpdateManager.class) {
                if (instance == null) {
                    instance = new UpdateManager();
                }
            }
        }
        return instance;
    }

    private static Context context() {
        // Falls back to the Utils application when init has not run.
        return appContext != null ? appContext : Utils.getApp();
    }

    public UpdateConfig getConfig() {
        // Installs a default UpdateConfig on first use, so getConfig returns a config even before
        // init.
        if (config == null) {
            config = new UpdateConfig();
        }
        return config;
    }

    /**
     * Before Android 10 the storage permission is asked for before downloading; true while it is
     * still missing.
     */
    public static boolean shouldCheckUpdate() {
        // Only API 23 to 28 check the runtime storage permission here; below 6.0 and from Android
        // 10 on, this is false and the download goes ahead.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                && Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context(), RootActivity.STORAGE_PERMISSION)
                != PackageManager.PERMISSION_GRANTED;
    }

    /** Opens the update screen when the offered version is newer than the installed one. */
    public void startUpdate(DownloadInfo info) {
        // A null info or empty URL is ignored silently, whereas download reports it as an error.
        if (info == null || TextUtils.isEmpty(info.getDownloadUrl())) {
            return;
        }
        Context context = context();
        int installed = installedVersionCode(context);
        // Example: installed 12 and offered 12 is logged as up to date, while offered 13 opens the
        // update screen; equal codes count as current.
        if (info.getVersionCode() <= installed) {
            log("up to date: installed " + installed + ", offered " + info.getVersionCode());
            return;
        }
        RootActivity.launch(context, info, UpdateActivity.class);
    }

    private int installedVersionCode(Context context) {
        try {
            PackageInfo pi = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // From API 28, getLongVersionCode is used; the int cast keeps its lower 32 bits, which
            // hold versionCode.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                    ? (int) pi.getLongVersionCode() : pi.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            // If the own package cannot be found, the configured versionCode is compared instead.
            return getConfig().getVersionCode();
        }
    }

    public void addUpdateCallback(UpdateCallback callback) {
        // The contains check makes a repeated add a no-op; CopyOnWriteArrayList lets the
        // main-thread loops iterate while other threads add or clear.
        if (callback != null && !updateCallbacks.contains(callback)) {
            updateCallbacks.add(callback);
        }
    }

    public void addStatusListener(StatusListener listener) {
        if (listener != null && !statusListeners.contains(listener)) {
            statusListeners.add(listener);
        }
    }

    /**
     * Only one DownloadListener is kept; a new call replaces the previous one, and returning this
     * allows chaining.
     */
    public UpdateManager setDownloadListener(DownloadListener listener) {
        this.downloadListener = listener;
        return this;
    }

    /**
     * Starts the download (in UpdateService when enabled, else on a thread of its own). While the
     * storage permission is missing the update callbacks are told instead.
     */
    public void download(DownloadInfo info) {
        if (info == null || TextUtils.isEmpty(info.getDownloadUrl())) {
            // This goes through the normal error path, so listeners get onError and STATUS_FAILED.
            dispatchError(null, "download url is empty");
            return;
        }
        // A missing permission stops here before the downloading flag is touched, so a later call
        // after it is granted starts normally.
        if (shouldCheckUpdate()) {
            main.post(() -> {
                for (UpdateCallback callback : updateCallbacks) {
                    callback.onUpdateRequired();
                }
            });
            return;
        }
        // The check and set run under the instance lock, so two quick calls start one download and
        // the second returns with no callback. Resetting cancelled keeps an earlier cancel from
        // stopping this run.
        synchronized (this) {
            if (downloading) {
                return;
            }
            downloading = true;
            cancelled = false;
        }
        if (getConfig().isServiceEnabled()) {
            Context context = context();
            Intent intent = new Intent(context, UpdateService.class);
            // The DownloadInfo travels to the service as the intent extra named info.
            intent.putExtra("info", info);
            context.startService(intent);
        } else {
            // No extra listener is passed here, so only the listener set on the manager hears
            // progress.
            new Thread(() -> runDownload(info, null), "update-download").start();
        }
    }

    /**
     * Downloads, verifies and (with auto install) installs; blocks, so it runs on a worker
     * thread. extra (UpdateService's notification) is told too. Returns the verified file or null.
     */
    public File runDownload(DownloadInfo info, DownloadListener extra) {
        // This is set again so a direct caller of runDownload is also covered by cancel; finally
        // clears it on every exit, including exceptions.
        downloading = true;
        try {
            File dir = new File(context().getFilesDir(), "update");
            // Example: versionCode 15 gives files/update/update_15.apk, with update_15.apk.tmp
            // beside it during the fetch.
            File file = new File(dir, "update_" + info.getVersionCode() + ".apk");
            // An existing file whose md5 matches, or any existing file when no md5 is given, is
            // reused and goes straight to onFinish and install.
            if (!(file.exists() && md5Matches(file, info.getMd5()))) {
                dispatchStatus(StatusListener.STATUS_DOWNLOADING);
                dispatch(extra, DownloadListener::onStart);
                File tmp = new File(dir, file.getName() + ".tmp");
                IOException failure = null;
                // Example: retryCount 2 gives 3 attempts, and a negative count still gives 1.
                int attempts = 1 + Math.max(0, getConfig().getRetryCount());
                // The loop also stops once cancelled is set, with no further attempt.
                for (int i = 0; i < attempts && !cancelled; i++) {
                    try {
                        fetch(info.getDownloadUrl(), tmp, extra);
                        // A success clears the error left by earlier failed attempts.
                        failure = null;
                        break;
                    } catch (IOException e) {
                        failure = e;
                        log("download attempt " + (i + 1) + " failed: " + e);
                    }
                }
                // This is checked before failure, so a cancel seen here ends as STATUS_CANCELLED
                // with no onError, even when the last attempt threw.
                if (cancelled) {
                    tmp.delete();
                    dispatchStatus(StatusListener.STATUS_CANCELLED);
                    return null;
                }
                if (failure != null) {
                    tmp.delete();
                    dispatchError(extra, String.valueOf(failure.getMessage()));
                    return null;
                }
                // This is the same check as the reuse test, so an empty expected md5 lets any
                // download through.
                if (!md5Matches(tmp, info.getMd5())) {
                    tmp.delete();
                    dispatchError(extra, "md5 mismatch");
                    return null;
                }
                if (file.exists()) {
                    file.delete();
                }
                // A failed rename reports an error and returns null instead of the file.
                if (!tmp.renameTo(file)) {
                    dispatchError(extra, "cannot write " + file);
                    return null;
                }
            }
            // onFinish goes out both for a fresh download and for a reused file.
            dispatch(extra, l -> l.onFinish(file));
            if (getConfig().isAutoInstall()) {
                // The install is posted after onFinish on the same main looper, so listeners hear
                // onFinish before the installer starts.
                main.post(() -> install(file));
            }
            return file;
        } finally {
            downloading = false;
        }
    }

    /**
     * Makes one attempt. A non-200 response, an I/O error or a short body throws IOException for
     * runDownload's retry loop, while a cancel returns normally and leaves the cancelled flag for
     * runDownload to act on.
     */
    private void fetch(String url, File target, DownloadListener extra) throws IOException {
        File dir = target.getParentFile();
        // Creates files/update on first use; a missing parent that cannot be made fails the
        // attempt.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
        // The timeouts are 15 s to connect and 30 s between reads, so a stalled server fails the
        // attempt instead of blocking the worker for good.
        conn.setConnectTimeout(15000);
        conn.setReadTimeout(30000);
        try {
            int code = conn.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code);
            }
            // This is -1 when the server sends no length; then no progress is posted and the
            // length check is skipped.
            long total = conn.getContentLengthLong();
            long read = 0;
            int lastProgress = -1;
            // FileOutputStream truncates any tmp left by an earlier attempt, so each retry starts
            // from byte 0.
            try (InputStream in = conn.getInputStream(); OutputStream out = new FileOutputStream(target)) {
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    // The flag is checked once per 8 KB chunk.
                    if (cancelled) {
                        return;
                    }
                    out.write(buffer, 0, n);
                    read += n;
                    if (total > 0) {
                        // Example: 3,000,000 of 6,000,000 bytes gives 50; read * 100 is computed
                        // as a long, so large files do not overflow int.
                        int progress = (int) (read * 100 / total);
                        // Progress is posted only when the whole percent changes, not once per
                        // chunk.
                        if (progress != lastProgress) {
                            lastProgress = progress;
                            dispatch(extra, l -> l.onProgress(progress));
                        }
                    }
                }
            }
            // This catches a connection that closed early: with 4,000 of 5,000 bytes read, the
            // attempt throws and can be retried.
            if (total > 0 && read != total) {
                throw new IOException("incomplete: " + read + " of " + total + " bytes");
            }
        } finally {
            // The connection is disconnected on every exit, including the early return on cancel.
            conn.disconnect();
        }
    }

    /** True when no md5 is given or the file's md5 equals it (case ignored). */
    private static boolean md5Matches(File file, String md5) {
        // A null or empty expected md5 skips verification.
        if (TextUtils.isEmpty(md5)) {
            return true;
        }
        try (InputStream in = new FileInputStream(file)) {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                digest.update(buffer, 0, n);
            }
            StringBuilder sb = new StringBuilder(32);
            for (byte b : digest.digest()) {
                sb.append(String.format("%02x", b & 0xff));
            }
            // The computed lower-case hex is compared ignoring case against the trimmed expected
            // value, so an upper-case or padded md5 still matches; any read error counts as a
            // mismatch.
            return sb.toString().equalsIgnoreCase(md5.trim());
        } catch (Exception e) {
            return false;
        }
    }

    /** The installer intent for a downloaded package (shared through the app's FileProvider). */
    public Intent installIntent(File file) {
        Context context = context();
        // The authority is the package name plus .update.fileprovider and must match a declared
        // FileProvider whose paths cover files/update, or getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".update.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, APK_MIME_TYPE);
        // NEW_TASK is required because an application context starts the activity; the read grant
        // lets the installer open the content Uri.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    public void install(File file) {
        // STATUS_INSTALLING is queued before the installer opens; nothing here learns whether the
        // install went through.
        dispatchStatus(StatusListener.STATUS_INSTALLING);
        context().startActivity(installIntent(file));
    }

    /** Stops a running download; the partial file is dropped. */
    public void cancel() {
        // The request is ignored when no download is running, so it cannot abort a later one;
        // download also resets the flag.
        if (downloading) {
            cancelled = true;
        }
    }

    /** Drops the screen's callbacks and listeners; a running download goes on. */
    public void release() {
        // Only listeners are dropped; downloading and cancelled stay as they are, so a running
        // download continues with no one here to hear it.
        updateCallbacks.clear();
        statusListeners.clear();
        downloadListener = null;
    }

    private interface Event {
        void send(DownloadListener listener);
    }

    private void dispatch(DownloadListener extra, Event event) {
        main.post(() -> {
            // The manager's listener is read when the event is delivered, so one released in the
            // meantime is skipped; extra is told after it.
            DownloadListener listener = downloadListener;
            if (listener != null) {
                event.send(listener);
            }
            if (extra != null) {
                event.send(extra);
            }
        });
    }

    private void dispatchError(DownloadListener extra, String message) {
        log("download failed: " + message);
        dispatch(extra, l -> l.onError(message));
        // onError reaches the download listeners before STATUS_FAILED reaches the status
        // listeners, because both posts run in order on the main looper.
        dispatchStatus(StatusListener.STATUS_FAILED);
    }

    private void dispatchStatus(int status) {
        main.post(() -> {
            for (StatusListener listener : statusListeners) {
                listener.onStatusChanged(status);
            }
        });
    }

    private void log(String msg) {
        // This goes through getConfig, so logging from a worker creates the default config if init
        // never ran.
        if (getConfig().isLogEnabled()) {
            Log.d(TAG, msg);
        }
    }
}
