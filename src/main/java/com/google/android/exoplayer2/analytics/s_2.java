/*
 * Wraps android.media.metrics builders in static calls: setters forward one value to a
 * PlaybackMetrics or TrackChangeEvent builder, and factories return fresh builders for the five
 * event and metrics types. Those platform classes exist only from API level 31, so any method here
 * needs a device at that level or newer.
 */
package com.google.android.exoplayer2.analytics;

import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.media.metrics.TrackChangeEvent;

/**
 * Abstract with only static methods, so callers use it without creating instances.
 */
public abstract class s_2 {
    public static void B(PlaybackMetrics.Builder builder, int i) {
        builder.setAudioUnderrunCount(i);
    }

    public static void v(TrackChangeEvent.Builder builder, int i) {
        builder.setChannelCount(i);
    }

    public static void A(PlaybackMetrics.Builder builder, int i) {
        builder.setDrmType(i);
    }

    public static void s(PlaybackMetrics.Builder builder, long j) {
        builder.setMediaDurationMillis(j);
    }

    public static void z(PlaybackMetrics.Builder builder, long j) {
        builder.setNetworkTransferDurationMillis(j);
    }

    public static void y(PlaybackMetrics.Builder builder, int i) {
        builder.setPlaybackType(i);
    }

    public static void r(PlaybackMetrics.Builder builder, int i) {
        builder.setStreamType(i);
    }

    public static void C(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesDropped(i);
    }

    public static void D(PlaybackMetrics.Builder builder, int i) {
        builder.setVideoFramesPlayed(i);
    }

    public static NetworkEvent.Builder e() {
        return new NetworkEvent.Builder();
    }

    public static PlaybackErrorEvent.Builder i() {
        return new PlaybackErrorEvent.Builder();
    }

    public static PlaybackMetrics.Builder j() {
        return new PlaybackMetrics.Builder();
    }

    public static PlaybackStateEvent.Builder n() {
        return new PlaybackStateEvent.Builder();
    }

    /**
     * The int is the TrackChangeEvent.Builder constructor argument, the track type, which stays
     * fixed for the event that builder produces.
     */
    public static TrackChangeEvent.Builder o(int i) {
        return new TrackChangeEvent.Builder(i);
    }

    public static PlaybackMetrics.Builder k(PlaybackMetrics.Builder builder) {
        return builder.setPlayerName("ExoPlayerLib");
    }

    /**
     * Both the player name and the version are string literals, not read from the library at run
     * time, so they report exactly what is written here.
     */
    public static PlaybackMetrics.Builder x(PlaybackMetrics.Builder builder) {
        return builder.setPlayerVersion("2.17.1");
    }
}
