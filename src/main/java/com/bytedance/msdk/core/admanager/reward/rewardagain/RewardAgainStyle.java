package com.bytedance.msdk.core.admanager.reward.rewardagain;

/**
 * Texts and picture of one reward-again dialog style, filled from the style config by
 * RewardAgainHelper.loadStyles: label = "ra_id", price = "title", timestamp = "pic_url",
 * rewardCount = "btn_ok", againCount = "btn_cancel".
 */
public class RewardAgainStyle {
    public String label;
    public String price;
    public String timestamp;
    public String rewardCount;
    public String againCount;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getRewardCount() {
        return rewardCount;
    }

    public void setRewardCount(String rewardCount) {
        this.rewardCount = rewardCount;
    }

    public String getAgainCount() {
        return againCount;
    }

    public void setAgainCount(String againCount) {
        this.againCount = againCount;
    }
}
