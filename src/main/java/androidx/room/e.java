package androidx.room;

import android.app.Activity;
import android.content.Context;

import androidx.work.WorkRequest;
import androidx.work.impl.Processor;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.WorkerUpdater;
import androidx.work.impl.WorkerWrapper;
import androidx.work.impl.utils.futures.SettableFuture;

import com.appodeal.ads.j_2;
import com.appodeal.ads.k_2;
import com.appodeal.ads.n1_2;
import com.appodeal.ads.networking.LoadingError;
import com.appodeal.ads.q;
import com.appodeal.ads.v;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.audio.AudioRendererEventListener;
import com.google.android.exoplayer2.decoder.DecoderReuseEvaluation;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.MediaSourceEventListener;
import com.google.android.exoplayer2.video.VideoRendererEventListener;
import com.google.android.gms.ads.AdRequest;
import com.google.common.util.concurrent.ListenableFuture;
import com.sylerel.medical.app.ads.adsnetworks.admob.InterstitialAdsHelperAdMob;
import com.sylerel.medical.app.ads.adsnetworks.admob.RewardedAdsHelperAdMob;
import com.sylerel.medical.app.ui.common.ErrorToast;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.core.properties.SdkProperties;
import com.vungle.ads.internal.downloader.AssetDownloadListener;
import com.vungle.ads.internal.downloader.AssetDownloader;
import com.vungle.ads.internal.downloader.DownloadRequest;
import com.vungle.ads.internal.load.DefaultAdLoader;
import com.vungle.ads.internal.load.DefaultAdLoader$fetchAdMetadata$1;
import com.vungle.ads.internal.load.MraidJsLoader$downloadJs$1$2;
import com.vungle.ads.internal.model.Placement;
import com.vungle.ads.internal.network.Response;
import com.vungle.ads.internal.network.TpatSender;
import com.vungle.ads.internal.util.ImageLoader;

import io.bidmachine.AdsFormat;
import io.bidmachine.ads.networks.gam.GAMLoader;
import io.bidmachine.ads.networks.gam.InternalGAMAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAd;
import io.bidmachine.ads.networks.gam.InternalGAMFullscreenAdPresentListener;
import io.bidmachine.ads.networks.gam.InternalLoadListener;
import io.bidmachine.ads.networks.gam_dynamic.InternalAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAd;
import io.bidmachine.ads.networks.gam_dynamic.InternalFullscreenAdPresentListener;
import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.InitializeListener;
import io.bidmachine.media3.common.util.Util;
import io.bidmachine.u_2;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

/**
 * Runnable that forwards its stored objects to one of several deferred calls, selected by its type.
 */
public final class e implements Runnable {
    /**
     * Selects which call run() makes. Any value other than 0 to 28 goes to the default branch.
     */
    public final int actionType;
    /**
     * First argument in most branches. Its expected type depends on actionType, so a mismatch only
     * shows as a ClassCastException when run() executes.
     */
    public final Object target;
    /**
     * Usually passed second, but cases 15, 22 and 24 pass it in another position.
     */
    public final Object payload;
    /**
     * Last argument in most branches. The default branch passes it without a cast, so any object
     * or null fits there.
     */
    public final Object argument;

    /**
     * Parameter order differs from field order: the first field is actionType, not target. The
     * caller must pair actionType with objects of the types that branch casts to.
     */
    public e(Object target, int actionType, Object payload, Object argument) {
        this.actionType = actionType;
        this.target = target;
        this.payload = payload;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each branch casts the stored objects, makes one call and returns, so a single run()
        // never reaches a second branch.
        switch (this.actionType) {
            case 0:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) this.target, (String) this.payload, (Object[]) this.argument);
                return;
            case 1:
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) this.target, (String) this.payload, (ArrayList) this.argument);
                return;
            case 2:
                Processor.c((Processor) this.target, (ListenableFuture) this.payload, (WorkerWrapper) this.argument);
                return;
            case 3:
                WorkerUpdater.b((SettableFuture) this.target, (WorkManagerImpl) this.payload, (WorkRequest) this.argument);
                return;
            case 4:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.target, (String) this.payload, (String) this.argument);
                return;
            case 5:
                j_2.a((k_2.a_2) this.target, (q) this.payload, (LoadingError) this.argument);
                return;
            case 6:
                v.b((v) this.target, (q) this.payload, (k_2) this.argument);
                return;
            case 7:
                v.a((v) this.target, (q) this.payload, (n1_2) this.argument);
                return;
            case 8:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.target, (Format) this.payload, (DecoderReuseEvaluation) this.argument);
                return;
            case 9:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.target, (DrmSessionEventListener) this.payload, (Exception) this.argument);
                return;
            case 10:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.target, (MediaSourceEventListener) this.payload, (MediaLoadData) this.argument);
                return;
            case 11:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.target, (Format) this.payload, (DecoderReuseEvaluation) this.argument);
                return;
            case 12:
                InterstitialAdsHelperAdMob.loadInterstitialAd((Context) this.target, (InterstitialAdsHelperAdMob) this.payload, (AdRequest) this.argument);
                return;
            case 13:
                RewardedAdsHelperAdMob.loadRewardedAd((Context) this.target, (RewardedAdsHelperAdMob) this.payload, (AdRequest) this.argument);
                return;
            case 14:
                ErrorToast.Companion.showErrorAlert((Context) this.target, (String) this.payload, (String) this.argument);
                return;
            case 15:
                // Here argument is passed before payload, matching the dedicated constructor that
                // stores the error in argument and the string in payload.
                SdkProperties.a((IUnityAdsInitializationListener) this.target, (UnityAds.UnityAdsInitializationError) this.argument, (String) this.payload);
                return;
            case 16:
                AssetDownloader.a((AssetDownloader) this.target, (DownloadRequest) this.payload, (AssetDownloadListener) this.argument);
                return;
            case 17:
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) this.target, (Throwable) this.payload, (Placement) this.argument);
                return;
            case 18:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) this.target, (Placement) this.payload, (Response) this.argument);
                return;
            case 19:
                MraidJsLoader$downloadJs$1$2.b((File) this.target, (File) this.payload, (File) this.argument);
                return;
            case 20:
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) this.target, (DownloadRequest) this.payload, (File) this.argument);
                return;
            case 21:
                TpatSender.b((TpatSender) this.target, (String) this.payload, (String) this.argument);
                return;
            case 22:
                // Here payload is passed first, ahead of target. The dedicated constructor below
                // stores the string in payload for this branch.
                ImageLoader.a((String) this.payload, (ImageLoader) this.target, (Function1) this.argument);
                return;
            case 23:
                u_2.b((Context) this.target, (AnalyticsConfig) this.payload, (InitializeListener) this.argument);
                return;
            case 24:
                // Here argument is passed before payload. A caller using the generic constructor
                // must put the format in argument and the other object in payload.
                GAMLoader.a_2.a((GAMLoader.a_2) this.target, (AdsFormat) this.argument, (GAMLoader.b) this.payload);
                return;
            case 25:
                InternalGAMAd.b((InternalGAMAd) this.target, (Context) this.payload, (InternalLoadListener) this.argument);
                return;
            case 26:
                InternalGAMFullscreenAd.h((InternalGAMFullscreenAd) this.target, (Activity) this.payload, (InternalGAMFullscreenAdPresentListener) this.argument);
                return;
            case 27:
                InternalAd.e((InternalAd) this.target, (Context) this.payload, (io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener) this.argument);
                return;
            case 28:
                InternalFullscreenAd.i((InternalFullscreenAd) this.target, (Activity) this.payload, (InternalFullscreenAdPresentListener) this.argument);
                return;
            // Catches every code not listed, including negatives and values above 28. An unknown
            // code still runs this call, and its casts throw unless target and payload hold these
            // types.
            default:
                // argument is passed on uncast, so only target and payload are type-checked here.
                Util.e((com.google.common.util.concurrent.SettableFuture) this.target, (Runnable) this.payload, this.argument);
                return;
        }
    }

    /**
     * Fixes the code at 15 so the listener, error and string always go to the branch that expects
     * them.
     */
    public e(IUnityAdsInitializationListener target, UnityAds.UnityAdsInitializationError argument, String payload) {
        this.actionType = 15;
        this.target = target;
        this.argument = argument;
        this.payload = payload;
    }

    /**
     * Fixes the code at 22 and stores the string in payload, the loader in target and the callback
     * in argument, matching that branch's argument order.
     */
    public e(String payload, ImageLoader target, Function1 argument) {
        this.actionType = 22;
        this.payload = payload;
        this.target = target;
        this.argument = argument;
    }

}
