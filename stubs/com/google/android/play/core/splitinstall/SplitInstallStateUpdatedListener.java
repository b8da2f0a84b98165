// Stand-in for Play Feature Delivery (com.google.android.play.core.splitinstall, Play Store side not
// available here): receives the state changes of install sessions.
package com.google.android.play.core.splitinstall;

public interface SplitInstallStateUpdatedListener {
    void onStateUpdate(SplitInstallSessionState state);
}
