package app.errors

import android.media.MediaFormat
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
import com.sylerel.medical.app.ui.detailscreen.DetailLifecycleCoroutine
import com.sylerel.medical.app.ui.detailscreen.DetailResumeCoroutine
import com.sylerel.medical.app.ui.detailscreen.DetailViewModel
import com.sylerel.medical.app.ui.detailscreen.LinkInfo
import com.sylerel.medical.app.ui.detailscreen.PreviewLinkCoroutine
import com.sylerel.medical.app.ui.detailscreen.PreviewLinkModalBottomSheet
import com.sylerel.medical.app.ui.galleryscreen.GalleryActivity
import com.sylerel.medical.app.ui.galleryscreen.GalleryResumeCoroutine
import com.sylerel.medical.app.ui.mainscreen.widgets.WidgetResumeCoroutine
import com.sylerel.medical.app.utils.Log
import io.sentry.SentryLevel
import io.sentry.android.replay.ReplayCache
import io.sentry.android.replay.capture.BaseCaptureStrategy
import io.sentry.android.replay.video.SimpleVideoEncoder
import java.io.File
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledExecutorService
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.launch
import okio.internal.ResourceFileSystem
import org.bidon.applovin.impl.ApplovinBannerImpl
import org.bidon.applovin.impl.`ApplovinBannerImpl$listener$2$1`
import org.bidon.applovin.impl.ApplovinInterstitialImpl
import org.bidon.applovin.impl.`ApplovinInterstitialImpl$listener$2$1`
import org.bidon.applovin.impl.ApplovinRewardedImpl
import org.bidon.applovin.impl.`ApplovinRewardedImpl$listener$2$1`
import kotlin.Result

// Shared lambda body: [index] selects which action runs on [target].
class AdsLoadCallback(private val target: Any?, private val index: Int) : Function0<Any?> {
    /**
     * Each index expects a specific type for target; a mismatched pair throws ClassCastException,
     * and any index above 18 takes the rewarded listener branch.
     */
    override fun invoke(): Any? {
        return when (index) {
            0  -> "openFTS - name:" + (target as RefContentDBHelper).FTS_NAME + ",  m_fts?.close() failed"
            1  -> "query uri" + (target as Uri)
            2  -> {
                if (Log.isLevelEnabled(android.util.Log.DEBUG)) (target as CancellableContinuation<*>).isActive
                @Suppress("UNCHECKED_CAST")
                val ci = target as CancellableContinuation<Unit>
                // Resumes only while the continuation is still active, so a cancelled or already
                // resumed one is left alone; resuming twice would throw.
                if (ci.isActive) ci.resumeWith(Result.success(Unit))
                Unit
            }
            3  -> (target as ResourceFileSystem).let { it.toClasspathRoots(it.classLoader) }
            4  -> {
                val event = target as EventClickUrl
                EventBus.getInstance().postSticky(EventLaunchFromLink(event.type, event.url))
                Unit
            }
            5  -> { (target as BaseDetailActivity_V2).lifecycleScope.launch(block = DetailLifecycleCoroutine(2, null)); Unit }
            // The block runs only while the activity is at least resumed and is suspended whenever
            // it drops below that state.
            6  -> { val activity = target as DetailActivity; activity.lifecycleScope.launchWhenResumed(block = DetailResumeCoroutine(activity, null)); Unit }
            7  -> ViewModelProvider((target as DetailFragment).requireActivity()).get(DetailViewModel::class.java)
            8  -> { (target as PreviewLinkModalBottomSheet).lifecycleScope.launch(block = PreviewLinkCoroutine(2, null)); Unit }
            9  -> { val activity = target as GalleryActivity; activity.lifecycleScope.launchWhenResumed(block = GalleryResumeCoroutine(activity, null)); Unit }
            10 -> {
                val info = target as LinkInfo
                EventBus.getInstance().postSticky(EventLaunchFromLink(info.type, info.externalUrl))
                Unit
            }
            11 -> { (target as View).viewLifecycleScope.launchWhenResumed(block = WidgetResumeCoroutine(2, null)); Unit }
            // A null throwable or a null message both produce "unknown error".
            12 -> { val msg = (target as Throwable?)?.message ?: "unknown error"; "exception crashlyticsRecordException " + msg + "}" }
            // Returns null when there is no cache directory; an existing marker file is kept as it
            // is, not recreated.
            13 -> { val rc = target as ReplayCache; rc.replayCacheDir?.let { File(it, ".ongoing_segment").apply { if (!exists()) createNewFile() } } }
            14 -> (target as BaseCaptureStrategy).cache
            // A supplied executor is reused, and a new single-thread scheduler is created only
            // when target is null.
            15 -> target as ScheduledExecutorService? ?: Executors.newSingleThreadScheduledExecutor(io.sentry.j_2(3))
            16 -> (target as SimpleVideoEncoder).let { enc ->
                var bitRate = enc.muxerConfig.bitRate
                // If the codec capabilities can't be read, the configured bitrate is used
                // unchanged.
                try {
                    val codecInfo = enc.mediaCodec.codecInfo
                    val videoCaps = codecInfo.getCapabilitiesForType(enc.muxerConfig.mimeType).videoCapabilities
                    if (!videoCaps.bitrateRange.contains(bitRate)) {
                        enc.options.logger.log(SentryLevel.DEBUG, "Encoder doesn't support the provided bitRate: " + bitRate
                            + ", the value will be clamped to the closest one")
                        // For example, with a supported range of 64000..40000000, a requested
                        // 50000 becomes 64000.
                        bitRate = videoCaps.bitrateRange.clamp(bitRate)
                    }
                } catch (t: Throwable) {
                    enc.options.logger.log(SentryLevel.DEBUG, "Could not retrieve MediaCodec info", t)
                }
                MediaFormat.createVideoFormat(enc.muxerConfig.mimeType, enc.muxerConfig.recordingWidth,
                    enc.muxerConfig.recordingHeight).apply {
                    setInteger("color-format", 2130708361)
                    setInteger("bitrate", bitRate)
                    setFloat("frame-rate", enc.muxerConfig.frameRate)
                    // A negative interval asks for no key frames after the first one.
                    setInteger("i-frame-interval", -1)
                }
            }
            // Each listener wraps the matching ad implementation it is given.
            17 -> `ApplovinBannerImpl$listener$2$1`((target as ApplovinBannerImpl))
            18 -> `ApplovinInterstitialImpl$listener$2$1`((target as ApplovinInterstitialImpl))
            else -> `ApplovinRewardedImpl$listener$2$1`((target as ApplovinRewardedImpl))
        }
    }
}
