// Stand-in for Google Mobile Ads' ResponseInfo (play-services-ads, not served here): no mediation adapter
// fills the stand-in ads.
package com.google.android.gms.ads;

public final class ResponseInfo {
    public AdapterResponseInfo getLoadedAdapterResponseInfo() {
        return null;
    }
}
