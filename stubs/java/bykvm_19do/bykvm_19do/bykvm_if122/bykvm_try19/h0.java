// Stand-in for the GroMore ad SDK internals: its SharedPreferences store.
package bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19;

import android.content.Context;
import android.content.SharedPreferences;

public class h0 {
    private static final String DEFAULT_NAME = "msdk_shared";

    private final SharedPreferences preferences;

    private h0(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /** A null name opens the SDK's default store. */
    public static h0 a(String spName, Context context) {
        return new h0(context.getSharedPreferences(spName == null ? DEFAULT_NAME : spName, Context.MODE_PRIVATE));
    }

    /** @return the stored text, "" when none */
    public String d(String key) {
        return preferences.getString(key, "");
    }

    public void b(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
