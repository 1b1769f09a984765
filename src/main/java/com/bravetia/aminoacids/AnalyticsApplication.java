package com.bravetia.aminoacids;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;

public class AnalyticsApplication extends Application {
    private Tracker mTracker;
    // Main Setting for Debug/Dev Mode
    private boolean dev_mode = false;

    /**
     * Synchronized so that concurrent callers cannot each build a tracker. One is created on first
     * use and reused for the rest of the process.
     */
    synchronized public Tracker getDefaultTracker(){

        if (mTracker == null){
            GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
            // A dry run prevents any real hits while testing
            analytics.setDryRun(dev_mode);
            mTracker = analytics.newTracker(R.xml.global_tracker);
        }
        return mTracker;
    }

}
