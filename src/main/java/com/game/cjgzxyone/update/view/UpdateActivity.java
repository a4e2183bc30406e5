package com.game.cjgzxyone.update.view;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;

import com.game.cjgzxyone.update.interfaces.DownloadListener;
import com.game.cjgzxyone.update.interfaces.StatusListener;
import com.game.cjgzxyone.update.interfaces.UpdateCallback;
import com.game.core.R;
import com.game.update.utils.RootActivity;
import com.game.update.utils.UpdateManager;

import java.io.File;

/**
 * The update screen: new version, package size and update log, a "later" button (not for a
 * forced update) and an "update now" button that starts the download, whose progress shows in
 * the ProgressView. The finished package is handed to the installer.
 */
public class UpdateActivity extends RootActivity {

    private TextView tvTitle;
    private TextView tvSize;
    private TextView tvUpdateLog;
    private TextView tvStatus;
    private ProgressView progressView;
    private View llButtons;
    private Button btnLater;
    private Button btnUpdate;
    private File downloadedFile;

    @Override
    public UpdateCallback createUpdateCallback() {
        // Made while RootActivity is constructed: it only refers to the activity when called.
        return () -> ActivityCompat.requestPermissions(UpdateActivity.this,
                new String[]{STORAGE_PERMISSION}, REQUEST_STORAGE_PERMISSION);
    }

    @Override
    public DownloadListener createDownloadListener() {
        return new DownloadListener() {
            @Override
            public void onStart() {
                progressView.setVisibility(View.VISIBLE);
                progressView.setProgress(0);
            }

            @Override
            public void onProgress(int progress) {
                progressView.setProgress(progress);
            }

            @Override
            public void onFinish(File file) {
                downloadedFile = file;
                progressView.setProgress(100);
                btnUpdate.setText(R.string.update_install);
                showButtons();
            }

            @Override
            public void onError(String message) {
                tvStatus.setText(getString(R.string.update_failed, message));
            }
        };
    }

    @Override
    public StatusListener createStatusListener() {
        return status -> {
            switch (status) {
                case StatusListener.STATUS_DOWNLOADING:
                    tvStatus.setVisibility(View.GONE);
                    llButtons.setVisibility(View.GONE);
                    break;
                case StatusListener.STATUS_INSTALLING:
                    tvStatus.setVisibility(View.VISIBLE);
                    tvStatus.setText(R.string.update_installing);
                    break;
                case StatusListener.STATUS_FAILED:
                    tvStatus.setVisibility(View.VISIBLE);
                    btnUpdate.setText(R.string.update_retry);
                    showButtons();
                    break;
                case StatusListener.STATUS_CANCELLED:
                    if (downloadInfo == null || !downloadInfo.isForced()) {
                        finish();
                    }
                    break;
            }
        };
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (downloadInfo == null) {
            finish();
            return;
        }
        setContentView(R.layout.activity_update);
        tvTitle = findViewById(R.id.tv_title);
        tvSize = findViewById(R.id.tv_size);
        tvUpdateLog = findViewById(R.id.tv_update_log);
        tvUpdateLog.setMovementMethod(new ScrollingMovementMethod());
        tvStatus = findViewById(R.id.tv_status);
        progressView = findViewById(R.id.progress_view);
        llButtons = findViewById(R.id.ll_buttons);
        btnLater = findViewById(R.id.btn_later);
        btnUpdate = findViewById(R.id.btn_update);

        btnLater.setOnClickListener(v -> {
            cancelUpdate();
            finish();
        });
        btnUpdate.setOnClickListener(v -> {
            if (downloadedFile != null && downloadedFile.exists()) {
                UpdateManager.getInstance().install(downloadedFile);
            } else {
                requestUpdate();
            }
        });
        showInfo();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (downloadInfo != null && tvTitle != null) {
            downloadedFile = null;
            btnUpdate.setText(R.string.update_now);
            progressView.setVisibility(View.GONE);
            tvStatus.setVisibility(View.GONE);
            showInfo();
        }
    }

    private void showInfo() {
        // A forced update cannot be left: no "later" button, no closing by a touch outside.
        setFinishOnTouchOutside(!downloadInfo.isForced());
        tvTitle.setText(getString(R.string.update_title,
                downloadInfo.getVersionName() == null ? "" : downloadInfo.getVersionName()));
        if (TextUtils.isEmpty(downloadInfo.getSize())) {
            tvSize.setVisibility(View.GONE);
        } else {
            tvSize.setVisibility(View.VISIBLE);
            tvSize.setText(getString(R.string.update_size, downloadInfo.getSize()));
        }
        tvUpdateLog.setText(downloadInfo.getUpdateLog());
        showButtons();
    }

    private void showButtons() {
        llButtons.setVisibility(View.VISIBLE);
        btnLater.setVisibility(downloadInfo.isForced() ? View.GONE : View.VISIBLE);
    }
}
