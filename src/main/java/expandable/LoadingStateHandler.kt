/*
 * Dispatches one of three screen callbacks by kind, casting the stored target to the matching
 * screen type. Kind 1 starts the fulltext download through the view model. Kind 2 passes the
 * argument on as premium info. Any other kind calls afterInit.
 */
package expandable

import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo
import com.sylerel.medical.app.ui.mainscreen.BaseItemListActivity
import com.sylerel.medical.app.ui.mainscreen.ItemsListActivity
import com.sylerel.medical.app.ui.splashscreen.FirstPrepare

class LoadingStateHandler(
    private val target: Any,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            1 -> {
                (target as BaseItemListActivity).viewModel.startDownloadFulltext()
                // Each branch ends with Unit so that all branches return the same value.
                Unit
            }
            // p1 may be null; it is passed on as a nullable PremiumInfo.
            2 -> {
                (target as ItemsListActivity).updatePremium(p1 as PremiumInfo?)
                Unit
            }
            else -> {
                (target as FirstPrepare).afterInit()
                Unit
            }
        }
}
