// Stand-in for com.google.android.gms.analytics.Tracker (play-services-analytics, not served); the
// app only holds it.
package com.google.android.gms.analytics;

public class Tracker {
}
