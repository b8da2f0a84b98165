package com.sylerel.medical.app.billingrepo

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner

/**
 * Starts billing with the app's screens: each screen's lifecycle drives the repository (ON_START
 * startBilling, ON_STOP stopBilling), so billing is connected while a screen is shown.
 */
object BillingStarter {
    @JvmStatic
    fun start(app: Application) = app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(BillingRepository.geInstance())
        }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })
}
