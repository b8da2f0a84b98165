/*
 * Converts between adapter positions and items by kind. Kind 0 looks up the item at a numeric
 * position. Any other kind returns an item's position in the extension's adapter.
 */
package expandable

import com.mikepenz.fastadapter.IExpandable
import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.expandable.ExpandableExtension

class ExpandableItemMapper(
    private val extension: ExpandableExtension<IItem<*>>,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? =
        when (kind) {
            0 -> {
                // Accepts any Number; for example, a Long 3 becomes position 3.
                val position = (p1 as Number).toInt()
                // as? gives null for a non-expandable item instead of throwing.
                extension.fastAdapter.getItem(position) as? IExpandable<*>
            }
            else -> {
                val item = p1 as IItem<*>
                extension.fastAdapter.getPosition(item)
            }
        }
}
