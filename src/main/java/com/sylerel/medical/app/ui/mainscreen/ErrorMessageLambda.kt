/*
 * Function object that shows each message it receives as an error toast on the list activity.
 */
package com.sylerel.medical.app.ui.mainscreen

import com.sylerel.medical.app.ui.common.ErrorToast

class ErrorMessageLambda(private val activity: ItemsListActivity) : (String) -> Unit {
    override fun invoke(msg: String) {
        ErrorToast.show(activity, msg)
    }
}
