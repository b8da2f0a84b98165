// Stand-in for Google Mobile Ads' ServerSideVerificationOptions (play-services-ads, not served here): there is
// no verification server behind the stand-in ads, so the user id goes nowhere.
package com.google.android.gms.ads.rewarded;

public final class ServerSideVerificationOptions {
    private ServerSideVerificationOptions() {
    }

    public static final class Builder {
        public Builder setUserId(String userId) {
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions();
        }
    }
}
