/*
 * Forwards network type changes to a bandwidth meter through that meter's static a(meter, type)
 * hook. kind 0 targets an ExperimentalBandwidthMeter, and every other kind targets a
 * DefaultBandwidthMeter.
 */
package bandwidth;

import io.bidmachine.media3.common.util.NetworkTypeObserver;
import io.bidmachine.media3.exoplayer.upstream.DefaultBandwidthMeter;
import io.bidmachine.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

public final class BandwidthTypeListener implements NetworkTypeObserver.Listener {
    public final int kind;

    /**
     * Must be an instance of the meter class that kind selects; a mismatch throws
     * ClassCastException only when a change arrives.
     */
    public final Object target;

    public BandwidthTypeListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onNetworkTypeChanged(int networkType) {
        switch (kind) {
            case 0:
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) target, networkType);
                return;
            default:
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) target, networkType);
        }
    }
}
