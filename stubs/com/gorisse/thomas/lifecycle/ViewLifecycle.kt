// Stand-in for com.gorisse.thomas.lifecycle (not served here): View.lifecycleScope, a coroutine scope of the
// view's own lifecycle. It is resumed while the view is attached to a window and destroyed (its coroutines
// cancelled) when the view is detached; the next read after that starts a new lifecycle.
package com.gorisse.thomas.lifecycle

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.coroutineScope
import java.util.WeakHashMap

private val owners = WeakHashMap<View, ViewLifecycleOwner>()

val View.lifecycleScope: LifecycleCoroutineScope
    get() = owners.getOrPut(this) { ViewLifecycleOwner(this) }.lifecycle.coroutineScope

private class ViewLifecycleOwner(view: View) : LifecycleOwner, View.OnAttachStateChangeListener {
    private val registry = LifecycleRegistry(this)

    init {
        registry.currentState = if (view.isAttachedToWindow) Lifecycle.State.RESUMED else Lifecycle.State.CREATED
        view.addOnAttachStateChangeListener(this)
    }

    override fun getLifecycle(): Lifecycle = registry

    override fun onViewAttachedToWindow(v: View) {
        registry.currentState = Lifecycle.State.RESUMED
    }

    override fun onViewDetachedFromWindow(v: View) {
        registry.currentState = Lifecycle.State.DESTROYED
        v.removeOnAttachStateChangeListener(this)
        owners.remove(v)
    }
}
