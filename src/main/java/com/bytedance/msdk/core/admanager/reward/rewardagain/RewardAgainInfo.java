package com.bytedance.msdk.core.admanager.reward.rewardagain;

/**
 * Mutable holder for one reward-again record. The fields are public, so callers can write them
 * directly and bypass the setters. No setter checks its argument, and unset fields stay null or
 * zero.
 */
public class RewardAgainInfo {
    public String label;
    public double minCacheEcpm;
    public int dailyLimit;
    public double ecpmFloorRatio;
    public long showGap;
    public int hourlyLimit;

    public String getLabel() {
        return label;
    }

    public double getMinCacheEcpm() {
        return minCacheEcpm;
    }

    public void setMinCacheEcpm(double minCacheEcpm) {
        this.minCacheEcpm = minCacheEcpm;
    }

    public void setDailyLimit(int dailyLimit) {
        this.dailyLimit = dailyLimit;
    }

    public void setShowGap(long showGap) {
        this.showGap = showGap;
    }

    public int getDailyLimit() {
        return dailyLimit;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setEcpmFloorRatio(double ecpmFloorRatio) {
        this.ecpmFloorRatio = ecpmFloorRatio;
    }

    public void setHourlyLimit(int hourlyLimit) {
        this.hourlyLimit = hourlyLimit;
    }

    public long getShowGap() {
        return showGap;
    }

    public int getHourlyLimit() {
        return hourlyLimit;
    }

    public double getEcpmFloorRatio() {
        return ecpmFloorRatio;
    }
}
