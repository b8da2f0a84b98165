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
    public final int b;
    /**
     * First argument in most branches. Its expected type depends on b, so a mismatch only shows as
     * a ClassCastException when run() executes.
     */
    public final Object c;
    /**
     * Usually passed second, but cases 15, 22 and 24 pass it in another position.
     */
    public final Object d;
    /**
     * Last argument in most branches. The default branch passes it without a cast, so any object
     * or null fits there.
     */
    public final Object f;

    /**
     * Parameter order differs from field order: target is stored in c and actionType in b. The
     * caller must pair actionType with objects of the types that branch casts to.
     */
    public e(Object target, int actionType, Object payload, Object argument) {
        this.b = actionType;
        this.c = target;
        this.d = payload;
        this.f = argument;
    }

    @Override
    public final void run() {
        // Each branch casts the stored objects, makes one call and returns, so a single run()
        // never reaches a second branch.
        switch (this.b) {
            case 0:
                QueryInterceptorDatabase.g((QueryInterceptorDatabase) this.c, (String) this.d, (Object[]) this.f);
                return;
            case 1:
                QueryInterceptorDatabase.a((QueryInterceptorDatabase) this.c, (String) this.d, (ArrayList) this.f);
                return;
            case 2:
                Processor.c((Processor) this.c, (ListenableFuture) this.d, (WorkerWrapper) this.f);
                return;
            case 3:
                WorkerUpdater.b((SettableFuture) this.c, (WorkManagerImpl) this.d, (WorkRequest) this.f);
                return;
            case 4:
                com.applovin.impl.adview.a_2.n((com.applovin.impl.adview.a_2) this.c, (String) this.d, (String) this.f);
                return;
            case 5:
                j_2.a((k_2.a_2) this.c, (q) this.d, (LoadingError) this.f);
                return;
            case 6:
                v.b((v) this.c, (q) this.d, (k_2) this.f);
                return;
            case 7:
                v.a((v) this.c, (q) this.d, (n1_2) this.f);
                return;
            case 8:
                AudioRendererEventListener.EventDispatcher.d((AudioRendererEventListener.EventDispatcher) this.c, (Format) this.d, (DecoderReuseEvaluation) this.f);
                return;
            case 9:
                DrmSessionEventListener.EventDispatcher.e((DrmSessionEventListener.EventDispatcher) this.c, (DrmSessionEventListener) this.d, (Exception) this.f);
                return;
            case 10:
                MediaSourceEventListener.EventDispatcher.e((MediaSourceEventListener.EventDispatcher) this.c, (MediaSourceEventListener) this.d, (MediaLoadData) this.f);
                return;
            case 11:
                VideoRendererEventListener.EventDispatcher.i((VideoRendererEventListener.EventDispatcher) this.c, (Format) this.d, (DecoderReuseEvaluation) this.f);
                return;
            case 12:
                InterstitialAdsHelperAdMob.loadInterstitialAd((Context) this.c, (InterstitialAdsHelperAdMob) this.d, (AdRequest) this.f);
                return;
            case 13:
                RewardedAdsHelperAdMob.loadRewardedAd((Context) this.c, (RewardedAdsHelperAdMob) this.d, (AdRequest) this.f);
                return;
            case 14:
                ErrorToast.Companion.showErrorAlert((Context) this.c, (String) this.d, (String) this.f);
                return;
            case 15:
                // Here f is passed before d, matching the dedicated constructor that stores the
                // error in f and the string in d.
                SdkProperties.a((IUnityAdsInitializationListener) this.c, (UnityAds.UnityAdsInitializationError) this.f, (String) this.d);
                return;
            case 16:
                AssetDownloader.a((AssetDownloader) this.c, (DownloadRequest) this.d, (AssetDownloadListener) this.f);
                return;
            case 17:
                DefaultAdLoader$fetchAdMetadata$1.a((DefaultAdLoader) this.c, (Throwable) this.d, (Placement) this.f);
                return;
            case 18:
                DefaultAdLoader$fetchAdMetadata$1.b((DefaultAdLoader) this.c, (Placement) this.d, (Response) this.f);
                return;
            case 19:
                MraidJsLoader$downloadJs$1$2.b((File) this.c, (File) this.d, (File) this.f);
                return;
            case 20:
                MraidJsLoader$downloadJs$1$2.a((AssetDownloadListener.DownloadError) this.c, (DownloadRequest) this.d, (File) this.f);
                return;
            case 21:
                TpatSender.b((TpatSender) this.c, (String) this.d, (String) this.f);
                return;
            case 22:
                // Here d is passed first, ahead of c. The dedicated constructor below stores the
                // string in d for this branch.
                ImageLoader.a((String) this.d, (ImageLoader) this.c, (Function1) this.f);
                return;
            case 23:
                u_2.b((Context) this.c, (AnalyticsConfig) this.d, (InitializeListener) this.f);
                return;
            case 24:
                // Here f is passed before d. A caller using the generic constructor must put the
                // format in argument and the other object in payload.
                GAMLoader.a_2.a((GAMLoader.a_2) this.c, (AdsFormat) this.f, (GAMLoader.b) this.d);
                return;
            case 25:
                InternalGAMAd.b((InternalGAMAd) this.c, (Context) this.d, (InternalLoadListener) this.f);
                return;
            case 26:
                InternalGAMFullscreenAd.h((InternalGAMFullscreenAd) this.c, (Activity) this.d, (InternalGAMFullscreenAdPresentListener) this.f);
                return;
            case 27:
                InternalAd.e((InternalAd) this.c, (Context) this.d, (io.bidmachine.ads.networks.gam_dynamic.InternalLoadListener) this.f);
                return;
            case 28:
                InternalFullscreenAd.i((InternalFullscreenAd) this.c, (Activity) this.d, (InternalFullscreenAdPresentListener) this.f);
                return;
            // Catches every code not listed, including negatives and values above 28. An unknown
            // code still runs this call, and its casts throw unless c and d hold these types.
            default:
                // f is passed on uncast, so only c and d are type-checked here.
                Util.e((com.google.common.util.concurrent.SettableFuture) this.c, (Runnable) this.d, this.f);
                return;
        }
    }

    /**
     * Fixes the code at 15 so the listener, error and string always go to the branch that expects
     * them.
     */
    public e(IUnityAdsInitializationListener target, UnityAds.UnityAdsInitializationError argument, String payload) {
        this.b = 15;
        this.c = target;
        this.f = argument;
        this.d = payload;
    }

    /**
     * Fixes the code at 22 and stores the string in d, the loader in c and the callback in f,
     * matching that branch's argument order.
     */
    public e(String payload, ImageLoader target, Function1 argument) {
        this.b = 22;
        this.d = payload;
        this.c = target;
        this.f = argument;
    }

}
