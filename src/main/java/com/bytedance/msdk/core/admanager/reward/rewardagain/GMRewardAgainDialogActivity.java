package com.bytedance.msdk.core.admanager.reward.rewardagain;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bytedance.ad.sdk.ad_mediation_sdk.R;
import com.bytedance.msdk.adapter.util.DownloadImageTask;

/**
 * Offers the reward-again choice when the ad's activity is gone: reads the style and the two
 * actions that RewardAgainHelper.startRewardAgainActivity left in the pending dialog, runs the one
 * the user picks and finishes. Like the dialog, it only closes through its buttons.
 */
public class GMRewardAgainDialogActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RewardAgainHelper.PendingDialog pending = RewardAgainHelper.getPendingDialog();
        final Runnable onConfirm = pending.onConfirm;
        final Runnable onCancel = pending.onCancel;
        // Nothing is pending (already handled or never set): there is no choice to offer.
        if (onConfirm == null && onCancel == null) {
            finish();
            return;
        }
        setContentView(R.layout.reward_again_dialog);
        ImageView imgView = findViewById(R.id.ra_pic);
        TextView titleView = findViewById(R.id.ra_title);
        TextView okButtonView = findViewById(R.id.ra_btn_ok);
        TextView cancelButtonView = findViewById(R.id.ra_btn_cancel);

        RewardAgainStyle style = pending.style;
        if (style != null) {
            titleView.setText(style.getTitle());
            okButtonView.setText(style.getOkText());
            cancelButtonView.setText(style.getCancelText());
            if (!TextUtils.isEmpty(style.getPicUrl())) {
                new DownloadImageTask(imgView).execute(style.getPicUrl());
            }
        }
        okButtonView.setOnClickListener(v -> {
            if (onConfirm != null) onConfirm.run();
            finish();
        });
        cancelButtonView.setOnClickListener(v -> {
            if (onCancel != null) onCancel.run();
            finish();
        });
    }

    @Override
    public void onBackPressed() {
        // Back does not close it: each button ends in either a new load or a close callback.
    }
}
