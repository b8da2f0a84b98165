package holders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Publishes the combined value once all four sources have delivered one. */
@Suppress("UNCHECKED_CAST")
class CombineCallback<X, Y, Z, ZZ, R>(
    private val first: FlagValueHolder,
    private val second: FlagValueHolder,
    private val third: FlagValueHolder,
    private val fourth: FlagValueHolder,
    private val combine: (X?, Y?, Z?, ZZ?) -> R,
    private val four: LiveData<ZZ>,
    private val data: MediatorLiveData<R>,
) : () -> Unit {
    override fun invoke() {
        // Nothing is published until each of the four holders has been set at least once.
        if (first.flag && second.flag && third.flag && fourth.flag) {
            // The casts are unchecked, so a wrong type fails only where combine uses the value.
            val a = first.value as X?
            val b = second.value as Y?
            val c = third.value as Z?
            // The fourth value comes from four, not from fourth; fourth's flag only gates
            // publishing.
            val d = four.value
            val combined = combine(a, b, c, d)
            // setValue must run on the main thread.
            data.value = combined
        }
    }
}
