// Stand-in for the AppLog (Rangers) analytics SDK's entry class: keeps the events in memory, sends nothing.
package com.bytedance.applog;

import android.content.Context;
import android.provider.Settings;
import android.util.Log;

import com.bytedance.applog.alink.IALinkListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Analytics entry point. Page resume/pause pairs are turned into page events with their
 * duration; the events are kept in memory (nothing is sent anywhere).
 */
public final class AppLog {

    private static final String TAG = "AppLog";

    private static volatile InitConfig config;
    private static volatile String userUniqueId;
    private static volatile String deviceId;
    private static volatile IALinkListener aLinkListener;
    private static final Map<String, Object> headers = new LinkedHashMap<>();
    private static final Map<String, Long> resumedAt = new HashMap<>();
    private static final List<Map<String, Object>> events = new ArrayList<>();

    private AppLog() {
    }

    public static void init(Context context, InitConfig initConfig) {
        config = initConfig;
        String androidId = null;
        if (initConfig.androidIdEnabled) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        deviceId = androidId != null ? androidId : UUID.randomUUID().toString();
        log("init appId=" + initConfig.appId + " channel=" + initConfig.channel + " did=" + deviceId, null);
        deliverAttribution();
    }

    /**
     * Empty in this stub, so the flag is ignored; the real AppLog SDK uses it to switch encryption
     * and compression of the reports it uploads.
     */
    public static void setEncryptAndCompress(boolean enable) {
    }

    public static void setUserUniqueID(String id) {
        userUniqueId = id;
        log("user unique id=" + id, null);
    }

    public static void setHeaderInfo(String key, Object value) {
        synchronized (headers) {
            headers.put(key, value);
        }
    }

    public static void setALinkListener(IALinkListener listener) {
        aLinkListener = listener;
        deliverAttribution();
    }

    public static void onResume(Context context) {
        synchronized (resumedAt) {
            resumedAt.put(context.getClass().getName(), System.currentTimeMillis());
        }
    }

    public static void onPause(Context context) {
        String page = context.getClass().getName();
        Long start;
        synchronized (resumedAt) {
            start = resumedAt.remove(page);
        }
        if (start == null || !collecting()) return;
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", "page");
        event.put("page_key", page);
        event.put("duration", System.currentTimeMillis() - start);
        event.put("user_unique_id", userUniqueId);
        synchronized (headers) {
            event.putAll(headers);
        }
        synchronized (events) {
            // Events only pile up in this in-memory list and are never uploaded or trimmed, unlike
            // the real SDK, which sends them to its report servers.
            events.add(event);
        }
        log("event " + event, null);
    }

    /** A custom event with its parameters, kept like the page events. */
    public static void onEventV3(String name, org.json.JSONObject params) {
        if (!collecting()) return;
        Map<String, Object> event = new LinkedHashMap<>();
        event.put("event", name);
        event.put("params", params == null ? null : params.toString());
        event.put("user_unique_id", userUniqueId);
        synchronized (events) {
            events.add(event);
        }
        log("event " + event, null);
    }

    private static boolean collecting() {
        InitConfig c = config;
        return c != null && c.autoStart;
    }

    /** With deferred ALink on, the attribution (the channel the install came from) goes to the listener once both exist. */
    private static void deliverAttribution() {
        InitConfig c = config;
        IALinkListener l = aLinkListener;
        if (c == null || l == null || !c.deferredALinkEnabled) return;
        Map<String, String> data = new HashMap<>();
        data.put("channel", c.channel);
        data.put("app_id", c.appId);
        data.put("device_id", deviceId);
        l.onAttributionData(data, null);
    }

    private static void log(String msg, Throwable t) {
        InitConfig c = config;
        if (c == null) return;
        if (c.logger != null) c.logger.log(msg, t);
        if (c.logEnable) Log.d(TAG, msg, t);
    }
}
