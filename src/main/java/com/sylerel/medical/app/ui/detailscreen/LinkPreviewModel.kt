package com.sylerel.medical.app.ui.detailscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sylerel.medical.app.data.databases.RepoItems
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** State of the link preview sheet; kept across the sheet's recreation. */
class LinkPreviewModel : ViewModel() {
    private val _state = MutableLiveData<StateLinkPreview>()
    val state: LiveData<StateLinkPreview> = _state

    /** Shows the link at once, then its linksInfo row (abstract, image, where it opens) once read. */
    fun init(url: String, nameArticleFrom: String) {
        // Set synchronously, so init must run on the main thread; the sheet shows the url before
        // the row is read.
        _state.value = StateLinkPreview(url, nameArticleFrom, null)
        viewModelScope.launch(Dispatchers.IO) {
            // postValue because this runs on an IO thread, where setting the value directly would
            // throw.
            _state.postValue(StateLinkPreview(url, nameArticleFrom, RepoItems.getLinkInfo(url)))
        }
    }
}
