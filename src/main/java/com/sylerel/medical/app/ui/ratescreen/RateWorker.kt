/*
 * Decides whether a rating prompt is due and drives Google Play's in-app review. testRunRateDialog
 * uses a remote-config flag to pick between the in-app-review rules (result 2) and the app's own
 * dialog rules (result 1). initInAppReviewInfo must finish before launchReviewFlow: it requests a
 * ReviewInfo and caches it with the ReviewManager in this object, and launchReviewFlow silently
 * returns while either is null. Both rule sets reset the StaticData rate counter whenever they
 * report a prompt as due, so calling a test has a side effect.
 */
package com.sylerel.medical.app.ui.ratescreen

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.Log
import kotlin.coroutines.suspendCoroutine

object RateWorker {
    private const val TAG = "RateWorker"
    /**
     * Both stay null when the new flow is off, no prompt is due, or the request failed.
     */
    private var manager: ReviewManager? = null
    private var reviewInfo: ReviewInfo? = null

    private fun testNewDialogRate(context: Context): Int {
        if (StaticData.isDetailsStartRate) {
            // Never answered: due at once, without resetting the counter.
            if (StaticData.dateLastRateAnswer == 0L) {
                return 2
            }
            val remoteConfig = MyApplication.get().remoteConfig
            val currentDayDiff = PreferencesHelper.daysSince(StaticData.dateLastRateAnswer)
            // Example: threshold 30 with the last answer 31 days ago resets and returns 2; 29 days
            // ago returns 0.
            if (currentDayDiff >= remoteConfig.rateDialogAfterTheFirstCurrentDayDifference) {
                StaticData.resetRateCounter(context)
                return 2
            }
        }
        return 0
    }

    private fun testOldDialogRate(context: Context): Int {
        if (StaticData.isDetailsStartRate) {
            // Answer 1 (agreed to rate in DialogRate) turns this dialog off for good.
            if (StaticData.lastRateAnswer != 1) {
                if (StaticData.lastRateAnswer == 0) {
                    val currentDayDiff = PreferencesHelper.daysSince(StaticData.dateFirstStart)
                    val remoteConfig = MyApplication.get().remoteConfig
                    // The start count is compared strictly, so with rateDialogStartCount 5 the
                    // sixth start is the first that qualifies. At least
                    // rateDialogCurrentDayDifference days must also have passed since the first
                    // start.
                    if (StaticData.firstStartCount > remoteConfig.rateDialogStartCount &&
                        currentDayDiff >= remoteConfig.rateDialogCurrentDayDifference) {
                        StaticData.resetRateCounter(context)
                        return 1
                    }
                } else {
                    val remoteConfig = MyApplication.get().remoteConfig
                    val currentDayDiff = PreferencesHelper.daysSince(StaticData.dateLastRateAnswer)
                    if (currentDayDiff >= remoteConfig.rateDialogAfterTheFirstCurrentDayDifference) {
                        StaticData.resetRateCounter(context)
                        return 1
                    }
                }
            }
        }
        return 0
    }

    suspend fun initInAppReviewInfo(context: Context) {
        try {
            // Skips the request unless the new flow is on and a prompt is due, so reviewInfo stays
            // null otherwise.
            if (!MyApplication.get().remoteConfig.rateDialogIsNewInAppReview || testNewDialogRate(context) !=
                2) return
            manager = ReviewManagerFactory.create(context)
            // This non-null local copy shadows the field for the calls below.
            val manager: ReviewManager = manager ?: return
            val task = manager.requestReviewFlow()
            // Bridges the Play Task callback into the coroutine. completedTask.result throws for a
            // failed task, runCatching turns that into a failure, and resumeWith rethrows it here
            // so the catch below logs and reports it.
            reviewInfo = suspendCoroutine<ReviewInfo> { continuation ->
                task.addOnCompleteListener { completedTask ->
                    continuation.resumeWith(runCatching { completedTask.result })
                }
            }
        } catch (t: Throwable) {
            Log.e(TAG, t) { "initInAppReviewInfo failed" }
            ExceptionUtils.crashlyticsRecordException(t, "RateWorker failed initInAppReviewInfo")
        }
    }

    fun launchReviewFlow(activity: Activity) {
        val reviewInfo = reviewInfo ?: return
        val manager = manager ?: return
        try {
            // Saves answer 0 on completion whatever the user did, because the Play review API does
            // not report whether a review was left.
            manager.launchReviewFlow(activity, reviewInfo).addOnCompleteListener { _ ->
                StaticData.saveLastRateAnswer(0)
            }
        } catch (t: Throwable) {
            Log.e(TAG, t) { "launchReviewFlow failed" }
            ExceptionUtils.crashlyticsRecordException(t, "RateWorker failed launchReviewFlow")
        }
    }

    // Returns 0 when no rate dialog is due, 1 for the own rate dialog, 2 for the in-app review.
    fun testRunRateDialog(context: Context): Int {
        return if (MyApplication.get().remoteConfig.rateDialogIsNewInAppReview) {
            testNewDialogRate(context)
        } else {
            testOldDialogRate(context)
        }
    }
}
