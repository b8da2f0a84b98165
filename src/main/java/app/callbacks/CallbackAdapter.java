/*
 * Adapts many unrelated callback interfaces from ad networks, media extractors, Material and
 * AndroidX views, consent, Firebase and Play services tasks onto one object holding a delegate and
 * a kind. Each callback casts the delegate to the type it expects and forwards the call, usually
 * to a static helper that takes the delegate plus the callback's arguments, returning that
 * helper's result where the interface needs one. Six callbacks branch on kind to pick among
 * several delegate types; the rest ignore it. Both fields are final and set only in the
 * constructor, so an instance carries no changing state and needs no call order.
 */
package app.callbacks;

import android.content.Context;
import android.graphics.Canvas;
import android.view.Display;
import android.view.MenuItem;
import android.view.View;

import androidx.arch.core.util.Function;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.navigation.NavController;
import androidx.navigation.ui.NavigationUI;
import androidx.palette.graphics.Palette;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.deeplink.DeepLinkResultHandler;

import com.airbnb.lottie.L_2;
import com.airbnb.lottie.network.LottieNetworkCacheProvider;
import com.applovin.impl.sdk.ad.e;
import com.applovin.impl.tl;
import com.appodeal.ads.adapters.admob.rewarded_video.UnifiedAdmobRewarded;
import com.appodeal.ads.adapters.bidon.BidonNetwork$a;
import com.appodeal.ads.adapters.iab.unified.i_2;
import com.appodeal.ads.regulator.g;
import com.appodeal.ads.unified.UnifiedRewardedCallback;
import com.appodeal.consent.ConsentManager;
import com.appodeal.consent.ConsentManagerError;
import com.appodeal.consent.OnConsentFormDismissedListener;
import com.appodeal.consent.OnConsentFormLoadFailureListener;
import com.veltevia.utils.FinestWebViewActivity;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.trackselection.ExoTrackSelection;
import com.google.android.exoplayer2.trackselection.RandomTrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelectionUtil;
import com.google.android.exoplayer2.video.VideoFrameReleaseHelper;
import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;
import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.navigation.NavigationBarView;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.crashlytics.internal.common.SessionReportingCoordinator;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.sylerel.medical.app.ads.adsnetworks.admob.AdsBannerAdMobHelper;
import com.sylerel.medical.app.ads.adsnetworks.admob.InterstitialAdsHelperAdMob;
import com.sylerel.medical.app.ads.adsnetworks.admob.RewardedAdsHelperAdMob$reloadAds$1$1;
import com.sylerel.medical.app.ui.deeplinks.DeepLinkActivity;
import com.sylerel.medical.app.ui.detailscreen.BaseDetailActivity_V2;
import com.sylerel.medical.app.ui.detailscreen.BaseDetailActivity_V2$updateUI$1$2$1;
import com.mikepenz.materialdrawer.widget.MiniDrawerSliderView;
import com.vungle.ads.BannerView;
import com.vungle.ads.NativeAd;
import com.vungle.ads.VungleBannerView;
import com.vungle.ads.internal.ImpressionTracker;

import io.bidmachine.media3.extractor.BinarySearchSeeker;
import io.bidmachine.media3.extractor.FlacStreamMetadata;

import java.io.File;

import org.bidon.sdk.config.InitializationCallback;

// Shared callback object; kind selects the behaviour for interfaces served by several call sites.
public final class CallbackAdapter implements BinarySearchSeeker.SeekTimestampConverter, OnSuccessListener, NavigationBarView.OnItemSelectedListener, LottieNetworkCacheProvider, Function, OnUserEarnedRewardListener, InitializationCallback, com.appodeal.ads.adapters.iab.unified.c_2, OnConsentFormDismissedListener, OnConsentFormLoadFailureListener, SwipeRefreshLayout.OnRefreshListener, SynchronizationGuard.CriticalSection, com.google.android.exoplayer2.extractor.BinarySearchSeeker.SeekTimestampConverter, TrackSelectionUtil.AdaptiveTrackSelectionFactory, VideoFrameReleaseHelper.DisplayHelper.Listener, AccessibilityViewCommand, CanvasCompat.CanvasOperation, Continuation, OnPaidEventListener, Palette.PaletteAsyncListener, ImpressionTracker.ImpressionListener, OnApplyWindowInsetsListener {
    /**
     * Fixed by the creator and read only by the six branching callbacks; in each of them a value
     * with no matching case falls to a default branch, so an unexpected kind still runs some
     * callback rather than being rejected.
     */
    public final int kind;
    /**
     * Whatever the invoked callback casts it to must match its runtime type, for example a
     * NavController for item selection, or that call throws ClassCastException.
     */
    public final Object delegate;

    /**
     * Nothing checks that obj suits the kind given in i; pairing them correctly is left to the
     * caller.
     */
    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.delegate = obj;
    }

    /**
     * Passes obj unchanged to the delegate's own a method, ignoring kind.
     */
    @Override // com.appodeal.ads.adapters.iab.unified.c_2
    public final void a(Object obj) {
        ((i_2) this.delegate).a(obj);
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        // Forwards the delegate and the incoming value to a static helper and returns its result
        // unchanged.
        return com.applovin.impl.sdk.ad.b.M((e) this.delegate, (tl) obj);
    }

    @Override // com.google.android.exoplayer2.trackselection.TrackSelectionUtil.AdaptiveTrackSelectionFactory
    public final ExoTrackSelection createAdaptiveTrackSelection(ExoTrackSelection.Definition definition) {
        // The factory delegate and the definition both go to a static helper, which builds the
        // selection; kind is not consulted.
        return RandomTrackSelection.Factory.a((RandomTrackSelection.Factory) this.delegate, definition);
    }

    @Override // com.google.android.datatransport.runtime.synchronization.SynchronizationGuard.CriticalSection
    public final Object execute() {
        int i = this.kind;
        // Kind 11 cleans up the event store; every other kind runs the WorkInitializer helper, so
        // kind 12 with an EventStore delegate would fail the WorkInitializer cast.
        if (i != 11) {
            return WorkInitializer.a((WorkInitializer) this.delegate);
        }
        return ((EventStore) this.delegate).cleanUp();
    }

    @Override // com.airbnb.lottie.network.LottieNetworkCacheProvider
    public final File getCacheDir() {
        // The Lottie network cache directory is derived from the Context delegate through a static
        // helper.
        return L_2.a((Context) this.delegate);
    }

    @Override // androidx.core.view.OnApplyWindowInsetsListener
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Returns whatever insets the helper yields, which the view system then uses for further
        // dispatch.
        return MiniDrawerSliderView.a((MiniDrawerSliderView) this.delegate, view, windowInsetsCompat);
    }

    @Override // com.appodeal.consent.OnConsentFormDismissedListener
    public final void onConsentFormDismissed(ConsentManagerError consentManagerError) {
        g.a((com.appodeal.ads.regulator.c_2) this.delegate, consentManagerError);
    }

    @Override // com.appodeal.consent.OnConsentFormLoadFailureListener
    public final void onConsentFormLoadFailure(ConsentManagerError consentManagerError) {
        // The delegate here is a dismissal listener, not a consent manager; it and the error go to
        // a ConsentManager static helper.
        ConsentManager.a((OnConsentFormDismissedListener) this.delegate, consentManagerError);
    }

    @Override // com.google.android.exoplayer2.video.VideoFrameReleaseHelper.DisplayHelper.Listener
    public final void onDefaultDisplayChanged(Display display) {
        // Forwards the new default display to the frame release helper delegate.
        VideoFrameReleaseHelper.a((VideoFrameReleaseHelper) this.delegate, display);
    }

    @Override // org.bidon.sdk.config.InitializationCallback
    public final void onFinished() {
        // The callback carries no result, so only the delegate is forwarded.
        com.appodeal.ads.adapters.bidon.c_2.a((BidonNetwork$a) this.delegate);
    }

    @Override // androidx.palette.graphics.Palette.PaletteAsyncListener
    public final void onGenerated(Palette palette) {
        // Receives the asynchronously generated palette and hands it, with the detail activity
        // delegate, to the palette handler.
        BaseDetailActivity_V2$updateUI$1$2$1.onPaletteGenerated((BaseDetailActivity_V2) this.delegate, palette);
    }

    @Override // com.vungle.ads.internal.ImpressionTracker.ImpressionListener
    public final void onImpression(View view) {
        // Kind 26 targets a BannerView and 27 a NativeAd; any other kind treats the delegate as a
        // VungleBannerView.
        switch (this.kind) {
            case 26:
                BannerView.a((BannerView) this.delegate, view);
                return;
            case 27:
                NativeAd.d((NativeAd) this.delegate, view);
                return;
            default:
                VungleBannerView.a((VungleBannerView) this.delegate, view);
                return;
        }
    }

    @Override // com.google.android.material.navigation.NavigationBarView.OnItemSelectedListener
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        // The returned boolean tells the bar whether to show the item as selected.
        return NavigationUI.e((NavController) this.delegate, menuItem);
    }

    @Override // com.google.android.gms.ads.OnPaidEventListener
    public final void onPaidEvent(AdValue adValue) {
        int i = this.kind;
        // Kind 22 routes to the banner helper and 23 to the interstitial helper; any other kind
        // treats the delegate as a RewardedAd, so kind 24 reaches the rewarded handler.
        if (i == 22) {
            AdsBannerAdMobHelper.handlePaidEvent((AdsBannerAdMobHelper) this.delegate, adValue);
        } else if (i != 23) {
            RewardedAdsHelperAdMob$reloadAds$1$1.handlePaidEvent((RewardedAd) this.delegate, adValue);
        } else {
            InterstitialAdsHelperAdMob.handlePaidEvent((InterstitialAdsHelperAdMob) this.delegate, adValue);
        }
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // A pull-to-refresh gesture is forwarded to the web view activity delegate.
        FinestWebViewActivity.i((FinestWebViewActivity) this.delegate);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        // The task's success value is passed on untyped, so the handler must accept whatever the
        // task produced.
        DeepLinkActivity.onLinkResolved((DeepLinkResultHandler) this.delegate, obj);
    }

    @Override // com.google.android.gms.ads.OnUserEarnedRewardListener
    public final void onUserEarnedReward(RewardItem rewardItem) {
        // The reward item is forwarded together with the unified rewarded callback delegate.
        UnifiedAdmobRewarded.a((UnifiedRewardedCallback) this.delegate, rewardItem);
    }

    @Override // androidx.core.view.accessibility.AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        // Returns the helper's boolean as whether the accessibility action was handled.
        return BottomSheetDragHandleView.a((BottomSheetDragHandleView) this.delegate, view, commandArguments);
    }

    @Override // com.google.android.material.canvas.CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        // Kind 17 draws through the maskable frame layout; every other kind draws through
        // NavigationView.
        switch (this.kind) {
            case 17:
                MaskableFrameLayout.b((MaskableFrameLayout) this.delegate, canvas);
                return;
            default:
                NavigationView.a((NavigationView) this.delegate, canvas);
                return;
        }
    }

    @Override // com.google.android.gms.tasks.Continuation
    public final Object then(Task task) {
        // Kind 19 continues in the crash reporting coordinator and 20 uses a TaskCompletionSource
        // delegate; any other kind treats the delegate as a Task and pairs it with the finished
        // one for the remote config helper.
        switch (this.kind) {
            case 19:
                return SessionReportingCoordinator.b((SessionReportingCoordinator) this.delegate, task);
            case 20:
                return Utils.d((TaskCompletionSource) this.delegate, task);
            default:
                return FirebaseRemoteConfig.d((Task) this.delegate, task);
        }
    }

    @Override // io.bidmachine.media3.extractor.BinarySearchSeeker.SeekTimestampConverter
    public final long timeUsToTargetTime(long timeUs) {
        // One method serves both SeekTimestampConverter interfaces since they share this
        // signature; kind 0 uses the bidmachine FLAC metadata and any other kind the exoplayer2
        // one, each turning microseconds into a sample number, so at 44,100 Hz two seconds maps to
        // about sample 88,200.
        switch (this.kind) {
            case 0:
                return ((FlacStreamMetadata) this.delegate).getSampleNumber(timeUs);
            default:
                return ((com.google.android.exoplayer2.extractor.FlacStreamMetadata) this.delegate).getSampleNumber(timeUs);
        }
    }
}
