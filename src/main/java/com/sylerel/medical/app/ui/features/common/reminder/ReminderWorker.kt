/*
 * Schedules up to three one-time reminder notifications and shows each one when its delay ends.
 * ReminderScheduler turns titles and texts into WorkManager input data and enqueues one unique job
 * per reminder name. Each job runs ReminderWorker.doWork, which reads the same KEY_TITLE and
 * KEY_CONTENT_TEXT keys, creates the notification channel and posts a notification that opens
 * ItemsListActivity. The scheduler and the worker share the companion constants, so a key or name
 * changed in one place changes for both.
 */
package com.sylerel.medical.app.ui.features.common.reminder

import compat.ChannelHelper
import android.Manifest
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.Worker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import com.sylerel.medical.app.R
import com.sylerel.medical.app.ui.mainscreen.ItemsListActivity
import com.sylerel.medical.app.utils.Log
import java.util.concurrent.TimeUnit

class ReminderWorker(context: Context, workerParams: WorkerParameters) : Worker(context, workerParams) {
    private val notificationManager = NotificationManagerCompat.from(context)
    /**
     * Must be the same id when the channel is created and when the builder is made on Android O
     * and later, or the notification is posted to a channel that does not exist.
     */
    private val channelId = "reminder_channel_com.soft24hours.encyclopedia.human.proteins.free.offline"

    companion object {
        private const val TAG = "ReminderWorker"
        /**
         * Written by scheduleReminders into the work data and read back in doWork, so both sides
         * always use the same key.
         */
        const val KEY_TITLE = "title"
        const val KEY_CONTENT_TEXT = "content_text"
        /**
         * A fixed id means a newer reminder replaces one still on screen instead of stacking
         * beside it.
         */
        private const val NOTIFICATION_ID = 1

        // Задержки напоминаний в часах
        private const val REMINDER_1 = 24
        /**
         * Each delay counts from the moment of scheduling, not from the previous reminder: the
         * defaults fire 24, 48 and 96 hours after the call.
         */
        private const val REMINDER_2 = 48
        private const val REMINDER_3 = 96

        /**
         * Each name is used both as the work tag and as the unique work name, so cancel, lookup
         * and enqueue all address the same job.
         */
        private const val REMINDER_NAME_1 = "reminder_1_com.soft24hours.encyclopedia.human.proteins.free.offline"
        private const val REMINDER_NAME_2 = "reminder_2_com.soft24hours.encyclopedia.human.proteins.free.offline"
        private const val REMINDER_NAME_3 = "reminder_3_com.soft24hours.encyclopedia.human.proteins.free.offline"

        // Кешированные флаги для PendingIntent
        private val PENDING_INTENT_FLAGS =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                // FLAG_IMMUTABLE only exists from API 23, so older versions get
                // FLAG_UPDATE_CURRENT alone.
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            } else {
                PendingIntent.FLAG_UPDATE_CURRENT
            }
    }

    /**
     * Runs on every reminder; creating a channel whose id already exists does not reset settings
     * the user changed for it.
     */
    private fun createNotificationChannel() {
        Log.d(TAG) { "Creating notification channel" }
        
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = ChannelHelper.create(
                channelId,
                applicationContext.getString(R.string.reminder_chanel_name)
            ).apply {
                description = applicationContext.getString(R.string.reminder_chanel_description)
            }
            
            ChannelHelper.configure(channel)
            ChannelHelper.apply(channel)
            
            notificationManager.createNotificationChannel(channel)
        }
    }

    /**
     * Errors are logged and swallowed here, so a failed post never makes doWork return failure.
     */
    private fun showNotification(title: String, contentText: String) {
        Log.d(TAG) { "Preparing to show notification" }
        try {
            val intent = Intent(applicationContext, ItemsListActivity::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            }

            // Request code 0 with FLAG_UPDATE_CURRENT makes all reminders share one PendingIntent,
            // whose extras are updated on each post.
            val pendingIntent = PendingIntent.getActivity(
                applicationContext,
                0,
                intent,
                PENDING_INTENT_FLAGS
            )

            // Before Android O there are no channels, so priority and default sound, vibration and
            // lights are set on the builder instead.
            val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationCompat.Builder(applicationContext, channelId)
            } else {
                NotificationCompat.Builder(applicationContext)
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
            }

            val notification = builder
                .setSmallIcon(R.drawable.medicalsoftlogo)
                .setContentTitle(title)
                .setContentText(contentText)
                .setStyle(NotificationCompat.BigTextStyle().bigText(contentText))
                .setAutoCancel(true)
                .setContentIntent(pendingIntent)
                .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                .build()

            // Проверка разрешений
            if (ContextCompat.checkSelfPermission(
                    applicationContext,
                    Manifest.permission.POST_NOTIFICATIONS
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Without the permission the reminder ends silently, and the job still counts as a
                // success.
                return
            }

            notificationManager.notify(NOTIFICATION_ID, notification)

        } catch (e: Throwable) {
            Log.e(TAG, e) { "Error showing notification" }
        }
    }

    /**
     * A missing title or text skips the notification but still returns success, so WorkManager
     * does not retry that job.
     */
    override fun doWork(): Result {
        Log.d(TAG) { "Starting reminder work" }
        return try {
            val title = inputData.getString(KEY_TITLE)
            val text = inputData.getString(KEY_CONTENT_TEXT)

            if (title != null && text != null) {
                createNotificationChannel()
                showNotification(title, text)
            }
            Result.success()
        } catch (e: Exception) {
            Log.e(TAG, e) { "Error in reminder work" }
            Result.failure()
        }
    }

    // Класс для планирования напоминаний
    class ReminderScheduler(context: Context) {
        /**
         * A nested class rather than an inner one, so it can only reach the worker's companion
         * members, such as the private tags and delays.
         */
        private val workManager = WorkManager.getInstance(context)

        private fun cancelExistingReminders() {
            Log.d(TAG) { "Cancelling existing reminders" }
            workManager.apply {
                cancelAllWorkByTag(REMINDER_NAME_1)
                cancelAllWorkByTag(REMINDER_NAME_2)
                cancelAllWorkByTag(REMINDER_NAME_3)
            }
        }

        /**
         * Blocks the calling thread on the future until WorkManager answers.
         */
        private fun isScheduleExists(workName: String): Boolean {
            val workInfos = workManager.getWorkInfosByTag(workName)
            return try {
                // Enqueued, blocked or running work counts as existing; succeeded, failed or
                // cancelled work does not.
                workInfos.get().any { !it.state.isFinished }.also {
                    Log.d(TAG) { "Schedule $workName exists: $it" }
                }
            } catch (e: Exception) {
                Log.e(TAG) { "Error checking schedule existence: ${e.message}" }
                // A failed lookup counts as no schedule, so that reminder is then enqueued again.
                false
            }
        }

        /**
         * Later parameters follow defaulted ones, so callers must pass title2 onward by name to
         * keep the default intervals.
         */
        fun scheduleReminders(
            title1: String, contentText1: String, intervalHours1: Int = REMINDER_1,
            title2: String, contentText2: String, intervalHours2: Int = REMINDER_2,
            title3: String, contentText3: String, intervalHours3: Int = REMINDER_3,
            rewrite: Boolean
        ) {
            // Cancelling by tag first also drops jobs that were queued under the same tag but not
            // as unique work.
            if (rewrite) {
                cancelExistingReminders()
            }

            // Создание Data объектов
            val data1 = workDataOf(KEY_TITLE to title1, KEY_CONTENT_TEXT to contentText1)
            val data2 = workDataOf(KEY_TITLE to title2, KEY_CONTENT_TEXT to contentText2)
            val data3 = workDataOf(KEY_TITLE to title3, KEY_CONTENT_TEXT to contentText3)

            // Network is not required, so reminders also fire offline.
            val constraints = Constraints.Builder()
                .setRequiredNetworkType(NetworkType.NOT_REQUIRED)
                .build()

            // Создание work requests
            val workRequest1 = OneTimeWorkRequestBuilder<ReminderWorker>()
                .setInitialDelay(intervalHours1.toLong(), TimeUnit.HOURS)
                .setConstraints(constraints)
                .setInputData(data1)
                .addTag(REMINDER_NAME_1)
                .build()

            val workRequest2 = OneTimeWorkRequestBuilder<ReminderWorker>()
                .setInitialDelay(intervalHours2.toLong(), TimeUnit.HOURS)
                .setConstraints(constraints)
                .setInputData(data2)
                .addTag(REMINDER_NAME_2)
                .build()

            val workRequest3 = OneTimeWorkRequestBuilder<ReminderWorker>()
                .setInitialDelay(intervalHours3.toLong(), TimeUnit.HOURS)
                .setConstraints(constraints)
                .setInputData(data3)
                .addTag(REMINDER_NAME_3)
                .build()

            // Группируем операции планирования
            listOf(
                REMINDER_NAME_1 to workRequest1,
                REMINDER_NAME_2 to workRequest2,
                REMINDER_NAME_3 to workRequest3
            ).forEach { (name, request) ->
                if (rewrite || !isScheduleExists(name)) {
                    // With rewrite false, a pending job is left alone and keeps its first delay.
                    // For example, if the call is repeated 10 hours after the first one, reminder
                    // 1 still fires 14 hours later. Only a finished job is queued again, and it
                    // gets a new full delay.
                    workManager.enqueueUniqueWork(
                        name,
                        ExistingWorkPolicy.REPLACE,
                        request
                    )
                }
            }
            Log.d(TAG) { "Reminders scheduled, rewrite: $rewrite" }
        }
    }
}
