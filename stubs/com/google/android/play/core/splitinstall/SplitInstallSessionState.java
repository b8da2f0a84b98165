// Stand-in for Play Feature Delivery (com.google.android.play.core.splitinstall, Play Store side not
// available here): one state of an install session.
package com.google.android.play.core.splitinstall;

import java.util.List;

/**
 * Lacks Play's session id and module names; the stub manager fills the byte fields with unit
 * counts.
 */
public final class SplitInstallSessionState {
    private final int status;
    private final int errorCode;
    private final long bytesDownloaded;
    private final long totalBytesToDownload;
    private final List<String> languages;

    SplitInstallSessionState(int status, int errorCode, long bytesDownloaded, long totalBytesToDownload,
            List<String> languages) {
        this.status = status;
        this.errorCode = errorCode;
        this.bytesDownloaded = bytesDownloaded;
        this.totalBytesToDownload = totalBytesToDownload;
        this.languages = languages;
    }

    public int status() {
        return status;
    }

    public int errorCode() {
        return errorCode;
    }

    public long bytesDownloaded() {
        return bytesDownloaded;
    }

    public long totalBytesToDownload() {
        return totalBytesToDownload;
    }

    public List<String> languages() {
        return languages;
    }
}
