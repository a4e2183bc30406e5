/*
 * Mutable per-app usage record holding a count raised by increment, a start time, and first and
 * last seen times, identified by its label. equals compares labels only, so two records with the
 * same label but different counts or times are equal and collapse to one entry in a set or as a
 * map key.
 */
package com.game.usetime;

/**
 * Class to store information about the time spent by the user using an app
 */
public class UsageRecord {
    public int count;
    public long startTime;
    public String label;
    public long firstSeen;
    public long lastSeen;

    /**
     * The last argument is stored as lastSeen.
     */
    public UsageRecord(int count, long startTime, String label, long firstSeen, long timeStamp) {
        this.count = count;
        this.startTime = startTime;
        this.label = label;
        this.firstSeen = firstSeen;
        this.lastSeen =  timeStamp;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Adds one to count, e.g. a record built with count 0 reads 1 after one call; setCount sets it
     * directly.
     */
    public void increment() {
        this.count++;
    }

    public long getFirstSeen() {
        return firstSeen;
    }

    public long getLastSeen() {
        return lastSeen;
    }

    public String getLabel() {
        return label;
    }

    public long getStartTime() {
        return startTime;
    }

    public int getCount() {
        return this.count;
    }

    public void setFirstSeen(long firstSeen) {
        this.firstSeen = firstSeen;
    }

    public void setLastSeen(long lastSeen) {
        this.lastSeen = lastSeen;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) return  false;
        if (this == o) return true;
        if (((UsageRecord)o).getLabel().equals(this.label) ) return true;
        return false;
    }

    @Override
    public int hashCode() {
        // Only the label, as in equals, so records of one app hash alike.
        return label.hashCode();
    }
}
