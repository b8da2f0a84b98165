/*
 * Gathers several single-method framework interfaces into one class, so one instance, fixed by an
 * int at construction, can serve as whichever factory or callback a caller needs. Five methods
 * switch on that selector: four choose between listed cases and a default that takes every other
 * value, and createExtractors(Uri, Map) has only a default. apply, buildCacheKey, the HLS
 * createExtractor, createTracker and invoke ignore the selector and always forward to one target.
 * Each call hands its arguments to a static method or constructor and returns that result
 * unchanged, so the final selector is the only state.
 */
package com.google.android.exoplayer2.analytics;

import android.net.Uri;
import android.os.Bundle;

import com.google.android.exoplayer2.Bundleable;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioAttributes;
import com.google.android.exoplayer2.extractor.Extractor;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.extractor.amr.AmrExtractor;
import com.google.android.exoplayer2.extractor.flac.FlacExtractor;
import com.google.android.exoplayer2.extractor.flv.FlvExtractor;
import com.google.android.exoplayer2.extractor.mkv.MatroskaExtractor;
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor;
import com.google.android.exoplayer2.extractor.mp4.FragmentedMp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.ogg.OggExtractor;
import com.google.android.exoplayer2.extractor.ts.Ac3Extractor;
import com.google.android.exoplayer2.extractor.ts.Ac4Extractor;
import com.google.android.exoplayer2.extractor.ts.AdtsExtractor;
import com.google.android.exoplayer2.extractor.ts.PsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.wav.WavExtractor;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.ads.AdPlaybackState;
import com.google.android.exoplayer2.source.chunk.BundledChunkExtractor;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.chunk.MediaParserChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.HlsExtractorFactory;
import com.google.android.exoplayer2.source.hls.HlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.MediaParserHlsMediaChunkExtractor;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.text.Cue;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.upstream.cache.CacheKeyFactory;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import com.google.android.exoplayer2.video.ColorInfo;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.util.List;
import java.util.Map;

/** Shared factory and callback implementation; the int passed in selects which target it forwards to. */
public final class p
        implements ListenerSet.IterationFinishedEvent,
        Bundleable.Creator,
        ExtractorsFactory,
        Id3Decoder.FramePredicate,
        ChunkExtractor.Factory,
        HlsExtractorFactory,
        HlsPlaylistTracker.Factory,
        CacheKeyFactory,
        ShapeAppearanceModel.CornerSizeUnaryOperator {
    /**
     * Set once and never changed, so an instance always takes the same branch in every switch. A
     * value no case names goes to each switch's default; for example, 0 yields WavExtractor.a(),
     * VideoSize.a, MediaParserChunkExtractor.a and Id3Decoder.a.
     */
    public final int selector;

    public p(int selector) {
        this.selector = selector;
    }

    /**
     * Ignores the selector; the incoming corner size goes to MaskableFrameLayout.a, and its result
     * is used as the mapped corner size.
     */
    @Override // com.google.android.material.shape.ShapeAppearanceModel.CornerSizeUnaryOperator
    public final CornerSize apply(CornerSize cornerSize) {
        return MaskableFrameLayout.a(cornerSize);
    }

    /**
     * Ignores the selector; the key is whatever a_2.a builds from the data spec, and this method
     * adds nothing to it.
     */
    @Override // com.google.android.exoplayer2.upstream.cache.CacheKeyFactory
    public final String buildCacheKey(DataSpec dataSpec) {
        return com.google.android.exoplayer2.upstream.cache.a_2.a(dataSpec);
    }

    /**
     * Ignores the selector and always builds through MediaParserHlsMediaChunkExtractor.a, passing
     * all seven arguments in the order received. The raw List and Map are forwarded without any
     * element type check.
     */
    @Override // com.google.android.exoplayer2.source.hls.HlsExtractorFactory
    public final HlsMediaChunkExtractor createExtractor(
            Uri uri,
            Format format,
            List list,
            TimestampAdjuster timestampAdjuster,
            Map map,
            ExtractorInput extractorInput,
            PlayerId playerId) {
        return MediaParserHlsMediaChunkExtractor.a(
                uri, format, list, timestampAdjuster, map, extractorInput, playerId);
    }

    /**
     * Each listed selector maps to one container format's static factory; for example, 10 returns
     * Mp4Extractor.b(). Selectors used by the other methods, such as 1, 8 or 21, are not listed
     * here and so fall to the WAV default.
     */
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors() {
        switch (this.selector) {
            case 2:
                return com.google.android.exoplayer2.extractor.b.b();
            case 3:
                return AmrExtractor.a();
            case 4:
                return FlacExtractor.a();
            case 5:
                return FlvExtractor.a();
            case 6:
                return MatroskaExtractor.a();
            case 7:
                return Mp3Extractor.a();
            case 9:
                return FragmentedMp4Extractor.a();
            case 10:
                return Mp4Extractor.b();
            case 11:
                return OggExtractor.a();
            case 12:
                return Ac3Extractor.a();
            case 13:
                return Ac4Extractor.a();
            case 14:
                return AdtsExtractor.a();
            case 15:
                return PsExtractor.a();
            case 16:
                return TsExtractor.a();
            // Taken by every selector outside 2 to 7 and 9 to 16, including negative values and
            // anything above 16.
            default:
                return WavExtractor.a();
        }
    }

    /**
     * Only selector 21 gets BundledChunkExtractor.a. Every other value, including those that pick
     * formats in createExtractors, gets MediaParserChunkExtractor.a, with all six arguments passed
     * through in order.
     */
    @Override // com.google.android.exoplayer2.source.chunk.ChunkExtractor.Factory
    public final ChunkExtractor createProgressiveMediaExtractor(
            int i,
            Format format,
            boolean z,
            List list,
            TrackOutput trackOutput,
            PlayerId playerId) {
        switch (this.selector) {
            case 21:
                return BundledChunkExtractor.a(i, format, z, list, trackOutput, playerId);
            default:
                return MediaParserChunkExtractor.a(i, format, z, list, trackOutput, playerId);
        }
    }

    /**
     * Ignores the selector and constructs a new DefaultHlsPlaylistTracker on each call, so callers
     * never share a tracker through this factory.
     */
    @Override // com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.Factory
    public final HlsPlaylistTracker createTracker(
            HlsDataSourceFactory hlsDataSourceFactory,
            LoadErrorHandlingPolicy loadErrorHandlingPolicy,
            HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        return new DefaultHlsPlaylistTracker(
                hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    /**
     * Selector 8 delegates to Mp3Extractor.b and any other value to Id3Decoder.a; the five ints
     * pass through unchanged, and the boolean result is returned as is.
     */
    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public final boolean evaluate(int i, int i2, int i3, int i4, int i5) {
        switch (this.selector) {
            case 8:
                return Mp3Extractor.b(i, i2, i3, i4, i5);
            default:
                return Id3Decoder.a(i, i2, i3, i4, i5);
        }
    }

    /**
     * Selectors 1, 19, 20, 25 and 27 each name one Bundleable type. Any other value, for example 0
     * or 26, falls to VideoSize.a, so a wrong selector decodes the bundle as a video size rather
     * than failing here.
     */
    @Override // com.google.android.exoplayer2.Bundleable.Creator
    public final Bundleable fromBundle(Bundle bundle) {
        switch (this.selector) {
            case 1:
                return AudioAttributes.a(bundle);
            case 19:
                return AdPlaybackState.a(bundle);
            case 20:
                return AdPlaybackState.AdGroup.a(bundle);
            case 25:
                return Cue.a(bundle);
            case 27:
                return ColorInfo.a(bundle);
            default:
                return VideoSize.a(bundle);
        }
    }

    /**
     * Ignores the selector; the listener arrives as Object, and the cast throws ClassCastException
     * if it is not an AnalyticsListener. Listener and flags then go to
     * DefaultAnalyticsCollector.g.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public final void invoke(Object obj, FlagSet flagSet) {
        DefaultAnalyticsCollector.g((AnalyticsListener) obj, flagSet);
    }

    /**
     * The switch has only a default, so every selector takes the same path: b.a receives this
     * instance itself along with the uri and the map.
     */
    @Override // com.google.android.exoplayer2.extractor.ExtractorsFactory
    public final Extractor[] createExtractors(Uri uri, Map map) {
        switch (this.selector) {
            default:
                return com.google.android.exoplayer2.extractor.b.a(this, uri, map);
        }
    }
}
