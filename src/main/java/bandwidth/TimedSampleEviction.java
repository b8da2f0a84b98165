/*
 * Wraps a single long so that one object can serve as a sample-eviction check, a lazy value and a
 * position supplier. Each of the three methods passes that same long to a different static helper,
 * and no other state is kept, so the results depend only on the value given at construction.
 */
package bandwidth;

import io.bidmachine.Q_2$a$a;
import io.bidmachine.media3.common.K_2;
import io.bidmachine.media3.common.SimpleBasePlayer;
import io.bidmachine.media3.exoplayer.upstream.experimental.SlidingWeightedAverageBandwidthStatistic;
import io.bidmachine.utils.lazy.LazyValue;

import java.util.Deque;

public final class TimedSampleEviction implements SlidingWeightedAverageBandwidthStatistic.SampleEvictionFunction, LazyValue, SimpleBasePlayer.PositionSupplier {
    public final long positionUs;

    public TimedSampleEviction(long position) {
        this.positionUs = position;
    }

    @Override
    public final long get_2() {
        return K_2.c(positionUs);
    }

    @Override
    public final boolean shouldEvictSample(Deque deque) {
        // The only state passed besides the deque is the stored long; unlike SampleEvictionHolder,
        // no Clock is involved.
        return SlidingWeightedAverageBandwidthStatistic.b(positionUs, deque);
    }

    @Override
    public final Object get() {
        return Q_2$a$a.a(positionUs);
    }
}
