/*
 * Screen that, when started with a language extra, applies that language and keeps the page URL,
 * then watches the combined loading state of a billing view model and a preparation view model.
 * Data preparation runs on the IO dispatcher in the application-wide scope. getIntent builds the
 * launching intent.
 */
package com.sylerel.medical.app.ui.splashscreen

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.lifecycle.ViewModelProvider

import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.ui.mainscreen.FunctionObserver
import com.sylerel.medical.app.ui.viewmodels.BillingViewModel
import com.sylerel.medical.app.utils.Log
import com.snakydesign.livedataextensions.Lives

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import expandable.LoadingStateHandler

class FirstPrepare : FirstPrepareBase() {
    private lateinit var billingViewModel: BillingViewModel
    private lateinit var firstPrepareViewModel: FirstPrepareViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        if (extras != null) {
            // Both extras are read only when lang_code is present, so an intent carrying just
            // page_internal_url leaves pageInternalUrl unchanged.
            if (extras.containsKey(ARG_LANG_CODE)) {
                val langCode = extras.getString(ARG_LANG_CODE, StaticData.DEFAULT_LANG)
                Log.isLevelEnabled(3)
                pageInternalUrl = extras.getString(ARG_PAGE_INTERNAL_URL, "")
                StaticData.initLang(this, langCode!!)
            }
        }
        // Both view models come from one provider owned by this screen, so they persist across
        // configuration changes.
        val viewModelProvider: ViewModelProvider = ViewModelProvider(this)
        billingViewModel = viewModelProvider.get(BillingViewModel::class.java)
        firstPrepareViewModel = viewModelProvider.get(FirstPrepareViewModel::class.java)
        // Wait for both billing and data preparation to report their loading state
        Lives.zip(billingViewModel.isBillingLoading(), firstPrepareViewModel.isLoadingData()).observe(this, FunctionObserver(LoadingStateHandler(this, 3)))
        // The application scope is not cancelled when this screen is destroyed, so preparation
        // continues after it closes.
        MyApplication.get().applicationScope.launch(Dispatchers.IO) { PrepareDataTask(this@FirstPrepare) }
    }
    companion object {
        private val ARG_LANG_CODE = "lang_code"
        private val ARG_PAGE_INTERNAL_URL = "page_internal_url"
        /**
         * Each extra is added only when non-null; a null langCode therefore makes onCreate skip a
         * supplied pageInternalUrl too.
         */
        fun getIntent(context: Context, langCode: String?, pageInternalUrl: String?): Intent {
            val intent = Intent(context, FirstPrepare::class.java)
            if (langCode != null) {
                intent.putExtra(ARG_LANG_CODE, langCode)
            }
            if (pageInternalUrl != null) {
                intent.putExtra(ARG_PAGE_INTERNAL_URL, pageInternalUrl)
            }
            return intent
        }
    }
}
