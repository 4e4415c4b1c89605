// Stand-in for Google Analytics Tracker: records each hit with the tracker's id and screen name.
package com.google.android.gms.analytics;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Tracker {
    private final Map<String, String> params = new HashMap<>();

    Tracker(String trackingId) {
        params.put("&tid", trackingId);
    }

    public void setScreenName(String screenName) {
        params.put("&cd", screenName);
    }

    public void send(Map<String, String> hit) {
        Map<String, String> sent = new HashMap<>(params);
        sent.putAll(hit);
        synchronized (GoogleAnalytics.HITS) {
            GoogleAnalytics.HITS.add(sent);
        }
        Log.d("GoogleAnalytics", "hit " + sent);
    }
}
