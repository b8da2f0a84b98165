package holders

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/** Publishes the combined value once all four sources have delivered one. */
class CombinedLiveDataUpdater(
    private val first: FlagValueHolder,
    private val second: FlagValueHolder,
    private val third: FlagValueHolder,
    private val fourth: FlagValueHolder,
    private val combiner: (Any?, Any?, Any?, Any?) -> Any?,
    private val liveData: LiveData<*>,
    private val result: MediatorLiveData<Any?>,
) : () -> Unit {
    override fun invoke() {
        // Nothing is published until each of the four holders has been set at least once.
        if (first.flag && second.flag && third.flag && fourth.flag) {
            val a = first.value
            val b = second.value
            val c = third.value
            // The fourth value comes from liveData, not from fourth; fourth's flag only gates
            // publishing.
            val d = liveData.value
            val combined = combiner(a, b, c, d)
            result.value = combined
        }
    }
}
