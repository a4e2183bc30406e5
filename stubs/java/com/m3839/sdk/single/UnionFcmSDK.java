// Stand-in for the 4399 (Haoyou Kuaibao) anti-addiction SDK (com.m3839.sdk.single.UnionFcmSDK): init succeeds for a local player.
package com.m3839.sdk.single;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.UUID;

/**
 * init checks the game id and reports the player to the listener on the main thread. The player
 * id is kept per install, so each start reports the same player.
 */
public final class UnionFcmSDK {

    private static volatile UnionFcmParam param;

    private UnionFcmSDK() {
    }

    public static void init(Activity activity, UnionFcmParam fcmParam, UnionV2FcmListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        if (fcmParam == null || fcmParam.gameId == null || fcmParam.gameId.isEmpty()) {
            main.post(() -> listener.onFailed(-1, "gameId is empty"));
            return;
        }
        param = fcmParam;
        SharedPreferences sp = activity.getSharedPreferences("union_fcm_" + fcmParam.gameId, Context.MODE_PRIVATE);
        String userId = sp.getString("user_id", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            sp.edit().putString("user_id", userId).apply();
        }
        UnionFcmUser user = new UnionFcmUser(userId);
        main.post(() -> {
            // Released before the post ran: nothing is reported.
            if (param == fcmParam) listener.onSucceed(user);
        });
    }

    public static void releaseSDK() {
        param = null;
    }
}
