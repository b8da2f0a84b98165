/*
 * Runs the language setup step for StaticData.lang. It checks the activity's split-install manager
 * for what is missing and puts every missing language or module into one SplitInstallRequest, then
 * starts that install. When nothing is missing, it calls onSuccessfulLanguageLoad at once. Any
 * Throwable raised on the way goes to toastAndLog instead of being thrown.
 */
package com.sylerel.medical.app.ui.splashscreen

import com.google.android.play.core.splitinstall.SplitInstallRequest
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.databases.RepoItems
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.ui.common.LocaleHelper
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.FeaturesUtils
import com.sylerel.medical.app.utils.Log

internal suspend fun LanguageLoadCoroutine(activity: FirstPrepareBase) = with(activity) {
    val lang = StaticData.lang
    try {
        Log.isLevelEnabled(4)

        val installedModules = manager.installedModules
        val ftsModuleName = getString(R.string.ftsFeatureNameLangName, lang)
        val isFtsInstalled = installedModules.contains(ftsModuleName)
        val requestBuilder = SplitInstallRequest.newBuilder()
        var needToload = false

        // The language and the module from FeaturesUtils.getFtsFeatureName() are requested only
        // when the base repository needs install or upgrade and the manager lacks the language.
        if (RepoItems.needInstallOrUpgradeBase()) {
            if (!manager.installedLanguages.contains(lang)) {
                needToload = true
                Log.isLevelEnabled(4)
                requestBuilder.addLanguage(LocaleHelper.getLocaleForLang(lang))
                requestBuilder.addModule(FeaturesUtils.getFtsFeatureName())
            }
        }
        // The module name built from the formatted resource is added only while images_offline is
        // set and that module is not installed yet.
        if (!isFtsInstalled && StaticData.images_offline) {
            needToload = true
            Log.isLevelEnabled(4)
            requestBuilder.addModule(ftsModuleName)
        }
        if (needToload) {
            val request = requestBuilder.build()
            // Only failure is observed here. The starting-download message at progress 0 is posted
            // at once, before the install task finishes.
            manager.startInstall(request)
                .addOnFailureListener { exception ->
                    val error = "Failed to install $exception"
                    updateProgressUpdate(0, error)
                }
            Log.isLevelEnabled(4)
            updateProgressUpdate(
                0,
                getString(R.string.starting_download)
            )
        } else {
            Log.isLevelEnabled(4)
            onSuccessfulLanguageLoad(lang)
        }
    } catch (e: Throwable) {
        toastAndLog("Error in loadAndSwitchLanguage: ${ExceptionUtils.stackTraceToString(e)}")
    }
}
