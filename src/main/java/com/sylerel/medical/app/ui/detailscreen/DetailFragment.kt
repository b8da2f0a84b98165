/*
 * A fragment that hosts a WebView built in code. It collects the shared DetailViewModel's detail
 * flow, pairs each value with that article's video links loaded on the IO dispatcher, and hands
 * the pairs to DetailFlowCollector. updateUI renders through DetailShowCoroutine on the Default
 * dispatcher, and only for a real article (id > 0). Every URL the page tries to load is
 * intercepted and routed. Watch-later actions are toggled here, x-data links are posted as
 * EventInnerLink, and all other links are posted as EventClickUrl.
 */
package com.sylerel.medical.app.ui.detailscreen

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.errors.SharedLambda
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.data.models.Detail
import com.sylerel.medical.app.data.models.VideoInfo
import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventClickUrl
import com.sylerel.medical.app.events.EventInnerLink
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/** The article page: a WebView showing the activity's Detail with its video cards; its links go to the activity. */
class DetailFragment : Fragment() {
    /**
     * Set in onCreateView; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var m_webView: WebView
    val webView: WebView get() = m_webView

    private val viewModel by lazy(SharedLambda<DetailViewModel>(this, 7))

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        m_webView = WebView(requireContext())
        // The video cards swap in their animated previews by script.
        m_webView.settings.javaScriptEnabled = true
        m_webView.webViewClient = object : WebViewClient() {
            @Deprecated("Also called by the WebResourceRequest overload")
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                onClickLink(url)
                // Returning true stops the WebView from navigating, so the article stays loaded
                // and the link is only dispatched.
                return true
            }
        }
        return m_webView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // Video links are looked up only for a loaded article. The placeholder id -1 and the
            // not-found id 0 both get an empty list.
            viewModel.detail
                .map { Pair(it, if (it.id > 0) RepoItems.getListVideoLinks(it.id) else emptyList()) }
                .flowOn(Dispatchers.IO)
                .collect(DetailFlowCollector(this@DetailFragment, 2))
        }
    }

    fun updateUI(detail: Detail, list: List<VideoInfo>) {
        if (detail.id > 0) {
            // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view
            // is destroyed.
            viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Default) { DetailShowCoroutine(detail, this@DetailFragment, list)() }
        }
    }

    /** Watch-later actions of the video cards run here; previews of the app's links and every other link go to the activity. */
    private fun onClickLink(url: String) {
        when {
            // Order matters here. Watch-later actions are checked first, so they are never posted
            // as inner or plain links.
            VideoInfo.isActionReadLater(url) ->
                lifecycleScope.launch { toggleWatchLater(EventInnerLink(url), requireActivity() as BaseDetailActivity_V2) }
            // These become EventInnerLink, which DetailActivity subscribes to and shows in its
            // preview sheet.
            url.startsWith("x-data://") -> EventBus.getInstance().post(EventInnerLink(url))
            else -> EventBus.getInstance().post(EventClickUrl(TypeLink.TEXT_LINK, url))
        }
    }

    companion object {
        /**
         * The extras are stored as the fragment's arguments, which the framework restores when the
         * fragment is recreated.
         */
        fun newInstance(extras: Bundle?): DetailFragment = DetailFragment().apply { arguments = extras }
    }
}
