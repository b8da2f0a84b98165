// Stand-in for Firebase Crashlytics (com.google.firebase.crashlytics, not served here): crash reports
// and their keys are recorded nowhere.
package com.google.firebase.crashlytics;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {}

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void setCustomKey(String key, String value) {}

    public void recordException(Throwable throwable) {}
}
