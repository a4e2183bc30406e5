package com.bytedance.msdk.core.admanager.reward.rewardagain;

/**
 * Mutable holder for one reward-again record. The fields are public, so callers can write them
 * directly and bypass the setters. No setter checks its argument, and unset fields stay null or
 * zero.
 */
public class RewardAgainInfo {
    public String label;
    public double amount;
    public int rewardCount;
    public double price;
    public long timestamp;
    public int againCount;

    public String getLabel() {
        return label;
    }

    public double getAmount() {
        return amount;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setRewardCount(int rewardCount) {
        this.rewardCount = rewardCount;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public int getRewardCount() {
        return rewardCount;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setAgainCount(int againCount) {
        this.againCount = againCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public int getHourlyLimit() {
        return againCount;
    }

    public double getPrice() {
        return price;
    }
}
