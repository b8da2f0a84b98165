/*
 * Acts as the per-source observer that feeds a CombineCallback. It stores the new value, sets the
 * flag in its own FlagValueHolder, and then asks the callback to try publishing. All kinds run the
 * same steps.
 */
package holders

/** Stores the received value in [state], marks it as set and runs [action]. */
class HolderIndexSetter(
    private val state: FlagValueHolder,
    private val action: CombineCallback<*, *, *, *, *>,
    private val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                state.value = value
                // The flag must be set before action(), because the callback publishes only once
                // every flag is true.
                state.flag = true
                action()
            }
            1 -> {
                state.value = value
                state.flag = true
                action()
            }
            2 -> {
                state.value = value
                state.flag = true
                action()
            }
            else -> {
                state.value = value
                state.flag = true
                action()
            }
        }
    }
}
