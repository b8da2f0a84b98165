package com.sylerel.medical.app.ui.splashscreen

import android.view.View
import android.view.animation.AnimationUtils
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.models.loadStaticData
import com.sylerel.medical.app.ui.common.circleprogress.CircleProgress
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper

/** Loads the splash animations and starts them once the screen is resumed. */
internal suspend fun ResumeRoutine(activity: FirstPrepareBase) {
    // Only the small arrow animation reports to the activity's listener. The other two run without
    // callbacks.
    activity.arrowsmall = AnimationUtils.loadAnimation(activity, R.anim.logosmallarrow).apply { setAnimationListener(activity) }
    activity.arrowbig = AnimationUtils.loadAnimation(activity, R.anim.logobigarrow)
    activity.logohide = AnimationUtils.loadAnimation(activity, R.anim.logohide)
    // Called last, once all three animations are set on the activity.
    activity.RunAnimate()
}

/** Shows the download or unpack progress with its text. */
internal suspend fun ProgressUpdateRoutine(activity: FirstPrepareBase, progress: Int, text: String?) {
    // Both views are made visible on every update, so the first update is what shows them.
    activity.findViewById<CircleProgress>(R.id.progress_container).apply { visibility = View.VISIBLE; this.progress = progress }
    // A null text empties the message but still leaves the view visible.
    activity.findViewById<TextView>(R.id.message).apply { visibility = View.VISIBLE; this.text = text }
}

/** Counts the app's starts, which the rate dialog and the faster splash read, and the day of entry for the award. */
internal suspend fun CountStartRoutine(activity: FirstPrepareBase) {
    StaticData.firstStartCount++
    PreferencesHelper.countEnterDay()
    // The application's scope is passed, not the activity's.
    StaticData.save(activity.applicationContext, MyApplication.get().applicationScope)
}

/** The user declined the download but the language is there: go on with it. */
internal suspend fun ConfirmationResultRoutine(activity: FirstPrepareBase) {
    activity.onSuccessfulLanguageLoad(StaticData.lang)
}

/** Loads the saved settings and the remote config, then tells the splash that data is ready. */
internal suspend fun PrepareDataTask(activity: FirstPrepare) {
    val app = MyApplication.get()
    // Saved settings load first. The view model is told only after the config fetch has also
    // returned.
    loadStaticData(app, app.applicationScope)
    app.remoteConfig.fetchConfig()
    // ViewModelProvider on the same activity returns the instance the splash observes.
    ViewModelProvider(activity).get(FirstPrepareViewModel::class.java).dataLoaded()
}
