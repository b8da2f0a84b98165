/*
 * Looks up the adapter that owns position and removes the rows from position+1 using endIndex. It
 * then inserts the parent's current sub items there and returns how many sub items the parent has
 * now.
 */
package expandable

import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IItemAdapter
import com.mikepenz.fastadapter.expandable.ExpandableExtension

/** Replaces the sub items shown after [position] with the parent's current ones. */
class ExpandableSubItemsReplacer(
    private val extension: ExpandableExtension<IItem<*>>,
    private val position: Int,
    private val endIndex: Int,
) : (Any?) -> Int {
    override fun invoke(p1: Any?): Int {
        val parent = p1 as IExpandable<*>
        val adapter = extension.fastAdapter.getAdapter(position)
        // When no adapter is found, or it is not an item adapter, nothing is removed or added.
        if (adapter != null && adapter is IItemAdapter<*, IItem<*>>) {
            val subItems = parent.subItems
            if (adapter is IItemAdapter<*, *> && adapter != null) {
                // Removal happens before insertion, so the new sub items land directly after the
                // parent.
                adapter.removeRange(position + 1, endIndex)
            }
            if (adapter is IItemAdapter<*, *> && adapter != null) {
                adapter.add(position + 1, subItems)
            }
        }
        // This count is returned even when the adapter check failed and no rows changed.
        return parent.subItems.size
    }
}
