package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Listener event that holds one event time and one string; b selects which collector callback
 * runs.
 */
public final class q implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final String d;

    public q(AnalyticsListener.EventTime eventTime, String str, int i) {
        this.b = i;
        this.c = eventTime;
        this.d = str;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // 0 takes the first callback, and any other value takes g0.
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.b(this.c, this.d, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.g0(this.c, this.d, analyticsListener);
                return;
        }
    }
}
