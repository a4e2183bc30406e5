/*
 * Decides whether a second rewarded video may be offered after the first, asks the user through a
 * dialog, and then loads and shows that video. A host calls setActivityAndExtras and
 * setRewardVerified, then showDialog. The dialog, or GMRewardAgainDialogActivity when the host
 * activity is gone, leads to verifyAndProceed, which runs checkShowGate and then either calls
 * loadRewardVideo or reports a close. Styles, per-ad-unit configs and the pending dialog are
 * static and shared by every instance. Show counts and last-play times are kept as JSON strings
 * under fixed keys, read with h0.d and written with h0.b. The primary listener only ever receives
 * onRewardedAdClosed, and every other ad event goes to the secondary listener.
 */
package com.bytedance.msdk.core.admanager.reward.rewardagain;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.a;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_case1.m;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_if122.i;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_int108.bykvm_if122.b;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_for12.h;
import bykvm_19do.bykvm_19do.bykvm_if122.bykvm_try19.h0;

import com.bytedance.ad.sdk.ad_mediation_sdk.R;
import com.bytedance.msdk.adapter.util.DownloadImageTask;
import com.bytedance.msdk.adapter.util.Logger;
import com.bytedance.msdk.adapter.util.ThreadHelper;
import com.bytedance.msdk.api.AdError;
import com.bytedance.msdk.api.AdSlot;
import com.bytedance.msdk.api.TTAdConstant;
import com.bytedance.msdk.api.reward.RewardItem;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdListener;
import com.bytedance.msdk.api.v2.ad.reward.GMRewardedAdLoadCallback;
import com.bytedance.msdk.api.v2.slot.GMAdSlotRewardVideo;
import com.bytedance.msdk.base.TTBaseAd;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardAgainHelper {
    /**
     * Keyed by the ra_id label and filled by loadStyles. showDialog, checkShowGate and
     * startRewardAgainActivity look styles up by info.getLabel(), so a label with no style gives
     * an unstyled dialog and gate code 3.
     */
    public static final Map<String, RewardAgainStyle> styles = new ConcurrentHashMap<>();
    /**
     * Keyed by ad unit id. Only getMinCacheEcpm and getEcpmFloor read it, so these two thresholds
     * come from here, while the daily, hourly and gap limits come from the info passed to
     * checkShowGate.
     */
    public static final Map<String, RewardAgainInfo> configs = new ConcurrentHashMap<>();
    /**
     * One slot shared by all helpers. Each startRewardAgainActivity call replaces it, so only the
     * latest fallback request can be confirmed or cancelled.
     */
    public static PendingDialog pendingDialog = new PendingDialog();

    public Activity activity;
    public Map<TTAdConstant.GroMoreExtraKey, Object> extras;
    /**
     * Makes the first of load, cached, fail or the 500 ms timeout the only one that acts. Later
     * arrivals return at once, so the ad is shown or closed at most once per load.
     */
    public volatile boolean loadHandled = false;
    /**
     * Until setRewardVerified is called, checkShowGate returns 1 before any other check runs.
     */
    public volatile boolean rewardVerified = false;
    public final Context context;
    public final AdSlot slot;
    public final GMAdSlotRewardVideo videoSlot;
    public GMRewardedAdListener listener;
    public GMRewardedAdListener secondaryListener;

    /**
     * Null listeners are skipped, so those fields stay null until a setter supplies one.
     */
    public RewardAgainHelper(Context context, AdSlot slot, GMAdSlotRewardVideo rewardVideoSlot, GMRewardedAdListener adListener, GMRewardedAdListener secondaryAdListener) {
        this.context = context;
        this.slot = slot;
        this.videoSlot = rewardVideoSlot;
        if (adListener != null) {
            this.listener = adListener;
        }
        if (secondaryAdListener != null) {
            this.secondaryListener = secondaryAdListener;
        }
    }

    /**
     * A null argument is ignored, so this setter cannot clear a listener that is already set.
     */
    public void setListener(GMRewardedAdListener adListener) {
        if (adListener != null) {
            this.listener = adListener;
        }
    }

    public void setSecondaryListener(GMRewardedAdListener secondaryAdListener) {
        if (secondaryAdListener != null) {
            this.secondaryListener = secondaryAdListener;
        }
    }

    public void setActivityAndExtras(Activity activity, Map<TTAdConstant.GroMoreExtraKey, Object> extras) {
        this.activity = activity;
        this.extras = extras;
    }

    /**
     * Registers the forwarding listeners before the load call, so show events from this load are
     * counted and forwarded. The slot is marked with setIsRa(1) before it is handed over.
     */
    public void loadRewardVideo() {
        i loadManager = new i(context, slot.getAdUnitId());
        attachListeners(loadManager);
        slot.setIsRa(1);
        loadManager.a(slot, videoSlot, new GMRewardedAdLoadCallback() {
            @Override
            public void onRewardVideoAdLoad() {
                if (loadHandled) return;
                loadHandled = true;
                // Uses the activity and extras from setActivityAndExtras. If that was never
                // called, both are passed as null.
                loadManager.a(activity, extras);
            }

            @Override
            public void onRewardVideoLoadFail(@NonNull AdError error) {
                if (loadHandled) return;
                loadHandled = true;
                // A load failure is reported only as a close on the primary listener, and the
                // AdError is not forwarded.
                if (listener != null) listener.onRewardedAdClosed();
            }

            @Override
            public void onRewardVideoCached() {
                if (loadHandled) return;
                loadHandled = true;
                loadManager.a(activity, extras); // 缓存完成再展示
            }
        });

        // If no load callback arrives within 500 ms, the primary listener gets a close and
        // loadHandled blocks any later callback. An ad that loads after this point is therefore
        // never shown.
        ThreadHelper.postOnUiThreadDelayed
                (  new Runnable() {
                        @Override
                        public void run()
                        {
                            if (loadHandled) return;
                            loadHandled = true;
                            if (listener != null) listener.onRewardedAdClosed();
                        }
                }, 500);
    }

    /**
     * Two forwarding listeners are attached. Only the first one records the daily count, hourly
     * count and play time on show; both send the close to the primary listener and everything else
     * to the secondary listener.
     */
    public final void attachListeners(i loadManager) {
        loadManager.a(new GMRewardedAdListener() {
            @Override public void onRewardedAdShow() {
                // With no slot, the records are written under the empty-string ad unit id.
                String adUnitId = slot != null ?  slot.getAdUnitId() : "";
                // The records are written before the secondary listener is notified, so a gate
                // check made from inside that callback already sees this show.
                recordDailyShow(adUnitId);
                recordHourlyShow(adUnitId);
                recordPlayTime(adUnitId);
                if (secondaryListener != null) secondaryListener.onRewardedAdShow();
            }
            @Override public void onRewardedAdShowFail(@NonNull AdError adError) {
                if (secondaryListener != null) secondaryListener.onRewardedAdShowFail(adError);
            }
            @Override public void onRewardClick() {
                if (secondaryListener != null) secondaryListener.onRewardClick();
            }
            @Override public void onRewardVerify(@NonNull RewardItem rewardItem) {
                if (secondaryListener != null)  secondaryListener.onRewardVerify(rewardItem);
            }
            @Override public void onRewardedAdClosed() {
                if (listener != null) listener.onRewardedAdClosed();
            }
            @Override public void onVideoComplete() {
                if (secondaryListener != null) secondaryListener.onVideoComplete();
            }
            @Override public void onVideoError() {
                if (secondaryListener != null) secondaryListener.onVideoError();
            }
            @Override public void onSkippedVideo() {
                if (secondaryListener != null) secondaryListener.onSkippedVideo();
            }
        });

        // 第二组回调：只转发，不记录展示次数
        loadManager.b(new GMRewardedAdListener() {
            @Override public void onRewardedAdShow() { if (secondaryListener != null) secondaryListener.onRewardedAdShow(); }
            @Override public void onRewardedAdShowFail(@NonNull AdError adError) { if (secondaryListener != null) secondaryListener.onRewardedAdShowFail(adError); }
            @Override public void onRewardClick() { if (secondaryListener != null) secondaryListener.onRewardClick(); }
            @Override public void onRewardVerify(@NonNull RewardItem rewardItem) { if (secondaryListener != null) secondaryListener.onRewardVerify(rewardItem); }
            @Override public void onRewardedAdClosed() { if (listener != null) listener.onRewardedAdClosed(); }
            @Override public void onVideoComplete() { if (secondaryListener != null) secondaryListener.onVideoComplete(); }
            @Override public void onVideoError() { if (secondaryListener != null) secondaryListener.onVideoError(); }
            @Override public void onSkippedVideo() { if (secondaryListener != null) secondaryListener.onSkippedVideo(); }
        });
    }

    /**
     * Falls back to a separate activity when the host activity is null, finishing or destroyed,
     * because a Dialog needs a live activity window.
     */
    public void showDialog(RewardAgainInfo info, String adUnitId, TTBaseAd ad) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            Logger.d("TTMediationSDK", "--==-- reward again show activity dialog");
            startRewardAgainActivity(info, adUnitId, ad);
            return;
        }
        Dialog dialog = new Dialog(activity);
        // Inflated with the application context and no parent, and then set as the content of a
        // dialog owned by the activity.
        View view = LayoutInflater.from(activity.getApplicationContext()).inflate(R.layout.reward_again_dialog, null);
        ImageView imgView = view.findViewById(R.id.ra_pic);
        TextView titleView = view.findViewById(R.id.ra_title);
        TextView okButtonView = view.findViewById(R.id.ra_btn_ok);
        TextView cancelButtonView = view.findViewById(R.id.ra_btn_cancel);

        // Without a style the layout's default texts stay in place. The OK button still runs
        // checkShowGate, which then returns 3 for the same missing label.
        RewardAgainStyle style = styles.get(info.getLabel());
        if (style != null) {
            titleView.setText(style.getTitle());
            okButtonView.setText(style.getOkText());
            cancelButtonView.setText(style.getCancelText());
            if (!TextUtils.isEmpty(style.getPicUrl())) {
                // For styles, the picUrl field holds the "pic_url" value (see loadStyles).
                new DownloadImageTask(imgView).execute(style.getPicUrl());
            }
        }

        // The action runs before the dismiss, so loadRewardVideo or the close callback starts
        // while the dialog is still on screen.
        okButtonView.setOnClickListener(v -> {
            verifyAndProceed(info, adUnitId, ad);
            dialog.dismiss();
        });
        cancelButtonView.setOnClickListener(v -> {
            dismissRewardAgain(adUnitId);
            dialog.dismiss();
        });
        dialog.setContentView(view);
        // With both flags off, neither the back key nor an outside touch closes the dialog, so one
        // of the two buttons always decides the outcome.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    /**
     * The gate result, including 0, is passed to h.a along with the slot and ad unit id. Only code
     * 0 starts a new load; any other code ends the flow with a close on the primary listener.
     */
    public final void verifyAndProceed(RewardAgainInfo info, String adUnitId, TTBaseAd ad) {
        int reason = checkShowGate(slot, info, ad);
        h.a(slot, adUnitId, reason);
        if (reason == 0) { // SHOW_OK
            loadRewardVideo();
        } else {
            if (listener != null) listener.onRewardedAdClosed();
        }
    }

    /**
     * The close goes to the primary listener before h.b is called with the slot and ad unit id.
     */
    public final void dismissRewardAgain(String adUnitId) {
        if (listener != null) listener.onRewardedAdClosed();
        h.b(slot, adUnitId);
    }

    public void setRewardVerified() {
        this.rewardVerified = true;
    }

    /**
     * @return 0:可展示, others:不可展示的原因
     */
    public int checkShowGate(AdSlot slot, RewardAgainInfo info, TTBaseAd ad) {
        // Checks run in a fixed order and the first failure returns its code, so a later reason
        // appears only when every earlier check passed. The codes are: 1 not verified, 2 daily
        // cap, 3 no style, 4 to 6 the external gates, 7 no cache, 8 cache below the minimum, 9
        // hourly cap, 10 gap too short, 11 below the floor.
        if (!rewardVerified) {
            Logger.d("TTMediationSDK", "--==--ra: 还未触发rewardVerify");
            return 1;
        }

        final String adUnitId = slot.getAdUnitId();
        int dailyLimit = info.getDailyLimit();

        int dailyShownCount = getDailyShowCount(adUnitId);
        // For example, with dailyLimit 3 and three shows already recorded today, 3 >= 3 returns 2.
        // A limit of 0 blocks every show.
        if (dailyShownCount >= dailyLimit) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得展示次数超过天级别限制，限制: " + dailyLimit + ", 已经展示: " + dailyShownCount);
            return 2;
        }

        RewardAgainStyle style = styles.get(info.getLabel());
        if (style == null) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得样式为空");
            return 3;
        }

        // 策略关：请求熔断
        if (bykvm_19do.bykvm_19do.bykvm_if122.bykvm_19do.bykvm_try19.a.c().b()) {
            Logger.d("TTMediationSDK", "--==--ra: 命中请求熔断");
            return 4;
        }

        // 策略关：展示频控
        if (!m.b().b(adUnitId)) {
            Logger.d("TTMediationSDK", "--==--ra: 命中展示频控");
            return 5;
        }

        // 策略关：展示间隔
        if (!m.b().c(adUnitId)) {
            Logger.d("TTMediationSDK", "--==--ra: 命中展示间隔");
            return 6;
        }

        double cachedEcpm = b.d().a(adUnitId, slot);
        // A value of -1 or lower means there is no usable cached ad, so code 7 comes before the
        // eCPM comparison.
        if (cachedEcpm <= -1) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得无缓存可用");
            return 7;
        }

        // The minimum comes from the config's minCacheEcpm. It is 0 when the ad unit has no config,
        // which lets any cached eCPM of 0 or more pass.
        double cacheMinEcpm = getMinCacheEcpm(adUnitId);
        if (cachedEcpm < cacheMinEcpm) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得有缓存，但是ecpm不符合");
            return 8;
        }

        int hourlyLimit = info.getHourlyLimit();
        int hourlyShownCount = getHourlyShowCount(adUnitId);
        // For example, with hourlyLimit 2 and two shows already recorded in the current clock
        // hour, 2 >= 2 returns 9.
        if (hourlyShownCount >= hourlyLimit) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得展示次数超过小时级别限制，限制: " + hourlyLimit + ", 已经展示: " + hourlyShownCount);
            return 9;
        }

        long showGap = info.getShowGap();
        long lastPlayTime = getLastPlayTime(adUnitId);
        long lastPlayInterval = System.currentTimeMillis() - lastPlayTime;
        // A value of -1 means no play was ever recorded, so the gap is skipped. With showGap 30000
        // and the last play 10000 ms ago, 10000 < 30000 returns 10.
        if (lastPlayTime != -1 && lastPlayInterval < showGap) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得展示间隔超过限制，config间隔: " + showGap + ", 实际间隔: " + lastPlayInterval);
            return 10;
        }

        double punishRatio = getEcpmFloor(adUnitId);
        // Skipped when there is no ad or no valid ratio. With a ratio of 0.5, an ad cpm of 100 and
        // a cached eCPM of 40, 40 < 50 returns 11.
        if (ad != null && punishRatio != -1 && cachedEcpm < punishRatio * ad.getCpm()) {
            Logger.d("TTMediationSDK", "--==--ra: 激励再得ecpm下探期间不满足");
            return 11;
        }

        return 0;
    }

    /**
     * Activity 不可用时，通过独立的弹窗 Activity 展示
     */
    public final void startRewardAgainActivity(RewardAgainInfo info, String adUnitId, TTBaseAd ad) {
        // A fresh object is built on every call. The callbacks run verifyAndProceed or
        // dismissRewardAgain first and then clear whichever object is current.
        pendingDialog = new PendingDialog();
        pendingDialog.style = styles.get(info.getLabel());
        pendingDialog.onConfirm = () -> {
            verifyAndProceed(info, adUnitId, ad);
            resetPendingDialog();
        };
        pendingDialog.onCancel = () -> {
            dismissRewardAgain(adUnitId);
            resetPendingDialog();
        };

        // Setting FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when a.d() is not an Activity
        // context. The dialog activity is expected to read pendingDialog through getPendingDialog.
        Intent intent = new Intent(a.d(), GMRewardAgainDialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        a.d().startActivity(intent);

    }

    /**
     * 解析激励再得样式配置
     */
    public static void loadStyles(JSONArray array) {
        // Missing fields become empty strings through optString. A repeated ra_id overwrites the
        // earlier style, and styles loaded before are never removed here.
        if (array == null || array.length() <= 0) return;
        for (int i = 0; i < array.length(); i++) {
            JSONObject obj = array.optJSONObject(i);
            if (obj == null) continue;
            RewardAgainStyle style = new RewardAgainStyle();
            style.setLabel(obj.optString("ra_id"));
            style.setTitle(obj.optString("title"));
            style.setPicUrl(obj.optString("pic_url"));
            style.setOkText(obj.optString("btn_ok"));
            style.setCancelText(obj.optString("btn_cancel"));
            styles.put(style.getLabel(), style);
        }
    }

    /**
     * Empty ids and null configs are ignored. A second call for the same id replaces the first
     * config.
     */
    public static void registerConfig(String adUnitId, RewardAgainInfo config) {
        if (TextUtils.isEmpty(adUnitId) || config == null) return;
        configs.put(adUnitId, config);
    }

    /**
     * Returns null when the ad unit has no config.
     */
    public static RewardAgainInfo getConfig(String adUnitId) {
        return configs.get(adUnitId);
    }

    public static void removeConfig(String adUnitId) {
        if (TextUtils.isEmpty(adUnitId)) return;
        configs.remove(adUnitId);
    }

    public static PendingDialog getPendingDialog() {
        return pendingDialog;
    }

    /**
     * Clears the fields in place instead of replacing the object, so any code holding a reference
     * from getPendingDialog also sees the nulls.
     */
    public static void resetPendingDialog() {
        pendingDialog.style = null;
        pendingDialog.onConfirm = null;
        pendingDialog.onCancel = null;
    }

    /**
     * The stored value has the shape {dayKey: {adUnitId: count}}. The first write creates it with
     * a count of 1, and later writes add one to the count for today.
     */
    public static void recordDailyShow(String adUnitId) {
        final h0 shared = h0.a(null, a.d());
        final String key = "ra_show_count";
        String value = shared.d(key);

        if (TextUtils.isEmpty(value)) {
            try {
                JSONObject show = new JSONObject();
                show.put(adUnitId, 1);

                JSONObject date = new JSONObject();
                date.put(currentDayKey(), show);

                shared.b(key, date.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else try {
            JSONObject date = new JSONObject(value);
            String dayKey = currentDayKey();
            JSONObject show = date.optJSONObject(dayKey);

            // With no entry for today, the count for this ad unit starts again from 0. The stored
            // string is emptied first, but the later write puts back the whole parsed object with
            // today's entry added.
            if (show == null) {
                shared.b(key, "");
                show = new JSONObject();
            }

            // For example, if today's object holds 2 for this unit, it is written back as 3. A
            // unit with no entry becomes 1.
            int count = show.optInt(adUnitId, 0);
            count++;
            show.put(adUnitId, count);
            date.put(dayKey, show);
            shared.b(key, date.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when nothing is stored, when today has no entry, when this unit has no entry, or
     * when the JSON cannot be parsed.
     */
    public static int getDailyShowCount(String adUnitId) {
        final h0 shared = h0.a(null, a.d());
        String value = shared.d("ra_show_count");
        if (TextUtils.isEmpty(value)) return 0;
        try {
            JSONObject date = new JSONObject(value);
            JSONObject show = date.optJSONObject(currentDayKey());
            return
                    show != null
                            ? show.optInt(adUnitId, 0)
                            : 0;
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Has the same shape and steps as recordDailyShow, but the outer key is the current hour, so
     * each clock hour has its own counts.
     */
    public static void recordHourlyShow(String adUnitId) {
        final h0 shared = h0.a(null, a.d());
        final String key = "ra_show_count_in_hour";
        String value = shared.d(key);

        if (TextUtils.isEmpty(value)) {
            try {
                JSONObject show = new JSONObject();
                show.put(adUnitId, 1);

                JSONObject date = new JSONObject();
                date.put(currentHourKey(), show);

                shared.b(key, date.toString());
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else try {
            JSONObject date = new JSONObject(value);
            String hourKey = currentHourKey();
            JSONObject show = date.optJSONObject(hourKey);

            if (show == null) {
                shared.b(key, "");
                show = new JSONObject();
            }

            int count = show.optInt(adUnitId, 0);
            count++;
            show.put(adUnitId, count);
            date.put(hourKey, show);
            shared.b(key, date.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns 0 when nothing is stored for the current hour or for this unit, or when the JSON
     * cannot be parsed.
     */
    public static int getHourlyShowCount(String adUnitId) {
        final h0 shared = h0.a(null, a.d());
        String value = shared.d("ra_show_count_in_hour");
        if (TextUtils.isEmpty(value)) return 0;
        try {
            JSONObject date = new JSONObject(value);
            JSONObject show = date.optJSONObject(currentHourKey());
            return
                    show != null
                            ? show.optInt(adUnitId, 0)
                            : 0;
        } catch (JSONException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * Uses the device's default time zone and locale. When the day changes the key changes too, so
     * daily counts start over at local midnight.
     */
    public static String currentDayKey() {
        return new SimpleDateFormat("dd-MM-yyyy", Locale.getDefault()).format(new Date());
    }

    /**
     * The HH field uses the 24-hour clock, so the hourly limit resets at each clock-hour boundary
     * rather than over a rolling 60 minutes.
     */
    public static String currentHourKey() {
        return new SimpleDateFormat("dd-MM-yyyy HH", Locale.getDefault()).format(new Date());
    }

    /**
     * Stores one millisecond timestamp per ad unit, overwriting the previous one. Any failure,
     * including a parse error, is only printed.
     */
    public static void recordPlayTime(String adUnitId) {
        final h0 shared = h0.a(null, a.d());
        final String key = "ra_play_rit_ts";
        String value = shared.d(key);

        try {
            final JSONObject json = TextUtils.isEmpty(value) ? new JSONObject() : new JSONObject(value);
            json.put(adUnitId, System.currentTimeMillis());
            shared.b(key, json.toString());
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns -1 when nothing is stored, when the unit has no entry, or when parsing fails.
     * checkShowGate treats -1 as no earlier play.
     */
    public static long getLastPlayTime(String adUnitId) {
        final h0 shared = h0.a(null, a.d());
        final String key = "ra_play_rit_ts";
        String value = shared.d(key);

        try {
            return TextUtils.isEmpty(value) ? -1 : new JSONObject(value).optLong(adUnitId, -1);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * Reads from the static configs map, not from the info passed to checkShowGate.
     */
    public static double getMinCacheEcpm(String adUnitId) {
        RewardAgainInfo info = configs.get(adUnitId);
        return info != null ? info.getMinCacheEcpm() : 0D;
    }

    /**
     * @return 若无下探配置，返回-1，否则返回比例，0~1的小数
     */
    public static double getEcpmFloor(String adUnitId) {
        // A ratio outside 0 to 1, such as 1.5, is treated as no floor and gives -1. A missing
        // config also gives -1.
        RewardAgainInfo info = configs.get(adUnitId);
        if (info != null) {
            double ratio = info.getEcpmFloorRatio();
            if (ratio >= 0 && ratio <= 1) {
                return ratio;
            }
        }
        return -1;
    }

    /**
     * Holds the style and the two actions for the fallback dialog activity. They are set by
     * startRewardAgainActivity and nulled by resetPendingDialog.
     */
    public static class PendingDialog {

        public RewardAgainStyle style;
        public Runnable onConfirm;
        public Runnable onCancel;

    }
}
