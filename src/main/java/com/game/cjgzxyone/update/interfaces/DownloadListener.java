package com.game.cjgzxyone.update.interfaces;

import java.io.File;

/** Download progress, called on the main thread. */
public interface DownloadListener {
    void onStart();

    /** 0..100 */
    void onProgress(int progress);

    /** The file is complete and its md5 matched. */
    void onFinish(File file);

    void onError(String message);
}
