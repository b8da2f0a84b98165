package com.google.android.exoplayer2.analytics;

import com.google.android.exoplayer2.util.ListenerSet;

public final class r implements ListenerSet.Event {
    public final int b;
    public final AnalyticsListener.EventTime c;
    public final int f;
    public final long d;

    public r(AnalyticsListener.EventTime eventTime, int i, long j) {
        this.b = 0;
        this.c = eventTime;
        this.f = i;
        this.d = j;
    }

    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public final void invoke(Object obj) {
        int i = this.b;
        AnalyticsListener analyticsListener = (AnalyticsListener) obj;
        switch (i) {
            case 0:
                DefaultAnalyticsCollector.Q(this.c, this.f, this.d, analyticsListener);
                return;
            default:
                AnalyticsListener.EventTime eventTime = this.c;
                long j = this.d;
                DefaultAnalyticsCollector.d(eventTime, this.f, j, analyticsListener);
                return;
        }
    }

    public r(AnalyticsListener.EventTime eventTime, long j, int i) {
        this.b = 1;
        this.c = eventTime;
        this.d = j;
        this.f = i;
    }
}
