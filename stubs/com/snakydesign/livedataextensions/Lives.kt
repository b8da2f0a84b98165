// Stand-in for livedataextensions (com.snakydesign.livedataextensions, not served here): Lives.zip and the
// LiveData map extension.
package com.snakydesign.livedataextensions

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

object Lives {
    /** Emits a pair once both sources have emitted since the last pair, then waits for both again. */
    fun <X, Y> zip(first: LiveData<X>, second: LiveData<Y>): LiveData<Pair<X?, Y?>> {
        val result = MediatorLiveData<Pair<X?, Y?>>()
        var firstValue: X? = null
        var secondValue: Y? = null
        var hasFirst = false
        var hasSecond = false
        fun emit() {
            if (hasFirst && hasSecond) {
                hasFirst = false
                hasSecond = false
                result.value = Pair(firstValue, secondValue)
            }
        }
        result.addSource(first) { firstValue = it; hasFirst = true; emit() }
        result.addSource(second) { secondValue = it; hasSecond = true; emit() }
        return result
    }
}

/** Emits function(value) for every value the source emits. */
fun <T, O> LiveData<T>.map(function: (T) -> O): LiveData<O> {
    val result = MediatorLiveData<O>()
    result.addSource(this) { result.value = function(it) }
    return result
}
