package observers

import androidx.lifecycle.Observer

/** Passes every changed value of a LiveData on to [function]. */
class LiveDataObserver(private val function: (Any?) -> Unit) : Observer<Any?> {
    /**
     * Null values are passed on as well; [function] must accept null.
     */
    override fun onChanged(value: Any?) = function(value)
}
