package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class r implements ListenerSet.Event {
    public final int selector;
    public final AnalyticsListener.EventTime eventTime;
    public final int f;
    public final long d;

    public r(AnalyticsListener.EventTime eventTime, int i, long j) {
        this.selector = 0;
        this.eventTime = eventTime;
        this.f = i;
        this.d = j;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (this.selector) {
            case 0:
                DefaultAnalyticsCollector.Q(this.eventTime, this.f, this.d, analyticsListener);
                return;
            default:
                DefaultAnalyticsCollector.d(this.eventTime, this.f, this.d, analyticsListener);
                return;
        }
    }

    public r(AnalyticsListener.EventTime eventTime, long j, int i) {
        this.selector = 1;
        this.eventTime = eventTime;
        this.d = j;
        this.f = i;
    }
}
