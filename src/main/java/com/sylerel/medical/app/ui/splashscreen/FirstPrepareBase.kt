/*
 * Runs the splash screen: it plays a chained logo animation while it makes sure the current
 * language split is installed and a database unzip finishes, then it opens the main item list. The
 * animation advances through anim_step in RunAnimate and onAnimationEnd. The Play split-install
 * listener reports download progress and moves to onSuccessfulLanguageLoad, which starts
 * UnzipAndCopyDatabaseService. The service reports back through broadcasts caught by
 * statusUznipReceiver. RunProgramm is reached from both the animation path and the broadcast path,
 * and it starts the next screen only once both animateOff and ok_need_start_app are set.
 */
package com.sylerel.medical.app.ui.splashscreen

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.IntentSender
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.animation.Animation
import android.view.animation.Interpolator
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.google.android.play.core.splitcompat.SplitCompat
import com.google.android.play.core.splitinstall.SplitInstallManager
import com.google.android.play.core.splitinstall.SplitInstallStateUpdatedListener
import com.google.android.play.core.splitinstall.model.SplitInstallErrorCode
import com.google.android.play.core.splitinstall.model.SplitInstallSessionStatus
import com.sylerel.medical.app.R
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.data.unzip.UnzipAndCopyDatabaseService
import com.sylerel.medical.app.ui.common.LocaleHelper
import com.sylerel.medical.app.ui.common.circleprogress.CircleProgress
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.FeaturesUtils
import com.sylerel.medical.app.utils.LangHelper
import com.sylerel.medical.app.utils.Log

import kotlin.math.abs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Splash activity that listens to its own animations, so each finished step can start the next one
 * in onAnimationEnd.
 */
@SuppressLint("Registered")
open class FirstPrepareBase: AppCompatActivity(), Animation.AnimationListener {
    /**
     * Converts dp to pixels for the current screen density; on a 3.0 density screen,
     * getDistance(-100) returns -300f.
     */
    fun getDistance(dp: Int): Float {
        val r = resources
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            r.displayMetrics
        )
    }

    /**
     * Passed unchanged to BaseItemListActivity.getIntent when the main screen is started; stays
     * empty unless assigned elsewhere.
     */
    var pageInternalUrl: String = ""
    var arrowsmall: Animation? = null
    var arrowbig: Animation? = null
    private var logo_24arrowsmall: ImageView? = null
    private var logo_24arrowbig: ImageView? = null
    private var logo_24round: ImageView? = null
    private var logo_24: ImageView? = null
    private var logo_hours: ImageView? = null
    /**
     * Assigned in onCreate, which runs before onResume registers the listener on it.
     */
    lateinit var manager: SplitInstallManager
    /**
     * This flag and ok_need_start_app are the two gates of RunProgramm; they are set from
     * animation callbacks and from the broadcast receiver, and are marked volatile.
     */
    @Volatile
    private var animateOff = false
    @Volatile
    private var ok_need_start_app = false

    /**
     * Request code that routes the split-install confirmation result back to onActivityResult.
     */
    private val CONFIRMATION_REQUEST_CODE = 1
    var roundleft: Animation? = null
    var logolefttext24: Animation? = null
    var logolefttext: Animation? = null
    var logohide: Animation? = null

    /**
     * Selects which stage RunAnimate plays (1 to 4); onAnimationEnd sets it explicitly before each
     * call.
     */
    private var anim_step = 1
    private var needFulltextSearchInstall = false

    /**
     * Changes the duration of the given animation in place and returns the same object; once
     * StaticData.firstStartCount is above 0, each stage lasts 100 ms instead of its own duration.
     * A null argument throws.
     */
    private fun FastAnimation(anim: Animation?): Animation? {
        if (StaticData.firstStartCount > 0)
            anim!!.duration = 100
        return anim
    }

    /**
     * Plays one stage per call: 1 runs the arrow animations and logohide, 2 slides the round logo
     * and arrows left, 3 slides in logo_24, 4 slides in logo_hours.
     */
    internal fun RunAnimate() {
        if (anim_step == 1) {
            arrowsmall = FastAnimation(arrowsmall)
            arrowbig = FastAnimation(arrowbig)
            logo_24arrowsmall!!.startAnimation(arrowsmall)
            logo_24arrowbig!!.startAnimation(arrowbig)
            logo_24!!.startAnimation(logohide)
            logo_hours!!.startAnimation(logohide)
        }
        if (anim_step == 2) {
            // Shift of -100 dp, in pixels, along the X axis only.
            val dist = getDistance(-100)
            roundleft = TranslateAnimation(0f, dist, 0f, 0f)
            roundleft!!.duration = 300
            // The return value is not needed because the same instance is changed, so on later
            // starts the 300 ms becomes 100 ms.
            FastAnimation(roundleft!!)
            roundleft!!.fillAfter = true
            roundleft!!.setAnimationListener(this)

            logo_24arrowsmall!!.startAnimation(roundleft)
            logo_24arrowbig!!.startAnimation(roundleft)
            logo_24round!!.startAnimation(roundleft)
            // The first gate of RunProgramm opens as soon as stage 2 starts.
            animateOff = true
        }
        if (anim_step == 3) {
            val dist = getDistance(-15)
            // Starts 2000 px to the right and ends 15 dp left of the view's layout position;
            // fillAfter keeps it at the end point.
            logolefttext24 = TranslateAnimation(2000f, -dist, 0f, 0f)
            logolefttext24!!.duration = 300
            FastAnimation(logolefttext24!!)
            logolefttext24!!.fillAfter = true
            logolefttext24!!.setAnimationListener(this)

            // Opacity is set to 1 before the slide, so the view is fully visible while it moves
            // in.
            logo_24!!.alpha = 1f
            logo_24!!.startAnimation(logolefttext24)
        }
        if (anim_step == 4) {
            val dist = getDistance(-15)
            logolefttext = TranslateAnimation(2000f, -dist, 0f, 0f)
            logolefttext!!.duration = 300
            FastAnimation(logolefttext!!)
            logolefttext!!.fillAfter = true
            logolefttext!!.setAnimationListener(this)

            logo_hours!!.alpha = 1f
            logo_hours!!.startAnimation(logolefttext)
        }
        // The value after the increment is replaced in onAnimationEnd before the next call, so it
        // does not choose the next stage by itself.
        anim_step++
    }

    /**
     * Runs an animation backwards by mapping progress t to |t - 1|: 0 becomes 1, 0.25 becomes
     * 0.75, and 1 becomes 0.
     */
    inner class ReverseInterpolator : Interpolator {
        override fun getInterpolation(paramFloat: Float): Float {
            return abs(paramFloat - 1f)
        }
    }

    private var progress: CircleProgress? = null
    private var message: TextView? = null

    /**
     * Receives unzip service status broadcasts on the main thread while the activity is started
     * (onStart to onStop).
     */
    @Suppress("DEPRECATION")
    private var statusUznipReceiver: BroadcastReceiver? = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            Log.isLevelEnabled(3)

            // Throws if the intent has no extras; a missing process_status reads as 0, which
            // matches no branch.
            val status_unzip = intent.extras!!.getInt("process_status")
            val unzip_progress = intent.extras!!.getInt("progress")
            val unzip_step = intent.extras!!.getString("step")
            val error_message = intent.extras!!.getString("message")
            // 1 - ход распаковки, 2 - завершено, 3 - ошибка
            when (status_unzip) {
                1 -> notifyProgress(unzip_step, unzip_progress)
                // An error also opens the start gate; the dialog then closes the activity through
                // its OK button.
                3 -> {
                    ok_need_start_app = true
                    notifyError(error_message)
                }
                // Completion opens the second gate; if the animation has not yet reached stage 2,
                // the start happens later from onAnimationEnd.
                2 -> {
                    ok_need_start_app = true
                    RunProgramm("BroadcastReceiver")
                }
            }
        }
    }

    /**
     * Shows the circular progress and the step label sent by the unzip service.
     */
    private fun notifyProgress(progress_text: String?, progress: Int) {
        this.progress!!.visibility = View.VISIBLE
        this.progress!!.progress = progress
        message!!.visibility = View.VISIBLE
        message!!.text = progress_text
    }

    /**
     * Shows a non-cancelable error dialog; the only way out is OK, which closes the splash screen.
     */
    private fun notifyError(msg: String?) {
        val dialogBuilder = AlertDialog.Builder(this)
        dialogBuilder.setTitle("Error")
            .setMessage(msg)
            .setIcon(android.R.drawable.ic_dialog_alert)
            .setCancelable(false)
            .setNegativeButton(getString(R.string.ok_str)) { dialog, _ ->
                dialog.cancel()
                finish()
            }
        dialogBuilder.create().show()
    }

    /**
     * Starts the main list screen, records the start count and finishes the splash, but only when
     * both gates are set; any call before that does nothing.
     */
    fun RunProgramm(from: String?) {
        if (animateOff && ok_need_start_app) {
            clearLangsAndModules()
            startActivity(BaseItemListActivity.getIntent(this, pageInternalUrl))
            setCountStart()
            finish()
        }
    }

    @Suppress("SameParameterValue")
    internal fun toastAndLog(text: String) {
        // Main.immediate runs the toast at once when the caller is already on the main thread, for
        // example inside the split listener.
        lifecycleScope.launch(Dispatchers.Main.immediate) { toastAndHide(this@FirstPrepareBase, text) }
    }

    private fun toastAndLog(e: Exception) {
        Toast.makeText(this, ExceptionUtils.getMessage(e), Toast.LENGTH_LONG).show()
    }

    /**
     * Moves a progress update onto the main thread so the listener can call it without touching
     * views directly.
     */
    internal fun updateProgressUpdate(progress: Int, text: String?) {
        lifecycleScope.launch(Dispatchers.Main) { ProgressUpdateRoutine(this@FirstPrepareBase, progress, text) }
    }

    private fun clearLangsAndModules() {
        Log.isLevelEnabled(4)
        Log.isLevelEnabled(4)
    }

    /**
     * Runs the language load coroutine on the IO dispatcher, off the main thread.
     */
    private fun loadAndSwitchLanguage() {
        lifecycleScope.launch(Dispatchers.IO) { LanguageLoadCoroutine(this@FirstPrepareBase) }
    }

    fun afterInit() {
        loadAndSwitchLanguage()
    }

    /**
     * Tracks split-install sessions; it is registered only between onResume and onPause, so
     * updates sent while the activity is paused are not seen.
     */
    private val listenerSplitUpdate =
        SplitInstallStateUpdatedListener { state ->
            val lang = if (state.languages().isNotEmpty()) {
                state.languages()[0]
            } else {
                StaticData.lang
            }

            Log.isLevelEnabled(4)

            when (state.status()) {
                SplitInstallSessionStatus.DOWNLOADING -> {
                    //  Содержит количество загруженных байтов и общий объем установки.
                    val totalBytes = state.totalBytesToDownload()
                    val progress = state.bytesDownloaded()
                    // Обновляем ProgressBar.
                    if (totalBytes > 0) {
                        // For example, 3,000,000 of 12,000,000 bytes gives (3e6 / 1.2e7 *
                        // 100).toInt() = 25.
                        val progressPercent = (progress.toDouble() / totalBytes * 100).toInt()
                        val progressFullTextSearchString = getString(R.string.progress_fulltext_search_text)
                        updateProgressUpdate(progressPercent, progressFullTextSearchString)
                    }
                }

                SplitInstallSessionStatus.REQUIRES_USER_CONFIRMATION -> {
                    // Модулю требуется подтверждение пользователя.
                    // Отобразить интерфейс для подтверждения установки.
                    try {
                        // Opens the Play confirmation screen; its outcome comes back in
                        // onActivityResult with CONFIRMATION_REQUEST_CODE.
                        manager.startConfirmationDialogForResult(
                                state, this, CONFIRMATION_REQUEST_CODE)
                    } catch (e: IntentSender.SendIntentException) {
                        toastAndLog(e)
                    }
                }

                SplitInstallSessionStatus.INSTALLING -> {
                    val totalBytes = state.totalBytesToDownload()
                    val progress = state.bytesDownloaded()
                    // Same percentage as while downloading, but labelled with the language text.
                    val progressPercent = (progress.toDouble() / totalBytes * 100).toInt()
                    val progressLanguageString = getString(R.string.progress_language_text)
                    updateProgressUpdate(progressPercent, progressLanguageString)
                }

                SplitInstallSessionStatus.INSTALLED -> onSuccessfulLanguageLoad(lang)

                // A cancelled session can still go ahead when the current language is already
                // installed.
                SplitInstallSessionStatus.CANCELED -> {
                    if (manager.installedLanguages.contains(StaticData.lang)) {
                        onSuccessfulLanguageLoad(StaticData.lang)
                    } else {
                        toastAndLog("To run the program you need to download resources. Reopen the program to download resources.")
                    }
                }

                // A network error gets its own message; any other failure shows the numeric error
                // code.
                SplitInstallSessionStatus.FAILED -> {
                    if (state.errorCode() == SplitInstallErrorCode.NETWORK_ERROR)
                        toastAndLog("To download resources you need to enable Internet.")
                    else
                        toastAndLog("Error  instaling lang: ${state.errorCode()}")
                }
            }
        }

    /**
     * Runs CountStartRoutine in the activity's lifecycle scope.
     */
    private fun setCountStart() {
        lifecycleScope.launch { CountStartRoutine(this@FirstPrepareBase) }
    }

    /**
     * If the installed language matches the current one, records whether the offline images module
     * is present and starts the database unzip. Otherwise it recreates the activity.
     */
    fun onSuccessfulLanguageLoad(lang: String?) {
        Log.isLevelEnabled(4)
        if (LangHelper.equalCode(StaticData.lang, lang)) {
            // With offline images off, the name "empty" is looked up instead, which sets
            // module_assets from that name.
            val moduleImages = if (StaticData.images_offline) {
                getString(R.string.mod_images_name, lang)
            } else {
                "empty"
            }

            StaticData.module_assets = manager.installedModules.contains(moduleImages)

            if (Log.isLevelEnabled(3)) {
                manager.installedModules.joinToString { it }
            }

            try {
                // A failure to start the service is only logged, so the start gate stays closed
                // and the splash remains on screen.
                UnzipAndCopyDatabaseService.startUnzip(baseContext, needFulltextSearchInstall)
            } catch (e: Exception) {
                Log.e("SplitMsg", (e)) { "Unable to start unzip" }
            }
        } else {
            Log.isLevelEnabled(4)

            // Recreating the activity runs attachBaseContext again, so LocaleHelper is applied
            // once more.
            this.recreate()
        }
    }

    // подтверждаем что пользователь все-таки скачал
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only a cancel is handled here: if the current language is already installed,
        // ConfirmationResultRoutine runs; otherwise the user is told nothing was downloaded.
        when (requestCode) {
            CONFIRMATION_REQUEST_CODE -> {
                if (resultCode == Activity.RESULT_CANCELED) {
                    if (manager.installedLanguages.contains(StaticData.lang)) {
                        lifecycleScope.launch { ConfirmationResultRoutine(this@FirstPrepareBase) }
                    } else { // мы отказались скачивать, и не скачали ничего вообще
                        toastAndLog("The user cancelled module installation")
                    }
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Wraps the context with LocaleHelper before SplitCompat, so this activity can use resources
     * from splits installed on demand.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(LocaleHelper.onAttach(base))
        SplitCompat.installActivity(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView, so any theme it sets applies to the
        // inflated layout.
        StaticData.changeToTheme(this, false)
        super.onCreate(savedInstanceState)

        setContentView(R.layout.splashscreen_activity)

        logo_24arrowsmall = findViewById(R.id.imageView_logo_smallarrow)
        logo_24arrowbig = findViewById(R.id.imageView_logo_bigarrow)
        logo_24round = findViewById(R.id.imageView_logo_round)
        logo_24 = findViewById(R.id.imageView_logo_24)
        logo_hours = findViewById(R.id.imageView_logo_hours)

        progress = findViewById(R.id.progress_container)
        message = findViewById(R.id.message)

        manager = FeaturesUtils.manager

        // ResumeRoutine runs only while the activity is at least resumed and is suspended when it
        // drops below that state.
        lifecycleScope.launchWhenResumed { ResumeRoutine(this@FirstPrepareBase) }
    }

    override fun onAnimationStart(animation: Animation) {}

    override fun onAnimationRepeat(animation: Animation) {}

    /**
     * Tells stages apart by comparing against the stored animation instances; arrowbig and
     * logohide endings match none and do nothing.
     */
    override fun onAnimationEnd(animation: Animation) {
        if (animation.equals(arrowsmall)) {
            anim_step = 2
            RunAnimate()
        }

        if (animation.equals(roundleft)) {
            anim_step = 3
            RunAnimate()
        }

        if (animation.equals(logolefttext24)) {
            anim_step = 4
            RunAnimate()
        }

        // The last stage sets the animation gate and tries to start the app; if the unzip has not
        // finished, the broadcast path starts it later.
        if (animation.equals(logolefttext)) {
            animateOff = true
            RunProgramm("onAnimationEnd")
        }
    }

    /**
     * Detaches listeners and drops animation references so no callback reaches a destroyed
     * activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.isLevelEnabled(3)

        statusUznipReceiver = null

        if (arrowsmall != null)
            arrowsmall!!.setAnimationListener(null)
        arrowsmall = null
        if (arrowbig != null)
            arrowbig!!.setAnimationListener(null)
        arrowbig = null

        if (roundleft != null)
            roundleft!!.setAnimationListener(null)
        roundleft = null

        if (logolefttext != null)
            logolefttext!!.setAnimationListener(null)
        logolefttext = null
        if (logolefttext24 != null)
            logolefttext24!!.setAnimationListener(null)
        logolefttext24 = null

        if (logohide != null)
            logohide!!.setAnimationListener(null)
        logohide = null
    }

    override fun onPause() {
        manager.unregisterListener(listenerSplitUpdate)
        super.onPause()
    }

    override fun onResume() {
        manager.registerListener(listenerSplitUpdate)
        super.onResume()
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter()
        filter.addAction("com.sylerel.medical.app.data.unzip.action.STATUS")
        // From API 33 the receiver is registered as not exported, so other apps cannot send to it.
        if (Build.VERSION.SDK_INT >= 33) {
            registerReceiver(statusUznipReceiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            this.registerReceiver(statusUznipReceiver, filter)
        }
    }

    /**
     * Pairs with the registration in onStart; without it the receiver would stay registered after
     * the activity stops.
     */
    override fun onStop() {
        unregisterReceiver(statusUznipReceiver)
        super.onStop()
    }

    companion object {
        const val TAG = "FirstPrepareBase"
    }
}
