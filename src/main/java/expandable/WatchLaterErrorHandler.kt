package expandable

import androidx.lifecycle.lifecycleScope
import com.sylerel.medical.app.ui.detailscreen.BaseDetailActivity_V2
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.expandable.isExpanded
import io.sentry.android.replay.ReplayIntegration
import java.util.Date
import kotlinx.coroutines.launch
import okio.ForwardingFileSystem
import okio.Path
import org.bidon.sdk.adapter.AdAuctionParamSource
import org.bidon.vungle.impl.VungleFullscreenAuctionParams

class WatchLaterErrorHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            // Kind 0 matches expanded sub items other than target, compared by identity.
            0 -> (p1 as ISubItem<*>).isExpanded && (p1 !== (target as ISubItem<*>))
            1 -> {
                val throwable = p1 as Throwable
                (target as BaseDetailActivity_V2<*, *, *>).lifecycleScope.launch { reportErrorSuspend(throwable) }
                Unit
            }
            2 -> {
                (target as ReplayIntegration).captureStrategy?.currentSegment =
                    target.captureStrategy?.currentSegment!! + 1
                target.captureStrategy?.segmentTimestamp = p1 as Date
                Unit
            }
            // Kind 3 passes the path on with the listRecursively label; other kinds build auction
            // params.
            3 -> (target as ForwardingFileSystem).onPathResult((p1 as Path), "listRecursively")
            else -> VungleFullscreenAuctionParams((target as AdAuctionParamSource).activity, (p1 as AdAuctionParamSource).adUnit)
        }
}
