// Stand-in for Firebase Remote Config (com.google.firebase.remoteconfig, not served here): fetch settings.
package com.google.firebase.remoteconfig;

/**
 * The stub config ignores these settings; Firebase applies the timeout to fetches.
 */
public final class FirebaseRemoteConfigSettings {
    final long fetchTimeoutInSeconds;

    private FirebaseRemoteConfigSettings(Builder builder) {
        fetchTimeoutInSeconds = builder.fetchTimeoutInSeconds;
    }

    public static final class Builder {
        private long fetchTimeoutInSeconds = 60;

        public Builder setFetchTimeoutInSeconds(long seconds) {
            fetchTimeoutInSeconds = seconds;
            return this;
        }

        public FirebaseRemoteConfigSettings build() {
            return new FirebaseRemoteConfigSettings(this);
        }
    }
}
