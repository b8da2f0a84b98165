/*
 * Routes callbacks from many listener interfaces through one class. Each interface method casts
 * the stored target, and the incoming argument, to the types that method expects, then forwards
 * both to a helper. Where one method serves several uses, the integer kind picks the branch;
 * methods with a single use never read kind. An instance works only through the interface whose
 * casts match its target; any other method fails with ClassCastException. Neither field changes
 * after construction.
 */
package app.callbacks2

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

import com.applovin.sdk.AppLovinSdk
import com.applovin.sdk.AppLovinSdkConfiguration
import com.appodeal.ads.AdNetworkInitializationListener
import com.appodeal.ads.adapters.applovin.ApplovinNetwork
import com.appodeal.ads.services.sentry_analytics.SentryAnalyticsService
import com.google.android.datatransport.Transformer
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.appset.AppSetIdInfo
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.firebase.crashlytics.internal.CrashlyticsNativeComponentDeferredProxy
import com.google.firebase.crashlytics.internal.CrashlyticsRemoteConfigListener
import com.google.firebase.crashlytics.internal.RemoteConfigDeferredProxy
import com.google.firebase.crashlytics.internal.common.Utils
import com.google.firebase.inappmessaging.internal.CampaignCacheClient
import com.google.firebase.inappmessaging.internal.InAppMessageStreamManager
import com.google.firebase.inappmessaging.internal.ProxyAnalyticsConnector
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.google.firebase.remoteconfig.internal.ConfigContainer
import com.google.firebase.remoteconfig.internal.ConfigFetchHandler
import com.google.firebase.sessions.EventGDTLogger
import com.google.firebase.sessions.SessionEvent
import com.google.internal.firebase.inappmessaging.v1.CampaignProto
import com.google.internal.firebase.inappmessaging.v1.sdkserving.FetchEligibleCampaignsResponse
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity
import com.sylerel.medical.app.ui.mainscreen.ItemsListActivity
import com.sylerel.medical.app.ui.splashscreen.FirstPrepareBase
import com.sylerel.medical.app.ui.splashscreen.AppConstants
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.Log
import com.vungle.ads.internal.platform.AndroidPlatform

import io.bidmachine.AdRequest
import io.bidmachine.BidMachine
import io.bidmachine.NetworkAdapter
import io.bidmachine.NetworkConfig
import io.bidmachine.NetworkRegistry
import io.bidmachine.TrackEventType
import io.bidmachine.W_2
import io.bidmachine.d
import io.bidmachine.displays.c_2
import io.bidmachine.i_2
import io.bidmachine.utils.BMError
import io.bidmachine.utils.lazy.LazyValue
import io.bidmachine.w_2
import io.reactivex.functions.Predicate
import io.sentry.Breadcrumb
import io.sentry.EnvelopeSender
import io.sentry.Hint
import io.sentry.IScope
import io.sentry.ScopeCallback
import io.sentry.SentryOptions
import io.sentry.Session
import io.sentry.android.core.SentryAndroid
import io.sentry.android.core.SentryAndroidOptions
import io.sentry.android.core.cache.AndroidEnvelopeCache
import io.sentry.android.core.internal.gestures.SentryGestureListener
import io.sentry.android.core.z_2
import io.sentry.hints.Enqueable
import io.sentry.hints.Flushable
import io.sentry.transport.AsyncHttpTransport
import io.sentry.util.HintUtils
import io.sentry.util.LazyEvaluator

import java.util.concurrent.CountDownLatch
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicLong

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

/**
 * One callback object for many listener types; [kind] selects which call is made with [target].
 */
public class CallbackAdapter(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : EventListener.Factory, AppLovinSdk.SdkInitializationListener,
    SentryOptions.BeforeBreadcrumbCallback, SynchronizationGuard.CriticalSection<Any?>,
    Deferred.DeferredHandler<Any?>, Continuation<Any?, Any?>, Predicate<Any>, SuccessContinuation<Any?, Any?>,
    Transformer<Any?, Any?>, ActivityResultCallback<Any?>, OnFailureListener, OnSuccessListener<Any?>,
    LazyValue<Any?>, HintUtils.SentryConsumer<Any>, LazyEvaluator.Evaluator<Any>, ScopeCallback {

    /**
     * Kind 24 passes the target as an EnvelopeSender with a Flushable hint. Every other kind,
     * including any unexpected value, falls to the AsyncHttpTransport branch with an Enqueable
     * hint, so a wrong kind shows up as a ClassCastException rather than being skipped.
     */
    public override fun accept(o: Any) {
        when (kind) {
            24 -> EnvelopeSender.a(target as EnvelopeSender, o as Flushable)
            else -> AsyncHttpTransport.b(target as AsyncHttpTransport, o as Enqueable)
        }
    }

    /**
     * Single-use callback that does not read kind: the target must be an EventGDTLogger and the
     * value a SessionEvent, or the cast throws.
     */
    public override fun apply(o: Any?): Any? {
        return EventGDTLogger.a(target as EventGDTLogger, o as SessionEvent)
    }

    /**
     * Serves as an OkHttp EventListener.Factory: each new Call is passed, with the stored
     * EventListener, to Util.a, and its return value becomes that call's listener.
     */
    public override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    /**
     * Returns the startup crash marker check for the SentryAndroidOptions held as target, with the
     * Boolean result boxed to Any.
     */
    public override fun evaluate(): Any {
        return AndroidEnvelopeCache.hasStartupCrashMarker(target as SentryAndroidOptions)
    }

    /**
     * Sentry runs this before it records each breadcrumb. A null from the helper drops the
     * breadcrumb, and any non-null value is the breadcrumb that is kept.
     */
    public override fun execute(breadcrumb: Breadcrumb, hint: Hint): Breadcrumb? {
        return SentryAnalyticsService.a(target as SentryAnalyticsService, breadcrumb, hint)
    }

    /**
     * Kinds 17 to 22 each pair one target type with its own helper, and every other kind goes to
     * the nested c_2.a_2 helper. Kind 19 casts to a nullable Boolean, so a null target passes the
     * cast instead of failing it.
     */
    public override fun get(): Any? {
        return when (kind) {
            17 -> AdRequest.b(target as BMError)
            18 -> i_2.b(target as d)
            19 -> BidMachine.c(target as Boolean?)
            20 -> w_2.a(target as TrackEventType)
            21 -> W_2.e(target as NetworkConfig)
            22 -> NetworkRegistry.c_2.a(target as NetworkAdapter)
            else -> c_2.a_2.b(target as c_2.a_2)
        }
    }

    /**
     * Runs once a deferred component becomes available. Kinds 5 and 6 choose the Crashlytics
     * proxies, and all other kinds go to ProxyAnalyticsConnector. Kind 6 casts the target to
     * CrashlyticsRemoteConfigListener while calling a RemoteConfigDeferredProxy helper.
     */
    public override fun handle(provider: Provider<Any?>) {
        when (kind) {
            5 -> CrashlyticsNativeComponentDeferredProxy.b(target as CrashlyticsNativeComponentDeferredProxy, provider)
            6 -> RemoteConfigDeferredProxy.a(target as CrashlyticsRemoteConfigListener, provider)
            else -> ProxyAnalyticsConnector.a(target as ProxyAnalyticsConnector, provider)
        }
    }

    /**
     * Kind 13 hands a speech ActivityResult to BaseItemListActivity. Any other kind reads the
     * result as the Boolean of a permission request and forwards it to ItemsListActivity.
     */
    public override fun onActivityResult(o: Any?) {
        when (kind) {
            13 -> BaseItemListActivity.onSpeechResult(target as BaseItemListActivity, o as ActivityResult)
            else -> {
                // The cast is to a non-null Boolean, so a null result throws here.
                val booleanValue = o as Boolean
                ItemsListActivity.onNotificationPermissionResult(target as ItemsListActivity, booleanValue)
            }
        }
    }

    /**
     * The error is logged first, and then the outcome depends on whether the language in
     * StaticData.lang is already installed. If it is, the normal language-loaded path runs anyway;
     * otherwise toastAndLog tells the user that resources must be downloaded on reopening.
     */
    public override fun onFailure(exception: Exception) {
        Log.e("SplitMsg", exception, AppConstants.splitFailureLog)
        val prepare = target as FirstPrepareBase
        val manager: SplitInstallManager = prepare.manager
        // Example: lang is "de" and installedLanguages already contains "de", so
        // onSuccessfulLanguageLoad("de") runs even though this request failed.
        if (manager.installedLanguages.contains(StaticData.lang)) {
            prepare.onSuccessfulLanguageLoad(StaticData.lang)
        } else {
            prepare.toastAndLog("Error: " + ExceptionUtils.getMessage(exception) + ". To run the program you need to download resources. Reopen the program to download resources.")
        }
    }

    /**
     * Forwards the AppLovin configuration together with the listener stored as target.
     */
    public override fun onSdkInitialized(configuration: AppLovinSdkConfiguration) {
        ApplovinNetwork.a(target as AdNetworkInitializationListener, configuration)
    }

    /**
     * The success value must be an AppSetIdInfo, and it is handed with the AndroidPlatform target
     * to its helper.
     */
    public override fun onSuccess(o: Any?) {
        AndroidPlatform.b(target as AndroidPlatform, o as AppSetIdInfo)
    }

    /**
     * Kind 26 is handled inline here, while kind 27 and the default branch forward to helpers.
     */
    public override fun run(scope: IScope) {
        when (kind) {
            26 -> {
                val owner = target as z_2
                val sessionStart: AtomicLong = owner.b_3
                // The session start is written only while the stored value is 0. After the first
                // non-zero value is set, later calls leave both b_3 and c untouched.
                if (sessionStart.get() == 0L) {
                    val session: Session? = scope.session
                    // The session and its start date can each be missing. Either case leaves b_3
                    // at 0, so a later call can try again. Example: a session started at epoch
                    // millis 1000 sets b_3 to 1000 and c to true.
                    if (session != null && session.started != null) {
                        sessionStart.set(session.started!!.time)
                        owner.c.set(true)
                    }
                }
            }
            // The AtomicBoolean target is passed as is, together with the scope.
            27 -> SentryAndroid.b(target as AtomicBoolean, scope)
            else -> SentryGestureListener.c(target as SentryGestureListener, scope)
        }
    }

    /**
     * Kind 8 tests a fetched campaigns response through the cache client. Any other kind tests a
     * single campaign's thick content through the stream manager.
     */
    public override fun test(o: Any): Boolean {
        return when (kind) {
            8 -> CampaignCacheClient.c(target as CampaignCacheClient, o as FetchEligibleCampaignsResponse)
            else -> InAppMessageStreamManager.r(target as InAppMessageStreamManager, o as CampaignProto.ThickContent)
        }
    }

    /**
     * The target is a fetch response and the incoming value a ConfigContainer. The helper returns
     * the next Task in the chain.
     */
    public override fun then(o: Any?): Task<Any?> {
        return ConfigFetchHandler.b(target as ConfigFetchHandler.FetchResponse, o as ConfigContainer)
    }

    /**
     * Runs as the body of a critical section under the synchronization guard. Kind 3 loads client
     * metrics straight from the store, and any other kind hands the Uploader target to its helper.
     */
    public override fun execute(): Any? {
        return when (kind) {
            3 -> (target as ClientHealthMetricsStore).loadClientMetrics()
            else -> Uploader.c(target as Uploader)
        }
    }

    /**
     * The helper receives both the CountDownLatch target and the completed task, and its return
     * value becomes the continuation's result.
     */
    public override fun then(task: Task<Any?>): Any? {
        return Utils.b(target as CountDownLatch, task)
    }
}
