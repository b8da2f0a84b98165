/*
 * Adapts one of three function types to a LiveData Observer. The constructor used is recorded in
 * typeObject, so onChanged, getFunctionDelegate and hashCode can cast the stored function back to
 * that type. Because the class also implements FunctionAdapter, equality compares the wrapped
 * functions, so two wrappers around the same function count as equal observers.
 */
package app.premium.webview

import androidx.lifecycle.Observer
import com.sylerel.medical.app.ui.detailscreen.DetailScreenHandler
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter
import kotlin.jvm.internal.Lambda

/**
 * Wraps a function into an observer that passes every changed value on to that function.
 */
class ObserverWrapper : Observer<Any?>, FunctionAdapter {

    /**
     * Holds the wrapped function. The numbers in the trailing comment match the typeObject values
     * set by the three constructors.
     */
    @JvmField
    val function: Lambda<*> // 0 - premiumUpdater, 1 - callback, 2 - detailScreenHandler
    @JvmField
    val typeObject: Int

    constructor(premiumUpdater: PremiumPageUpdater) {
        typeObject = 0
        function = premiumUpdater
    }

    constructor(callback: Function1<*, *>) {
        typeObject = 1
        // The cast requires a Kotlin Lambda. Any Function1 that does not extend Lambda throws
        // here.
        function = callback as Lambda<*>
    }

    constructor(detailScreenHandler: DetailScreenHandler) {
        typeObject = 2
        function = detailScreenHandler
    }


    /**
     * Every value, including null, is passed on unchanged to the function chosen by typeObject.
     */
    override fun onChanged(value: Any?) {
        when(typeObject) {
            0 -> (function as PremiumPageUpdater).invoke(value)
            1 -> (function as Function1<Any?, Any?>).invoke(value)
            else -> (function as DetailScreenHandler).invoke(value)
        }
    }

    override fun getFunctionDelegate(): Function<*> {
        when(typeObject) {
            0 -> {
                return function as PremiumPageUpdater
            }
            1 -> {
                return function
            }
            else -> {
                return function as DetailScreenHandler
            } }
    }

    /**
     * All three branches run the same test. The other object must be both an Observer and a
     * FunctionAdapter, and then only the delegates are compared, so typeObject plays no part in
     * equality.
     */
    override fun equals(other: Any?): Boolean {
        when(typeObject) {
            0 -> {
                if (other !is Observer<*> || other !is FunctionAdapter)
                    return false
                return function == other.getFunctionDelegate()
            }
            1 -> {
                if (other !is Observer<*> || other !is FunctionAdapter)
                    return false
                return function == other.getFunctionDelegate()
            }
            else -> {
                if (other !is Observer<*> || other !is FunctionAdapter)
                    return false
                return function == other.getFunctionDelegate()
            } }
    }

    /**
     * Hashes only the wrapped function, which agrees with equals comparing only functions.
     */
    override fun hashCode(): Int {
        when(typeObject) {
            0 -> {
                return (function as PremiumPageUpdater).hashCode()
            }
            1 -> {
                return function.hashCode()
            }
            else -> {
                return (function as DetailScreenHandler).hashCode()
            } }
    }
}
