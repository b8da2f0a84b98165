/*
 * Builds a log message around text for kinds 0, 2 and others. Kind 1 instead posts a sticky
 * launch-by-URL event carrying text and returns Unit.
 */
package remoteconfig

import com.sylerel.medical.app.events.EventBus
import com.sylerel.medical.app.events.EventLaunchDetailByUrl

class AdPlacementCallback(
    private val text: String,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> return "jsonFeaturesSearchByImageServiceParams parse failed is '$text'"
            1 -> {
                EventBus.getInstance().postSticky(EventLaunchDetailByUrl(text))
                return Unit
            }
            2 -> return "readRawTextFile filename=$text"
            else -> return "setLinkList json: $text"
        }
    }
}
