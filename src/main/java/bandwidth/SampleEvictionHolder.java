/*
 * Holds one long and one untyped source object and uses them for four callbacks, each of which
 * forwards both values to a static helper. Only get() consults kind: 2 goes to w_2 and any other
 * kind to WaterfallLoader. The two-argument constructor fixes kind at 0 and stores a Clock, which
 * the sample-eviction check requires.
 */
package bandwidth;

import com.applovin.impl.hc;
import com.applovin.impl.r0;
import com.applovin.impl.s0;

import io.bidmachine.ads.networks.gam_dynamic.WaterfallLoader;
import io.bidmachine.ads.networks.gam_dynamic.w_2;
import io.bidmachine.media3.common.util.Clock;
import io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import io.bidmachine.utils.lazy.LazyValue;
import io.sentry.instrumentation.file.SentryFileInputStream;

import java.util.Deque;

public final class SampleEvictionHolder implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, hc.a_2, LazyValue, io.sentry.instrumentation.file.a_2 {
    public final int kind;

    public final long maxAgeMs;

    public final Object source;

    /**
     * Needed for shouldEvictSample, which casts source to Clock; the other callbacks need a source
     * of their own type.
     */
    public SampleEvictionHolder(long maxAgeMs, Clock clock) {
        kind = 0;
        this.maxAgeMs = maxAgeMs;
        source = clock;
    }

    @Override
    public final void a(Object obj) {
        r0.V((s0.a_2) source, maxAgeMs, (s0) obj);
    }

    @Override
    public final Object call() {
        return SentryFileInputStream.d((SentryFileInputStream) source, maxAgeMs);
    }

    @Override
    public final Object get() {
        // Any kind except 2, including the 0 set by the clock constructor, casts source to
        // WaterfallLoader.
        switch (kind) {
            case 2:
                return w_2.e((w_2) source, maxAgeMs);
            default:
                return WaterfallLoader.d((WaterfallLoader) source, maxAgeMs);
        }
    }

    @Override
    public final boolean shouldEvictSample(Deque deque) {
        return SlidingWeightedAverageBandwidthStatistic.a(maxAgeMs, (Clock) source, deque);
    }

    public SampleEvictionHolder(Object source, long maxAgeMs, int kind) {
        this.kind = kind;
        this.source = source;
        this.maxAgeMs = maxAgeMs;
    }
}
