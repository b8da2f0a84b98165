/*
 * An immutable ListenerSet event: its constructor fixes the event time and text, so the set can
 * invoke the same instance once per listener and each listener sees identical values.
 */
package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

/**
 * Listener event that holds one event time and one string; the selector picks which collector
 * callback runs.
 */
public final class q implements ListenerSet.Event {
    public final int selector;
    public final AnalyticsListener.EventTime eventTime;
    public final String d;

    public q(AnalyticsListener.EventTime eventTime, String str, int selector) {
        this.selector = selector;
        this.eventTime = eventTime;
        this.d = str;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        // Selector 0 goes to DefaultAnalyticsCollector.b, and every other value, for example 1,
        // goes to g0. An object that is not an AnalyticsListener fails earlier, at the cast.
        switch (this.selector) {
            case 0:
                DefaultAnalyticsCollector.b(this.eventTime, this.d, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.g0(this.eventTime, this.d, analyticsListener);
                return;
        }
    }
}
