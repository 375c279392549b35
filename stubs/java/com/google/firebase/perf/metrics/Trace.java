// Stand-in for com.google.firebase.perf.metrics.Trace (firebase-perf, not served): a named timer
// with counters, written to the local log when stopped instead of being sent.
package com.google.firebase.perf.metrics;

import android.os.SystemClock;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class Trace {
    private final String name;
    private final boolean enabled;
    private final Map<String, Long> metrics = new HashMap<>();
    private long startedAt;

    public Trace(String name, boolean enabled) {
        this.name = name;
        this.enabled = enabled;
    }

    public void start() {
        startedAt = SystemClock.elapsedRealtime();
    }

    public void incrementMetric(String metric, long by) {
        Long now = metrics.get(metric);
        metrics.put(metric, (now == null ? 0L : now) + by);
    }

    public void stop() {
        if (enabled) {
            Log.d("FirebasePerformance", "trace " + name + " " + (SystemClock.elapsedRealtime() - startedAt) + " ms " + metrics);
        }
    }
}
