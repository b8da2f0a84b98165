// Stand-in for Play Feature Delivery (com.google.android.play.core.splitinstall, Play Store side not
// available here): the failure of an install request, with its SplitInstallErrorCode.
package com.google.android.play.core.splitinstall;

public final class SplitInstallException extends Exception {
    private final int errorCode;

    public SplitInstallException(int errorCode) {
        super("Split Install Error(" + errorCode + ")");
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
