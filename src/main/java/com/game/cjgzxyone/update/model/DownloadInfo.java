package com.game.cjgzxyone.update.model;

import android.os.Parcel;
import android.os.Parcelable;

/** One update offered by the server (Version/getVersion), handed to the update screen as "info". */
public class DownloadInfo implements Parcelable {

    private String downloadUrl;
    private int versionCode;
    private String versionName;
    /** 1 = the update must be installed: the screen cannot be dismissed. */
    private int forceUpdate;
    /** Size as the server gives it for display, e.g. "35.2M". */
    private String size;
    private String md5;
    private String updateLog;

    public DownloadInfo() {
    }

    protected DownloadInfo(Parcel in) {
        downloadUrl = in.readString();
        versionCode = in.readInt();
        versionName = in.readString();
        forceUpdate = in.readInt();
        size = in.readString();
        md5 = in.readString();
        updateLog = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(downloadUrl);
        dest.writeInt(versionCode);
        dest.writeString(versionName);
        dest.writeInt(forceUpdate);
        dest.writeString(size);
        dest.writeString(md5);
        dest.writeString(updateLog);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DownloadInfo> CREATOR = new Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel in) {
            return new DownloadInfo(in);
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public DownloadInfo setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public DownloadInfo setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public DownloadInfo setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public boolean isForced() {
        return forceUpdate == 1;
    }

    public DownloadInfo setForceUpdate(int forceUpdate) {
        this.forceUpdate = forceUpdate;
        return this;
    }

    public String getSize() {
        return size;
    }

    public DownloadInfo setSize(String size) {
        this.size = size;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public DownloadInfo setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public String getUpdateLog() {
        return updateLog;
    }

    public DownloadInfo setUpdateLog(String updateLog) {
        this.updateLog = updateLog;
        return this;
    }
}
