package com.sylerel.medical.app.application

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwnerInitializer
import androidx.work.Configuration
import com.sylerel.medical.app.billingrepo.BillingRepository
import com.sylerel.medical.app.data.databases.RefContentDBHelper
import com.sylerel.medical.app.ui.common.LocaleHelper
import com.sylerel.medical.app.utils.remoteConfig.RemoteConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/** The application class named in the manifest: app-wide context, scope, database and remote config. */
class MyApplication : Application(), Configuration.Provider {

    /**
     * With a SupervisorJob, one failed child does not cancel the other app-wide jobs.
     */
    val applicationScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    /** The content database helper, opened on first use. */
    val repoData: Lazy<RefContentDBHelper> = lazy { RefContentDBHelper.getInstance(this) }

    /**
     * Created on first use, not during onCreate.
     */
    val remoteConfig: RemoteConfig by lazy { RemoteConfig() }

    override fun onCreate() {
        super.onCreate()
        // Set first so that get() works for everything else that runs in onCreate.
        instance = this
        // A host that creates content providers only on first use (Robolectric) leaves lifecycle-process's initializer unrun.
        if (ProcessLifecycleOwner.get().lifecycle.currentState == Lifecycle.State.INITIALIZED)
            ProcessLifecycleOwnerInitializer().attachInfo(this, null)
        // Billing is connected while any screen of the app is shown (ON_START / ON_STOP of the process).
        ProcessLifecycleOwner.get().lifecycle.addObserver(BillingRepository.getInstance())
        // appContext is only set here and in resetAppAndContext. Reading it before this point
        // throws, because it is lateinit.
        appContext = LocaleHelper.onAttach(this)
    }

    /** WorkManager (the reminders) starts on first use with the default configuration. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Starts the app anew from the splash screen, which loads the settings and the database again. */
    fun restartApp(activity: Activity) {
        // NEW_TASK with CLEAR_TASK drops the current back stack, so the launch activity starts in
        // a fresh task.
        activity.startActivity(packageManager.getLaunchIntentForPackage(packageName)!!
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
        activity.finish()
    }

    companion object {
        /**
         * get() throws until onCreate has set this.
         */
        private lateinit var instance: MyApplication

        @JvmStatic
        lateinit var appContext: Context
            private set

        @JvmStatic
        fun get(): MyApplication = instance

        /** Builds the app context again for the current language. */
        @JvmStatic
        fun resetAppAndContext() {
            appContext = LocaleHelper.onAttach(instance)
        }

        @JvmStatic
        fun showToast(message: String) {
            // Uses the locale-aware appContext. Toast.makeText needs a thread with a Looper,
            // usually the main thread.
            Toast.makeText(appContext, message, Toast.LENGTH_LONG).show()
        }

        /** A string that remote config may override per language, else the app's own resource. */
        @JvmStatic
        fun getRemoteString(resId: Int, vararg args: Any): String =
            instance.remoteConfig.remoteStrings.get(resId, *args)
    }
}
