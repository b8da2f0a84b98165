/*
 * Robolectric tests that drive the settings-area screens and helpers in-process. Each test builds
 * an activity or dialog fragment and acts on its views. It then flushes the main looper with
 * idle() and checks views, preferences, StaticData, WorkManager or the intents that were started.
 * The tests share the StaticData globals and SharedPreferences with the code under test, so each
 * one first sets the fields its case depends on.
 */
package com.sylerel.medical.app.ui.settings

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.preference.PreferenceManager
import org.robolectric.RuntimeEnvironment
import androidx.work.Configuration
import androidx.work.ListenableWorker
import androidx.work.ProgressUpdater
import androidx.work.ForegroundUpdater
import androidx.work.WorkManager
import androidx.work.WorkerFactory
import androidx.work.WorkerParameters
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import androidx.work.workDataOf
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.growth.DialogRouter
import com.sylerel.medical.app.ui.aboutscreen.AboutActivity
import com.sylerel.medical.app.ui.awardscreen.AwardScreen
import com.sylerel.medical.app.ui.features.common.reminder.ReminderWorker
import com.sylerel.medical.app.ui.mainscreen.ItemsListActivity
import com.sylerel.medical.app.ui.ratescreen.RateWorker
import com.sylerel.medical.app.ui.settingscreen.SeekBarFontSizePreference
import com.sylerel.medical.app.ui.settingscreen.SettingsActivity
import com.sylerel.medical.app.ui.startListFromLauncher
import com.sylerel.medical.app.utils.InAppBilling.PreferencesHelper
import com.sylerel.medical.app.utils.SendEmail
import com.sylerel.medical.app.utils.share
import java.util.Calendar
import java.util.UUID
import java.util.concurrent.Executor
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    /**
     * The cast needs the test application to be MyApplication, or every test fails here with
     * ClassCastException.
     */
    private val app: MyApplication = RuntimeEnvironment.getApplication() as MyApplication
    /**
     * Tasks posted to the main looper, such as fragment transactions and click handlers that post
     * work, run only when it is idled.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()
    /**
     * setup() takes the activity through create, start and resume, so a dialog fragment shown on
     * its manager can commit.
     */
    private fun host() = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    @Suppress("DEPRECATION")
    fun fontSizeChangeIsSavedAndLoaded() {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        val pref = activity.findPreference("fontSize") as SeekBarFontSizePreference
        // Inflates the preference row directly against the activity's list view, since the
        // deprecated PreferenceActivity API exposes no other handle to its views.
        val view = pref.getView(null, activity.listView)
        // The seek bar is the first child of the container view; fromUser is true, as for a drag.
        pref.onProgressChanged(view.findViewById<View>(R.id.seekBarPref_barContainer).let { (it as android.view.ViewGroup).getChildAt(0) as SeekBar }, 20, true)
        idle()
        // The asserts expect bar position 20 to be saved and published as font size 30.
        assertEquals(30, PreferenceManager.getDefaultSharedPreferences(app).getInt("fontSize", 0))
        assertEquals(30, StaticData.fontSize)
        // A font change must also mark that the app needs a restart.
        assertTrue(StaticData.isSettingsChangeNeedRestartApp)
    }

    @Test
    fun aboutShowsNameAndVersionAndStoreRowsSayWhenNoStore() {
        val activity = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals(app.getString(R.string.app_name), activity.findViewById<TextView>(R.id.nameApp_txt).text.toString())
        // The version text only has to end with the build's version name, whatever label comes
        // before it.
        assertTrue(activity.findViewById<TextView>(R.id.ver_app_txt).text.endsWith("1.0"))
        shadowOf(app).checkActivities(true) // only activities that a manifest declares start: no store app here
        activity.findViewById<View>(R.id.app_in_google_play_txt).performClick()
        // With no store app to handle the link, the click shows a toast instead of starting an
        // activity.
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
        // Clearing the toast keeps the second check from passing on the first click's toast.
        ShadowToast.reset()
        activity.findViewById<View>(R.id.our_app_in_google_play_txt).performClick()
        assertTrue(ShadowToast.getTextOfLatestToast().isNotEmpty())
    }

    @Test
    fun awardCountsTheDaysOfEntryWhateverTheRateReset() {
        // The points for one day of entry come from remote config, not from a constant in the
        // test.
        val perDay = app.remoteConfig.rewardByEnterAppConfig.pointsPerDay
        // Launching the list as from the launcher and closing it records today's entry.
        startListFromLauncher().apply { pause().stop().destroy() }
        // Installed nine days ago, entered only today.
        StaticData.dateFirstStart = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(9)
        val screen = AwardScreen()
        screen.show(host().supportFragmentManager, AwardScreen.TAG)
        idle()
        // takeLast keeps the ": N" tail; with perDay 1 that is the last 3 characters, ": 1".
        assertEquals(": $perDay", screen.requireView().findViewById<TextView>(R.id.all_award).text.takeLast(2 + "$perDay".length))
        StaticData.resetRateCounter(app) // as the rate dialog does
        // Nine days since install but one day of entry still gives exactly one day's points, and
        // resetting the rate counter does not change that.
        assertEquals(perDay, PreferencesHelper.getAward())
    }

    @Test
    fun awardPointsUnlockAFeature() {
        // Three days of entry give 3 points, as the award text then shows.
        app.getSharedPreferences("premium_features", Context.MODE_PRIVATE).edit().putInt("enter_days", 3).commit()
        val screen = AwardScreen()
        screen.show(host().supportFragmentManager, AwardScreen.TAG)
        idle()
        val root = screen.requireView()
        assertTrue(root.findViewById<TextView>(R.id.all_award).text.endsWith(": 3"))
        root.findViewById<View>(R.id.print_pdf_button).performClick()
        idle()
        // The PDF costs more than 3 points, so the click only shows an error message and spends
        // nothing.
        assertEquals(app.getString(R.string.award_for_entry_error_pay, "2", "2"), root.findViewById<TextView>(R.id.print_pdf_message).text.toString())
        root.findViewById<View>(R.id.clear_history_button).performClick()
        idle()
        // Clearing history costs all 3 points: it unlocks the feature, hides its button and leaves
        // the total at ": 0".
        assertTrue(PreferencesHelper.isHistoryDeleteActive(app))
        assertEquals(View.GONE, root.findViewById<View>(R.id.clear_history_button).visibility)
        assertTrue(root.findViewById<TextView>(R.id.all_award).text.endsWith(": 0"))
    }

    @Test
    fun routerShowsRateDialogAndAnswerIsSaved() {
        // Details-start enabled, third start, no earlier answer and install today together make
        // the router pick the rate dialog.
        StaticData.isDetailsStartRate = true
        StaticData.firstStartCount = 3
        StaticData.lastRateAnswer = 0
        StaticData.dateFirstStart = System.currentTimeMillis()
        val activity = host()
        // Registering on the registry with a key avoids registerForActivityResult, which must be
        // called before the activity is started; the result callback does nothing.
        val launcher = activity.activityResultRegistry.register("p", ActivityResultContracts.RequestPermission()) {}
        // route is a suspend function, so runBlocking waits for it on the test thread.
        runBlocking { DialogRouter.route(activity, activity.supportFragmentManager, launcher) }
        idle()
        // The !! fails the test if the router showed any other dialog or none.
        val dialog = activity.supportFragmentManager.findFragmentByTag(DialogRouter.TAG_DIALOG_RATE)!!.requireView()
        dialog.findViewById<View>(R.id.btnRateNotReally).performClick()
        // "Not really" followed by "no thanks" to feedback must store answer 10 both in memory and
        // under last_rate_answer.
        dialog.findViewById<View>(R.id.btnNoThanksFeedback).performClick()
        assertEquals(10, StaticData.lastRateAnswer)
        assertEquals(10, PreferenceManager.getDefaultSharedPreferences(app).getInt("last_rate_answer", 0))
    }

    @Test
    fun rateDialogComesBackTheSetDaysAfterAnAnswerInAnEarlierMonth() {
        StaticData.isDetailsStartRate = true
        StaticData.lastRateAnswer = 10
        val wait = app.remoteConfig.rateDialogAfterTheFirstCurrentDayDifference
        // An answer given one day short of the wait keeps the dialog off, so the result is 0.
        StaticData.dateLastRateAnswer = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(wait - 1L)
        assertEquals(0, RateWorker.testRunRateDialog(app))
        // Answered in an earlier month on a later day of the month than today's.
        val days = maxOf(wait, Calendar.getInstance().get(Calendar.DAY_OF_MONTH) + 1)
        // With today the 5th and a wait of 3, days is 6, which puts the answer late in the
        // previous month; the dialog is then due, so the result is 1.
        StaticData.dateLastRateAnswer = System.currentTimeMillis() - TimeUnit.DAYS.toMillis(days.toLong())
        assertEquals(1, RateWorker.testRunRateDialog(app))
        StaticData.isDetailsStartRate = false
        StaticData.lastRateAnswer = 0
    }

    @Test
    fun grantedPermissionSchedulesThreeRemindersAndWorkerPostsNotification() {
        // The app leaves WorkManager to on-demand initialisation (Configuration.Provider) or none yet.
        runCatching { WorkManager.initialize(app, Configuration.Builder().build()) }
        // Runs each task on the calling thread, so the worker and its futures finish before the
        // next line.
        val direct = Executor { it.run() }
        // With the notification permission already granted, the router schedules reminders instead
        // of asking through the launcher.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Clearing the flag keeps the router off the rate-dialog path.
        StaticData.isDetailsStartRate = false
        val activity = host()
        val launcher = activity.activityResultRegistry.register("p", ActivityResultContracts.RequestPermission()) {}
        runBlocking { DialogRouter.route(activity, activity.supportFragmentManager, launcher) }
        // The three reminder tags, numbered 1 to 3 and suffixed with the package name, must
        // together hold exactly three works; get() blocks on each query.
        val works = (1..3).flatMap {
            WorkManager.getInstance(app).getWorkInfosByTag("reminder_${it}_com.soft24hours.encyclopedia.human.proteins.free.offline").get()
        }
        assertEquals(3, works.size)

        // Hand-built parameters let the worker run without WorkManager, with a title and a text as
        // its input.
        val params = WorkerParameters(UUID.randomUUID(),
            workDataOf(ReminderWorker.KEY_TITLE to "Title", ReminderWorker.KEY_CONTENT_TEXT to "Text"),
            emptyList(), WorkerParameters.RuntimeExtras(), 0, direct, WorkManagerTaskExecutor(direct),
            WorkerFactory.getDefaultWorkerFactory(),
            ProgressUpdater { _, _, _ -> SettableFuture.create() },
            ForegroundUpdater { _, _, _ -> SettableFuture.create() })
        // doWork runs synchronously here; single() then fails on zero notifications or more than
        // one.
        assertEquals(ListenableWorker.Result.success(), ReminderWorker(app, params).doWork())
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = shadowOf(manager).allNotifications.single()
        // Tapping the notification must open the items list.
        assertEquals(ItemsListActivity::class.java.name,
            shadowOf(notification.contentIntent).savedIntent.component!!.className)
    }

    @Test
    fun shareAndEmailSendTheirIntents() {
        val activity = host()
        share(activity, "text")
        // The started intent carries the real send intent in EXTRA_INTENT, as a chooser does, so
        // it is unwrapped before checking.
        val shared = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, shared.action)
        assertEquals("text", shared.getStringExtra(Intent.EXTRA_TEXT))
        SendEmail.sendEmailNow(activity, "subject", "body", "menu", "title")
        val mail = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("subject", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The mail goes to exactly one recipient: the support address from resources.
        assertEquals(app.getString(R.string.emailSupport), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)!!.single())
    }
}
