/*
 * Adapts a LoadingStateHandler to a lifecycle Observer, passing each new value straight to it.
 * Equality and hash code follow the wrapped handler, so any two wrappers around the same handler
 * compare equal.
 */
package com.sylerel.medical.app.ui.mainscreen

import androidx.lifecycle.Observer
import expandable.LoadingStateHandler
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards each change to a LoadingStateHandler.
 */
class FunctionObserver<T>(private val function: LoadingStateHandler) : Observer<T>, FunctionAdapter {

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * Matches any Observer that is also a FunctionAdapter whose delegate equals this handler, not
     * only FunctionObserver instances.
     */
    override fun equals(other: Any?): Boolean {
        return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.functionDelegate
    }

    override fun hashCode(): Int {
        return function.hashCode()
    }
}
