package com.sylerel.medical.app.ui.detailscreen

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * One callable serves several roles chosen by mode: 0 is an error handler, 1 a state observer, any
 * other value a click handler. value must match the type that mode casts to, or the cast throws.
 */
class PreviewSheetClickAction(
    private val sheet: PreviewLinkModalBottomSheet,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (mode) {
            0 -> {
                val throwable = value as Throwable
                sheet.lifecycleScope.launch {
                    val message = MyApplication.appContext.resources.getString(
                        R.string.task_isnt_executed,
                        throwable.message ?: "Unknown error"
                    )
                    withContext(Dispatchers.Main.immediate) {
                        ShowErrorTextCoroutine(message)()
                    }
                }
            }
            1 -> {
                sheet.updateUI(value as StateLinkPreview)
            }
            2 -> {
                sheet.onClickSafe(value as View)
            }
            else -> {
                sheet.onClickSafe(value as View)
            }
        }
    }
}
