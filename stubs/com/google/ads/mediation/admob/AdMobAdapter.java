// Stand-in for Google Mobile Ads' AdMob mediation adapter class (play-services-ads, not served here): the app
// names it only as the key of its network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {
    }
}
