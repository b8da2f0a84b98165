/*
 * Callback that builds a reminder scheduler from the activity's application context and hands it
 * three title and text pairs read from string resources.
 */
package app.reminders

import androidx.appcompat.app.AppCompatActivity
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.ui.features.common.reminder.ReminderWorker
import com.sylerel.medical.app.utils.Log

// Schedules the three daily reminders; the icon arguments keep their defaults.
class ScheduleRemindersLambda(private val activity: AppCompatActivity) : (() -> Unit) {
    override fun invoke() {
        Log.isLevelEnabled(3)
        // The application context is passed rather than the activity, so anything the scheduler
        // keeps is not tied to this activity's lifetime.
        val scheduler = ReminderWorker.ReminderScheduler(activity.applicationContext)
        // Strings come from MyApplication.get() rather than the activity, so they resolve against
        // the application's resources. The first pair is positional and the rest are named, with
        // rewrite given explicitly as false.
        scheduler.scheduleReminders(
            MyApplication.get().getString(R.string.reminder_title_1),
            MyApplication.get().getString(R.string.reminder_text_1),
            title2 = MyApplication.get().getString(R.string.reminder_title_2),
            contentText2 = MyApplication.get().getString(R.string.reminder_text_2),
            title3 = MyApplication.get().getString(R.string.reminder_title_3),
            contentText3 = MyApplication.get().getString(R.string.reminder_text_3),
            rewrite = false
        )
    }
}
