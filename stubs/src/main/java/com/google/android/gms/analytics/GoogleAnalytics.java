// Stand-in for Google Analytics (GA v4): trackers keep their hits in memory (sentHits() for tests).
package com.google.android.gms.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GoogleAnalytics {
    private static final GoogleAnalytics INSTANCE = new GoogleAnalytics();
    static final List<Map<String, String>> HITS = new ArrayList<>();

    public static GoogleAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }

    /** Hits sent so far by any tracker, oldest first; each includes the tracker's "&tid". */
    public static List<Map<String, String>> sentHits() {
        synchronized (HITS) {
            return new ArrayList<>(HITS);
        }
    }

    public static void clearHits() {
        synchronized (HITS) {
            HITS.clear();
        }
    }
}
