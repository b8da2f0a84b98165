/*
 * Suspend callable that records the wrapped error through the app's crash reporting utility.
 */
package remoteconfig

import com.sylerel.medical.app.utils.ExceptionUtils

class CrashReportSuspend(
    private val error: Throwable,
) {
    suspend operator fun invoke() {
        ExceptionUtils.crashlyticsRecordException(error)
    }
}
