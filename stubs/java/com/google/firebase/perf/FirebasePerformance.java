// Stand-in for com.google.firebase.perf.FirebasePerformance (firebase-perf, not served at the
// versions tried). Performance monitoring is a service this build does not rebuild: traces are
// timed and written to the local log.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();
    private boolean collectionEnabled = true;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        collectionEnabled = enabled;
    }

    public Trace newTrace(String name) {
        return new Trace(name, collectionEnabled);
    }
}
