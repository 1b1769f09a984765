/*
 * Stand-in for Google Analytics (com.google.android.gms.analytics), which no registry here serves.
 * It sends nothing anywhere: its trackers log each hit. Only the members the app calls are here.
 */
package com.google.android.gms.analytics;

import android.content.Context;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private boolean dryRun;

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }

    /** The configuration resource is not read: this stand-in has no property to report to. */
    public Tracker newTracker(int configResId) {
        return new Tracker(dryRun);
    }
}
