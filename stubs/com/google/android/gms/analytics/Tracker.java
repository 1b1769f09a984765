/*
 * Stand-in for Google Analytics' Tracker: it sends nothing anywhere and logs each hit, with its
 * fields and the screen name set last, under the tag "Analytics".
 */
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

public class Tracker {
    private final boolean dryRun;
    private String screenName;

    Tracker(boolean dryRun) {
        this.dryRun = dryRun;
    }

    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void send(Map<String, String> hit) {
        Map<String, String> fields = new TreeMap<>(hit);
        if (screenName != null) {
            fields.put("screenName", screenName);
        }
        Log.i("Analytics", (dryRun ? "dry run " : "") + fields);
    }
}
