package com.game.cjgzxyone.update.interfaces;

/** Stage of the update, called on the main thread. */
public interface StatusListener {
    int STATUS_DOWNLOADING = 1;
    int STATUS_INSTALLING = 2;
    int STATUS_FAILED = 3;
    int STATUS_CANCELLED = 4;

    void onStatusChanged(int status);
}
