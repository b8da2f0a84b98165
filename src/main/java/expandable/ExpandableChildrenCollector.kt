/*
 * Casts its two untyped arguments to a sub item and its parent, walks the parent's sub items
 * lazily, and turns each kept one into its position in the extension's adapter. The list follows
 * the parent's sub item order.
 */
package expandable

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.expandable.ExpandableExtension
import com.mikepenz.fastadapter.expandable.isExpanded

/** Positions of the parent's expanded sub items other than the given child. */
class ExpandableChildrenCollector(
    private val extension: ExpandableExtension<IItem<*>>,
) : (Any?, Any?) -> List<Int> {
    override fun invoke(p1: Any?, p2: Any?): List<Int> {
        val item = p1 as ISubItem<*>
        val element = p2 as IParentItem<*>
        // Sub items that are not IItem become null in itemFilter and are dropped by mapNotNull. So
        // the result can be shorter than the number of other expanded children.
        return element.subItems
            .asSequence()
            .filter {
                // Uses an identity check, so an equal but distinct copy of the child is still
                // kept.
                it.isExpanded && it !== item
            }.mapNotNull(ExpandableSelectors.itemFilter)
            .map { extension.fastAdapter.getPosition(it as IItem<*>) }
            .toList()
    }
}
