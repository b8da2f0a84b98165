// Stand-in for Play Feature Delivery SplitCompat (com.google.android.play.core.splitcompat, Play Store
// side not available here): module code and resources are built into the app, so an activity has
// nothing to add and can use them at once.
package com.google.android.play.core.splitcompat;

import android.content.Context;

public final class SplitCompat {
    private SplitCompat() {}

    public static boolean installActivity(Context context) {
        return true;
    }
}
