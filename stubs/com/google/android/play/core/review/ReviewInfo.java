// Stand-in for Play In-App Review (com.google.android.play.core.review, Play Store not available here):
// the permission to launch one review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
    ReviewInfo() {}
}
