/*
 * Merges four LiveData sources into one MediatorLiveData. Each source gets its own FlagValueHolder
 * and a fixed index from 0 to 3. All four holders, the fourth source and the mediator go to one
 * shared CombineCallback, which passes them to combineFunction and produces the values that data
 * emits.
 */
package com.sylerel.medical.app.utils.livedata

import observers.LiveDataObserver
import holders.CombineCallback
import holders.FlagValueHolder
import holders.HolderIndexSetter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <X, Y, Z, ZZ, R> combineLatest(
    first: LiveData<X>,
    second: LiveData<Y>,
    third: LiveData<Z>,
    four: LiveData<ZZ>,
    combineFunction: (first: X?, second: Y?, third: Z?, four: ZZ?) -> R
): LiveData<R> {
    val data = MediatorLiveData<R>()

    // One holder per source; its position must match the index given to its HolderIndexSetter
    // below.
    val f1 = FlagValueHolder()
    val f2 = FlagValueHolder()
    val f3 = FlagValueHolder()
    val f4 = FlagValueHolder()

    val combineCallback =
        CombineCallback(f1, f2, f3, f4, combine = combineFunction, four = four, data = data)

    data.addSource(first, LiveDataObserver(HolderIndexSetter(f1, combineCallback, 0)))
    data.addSource(second, LiveDataObserver(HolderIndexSetter(f2, combineCallback, 1)))
    data.addSource(third, LiveDataObserver(HolderIndexSetter(f3, combineCallback, 2)))
    data.addSource(four, LiveDataObserver(HolderIndexSetter(f4, combineCallback, 3)))

    return data
}
