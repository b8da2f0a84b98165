/*
 * Runs once per parent and mutates state owned by the caller. It adds each expanded parent's sub
 * item count to the shared counter and appends its adapter position to the shared list. Collapsed
 * parents leave both untouched.
 */
package expandable

import com.mikepenz.fastadapter.IItem
import com.mikepenz.fastadapter.IParentItem
import com.mikepenz.fastadapter.ISubItem
import com.mikepenz.fastadapter.expandable.ExpandableExtension
import com.mikepenz.fastadapter.expandable.isExpanded
import kotlin.jvm.internal.Ref

/** Sums the sub item counts of expanded parents and records their positions, except for [item]. */
class ExpandableCountAccumulator(
    private val sizeCounter: Ref.IntRef,
    private val item: IItem<*>,
    private val positions: ArrayList<Int>,
    private val extension: ExpandableExtension<IItem<*>>,
) : (ISubItem<*>, IParentItem<*>) -> Unit {
    override fun invoke(subItem: ISubItem<*>, element: IParentItem<*>) {
        if (element.isExpanded) {
            // The count also includes the excluded item's children; only its position is skipped.
            // For example, expanded parents with 2 and 3 sub items add 5.
            sizeCounter.element += element.subItems.size
            // Compares by identity, so only the very same instance as item is left out.
            if (element !== item) {
                val pos = extension.fastAdapter.getPosition(element)
                positions.add(pos)
            }
        }
    }
}
