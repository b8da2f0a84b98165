/*
 * Gathers many unrelated single-method callbacks into one class, so that one integer, variant,
 * fixed at construction, decides which static helper each callback forwards to. apply,
 * createExtractors(), getInterpolation and the two-argument segment predicate switch on variant,
 * while the remaining callbacks each forward to one fixed helper. Every switch reads the same
 * variant, so an instance built with 5 interpolates through Transition.a yet still returns WAV
 * extractors from createExtractors(). Arguments must have the type the chosen branch casts to, or
 * a ClassCastException is thrown.
 */
package adapters;

import android.net.Uri;

import androidx.arch.core.util.Function;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.utils.PreferenceUtils;

import com.applovin.impl.adview.b;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.tl;
import com.applovin.impl.tr;
import com.applovin.impl.vb;
import com.appodeal.ads.adapters.iab.unified.d;
import com.appodeal.ads.adapters.iab.unified.i_2;
import com.appodeal.ads.segments.c_2;
import com.google.android.gms.tasks.OnFailureListener;
import com.sylerel.medical.app.ui.deeplinks.DeepLinkActivity;

import io.bidmachine.media3.extractor.Extractor;
import io.bidmachine.media3.extractor.ExtractorsFactory;
import io.bidmachine.media3.extractor.amr.AmrExtractor;
import io.bidmachine.media3.extractor.e;
import io.bidmachine.media3.extractor.flac.FlacExtractor;
import io.bidmachine.media3.extractor.metadata.id3.Id3Decoder;
import io.bidmachine.media3.extractor.wav.WavExtractor;

import java.net.URLConnection;
import java.util.List;
import java.util.Map;

public final class ExtractorAdapter implements ExtractorsFactory, Id3Decoder.FramePredicate, OnFailureListener, Interpolator, Function, vb.b, d, c_2 {
    /**
     * Never reassigned, and no value is rejected: a value that a switch does not list simply takes
     * that switch's default branch.
     */
    public final int variant;

    public ExtractorAdapter(final int variant) {
        this.variant = variant;
    }

    @Override
    public final void a(Object obj) {
        tr.b((b) obj);
    }

    @Override
    public final Object apply(Object obj) {
        // Case 12 expects a List, case 13 a Long, and 15 through 19 and every other value a tl.
        // For example, variant 14 or 20 falls to the default and calls AppLovinNativeAdImpl.x, so
        // obj must then be a tl.
        switch (variant) {
            case 12:
                return WorkSpec.a((List) obj);
            case 13:
                return PreferenceUtils.a((Long) obj);
            case 15:
                return com.applovin.impl.sdk.ad.b.S((tl) obj);
            case 16:
                return com.applovin.impl.sdk.ad.b.B((tl) obj);
            case 17:
                return com.applovin.impl.sdk.ad.b.Q((tl) obj);
            case 18:
                return com.applovin.impl.sdk.ad.b.I((tl) obj);
            case 19:
                return com.applovin.impl.sdk.ad.b.N((tl) obj);
            default:
                return AppLovinNativeAdImpl.x((tl) obj);
        }
    }

    @Override
    public final Extractor[] createExtractors() {
        // Only 0 and 1 choose AMR and FLAC; every other value, including ids the other switches
        // use such as 12 or 22, yields the WAV extractors.
        switch (variant) {
            case 0:
                return AmrExtractor.a();
            case 1:
                return FlacExtractor.a();
            default:
                return WavExtractor.a();
        }
    }

    @Override
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        return Id3Decoder.a(i, i2, i3, i4, i5);
    }

    @Override
    public final float getInterpolation(float f) {
        // Values 5 through 10 map to six Transition curves, and any other value, such as 0 or 11,
        // uses Transition.b.
        switch (variant) {
            case 5:
                return Transition.a(f);
            case 6:
                return Transition.h(f);
            case 7:
                return Transition.f(f);
            case 8:
                return Transition.e(f);
            case 9:
                return Transition.c(f);
            case 10:
                return Transition.g(f);
            default:
                return Transition.b(f);
        }
    }

    @Override
    public final void onFailure(Exception exc) {
        DeepLinkActivity.onDeepLinkFailure(exc);
    }

    @Override
    public final void a(URLConnection urlConnection, String str, com.appodeal.ads.adapters.iab.unified.a_2 listener) {
        i_2.a(urlConnection, str, listener);
    }

    @Override
    public final Extractor[] createExtractors(Uri uri, Map map) {
        int i = variant;
        // Hands this same instance, not a fresh factory, to e.a along with uri and map.
        return e.a(this, uri, map);
    }

    @Override
    public final boolean a(com.appodeal.ads.segments.i_2 segment, Object obj) {
        // Ids 22 through 28 select seven segment checks, and 25 is the only one served by
        // segments.b; any other id, for example 21 or 29, uses d.e.
        switch (variant) {
            case 22:
                return com.appodeal.ads.segments.d.c(segment, obj);
            case 23:
                return com.appodeal.ads.segments.d.d(segment, obj);
            case 24:
                return com.appodeal.ads.segments.d.a(segment, obj);
            case 25:
                return com.appodeal.ads.segments.b.a(segment, obj);
            case 26:
                return com.appodeal.ads.segments.d.g(segment, obj);
            case 27:
                return com.appodeal.ads.segments.d.f(segment, obj);
            case 28:
                return com.appodeal.ads.segments.d.b(segment, obj);
            default:
                return com.appodeal.ads.segments.d.e(segment, obj);
        }
    }
}
