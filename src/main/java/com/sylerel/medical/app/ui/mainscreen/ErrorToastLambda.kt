/*
 * Callable that turns a message string into an error toast shown on the list activity.
 */
package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.ui.common.ErrorToast

class ErrorToastLambda(private val activity: ItemsListActivity,) : (String) -> Unit {
    override fun invoke(msg: String) {
        ErrorToast.show(activity, msg)
    }
}
