package com.sylerel.medical.app.ui.detailscreen

import kotlin.coroutines.Continuation

/**
 * The transform of combine(premium info, detail) on the article and gallery screens: pairs the two
 * values in the order DetailFlowCollector reads them. [arity], [continuation] and [kind] keep the
 * callers' constructor shape; every kind pairs.
 */
@Suppress("UNUSED_PARAMETER")
class PremiumDetailCombiner(arity: Int, continuation: Continuation<*>?, kind: Int) :
    suspend (Any?, Any?) -> Pair<Any?, Any?> {
    /**
     * first is the premium info, second the detail; DetailFlowCollector reads the pair in that
     * order.
     */
    override suspend fun invoke(first: Any?, second: Any?): Pair<Any?, Any?> = Pair(first, second)
}
