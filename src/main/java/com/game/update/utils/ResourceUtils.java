package com.game.update.utils;

import android.content.Context;

import com.blankj.utilcode.util.Utils;

/** Strings for the update flow, read through the application context. */
public final class ResourceUtils {

    private static Context context;

    private ResourceUtils() {
    }

    static void init(Context c) {
        context = c.getApplicationContext() != null ? c.getApplicationContext() : c;
    }

    public static String getString(int resId) {
        return (context != null ? context : Utils.getApp()).getString(resId);
    }
}
