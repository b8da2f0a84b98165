package com.sylerel.medical.app.ui.detailscreen

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.sylerel.medical.app.data.models.Detail
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/** The article of a detail or gallery screen, loaded from the screen's extras ("item_id" or "url"). */
class DetailViewModel(application: Application) : AndroidViewModel(application) {
    // id -1 until loaded; a loaded Detail without a matching row keeps id 0.
    private val _detail = MutableStateFlow(Detail(id = -1))
    val detail: StateFlow<Detail> = _detail

    /**
     * The Detail is built on IO. Each call reloads and replaces the value, including the initial
     * -1.
     */
    fun init(extras: Bundle?) {
        viewModelScope.launch(Dispatchers.IO) {
            _detail.value = Detail(getApplication(), extras)
        }
    }
}
