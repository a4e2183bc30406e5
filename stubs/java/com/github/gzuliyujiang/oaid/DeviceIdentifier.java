// Stand-in for the Android_CN_OAID library's DeviceIdentifier (com.github.gzuliyujiang.oaid).
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    /**
     * Registers the application so device ids can be read later. A host with no OAID provider
     * (like this one) gets a per-install client id kept in preferences instead.
     */
    public static void register(Application app) {
        SharedPreferences sp = app.getSharedPreferences("oaid_identifier", Context.MODE_PRIVATE);
        if (sp.getString("client_id", null) == null) {
            sp.edit().putString("client_id", UUID.randomUUID().toString()).apply();
        }
    }
}
