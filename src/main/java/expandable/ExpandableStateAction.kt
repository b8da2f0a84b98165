/*
 * Performs one of two actions on an expandable parent at a fixed position, chosen by kind. Kind 0
 * saves the sub item count of an expanded parent into a SparseIntArray keyed by that position. Any
 * other kind treats the target as the expandable extension: it toggles auto-expanding parents and,
 * when only one item may be expanded, collapses the others.
 */
package expandable

import android.util.SparseIntArray
import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.expandable.ExpandableExtension

class ExpandableStateAction(
    private val target: Any,
    private val position: Int,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val parent = p1 as IExpandable<*>
                // Only expanded parents get an entry; collapsed ones leave the array unchanged.
                if (parent.isExpanded) {
                    val expandedCount = parent.subItems.size
                    (target as SparseIntArray).put(position, expandedCount)
                }
            }
            else -> {
                val parent = p1 as IExpandable<*>
                val position = position
                with(target as ExpandableExtension<*>) {
                    if (parent.isAutoExpanding) {
                        toggleExpandable(position, notifyOnAutoToggleExpandable)
                    }
                    // Only one item may stay expanded: collapse the others on the same level.
                    if (isOnlyOneExpandedItem && parent.subItems.isNotEmpty()) {
                        // Goes from the last position to the first. Collapsing a later item
                        // removes only the rows below it, so the positions still to visit stay
                        // valid.
                        for (i in getExpandedItemsSameLevel(position).asReversed()) {
                            if (i != position) collapse(i, true)
                        }
                    }
                }
            }
        }
    }
}
