/*
 * Groups one package's usage events with a total time, and formats the timestamps of the list's
 * first and last events through TimeUtils. The list is stored as passed, neither copied nor
 * sorted, so "first" and "last" follow the caller's order.
 */
package com.game.usetime;

import android.annotation.TargetApi;
import android.app.usage.UsageEvents;
import android.os.Build;

import com.game.cjgzxyone.usetime.utils.TimeUtils;

import java.util.ArrayList;

/**
 * Class to represent information about when and which packages were used for what time
 */
public class UsageSession {
    public String packageName;
    public long totalTime;
    public ArrayList<UsageEvents.Event> events;

    public UsageSession(String packageName, long totalTime, ArrayList<UsageEvents.Event> events) {
        this.packageName = packageName;
        this.totalTime = totalTime;
        this.events = events;
    }

    public ArrayList<UsageEvents.Event> getEvents() {
        return events;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns null for an empty list; the annotation marks the Lollipop-level UsageEvents API this
     * uses.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getFirstEventTime() {
        if (events.size() > 0)
            return TimeUtils.formatTime(events.get(0).getTimeStamp());
        else
            return null;
    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public String getLastEventTime() {
        if (events.size() > 0)
            return TimeUtils.formatTime(events.get(events.size() - 1).getTimeStamp());
        else
            return null;
    }

    /**
     * Replaces the whole list; both time getters read whichever list is current.
     */
    public void setEvents(ArrayList<UsageEvents.Event> events) {
        this.events = events;
    }

    public long getTotalTime() {
        return totalTime;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setTotalTime(long totalTime) {
        this.totalTime = totalTime;
    }


}
