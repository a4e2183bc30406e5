package com.game.cjgzxyone.update.model;

/** How updates are downloaded and installed; given once to UpdateManager.init. */
public class UpdateConfig {

    private boolean logEnabled;
    private int retryCount;
    private boolean showNotification;
    private int notificationIcon;
    private int versionCode;
    private boolean autoInstall;
    private boolean forceUpdate;

    public UpdateConfig setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    /** Further attempts after a failed download. */
    public UpdateConfig setRetryCount(int retryCount) {
        this.retryCount = retryCount;
        return this;
    }

    public int getRetryCount() {
        return retryCount;
    }

    /** The download runs in UpdateService with its progress in a notification. */
    public UpdateConfig setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    public UpdateConfig setNotificationIcon(int notificationIcon) {
        this.notificationIcon = notificationIcon;
        return this;
    }

    public int getNotificationIcon() {
        return notificationIcon;
    }

    /** The app's own version code, used when the installed one cannot be read. */
    public UpdateConfig setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    /** The downloaded file is handed to the installer at once. */
    public UpdateConfig setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    /** Every update is downloaded at once, without asking first when not on Wi-Fi. */
    public UpdateConfig setForceUpdate(boolean forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    /** Whether the download runs in (and shows its progress through) UpdateService. */
    public boolean isServiceEnabled() {
        return showNotification;
    }

    /** Whether the download may start without the "not on Wi-Fi" question. */
    public boolean isDownloadAllowed() {
        return forceUpdate;
    }
}
