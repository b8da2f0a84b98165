package com.sylerel.medical.app.ui.splashscreen

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** Tells the splash when the settings and remote config are loaded (one value, false, when done). */
class FirstPrepareViewModel : ViewModel() {
    private val loadingData = MutableLiveData<Boolean>()

    fun isLoadingData(): LiveData<Boolean> = loadingData

    /**
     * postValue lets this be called off the main thread; observers get the false value later, on
     * the main thread.
     */
    fun dataLoaded() = loadingData.postValue(false)
}
