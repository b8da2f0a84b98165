/*
 * Keeps the in-app premium purchase state in step between Google Play Billing and a local
 * database, and exposes it to the UI as LiveData. On ON_START a new BillingClient is built and
 * connected. When setup succeeds, the class queries SKU details and owned purchases. Purchase
 * lists from those queries and from onPurchasesUpdated become sets that are handed to worker
 * tasks. The batch handler rebuilds the cached purchases and entitlements, then acknowledges
 * verified purchases and grants or revokes premium in the database and preferences. A single
 * shared instance comes from getInstance, and playStoreBillingClient is null until
 * startDataSourceConnections has run, so every Play call depends on that first.
 */
package com.sylerel.medical.app.billingrepo;

import app.dispatch.BillingWorkTask;
import app.dispatch.ConnectionLogMessage;
import app.dispatch.IndexedMessage;
import app.dispatch.BillingResultLogMessage;
import app.dispatch.BillingResultMessage;
import app.dispatch.LaunchPremiumTask;
import app.dispatch.PurchaseCallback;
import app.dispatch.PurchaseMessage;
import app.dispatch.QueryResponseListener;
import app.dispatch.RunnableDispatcher;
import app.dispatch.SetMessage;
import app.dispatch.StringMessage;
import app.util.CommonHelpers;

import android.app.Activity;
import android.app.Application;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.OnLifecycleEvent;

import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.SkuDetails;
import com.android.billingclient.api.SkuDetailsParams;
import com.google.common.collect.ImmutableList;
import com.sylerel.medical.app.R;
import com.sylerel.medical.app.application.MyApplication;
import com.sylerel.medical.app.billingrepo.localbilling.AugmentedSkuDetails;
import com.sylerel.medical.app.billingrepo.localbilling.CachedPurchase;
import com.sylerel.medical.app.billingrepo.localbilling.LocalBillingDb;
import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo;
import com.sylerel.medical.app.events.EventBus;
import com.sylerel.medical.app.events.EventRestartAppAfterPurchase;
import com.sylerel.medical.app.utils.ExceptionUtils;
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper;
import com.sylerel.medical.app.utils.Log;
import com.sylerel.medical.app.utils.WorkExecutor;
import com.sylerel.medical.app.utils.analytics.TrackerUtils;

import java.util.Objects;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.jetbrains.annotations.NotNull;
import org.json.JSONException;

/*
This class represents the entry point for communicating with the Google Play Billing Library.
The In-App Product's information and purchase status are cached in a local database,
so the app can read them with an internet connection or not.

This repository uses an instance of BillingClient class that represents the connection to the Google Play Store Billing Library.
The repository uses an instance of LocalBillingDb as well to manipulate a database to maintain the application data,
such as the In-App Products information and the user' purchases.
The repository implements the following interfaces:
LifecycleObserver, to start listening to the Play Store billing updates when
the lifecycle owner is started and to close the connection when it is stopped.
PurchasesUpdatedListener, to give an implementation for the method that receives the Google Play' purchase responses.
BillingClientStateListener, to react to the billing connection being set up or lost.
*/


public class BillingRepository implements LifecycleObserver, PurchasesUpdatedListener, BillingClientStateListener {

    /**
     * Database behind every LiveData field below; the handlers write sku details, entitlements and
     * purchases through its three DAOs.
     */
    private final LocalBillingDb localCacheBillingClient;

    /**
     * Both of these product ids grant premium; a purchase counts as premium when its first sku is
     * either one.
     */
    public static final String SKU_PREMIUM = "com.ads.disable";
    public static final String SKU_PREMIUM_SALE = "sale1";

    /**
     * Mutable public list shared by the SKU details query, the premium check in both disburse
     * handlers, and the per-sku flag updates, so editing it changes all of those paths at once.
     */
    public List<String> INAPP_SKUS_PREMIUM = new ArrayList<>(ImmutableList.of(SKU_PREMIUM,SKU_PREMIUM_SALE));;

    private static final String LOG_TAG = "BillingRepository";

    private final Application application ;

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * reference to a partly constructed repository.
     */
    private static volatile BillingRepository billingRepository ;

    public LiveData<List<AugmentedSkuDetails>> inappSkuDetailsListLiveData;

    /**
     * UI-facing error text, written with postValue so worker threads can set it; an empty string
     * is posted after a successful setup, and debug or localized messages are posted on failures.
     */
    public MutableLiveData<String> errorStartBilling = new MutableLiveData<>();

    /**
     * Posted true after a premium grant or after processing an empty purchase batch, and false on
     * setup, acknowledge or unknown-sku failures.
     */
    public MutableLiveData<Boolean> is_loading = new MutableLiveData<>()  ;

    /*
    Represents the connected instance of Google Play Billing Library,
    used on this class to make calls using client' querySkuDetailsAsync,
    queryPurchasesAsync,  launchBillingFlow methods,
    so, it's created anew every time startDataSourceConnections() is called.
     */
    private BillingClient playStoreBillingClient = null;

    /**
     * Both this and premiumInfoLiveData come straight from DAO queries bound once in the
     * constructor, so observers keep working across billing reconnections.
     */
    public LiveData<List<CachedPurchase>> purchaseLiveData;
    public  LiveData<PremiumInfo> premiumInfoLiveData ;


    /**
     * Each public static get...Message accessor returns the text of its private build...Message
     * counterpart unchanged, so helper classes can obtain log text without instance access.
     */
    public static String getOnCreateMessage() {
        return buildOnCreateMessage();
    }

    public static String getDisburseConsumableUnknownSkuMessage(final Purchase purchase) {
        return buildUnknownSkuMessage(purchase);
    }

    public static String getLaunchPremiumNullDetailsMessage() {
        return buildLaunchNullDetailsMessage();
    }

    public static String getEndDataSourceConnectionsMessage() {
        return buildEndDataSourceMessage();
    }

    public static String getProcessPurchasesStartMessage() {
        return buildProcessStartMessage();
    }

    public static String getConnectToPlayBillingServiceMessage() {
        return buildConnectMessage();
    }

    /**
     * The static on... bridges take the repository as an explicit argument and only delegate to
     * the matching private handler, so code holding just a reference can reach the private logic.
     */
    public static void onAcknowledgeNonConsumableResult(final BillingRepository billingRepositoryref, final Purchase newPurchase,
                                                        final BillingResult billingResult) {
        billingRepositoryref.handleAcknowledgeResult(newPurchase, billingResult);
    }

    public static String getOnPurchasesUpdatedNullMessage() {
        return buildPurchasesNullMessage();
    }

    public static String getBillingSetupResultMessage(final BillingResult billingResult) {
        return buildBillingSetupResultMessage(billingResult);
    }

    public static String getStartDataSourceConnectionsMessage() {
        return buildStartDataSourceMessage();
    }

    public static String getProcessPurchasesBatchMessage(final Set<Purchase> newPurchasesBatch) {
        return buildProcessBatchMessage(newPurchasesBatch);
    }

    /**
     * Forwards a purchases query result; the handler copies the list into a set and submits it for
     * batch processing.
     */
    public static void onQueryPurchasesResult(final BillingRepository billingRepositoryref,
                                              final BillingResult billingResult, final List<Purchase> purchasesList) {
        billingRepositoryref.handleQueryPurchases(billingResult, purchasesList);
    }

    public static String getPurchasesUpdatedDebugMessage(final BillingResult billingResult) {
        return buildPurchasesUpdatedDebugMessage(billingResult);
    }

    public static String getOnDestroyMessage() {
        return buildOnDestroyMessage();
    }

    public static String getSkuDetailsDebugMessage(final BillingResult billingResult) {
        return buildSkuDetailsDebugMessage(billingResult);
    }

    public static String getDisburseNonConsumableMessage(String premium) {
        return buildDisburseNonConsumableMessage(premium);
    }

    public static String getServiceDisconnectedMessage() {
        return buildServiceDisconnectedMessage();
    }

    public static String getConsumePurchasesMessage(final Purchase purchase) {
        return buildConsumeMessage(purchase);
    }

    public static String getUnverifiedPurchaseMessage(final Purchase purchase) {
        return buildUnverifiedMessage(purchase);
    }

    public static String getQuerySkuDetailsMessage(final String s) {
        return buildQuerySkuMessage(s);
    }

    public static String getPendingPurchaseMessage(final Purchase purchase) {
        return buildPendingMessage(purchase);
    }

    public static String getAcknowledgeResponseMessage(final BillingResult billingResult) {
        return buildAcknowledgeResponseMessage(billingResult);
    }

    /**
     * Forwards a purchase set to the batch handler, which clears and rebuilds the local purchase
     * cache.
     */
    public static void onProcessPurchasesBatch(final BillingRepository billingRepositoryref,
                                               final Set<Purchase> newPurchasesBatch) {
        billingRepositoryref.handleProcessBatch(newPurchasesBatch);
    }

    public static void onConsumePurchaseResult(final BillingRepository billingRepositoryref,
                                               final Purchase purchase,
                                               final BillingResult result,
                                               final String purchaseToken) {
        billingRepositoryref.handleConsumeResult(purchase, result, purchaseToken);
    }

    public static void onDisburseNonConsumableEntitlement(final BillingRepository billingRepositoryref,
                                                          final Purchase purchase) {
        billingRepositoryref.handleDisburseNonConsumable(purchase);
    }

    public static String getSetupSuccessMessage() {
        return buildSetupSuccessMessage();
    }

    public static String getLaunchPremiumErrorMessage() {
        return buildLaunchErrorMessage();
    }

    public static void onLaunchBillingFlowPremium(final BillingRepository billingRepositoryref,
                                                  final String skuId,
                                                  final Activity activity,
                                                  final String place) {
        billingRepositoryref.handleLaunchPremium(skuId, activity, place);
    }

    public static String getQueryPurchasesStartMessage() {
        return buildQueryStartMessage();
    }

    public static String getBillingClientReuseMessage() {
        return buildClientReuseMessage();
    }

    public static void onDisburseConsumableEntitlement(final BillingRepository billingRepositoryref,
                                                       final Purchase purchase) {
        billingRepositoryref.handleDisburseConsumable(purchase);
    }

    public static void onSkuDetailsInsert(final BillingRepository billingRepositoryref,
                                          final SkuDetails upsertItem) {
        billingRepositoryref.handleSkuDetailsInsert(upsertItem);
    }

    public static String getAcknowledgeStartMessage(final Purchase purchase) {
        return buildAcknowledgeStartMessage(purchase);
    }

    /**
     * Delegates to retryConnection, which sleeps on whatever thread calls it before reconnecting.
     */
    public static void retryBillingConnection(final BillingRepository billingRepositoryref) {
        billingRepositoryref.retryConnection();
    }

    public static String getItemAlreadyOwnedMessage(BillingResult billingResult) {
        return buildItemOwnedMessage(billingResult);
    }

    public static String getQueryPurchasesResultMessage(HashSet<Purchase> ownedSubs) {
        return buildQueryResultMessage(ownedSubs);
    }

    public static void onSkuDetailsResponse(final BillingRepository billingRepositoryref,
                                            final BillingResult billingResult,
                                            final List<SkuDetails> skuDetailsList) {
        billingRepositoryref.handleSkuDetailsResponse(billingResult, skuDetailsList);
    }

    public static String getBillingSetupErrorMessage(BillingResult billingResult){
        return buildBillingSetupErrorMessage(billingResult);
    }

    /**
     * The first null check avoids taking the lock once the instance exists. The second check
     * inside the lock stops two threads that both saw null from each building a repository.
     * MyApplication.get() supplies the Application used for the database and the billing client.
     */
    public static BillingRepository getInstance(){
        if (billingRepository == null) {
            synchronized (BillingRepository.class) {
                if (billingRepository == null) {
                    billingRepository = new BillingRepository(MyApplication.get());
                }
            }
        }
        return  billingRepository;
    }

    /**
     * Private so that construction goes only through getInstance. No billing client is made here;
     * that happens on each startDataSourceConnections.
     */
    private BillingRepository(final Application application) {

        this.application = application;

        localCacheBillingClient = LocalBillingDb.Companion.getInstance(application);
        inappSkuDetailsListLiveData = localCacheBillingClient.skuDetailsDao().getInappSkuDetails();
        premiumInfoLiveData = localCacheBillingClient.entitlementsDao().getPremiumInfo();
        purchaseLiveData = localCacheBillingClient.purchaseDao().getPurchases();

    }


    /*
   Creates a BillingClient instance, ready to connect to the Play Store, using the application context,
   with this repository as its PurchasesUpdatedListener.
    */
    private void instantiateAndConnectToPlayBillingService() {
        // The Billing Library requires pending-purchase support to be enabled on the builder, and
        // setListener(this) routes every purchase update to onPurchasesUpdated.
        playStoreBillingClient = BillingClient.newBuilder(application.getApplicationContext())
                .enablePendingPurchases().setListener(this).build();
        // The outcome of the connection attempt arrives later, in onBillingSetupFinished or
        // onBillingServiceDisconnected, not through a return value.
        connectToPlayBillingService();
    }
    /*
    Starts the Billing Client connection to the Google Play Store in case it's not already in the state READY (connected).
    Returns true if a connection was started.
     */
    private Boolean connectToPlayBillingService() {
        Log.i(LOG_TAG, new ConnectionLogMessage(5));
        // The isReady guard skips startConnection on a client that is already connected; the
        // method returns true only when a new connection was requested.
        if (!playStoreBillingClient.isReady()) {
            playStoreBillingClient.startConnection(this);
            return true;
        }
        return false;
    }

    /*
    Calls the BillingClient.endConnection().
    This call will close the current BillingClient instance and all the resources allocated to it.
     */

    public void endDataSourceConnections() {
        // A BillingClient cannot be reconnected after endConnection, so the next start goes
        // through instantiateAndConnectToPlayBillingService, which builds a fresh one.
        playStoreBillingClient.endConnection();
        Log.i(LOG_TAG, new IndexedMessage(4));
    }

    /**
     * Create and launch the billing flow for each purchase.
     */

    public void launchBillingFlow(Activity activity, @NotNull AugmentedSkuDetails augmentedSkuDetails ) throws JSONException {
        // Rebuilds SkuDetails from the cached original JSON. A missing JSON throws
        // NullPointerException, and unparsable JSON throws JSONException; both propagate to the
        // caller, and handleLaunchPremium catches them.
        SkuDetails skuDetails = new SkuDetails(Objects.requireNonNull(augmentedSkuDetails.getOriginalJson()));
        launchBillingFlow(activity,skuDetails);
    }

    public void launchBillingFlow(Activity activity, SkuDetails skuDetails) {

        BillingFlowParams.Builder builder = BillingFlowParams.newBuilder().setSkuDetails(skuDetails) ;

        final BillingFlowParams params = builder.
                build();

        // The purchase outcome is not returned here; it arrives asynchronously in
        // onPurchasesUpdated, and the BillingResult returned by this call is not read.
        playStoreBillingClient.launchBillingFlow(activity, params);
    }

    /**
     * Launching the In-App Purchase flow given SKU and an Activity reference.
     *
     * @param activity       The Activity that is initialazing the purchase flow.
     * @param skuId          The SKU id of the product being negotiated for purchase.
     * @param premiumEventid The event label passed to the tracker.
     */


    public void launchBillingFlowPremium(Activity activity, String skuId, String premiumEventid) {
        // Returns at once; the cached-sku lookup and the flow launch run later as a
        // LaunchPremiumTask on WorkExecutor.
        WorkExecutor.getInstance().execute(new LaunchPremiumTask(this, premiumEventid, activity, skuId));
    }

    /**
     * Reached with the result of an acknowledge call. OK grants premium through the same deferred
     * disbursement used for already-acknowledged purchases; any other code clears the saved
     * DISABLE_ADS purchase and stops the loading state.
     */
    private void handleAcknowledgeResult(Purchase newPurchase, BillingResult billingResult) {
        if (billingResult.getResponseCode() == BillingClient.BillingResponseCode.OK) {
            disburseNonConsumableEntitlement(newPurchase);
        } else {
            // Handle any other error response codes.
            Log.i(LOG_TAG, new BillingResultLogMessage(billingResult,2));
            PreferencesHelper.savePurchase(null, PreferencesHelper.Purchase.DISABLE_ADS, false);
            is_loading.postValue(false) ;
            errorStartBilling.postValue(billingResult.getDebugMessage());
        }
    }

    private void handleConsumeResult(Purchase purchase, BillingResult result, String purchaseToken) {
        // ITEM_NOT_OWNED is handled like OK, so the local premium state is still removed when Play
        // reports the item is no longer owned.
        if (result.getResponseCode() == BillingClient.BillingResponseCode.OK ||
                result.getResponseCode() == BillingClient.BillingResponseCode.ITEM_NOT_OWNED) {
            disburseConsumableEntitlements(purchase);
        } else {
            // Handle any other error responses.
            Log.w(LOG_TAG, new BillingResultLogMessage(result,3));
        }
    }

    private void handleDisburseConsumable(Purchase purchase) {
        // Only the first sku of the purchase is checked; an empty sku list gives "", which matches
        // no premium id and falls to the unknown-sku branch.
        String sku = (purchase.getSkus().isEmpty() ? "" : purchase.getSkus().get(0));
        if (INAPP_SKUS_PREMIUM.contains(sku)) {
            // Revokes premium. It deletes the PremiumInfo(true) entitlement and the cached
            // purchase, then sets every premium sku flag back to true, the same value
            // handleProcessBatch starts from.
            PremiumInfo premiumInfo = new PremiumInfo(true);
            PreferencesHelper.savePurchase(null, PreferencesHelper.Purchase.DISABLE_ADS, false);
            localCacheBillingClient.entitlementsDao().delete(premiumInfo);
            localCacheBillingClient.purchaseDao().delete(purchase);
            for (String skukey : INAPP_SKUS_PREMIUM)
                localCacheBillingClient.skuDetailsDao().insertOrUpdate(skukey, true);

        } else {
            // Handle a SKU we don't know about.
            Log.e(LOG_TAG, new PurchaseMessage(purchase,4));
        }

    }

    /**
     * Grants premium for a known sku by inserting the entitlement, saving the purchase under
     * DISABLE_ADS, and setting each premium sku flag to false.
     */
    private void handleDisburseNonConsumable(Purchase purchase) {
        String sku = (purchase.getSkus().isEmpty() ? "" : purchase.getSkus().get(0));
        if (INAPP_SKUS_PREMIUM.contains(sku)) {
            PremiumInfo premiumInfo = new PremiumInfo(true);
            localCacheBillingClient.entitlementsDao().insert(premiumInfo);
            // Read before savePurchase on purpose, so that the tracker call and the restart event
            // fire only when ads go from enabled to disabled. An already-owned purchase seen again
            // on a later query finds the flag already true and triggers neither.
            boolean was_ads_disabled = PreferencesHelper.isAdsDisabled(application);
            PreferencesHelper.savePurchase(purchase, PreferencesHelper.Purchase.DISABLE_ADS, true);
            for (String skukey : INAPP_SKUS_PREMIUM)
                localCacheBillingClient.skuDetailsDao().insertOrUpdate(skukey, false);
            is_loading.postValue(true);
            if (!was_ads_disabled) {
                TrackerUtils.custom_inapp_purcache_2();
                EventBus.getInstance().postSticky(new EventRestartAppAfterPurchase());
            }

        } else {
            // Handle a SKU we don't know about.
            String massage = "unknow SKU:" + sku;
            Log.e(LOG_TAG, new StringMessage(massage, 1));
            PreferencesHelper.savePurchase(null, PreferencesHelper.Purchase.DISABLE_ADS, false);
            errorStartBilling.postValue(massage);
            is_loading.postValue(false);
        }
    }

    /**
     * Launches the purchase flow from SKU details that were cached earlier by the details query.
     * If no details exist yet for skuId, a localized error is posted. Any exception from the
     * lookup, JSON rebuild or launch is logged and its message posted, so nothing escapes to the
     * worker.
     */
    private void handleLaunchPremium(String skuId, Activity activity, String eventid) {
        try {
            AugmentedSkuDetails augmentedSkuDetails = localCacheBillingClient.skuDetailsDao().getById(skuId);
            if (augmentedSkuDetails != null) {
                launchBillingFlow(activity, augmentedSkuDetails);
                String category = activity.getString(R.string.category_PremiumultraCool);
                // The tracker event is recorded only after the flow was launched, with the premium
                // category, the caller's event id as the action and the sku as the label.
                TrackerUtils.trackerEvent(category, eventid, skuId);

            } else {
                Log.e(LOG_TAG, new IndexedMessage(0));
                errorStartBilling.postValue(activity.getString(R.string.loading_sale_error));
            }
        } catch (Exception e) {
            Log.e(LOG_TAG, e, new IndexedMessage(1));
            errorStartBilling.postValue(ExceptionUtils.getMessage(e));
        }
    }

    private void handleSkuDetailsInsert(SkuDetails skuDetails) {
        // Upserts a single fetched product, so re-querying the same sku refreshes its row instead
        // of adding another.
        localCacheBillingClient.skuDetailsDao().insertOrUpdate(skuDetails);
    }


    /*
    This method calls the SkuDetailsParams.Builder.setSkusList(List), and then, executes the BillingClient.querySkuDetailsAsync.
     */

    private void querySkuDetailsAsync(String s, List<String> skuList) {
        // s is the SKU type, BillingClient.SkuType.INAPP when called from onBillingSetupFinished;
        // the results go to a QueryResponseListener.
        SkuDetailsParams params = SkuDetailsParams.newBuilder().setSkusList(skuList).setType(s).build();
        Log.i(LOG_TAG, new StringMessage(s,0));
        playStoreBillingClient.querySkuDetailsAsync(params, new QueryResponseListener(this));
    }

    /**
     * Retry wait in milliseconds, starting at 1000 and doubled after every retry: 1000, then 2000,
     * then 4000 ms before the first, second and third reconnect.
     */
    private int delaySleep = 1000;

    private void retryConnection() {
        try {
            // The sleep blocks the calling thread; if it is interrupted, the stack trace is
            // printed and the reconnect still happens, only sooner.
            TimeUnit.MILLISECONDS.sleep(delaySleep);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        delaySleep *= 2;
        // Reuses the existing client instead of building a new one, and does nothing if that
        // client already reports ready.
        connectToPlayBillingService();
    }


    // Billing Client        = BILLING CLIENT RESPONSE CALLBACKS
    // -----------------------------------------------------------------------------------------------

    /*
    Retries the connection to the Play Store on a worker thread,
    doubling the wait time before each new attempt.
     */

    @Override
    public void onBillingServiceDisconnected() {
        Log.i(LOG_TAG, new IndexedMessage(5));
        // The callback returns immediately, and the follow-up work runs on WorkExecutor rather
        // than on the billing callback thread.
        WorkExecutor.getInstance().execute(new RunnableDispatcher(this,0));
    }




    @Override
    public void onBillingSetupFinished(BillingResult billingResult) {
        // OK starts both async queries and clears the error. BILLING_UNAVAILABLE and every other
        // code both stop loading and post the Play debug message, differing only in the log entry.
        int responseCode = billingResult.getResponseCode();
        switch (responseCode) {
            case BillingClient.BillingResponseCode.OK:
                // The billing client is ready. You can query purchases here.
                Log.i(LOG_TAG, new ConnectionLogMessage(2));
                // The two queries run concurrently, and their results arrive through separate
                // QueryResponseListener callbacks in no fixed order.
                querySkuDetailsAsync(BillingClient.SkuType.INAPP,INAPP_SKUS_PREMIUM);
                queryPurchasesAsync();
                errorStartBilling.postValue("");
                break;
            case BillingClient.BillingResponseCode.BILLING_UNAVAILABLE:
                is_loading.postValue(false);
            {
                errorStartBilling.postValue(billingResult.getDebugMessage());
                Log.i(LOG_TAG, new BillingResultMessage(billingResult,0));
            }
            break;
            default:
            {

                Log.i(LOG_TAG, new BillingResultMessage(billingResult,1));
                is_loading.postValue(false);
                errorStartBilling.postValue(billingResult.getDebugMessage());
            }
        }
    }

    //INAPP_PURCHASES
    public  void queryPurchasesAsync() {
        Log.i(LOG_TAG, new IndexedMessage(6));
        // Each result returns the full list of owned in-app purchases, and its handler rebuilds
        // the local cache from that whole list.
        playStoreBillingClient.queryPurchasesAsync(BillingClient.SkuType.INAPP, new QueryResponseListener(this));
    }

    /*
    Used to notify the Acitvity lifecycle handler that it should start the BillingClient connection with the Billing Library.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void startBilling() {
        Log.i(LOG_TAG, new ConnectionLogMessage(4));
        // Each ON_START builds and connects a brand-new BillingClient, replacing the field even if
        // a client already exists.
        startDataSourceConnections();
    }

    public void startDataSourceConnections() {
        Log.i(LOG_TAG, new ConnectionLogMessage(3));
        instantiateAndConnectToPlayBillingService();
    }

    /*
    Used to notify the Acitvity lifecycle handler that it should end the BillingClient connection with the Billing Library.
    If the BillingClient connection is on a READY state, it will call the method endDataSourceConnections().
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    public void stopBilling() {

        Log.i(LOG_TAG, new ConnectionLogMessage(0));
        // Only a ready client is ended; a client that is still connecting is left as it is.
        if (playStoreBillingClient.isReady()) {
            Log.i(LOG_TAG, new ConnectionLogMessage(1));
            endDataSourceConnections();
        }
    }

    private void disburseConsumableEntitlements(final Purchase purchase) {
        // Task code 1 carries the purchase whose premium state is removed; that work is done by
        // handleDisburseConsumable through its static bridge.
        WorkExecutor.getInstance().execute(new BillingWorkTask(this, purchase,1));
    }

    /**
     * Play Billing requires non-consumable purchases to be acknowledged. Unacknowledged ones are
     * acknowledged first, and handleAcknowledgeResult grants premium on an OK response.
     * Already-acknowledged ones go straight to disbursement.
     */
    private void acknowledgeNonConsumablePurchasesAsync(final List<Purchase> nonConsumables) {
        for (Purchase purchase : nonConsumables) {
            // Acknowledge item and change its state
            if (!purchase.isAcknowledged()) {
                AcknowledgePurchaseParams params = AcknowledgePurchaseParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();

                playStoreBillingClient.acknowledgePurchase(params, new PurchaseCallback(this, purchase));
            } else {
                Log.i(LOG_TAG, new PurchaseMessage(purchase,0));
                disburseNonConsumableEntitlement(purchase);
            }
        }
    }

    private void disburseNonConsumableEntitlement(final Purchase purchase) {
        // Disbursement is deferred through PreferencesHelper.loadSettingsFromJava with a
        // PurchaseCallback bound to this purchase, not performed inline.
        PreferencesHelper.loadSettingsFromJava(new PurchaseCallback(this, purchase));
    }

    private void consumePurchasesAsync(final Purchase purchase) {
        // Consume the purchase.
        Log.i(LOG_TAG, new PurchaseMessage(purchase,3));
        ConsumeParams params =
                ConsumeParams.newBuilder()
                        .setPurchaseToken(purchase.getPurchaseToken()).build();
        // The consume result goes to a PurchaseCallback for this purchase; the consume handler
        // treats OK and ITEM_NOT_OWNED as success.
        playStoreBillingClient.consumeAsync(params, new PurchaseCallback(this, purchase));
    }

    /*
    We must validate the hash of each purchase made. This is made using the Security.verifyPurchase()
    method.
     */
    private Boolean isSignatureValid(Purchase purchase) throws IOException {
        // Passes the purchase's original JSON and its signature to the Security check. An
        // IOException propagates, and handleProcessBatch logs it and leaves the purchase out of
        // the stored and acknowledged lists.
        return com.sylerel.medical.app.billingrepo.Security.verifyPurchase(purchase.getOriginalJson(), purchase.getSignature());
    }

    private void processPurchases(Set<Purchase> purchasesResult) {
        // Wraps the set in a task with code 0 on WorkExecutor, so billing callbacks return without
        // waiting for database work.
        WorkExecutor.getInstance().execute(new BillingWorkTask(this, purchasesResult,0));
    }


    /*
    Resets the local cache, then stores the purchased (signature-verified) and pending purchases
    and acknowledges the verified ones via BillingRepository.acknowledgeNonConsumablePurchasesAsync.
    An empty batch clears the saved premium purchase.
     */

    private void handleProcessBatch(Set<Purchase> newPurchasesBatch) {
        Log.i(LOG_TAG,new IndexedMessage(3));

        // Everything is deleted before the batch is stored, so the cache mirrors only this batch;
        // an earlier purchase missing from the batch loses its row and entitlement.
        localCacheBillingClient.entitlementsDao().deleteAll();
        localCacheBillingClient.purchaseDao().deleteAll();
        // Every premium sku flag is reset to true here and becomes false again only when a
        // verified purchase is disbursed.
        for (String skukey : INAPP_SKUS_PREMIUM)
            localCacheBillingClient.skuDetailsDao().insertOrUpdate(skukey, true);

        if (!newPurchasesBatch.isEmpty()) {
            List<Purchase> skippedPurchases = new ArrayList<>();
            List<Purchase> verifyValidSignature = new ArrayList<>();
            Log.i(LOG_TAG,new SetMessage(newPurchasesBatch,0));
            // Example: for a batch of A purchased with a valid signature, B pending, C purchased
            // with a bad signature and D in any other state, A and B are stored, only A is
            // acknowledged, and C and D are dropped.
            for (Purchase purchase : newPurchasesBatch) {
                if (purchase.getPurchaseState() == Purchase.PurchaseState.PURCHASED) {
                    try {
                        if (isSignatureValid(purchase))
                        {
                            verifyValidSignature.add(purchase);
                            // Verified purchases go into both lists, so the stored list holds
                            // verified and pending purchases, while only verified ones are
                            // acknowledged.
                            skippedPurchases.add(purchase);
                        }
                    } catch (IOException e) {
                        Log.e(LOG_TAG, e, new PurchaseMessage(purchase,1));
                    }
                } else {

                    if (purchase.getPurchaseState() == Purchase.PurchaseState.PENDING) {
                        Log.i(LOG_TAG, new PurchaseMessage(purchase,2));
                        skippedPurchases.add(purchase);
                    }

                }
            }


            // The insert still runs when the stored list is empty, for example when every purchase
            // failed verification.
            localCacheBillingClient.purchaseDao().insert(skippedPurchases);

            acknowledgeNonConsumablePurchasesAsync(verifyValidSignature);
        }
        else
        {
            // An empty batch means nothing is owned, so the saved DISABLE_ADS purchase is cleared.
            PreferencesHelper.savePurchase(null, PreferencesHelper.Purchase.DISABLE_ADS, false);
            is_loading.postValue(true);
        }
    }

    /**
     * Handle a callback that purchases were updated from the Billing library
     */
    @Override
    public void onPurchasesUpdated(@NonNull BillingResult billingResult, @Nullable List<Purchase> purchases) {

        // OK with a list sends it for batch processing. SERVICE_DISCONNECTED reconnects the
        // existing client. ITEM_ALREADY_OWNED re-queries purchases so the owned item goes through
        // the normal batch path. Every other code, such as a user cancel, is only logged.
        switch (billingResult.getResponseCode()) {

            case BillingClient.BillingResponseCode.OK:
            {

                if (purchases != null) {
                    // The HashSet drops duplicate Purchase entries before batch processing.
                    processPurchases(new HashSet<>(purchases));
                } else {
                    Log.e(LOG_TAG, new IndexedMessage(2));
                }
            }

            break;

            case BillingClient.BillingResponseCode.SERVICE_DISCONNECTED:
            connectToPlayBillingService();
            break;

            case BillingClient.BillingResponseCode.ITEM_ALREADY_OWNED:
            {

                Log.i(LOG_TAG, new BillingResultLogMessage(billingResult,0));
                queryPurchasesAsync();

            }

            break;
            default:
            {

                Log.i(LOG_TAG, new BillingResultLogMessage(billingResult, 1));

            }


        }
    }



    private void handleSkuDetailsResponse(final BillingResult billingResult, final List<SkuDetails> skuDetailsList) {
        int response = billingResult.getResponseCode();

        // Only an OK result with a non-empty list is stored; each SkuDetails is upserted in its
        // own task, with code 2. A null or empty list on OK is ignored without logging.
        if (response == BillingClient.BillingResponseCode.OK) {
            if (skuDetailsList != null && !skuDetailsList.isEmpty()) {
                for (SkuDetails skuDetails : skuDetailsList) {
                    WorkExecutor.getInstance().execute(new BillingWorkTask(this,skuDetails,2));
                }
            }
        } else {
            Log.e(LOG_TAG, new BillingResultLogMessage(billingResult,4));
        }
    }

    private void handleQueryPurchases(final BillingResult billingResult, final List<Purchase> purchasesList) {

        // Copies the whole returned list into a set, and that set goes to the same processing path
        // used by onPurchasesUpdated.
        final HashSet<Purchase> purchasesResult = new HashSet<>(purchasesList);
        Log.i(LOG_TAG, new SetMessage(purchasesResult,1));
        processPurchases(purchasesResult);

    }




    // -----------------------------------------------------------------------------------------------
    // Message builders
    // -----------------------------------------------------------------------------------------------

    private static String buildOnCreateMessage() {
        // The builders below return fixed text or, where they take a BillingResult, its debug
        // message unchanged; they perform no formatting beyond string concatenation.
        return "ON_CREATE";
    }

    private static String buildUnknownSkuMessage(final Purchase purchase) {
        return "disburseConsumableEntitlements unknow SKU:" + purchase;
    }

    private static String buildLaunchNullDetailsMessage() {
        return "launchBillingFlowPremium error: augmentedSkuDetails is null";
    }

    private static String buildEndDataSourceMessage() {
        return "endDataSourceConnections";
    }

    private static String buildProcessStartMessage() {
        return "processPurchases called";
    }

    private static String buildConnectMessage() {
        return "connectToPlayBillingService";
    }

    private static String buildPurchasesNullMessage() {
        return "onPurchasesUpdated  responseCode is ok, but purchases is null";
    }

    private static String buildStartDataSourceMessage() {
        return "startDataSourceConnections";
    }

    private static String buildProcessBatchMessage(final Set<Purchase> newPurchasesBatch) {
        // Reports only the batch size; for example, a set of three purchases gives
        // "processPurchases newBatch content 3".
        return "processPurchases newBatch content " + newPurchasesBatch.size();
    }

    private static String buildQueryStartMessage() {
        return "queryPurchasesAsync called";
    }

    private static String buildQueryResultMessage(final HashSet<Purchase> purchasesResult) {
        return "queryPurchasesAsync INAPP purchasesResult: " + purchasesResult.size();
    }

    private static String buildOnDestroyMessage() {
        return "ON_DESTROY";
    }

    private static String buildSkuDetailsDebugMessage(final BillingResult billingResult) {
        return billingResult.getDebugMessage();
    }

    private static String buildDisburseNonConsumableMessage(String premium) {
        return "disburseNonConsumableEntitlement " + premium;
    }

    private static String buildServiceDisconnectedMessage() {
        return "onBillingServiceDisconnected";
    }

    private static String buildConsumeMessage(final Purchase purchase) {
        return "handleConsumablePurchasesAsync called + " + purchase.toString();
    }

    private static String buildUnverifiedMessage(final Purchase purchase) {
        // The purchase's skus are joined by CommonHelpers.joinWithComma after the fixed prefix.
        return "can't verify purchase: sku  " + CommonHelpers.joinWithComma(purchase.getSkus());
    }

    private static String buildQuerySkuMessage(final String s) {
        return "querySkuDetailsAsync for " + s;
    }

    private static String buildPendingMessage(final Purchase purchase) {
        return "Received a pending purchase of SKU: " + CommonHelpers.joinWithComma(purchase.getSkus());
    }

    private static String buildAcknowledgeResponseMessage(final BillingResult billingResult) {
        return "acknowledgeNonConsumablePurchasesAsync response is " + billingResult.getDebugMessage();
    }

    private static String buildItemOwnedMessage(BillingResult billingResult) {
        // The two parts are concatenated with no separator, so the debug text follows "owned"
        // directly.
        return ("Item already owned" + billingResult.getDebugMessage());
    }

    private static String buildSetupSuccessMessage() {
        return "onBillingSetupFinished successfully";
    }

    private static String buildLaunchErrorMessage() {
        return "launchBillingFlowPremium error";
    }

    private static String buildClientReuseMessage() {
        return "BillingClient can only be used once -- closing connection";
    }

    private static String buildPurchasesUpdatedDebugMessage(final BillingResult billingResult) {
        return billingResult.getDebugMessage();
    }

    private static String buildAcknowledgeStartMessage(final Purchase purchase) {
        // Includes the order id and the purchase token, so both appear in any log that uses this
        // text.
        return "acknowledgeNonConsumablePurchasesAsync OrderId="
                + purchase.getOrderId() + ", purchase.Token=" + purchase.getPurchaseToken();
    }

    private static String buildBillingSetupResultMessage(final BillingResult billingResult) {
        return billingResult.getDebugMessage();
    }

    private static String buildBillingSetupErrorMessage(final BillingResult billingResult) {
        return billingResult.getDebugMessage();
    }








}
