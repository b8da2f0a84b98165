/*
 * Shares three selectors over expandable items, chosen by kind. They read the expanded flag, count
 * sub items, or pass a sub item on only if it is also an IItem.
 */
package expandable

import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.ISubItem

class ExpandableSelectors(
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                val item = p1 as IExpandable<*>
                item.isExpanded
            }
            1 -> {
                val item = p1 as IExpandable<*>
                // Returns the sub item list's size; nested children are not counted.
                item.subItems.size
            }
            else -> {
                val item = p1 as ISubItem<*>
                // Gives null for sub items that are not IItem, which lets callers such as
                // ExpandableChildrenCollector drop them with mapNotNull.
                item as? IItem<*>
            }
        }

    companion object {
        val expandedPredicate = ExpandableSelectors(0)
        val subItemCounter = ExpandableSelectors(1)
        val itemFilter = ExpandableSelectors(2)
    }
}
