/*
 * Reports a failure by launching a coroutine in the detail screen's lifecycle scope, which shows a
 * toast built from a string resource and the error message. Only kind 1 is handled; any other kind
 * throws IllegalArgumentException.
 */
package expandable

import androidx.lifecycle.lifecycleScope
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.ui.detailscreen.BaseDetailActivity_V2
import kotlinx.coroutines.launch

class WatchLaterErrorHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) =
        when (kind) {
            1 -> {
                // The coroutine is tied to the screen's lifecycle scope, so it is cancelled when
                // that lifecycle is destroyed.
                val throwable = p1 as Throwable
                (target as BaseDetailActivity_V2).lifecycleScope.launch { reportErrorSuspend(throwable) }
                Unit
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
}

/** Tells the user that adding to the watch-later list failed. */
private suspend fun reportErrorSuspend(throwable: Throwable) {
    // Uses "Unknown error" when the throwable has no message.
    MyApplication.showToast(MyApplication.appContext.getString(R.string.task_isnt_executed, throwable.message ?: "Unknown error"))
}
