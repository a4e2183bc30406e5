// Stand-in for the GroMore ad SDK: downloads an image off the main thread and sets it on an ImageView.
package com.bytedance.msdk.adapter.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadImageTask {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final WeakReference<ImageView> imageView;

    public DownloadImageTask(ImageView imageView) {
        this.imageView = new WeakReference<>(imageView);
    }

    /** Downloads the first url; a failed download leaves the image unchanged. */
    public void execute(String... urls) {
        if (urls == null || urls.length == 0) return;
        final String url = urls[0];
        new Thread(() -> {
            Bitmap bitmap = null;
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(10000);
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                }
            } catch (Exception e) {
                Logger.d("TTMediationSDK", "image download failed: " + url + ", " + e);
            } finally {
                if (connection != null) connection.disconnect();
            }
            final Bitmap result = bitmap;
            if (result == null) return;
            MAIN.post(() -> {
                ImageView view = imageView.get();
                if (view != null) view.setImageBitmap(result);
            });
        }, "DownloadImageTask").start();
    }
}
