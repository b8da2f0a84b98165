// Stand-in for Google Mobile Ads' LoadAdError (play-services-ads, not served here).
package com.google.android.gms.ads;

public final class LoadAdError extends AdError {
    public LoadAdError(int code, String message) {
        super(code, message);
    }
}
