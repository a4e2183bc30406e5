/*
 * Shows a two-button AlertDialog whose buttons pass the clicked DialogInterface to the listener's
 * onNegative or onPositive.
 */
package com.game.update.utils;

import android.app.Activity;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.game.cjgzxyone.update.interfaces.DialogListener;

public final class AppUpdateUtils {

    private AppUpdateUtils() {
    }

    /** A two-button dialog; an empty title shows none. */
    public static void showDialog(Activity activity, String message, DialogListener listener, boolean cancelable,
                                  String title, String negative, String positive) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity)
                .setMessage(message)
                .setCancelable(cancelable)
                .setNegativeButton(negative, (dialog, which) -> listener.onNegative(dialog))
                .setPositiveButton(positive, (dialog, which) -> listener.onPositive(dialog));
        // A null or empty title leaves the dialog without a title bar.
        if (!TextUtils.isEmpty(title)) {
            builder.setTitle(title);
        }
        // The dialog is built and shown in one step; the buttons dismiss it as well as calling the
        // listener.
        builder.show();
    }
}
