package com.sylerel.medical.app.ui.detailscreen

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo
import com.sylerel.medical.app.data.models.Detail
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.events.EventInnerLink
import com.sylerel.medical.app.ui.viewmodels.BillingViewModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/** The article screen, opened with the extra "item_id" (a row) or "url" (a link). */
class DetailActivity : BaseDetailActivity_V2() {
    private val viewModel: DetailViewModel by viewModels()
    val billingViewModel: BillingViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The base restarts the app without its views when static data is gone.
        if (!StaticData.isLoaded) return
        lifecycleScope.launch {
            combine(billingViewModel.premiumInfoFlow, viewModel.detail, PremiumDetailCombiner(3, null, 1))
                .collect(DetailFlowCollector(this@DetailActivity, 1))
        }
    }

    fun updateUI(detail: Detail, premiumInfo: PremiumInfo?) {
        when {
            detail.id > 0 -> {
                shareText = detail.getText4Share()
                invalidateOptionsMenu()
            }
            // id 0: loaded, but no article has this id or url.
            detail.id == 0 -> notFindArticle()
        }
    }

    fun notFindArticle() {
        lifecycleScope.launch { ShowTextViewCoroutine(this@DetailActivity)() }
    }

    /** A link of the app's content in the page: its preview sheet. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openPreviewLink(event: EventInnerLink) {
        PreviewLinkModalBottomSheet.newInstance(event.url, nameArticle ?: "")
            .show(supportFragmentManager, PreviewLinkModalBottomSheet.TAG)
    }
}
