package com.bytedance.msdk.core.admanager.reward.rewardagain;

/**
 * Texts and picture of one reward-again dialog style, filled from the style config by
 * RewardAgainHelper.loadStyles: label = "ra_id", title = "title", picUrl = "pic_url",
 * okText = "btn_ok", cancelText = "btn_cancel".
 */
public class RewardAgainStyle {
    public String label;
    public String title;
    public String picUrl;
    public String okText;
    public String cancelText;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getOkText() {
        return okText;
    }

    public void setOkText(String okText) {
        this.okText = okText;
    }

    public String getCancelText() {
        return cancelText;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }
}
