// Stand-in for Google Mobile Ads' OnPaidEventListener (play-services-ads, not served here).
package com.google.android.gms.ads;

public interface OnPaidEventListener {
    void onPaidEvent(AdValue adValue);
}
