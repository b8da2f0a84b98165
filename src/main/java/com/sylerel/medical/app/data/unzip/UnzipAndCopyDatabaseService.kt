/*
 * Prepares the content database on an IntentService worker thread when it gets an
 * ACTION_START_UNZIP intent, which startUnzip builds with a withFulltextSearch extra. The work
 * runs in order: initDatabase, then initFTS if requested, then a test query, then close. Progress
 * and the final result go out as STATUS broadcasts, limited to this app's package, carrying
 * progress, step name, status code and message. The helpers receive this service as context, and
 * its ProcessNotify setProgress override broadcasts in-progress steps.
 */
package com.sylerel.medical.app.data.unzip

import android.app.IntentService
import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteException
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.databases.RefContentDBHelper
import com.sylerel.medical.app.utils.Log

class UnzipAndCopyDatabaseService : IntentService("UnzipAndCopyDatabaseService"),
    ProcessNotify {

    /**
     * Only SQLiteException becomes false. Other exceptions reach the catch in handleActionUnzip,
     * which also treats them as an error.
     */
    private fun TestDataBase(repoData: RefContentDBHelper, withExternalFulltextSearch: Boolean) =
        try {
            repoData.testDataBase(withExternalFulltextSearch)
            true
        } catch (e: SQLiteException) {
            Log.e("UNZIP", e) { "database test failed" }

            false
        }


    /**
     * An empty errMsg means success. One final broadcast at progress 100 is sent whether the steps
     * succeeded or failed.
     */
    private fun handleActionUnzip(withFulltextSearch: Boolean) {

        Log.isLevelEnabled(android.util.Log.INFO)

        val repoData = MyApplication.get().repoData.value

        var errMsg = ""

        try {
            Log.isLevelEnabled(android.util.Log.INFO)

            // The base database must be set up before full-text search data and the test that may
            // query it.
            repoData.initDatabase(this)

            Log.isLevelEnabled(android.util.Log.INFO)

            if (withFulltextSearch) {
                repoData.initFTS(this)
            }

            Log.isLevelEnabled(android.util.Log.INFO)

            Log.isLevelEnabled(android.util.Log.INFO)

            // A failed test sets errMsg, as does a failure before it (outer catch); either yields
            // FINISH_WITH_ERROR.
            if (!TestDataBase(repoData, withFulltextSearch)) {
                errMsg += resources.getString(R.string.need_download_files)
            }

            Log.isLevelEnabled(android.util.Log.INFO)

            repoData.close()
        } catch (e: Throwable) {
            // Catching Throwable means even Errors still lead to the final status broadcast below.
            Log.e("UNZIP", e) { "database initialization failed" }
            // The content database could not be unpacked or opened: it is missing or damaged.
            errMsg = resources.getString(R.string.need_download_files)
        }

        Log.isLevelEnabled(android.util.Log.INFO)

        // For example, a failed test leaves errMsg as the need_download_files text, so the status
        // sent is 3 (finish with error).
        this.notifyStatus(
            "",
            100,
            if (errMsg.isEmpty()) PROCESS_STATUS_FINISH else PROCESS_STATUS_FINISH_WITH_ERROR,
            errMsg
        )
    }

    /**
     * A null intent or any other action does nothing and sends no broadcast.
     */
    override fun onHandleIntent(intent: Intent?) {
        if (intent != null) {
            val action = intent.action


            if (ACTION_START_UNZIP == action) {
                val withFulltextSearch =
                    intent.getBooleanExtra("withFulltextSearch", false)

                handleActionUnzip(withFulltextSearch)
            }
        }
    }

    override fun setProgress(nameStep: String, progress: Int) {
        notifyStatus(nameStep, progress, PROCESS_STATUS_PROCESS, "")
    }

    private fun notifyStatus(
        nameStep: String,
        progress: Int,
        processStatus: Int,
        errMsg: String
    ) {
        val intent =
            Intent(STATUS)
        intent.putExtra(STATUS_PROGRESS, progress)
        intent.putExtra(STATUS_PROCESS, processStatus)
        intent.putExtra(STATUS_STEP, nameStep)
        intent.putExtra(STATUS_MESSAGE, errMsg)
        // Setting the package limits delivery to receivers inside this app.
        intent.setPackage(MyApplication.appContext.packageName)
        sendBroadcast(intent)
    }

    companion object {
        private const val ACTION_START_UNZIP =
            "com.sylerel.medical.app.data.unzip.action.ACTION_START_UNZIP"

        const val STATUS: String = "com.sylerel.medical.app.data.unzip.action.STATUS"

        /**
         * Values carried under STATUS_PROCESS. Listeners tell a finished run from an in-progress
         * step by 2 or 3 against 1.
         */
        const val PROCESS_STATUS_INIT: Int = 0
        const val PROCESS_STATUS_PROCESS: Int = 1
        const val PROCESS_STATUS_FINISH: Int = 2
        const val PROCESS_STATUS_FINISH_WITH_ERROR: Int = 3

        const val STATUS_PROGRESS: String = "progress"
        const val STATUS_STEP: String = "step"
        const val STATUS_PROCESS: String = "process_status"
        const val STATUS_MESSAGE: String = "message"

        private const val IdNotify = 1

        private const val APP_UPDATE_CHANNEL_ID =
            "com.example.encyclopedia.human.proteins.free.offline.update"

        /**
         * IntentService queues intents, so repeated calls run one after another on its single
         * worker thread.
         */
        fun startUnzip(context: Context, withFulltextSearch: Boolean) {
            val intent =
                Intent(context, UnzipAndCopyDatabaseService::class.java)
            intent.action = ACTION_START_UNZIP
            intent.putExtra("withFulltextSearch", withFulltextSearch)
            context.startService(intent)
        }
    }
}
