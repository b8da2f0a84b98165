/*
 * Adapts the BillingRepository singleton's billing LiveData for the UI, passing some values
 * through unchanged and remapping others. Premium info is also mirrored into a StateFlow by a
 * collector launched in init on viewModelScope, so that copy lives only as long as the ViewModel.
 * queryPurchases forwards to the repository's asynchronous query.
 */
package com.sylerel.medical.app.ui.viewmodels

import android.os.Looper

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope

import com.android.billingclient.api.Purchase
import com.sylerel.medical.app.billingrepo.BillingRepository
import com.sylerel.medical.app.billingrepo.localbilling.AugmentedSkuDetails
import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo
import com.sylerel.medical.app.utils.Log
import com.snakydesign.livedataextensions.map

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class BillingViewModel : ViewModel() {

    private val repository: BillingRepository = BillingRepository.getInstance()

    @JvmField
    val _premiumInfoFlow = MutableStateFlow<PremiumInfo?>(null)
    val premiumInfoFlow: StateFlow<PremiumInfo?> = _premiumInfoFlow

    /**
     * Renaming the JVM getter avoids a signature clash with the explicit getPremiumInfoLiveData
     * function below.
     */
    @get:JvmName("premiumInfoLiveData")
    val premiumInfoLiveData: LiveData<PremiumInfo?> = repository.premiumInfoLiveData.map { it }

    fun getPremiumInfoLiveData() = premiumInfoLiveData

    val inappSkuDetailsListLiveData: LiveData<List<AugmentedSkuDetails>> = repository.inappSkuDetailsListLiveData

    /**
     * Unwraps each cached entry to its data field, which yields the plain purchase list.
     */
    val cachedPurchase: LiveData<List<Purchase>> = repository.purchaseLiveData.map { cached -> cached.map { it.data } }

    var errorBilling: LiveData<String> = repository.errorStartBilling.map { it }

    fun isBillingLoading(): LiveData<Boolean> = repository.is_loading

    init {
        if (Log.isLevelEnabled(3)) {
            (Looper.myLooper() == Looper.getMainLooper()).toString()
        }
        // Mirrors the premium info into the state flow
        viewModelScope.launch(Dispatchers.Default) {
            // Each emitted value, null included, replaces the flow's value. The collector runs
            // until viewModelScope is cancelled.
            premiumInfoLiveData.asFlow().collect { _premiumInfoFlow.value = it }
        }
    }

    fun queryPurchases() {
        repository.queryPurchasesAsync()
    }
}
