package com.game.cjgzxyone.update.interfaces;

import android.content.DialogInterface;

/** Buttons of the dialogs shown by AppUpdateUtils.showDialog. */
public interface DialogListener {
    void onPositive(DialogInterface dialog);

    void onNegative(DialogInterface dialog);
}
