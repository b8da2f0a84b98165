/*
 * Bundles many small callbacks into one class. Each instance holds one target and an index, and
 * invoking it casts the target to the type that index needs. Depending on the index, it then
 * builds a message string, resumes a suspended continuation, posts an EventLaunchFromLink, starts
 * a coroutine in a lifecycle scope or fetches a view model. The final cast to T is unchecked and
 * erased, so a caller expecting a String from a branch that yields Unit fails where it uses the
 * value, not inside invoke.
 */
package app.errors

import android.net.Uri
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.gorisse.thomas.lifecycle.lifecycleScope as viewLifecycleScope
import com.sylerel.medical.app.data.databases.RefContentDBHelper
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventClickUrl
import com.sylerel.medical.app.events.EventLaunchFromLink
import com.sylerel.medical.app.ui.detailscreen.BaseDetailActivity_V2
import com.sylerel.medical.app.ui.detailscreen.DetailActivity
import com.sylerel.medical.app.ui.detailscreen.DetailFragment
import com.sylerel.medical.app.ui.detailscreen.WatchLaterAddedCoroutine
import com.sylerel.medical.app.ui.detailscreen.DetailResumeCoroutine
import com.sylerel.medical.app.ui.detailscreen.DetailViewModel
import com.sylerel.medical.app.ui.detailscreen.LinkInfo
import com.sylerel.medical.app.ui.detailscreen.PreviewLinkCoroutine
import com.sylerel.medical.app.ui.detailscreen.PreviewLinkModalBottomSheet
import com.sylerel.medical.app.ui.galleryscreen.GalleryActivity
import com.sylerel.medical.app.ui.galleryscreen.GalleryResumeCoroutine
import com.sylerel.medical.app.utils.Log
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import kotlin.Result

// Shared lambda body: [index] selects which action runs on [target]; T is what the caller's slot expects.
class SharedLambda<T>(private val target: Any?, private val index: Int) : () -> T {
    /**
     * Each index expects a specific type for target; a mismatched pair throws ClassCastException.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T {
        // Branches that only cause side effects end in Unit so that every branch produces a value
        // for the cast to T; an index with no branch reaches else and throws
        // IllegalArgumentException.
        return when (index) {
            // Indexes 0, 1 and 12 only build text and log nothing themselves; the string is
            // returned for the caller to use.
            0  -> "openFTS - name:" + (target as RefContentDBHelper).FTS_NAME + ",  m_fts?.close() failed"
            1  -> "query uri" + (target as Uri)
            2  -> {
                if (Log.isLevelEnabled(android.util.Log.DEBUG)) (target as CancellableContinuation<*>).isActive
                @Suppress("UNCHECKED_CAST")
                val ci = target as CancellableContinuation<Unit>
                // The isActive check skips a continuation that has already completed or been
                // cancelled instead of resuming it a second time.
                if (ci.isActive) ci.resumeWith(Result.success(Unit))
                Unit
            }
            4  -> {
                val event = target as EventClickUrl
                EventBus.getInstance().postSticky(EventLaunchFromLink(event.type, event.url))
                Unit
            }
            // Indexes 5 and 11 start the same coroutine, one in the activity's lifecycle scope and
            // one in the scope that the aliased viewLifecycleScope extension gives for a View.
            5  -> { (target as BaseDetailActivity_V2).lifecycleScope.launch(block = WatchLaterAddedCoroutine(2, null)); Unit }
            // launchWhenResumed holds the coroutine until the activity's lifecycle reaches RESUMED
            // and suspends it again while below that state.
            6  -> { val activity = target as DetailActivity; activity.lifecycleScope.launchWhenResumed(block = DetailResumeCoroutine(activity, null)); Unit }
            // Using the activity as the owner returns the DetailViewModel shared with the
            // activity, not one scoped to the fragment; requireActivity throws
            // IllegalStateException if the fragment is not attached.
            7  -> ViewModelProvider((target as DetailFragment).requireActivity()).get(DetailViewModel::class.java)
            8  -> { (target as PreviewLinkModalBottomSheet).lifecycleScope.launch(block = PreviewLinkCoroutine(2, null)); Unit }
            9  -> { val activity = target as GalleryActivity; activity.lifecycleScope.launchWhenResumed(block = GalleryResumeCoroutine(activity, null)); Unit }
            10 -> {
                val info = target as LinkInfo
                // Posts the same event as index 4 but takes the URL from externalUrl rather than
                // url.
                EventBus.getInstance().postSticky(EventLaunchFromLink(info.type, info.externalUrl))
                Unit
            }
            11 -> { (target as View).viewLifecycleScope.launchWhenResumed(block = WatchLaterAddedCoroutine(2, null)); Unit }
            // A null throwable or a null message gives "unknown error"; a Throwable with message
            // "disk full" yields "exception crashlyticsRecordException disk full}".
            12 -> { val msg = (target as Throwable?)?.message ?: "unknown error"; "exception crashlyticsRecordException " + msg + "}" }
            else -> throw IllegalArgumentException("index $index")
        } as T
    }
}
