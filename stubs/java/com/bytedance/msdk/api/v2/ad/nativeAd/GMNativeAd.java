// Stand-in for the GroMore ad SDK: one loaded native (feed) ad, rendered as a plain express view.
package com.bytedance.msdk.api.v2.ad.nativeAd;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bytedance.msdk.base.TTBaseAd;

/**
 * render() makes the express view; getExpressView() is null until then and after destroy().
 */
public class GMNativeAd {
    private final Context context;
    private TTBaseAd ad;
    private View expressView;

    GMNativeAd(Context context, TTBaseAd ad) {
        this.context = context;
        this.ad = ad;
    }

    public void render() {
        if (ad == null || expressView != null) return;
        TextView view = new TextView(context);
        view.setText("广告");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        ad.release();
        expressView = view;
    }

    public View getExpressView() {
        return expressView;
    }

    public void destroy() {
        if (ad != null) ad.release();
        ad = null;
        expressView = null;
    }
}
