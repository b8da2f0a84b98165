/*
 * Wraps purchases, premium info, a message and details, each possibly null, into one Quadruple in
 * that order; the list element types are not checked.
 */
package app.premium.webview

import com.sylerel.medical.app.billingrepo.localbilling.PremiumInfo
import com.sylerel.medical.app.ui.premiumscreen.Quadruple

object QuadrupleFactory : (List<*>?, PremiumInfo?, String?, List<*>?) -> Quadruple<List<*>?, PremiumInfo?, String?, List<*>?> {
    override fun invoke(purchases: List<*>?, premiumInfo: PremiumInfo?, message: String?, details: List<*>?) =
        Quadruple(purchases, premiumInfo, message, details)
}
