/*
 * Shares two selector lambdas through the companion object, picked by kind. Kind 0 reads an item's
 * expanded state. Any other kind reads its identifier.
 */
package expandable

import com.mikepenz.fastadapter.IIdentifyable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.expandable.isExpanded

class ExpandableIdentifierSelectors(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val item = p1 as IItem<*>
                item.isExpanded
            }
            else -> {
                // Every kind except 0 lands here, so a value that is not IIdentifyable throws
                // ClassCastException.
                val item = p1 as IIdentifyable
                item.identifier
            }
        }

    companion object {
        val expandedPredicate = ExpandableIdentifierSelectors(0)
        val identifierGetter = ExpandableIdentifierSelectors(1)
    }
}
