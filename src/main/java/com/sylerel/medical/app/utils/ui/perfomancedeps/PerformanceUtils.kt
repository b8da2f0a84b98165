/*
 * Gathers small helpers in one object. They build an AnimatorSet, wrap Kotlin property-reference
 * and FqName internals, write one map entry through a Sentry ObjectWriter, and turn a numeric
 * direction into a label.
 */
package com.sylerel.medical.app.utils.ui.perfomancedeps

import android.animation.AnimatorSet
import android.view.View
import io.sentry.ILogger
import io.sentry.ObjectWriter
import kotlin.jvm.internal.MutablePropertyReference1Impl
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KMutableProperty1
import kotlin.reflect.jvm.internal.impl.name.FqName
import kotlin.reflect.jvm.internal.impl.name.Name

object PerformanceUtils {

    fun createAnimatorSet(it: View, textSize: String): AnimatorSet {
        val animatorSet = AnimatorSet()
        return animatorSet
    }

    /**
     * Builds a MutablePropertyReference1Impl from the class, property name, signature and i, then
     * passes it through Reflection.mutableProperty1 to get a KMutableProperty1.
     */
    fun createMutableProperty(c: Class<*>, name: String, signature: String, i: Int): KMutableProperty1<*,*> {
        return Reflection.mutableProperty1(
            MutablePropertyReference1Impl(
                c,
                name,
                signature,
                i
            )
        )
    }

    /**
     * The result is name with s added as one more identifier segment.
     */
    fun childFqName(s: String, name: FqName, hintName: String): FqName {
        return name.child(Name.identifier(s))
}

/**
 * The name is written before the value, and a missing key gives a null value that is passed on as
 * it is.
 */
fun writeMapValue(map: Map<String, Any?>, key: String, writer: ObjectWriter, name: String, logger: ILogger) {
    val value = map[key]
    writer.name(name)
    writer.value(logger, value)
}

/**
 * Any code other than 1 or 2 returns the text "null", not a Kotlin null.
 */
fun directionName(direction: Int): String{
    return when (direction) {
        1 -> "INBOUND"
        2 -> "OUTBOUND"
        else -> "null"
    }
}
}
