package com.sylerel.medical.app.utils

import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallManagerFactory
import com.sylerel.medical.app.application.MyApplication

/** The app's feature modules and the split-install manager that installs them. */
object FeaturesUtils {
    /**
     * Created on first use, so appContext must be set before manager is read.
     */
    private val splitInstallManager: SplitInstallManager by lazy {
        SplitInstallManagerFactory.create(MyApplication.appContext)
    }

    val manager: SplitInstallManager
        /**
         * The Java name manager() avoids a clash with getManager(), which has the same JVM
         * signature.
         */
        @JvmName("manager") get() = getManager()

    fun getManager(): SplitInstallManager = splitInstallManager

    /** The feature module that holds the full-text search database. */
    fun getFtsFeatureName() = "fulltext"

    /** The module's content (res/raw/fts) ships in the app, so its resources are the app's own. */
    fun getFtsModulePackage(): String = MyApplication.appContext.packageName
}
