// Stand-in for the Aliyun device-risk SDK (net.security.device.api.SecurityDevice): makes a stable device token locally.
package net.security.device.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

/**
 * After init, getDeviceToken returns a token derived from the app key, the package and a
 * per-install device id (ANDROID_ID, else a UUID kept in preferences).
 */
public final class SecurityDevice {

    private static final int SC_SUCCESS = 10000;

    private static final SecurityDevice INSTANCE = new SecurityDevice();

    private volatile String token;

    private SecurityDevice() {
    }

    public static SecurityDevice getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String appKey, SecurityInitListener listener) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        String deviceId = Settings.Secure.getString(app.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (deviceId == null || deviceId.isEmpty()) {
            SharedPreferences sp = app.getSharedPreferences("security_device", Context.MODE_PRIVATE);
            deviceId = sp.getString("device_id", null);
            if (deviceId == null) {
                deviceId = UUID.randomUUID().toString();
                sp.edit().putString("device_id", deviceId).apply();
            }
        }
        token = sha256(appKey + "|" + app.getPackageName() + "|" + deviceId);
        if (listener != null) listener.onInitFinish(SC_SUCCESS);
    }

    public SecurityToken getDeviceToken() {
        return new SecurityToken(token);
    }

    private static String sha256(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
