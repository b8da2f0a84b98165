/*
 * Wraps the default greenrobot EventBus. register checks isRegistered first, so registering the
 * same subscriber twice does not throw.
 */
package com.sylerel.medical.app.events

/** The app's access to the greenrobot event bus. */
object EventBus {
    @JvmStatic
    fun getInstance(): org.greenrobot.eventbus.EventBus = org.greenrobot.eventbus.EventBus.getDefault()

    @JvmStatic
    fun register(subscriber: Any) {
        if (!getInstance().isRegistered(subscriber)) getInstance().register(subscriber)
    }

    @JvmStatic
    fun unregister(subscriber: Any) {
        getInstance().unregister(subscriber)
    }
}
