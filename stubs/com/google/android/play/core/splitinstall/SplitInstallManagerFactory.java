// Stand-in for Play Feature Delivery (com.google.android.play.core.splitinstall, Play Store side not
// available here): makes the manager for the app.
package com.google.android.play.core.splitinstall;

import android.content.Context;

public final class SplitInstallManagerFactory {
    private SplitInstallManagerFactory() {}

    public static SplitInstallManager create(Context context) {
        return new SplitInstallManager(context);
    }
}
