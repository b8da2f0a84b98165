/*
 * Small stateless helpers for string building, arithmetic, map writes and Android Canvas, Bundle
 * and Spannable calls, held in one Kotlin object. No helper calls another or keeps state of its
 * own; the builders, maps, canvases and span builders passed in are mutated in place. Extension
 * members declared inside the object can be used only where the member is imported or inside a
 * with(CommonHelpers) scope.
 */
package app.util

import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import androidx.fragment.app.Fragment
import kotlin.math.sin
import kotlin.reflect.KClass

object CommonHelpers {
    /**
     * Returns a new ClassCastException with no message; the exception is created, not thrown.
     */
    fun newClassCastException(value: Any): ClassCastException = ClassCastException()
    fun concatKClass(prefix: String, value: KClass<*>, suffix: String) = prefix + value + suffix
    /**
     * Mutates the passed builder and returns its whole contents: a builder holding "ab" with 'c'
     * returns "abc" and keeps "abc".
     */
    fun appendCharToString(c: Char, resultName: String, builder: StringBuilder) = builder.append(c).toString()
    /**
     * For example, x = π/2, s = 3 and y = 1 give 3 * 1 + 1 = 4.0.
     */
    fun Double.sinScaleOffset(s: Double, y: Double) = (sin(this) * s) + y
    /**
     * For example, (10 - 4) * 0.5 + 1 gives 4.0.
     */
    fun Double.scaledDifference(subtract: Double, factor: Double, add: Double) =
        (this - subtract) * factor + add
    /**
     * Returns the raw value stored under key, or null when the bundle has no such key.
     */
    fun getBundleValue(
        bundle: Bundle,
        bundleName: String,
        value: String,
        valueName: String,
        key: String
    ) = bundle.get(key)

    fun concatFragment(prefix: String, f: Fragment, suffix: String) = prefix + f + suffix

    /**
     * A null t is appended as the text "null".
     */
    fun appendObjectAndSuffix(builder: StringBuilder, t: Any?, suffix: String) =
        builder.append(t).append(suffix).toString()

    /**
     * The separator is a bare comma, so ["a", "b"] gives "a,b" and an empty list gives "".
     */
    fun List<CharSequence>.joinWithoutSpace() = joinToString(",")

    /**
     * Integer division happens before the offset is added, so the quotient is truncated: 7 * 10 /
     * 4 + 1 gives 18. A zero divisor throws ArithmeticException.
     */
    fun scaleDivideOffset(i: Int, width: Int, divisor: Int, offset: Int) = i * width / divisor + offset

    /**
     * If the two key strings are equal, the second put overwrites i.
     */
    fun putIntPair(i: Int,
                   hashMap: HashMap<String, Any?>,
                   sectionStartPositions: String,
                   second: Int,
                   sectionPyramidIndex: String) {
        hashMap[sectionStartPositions] = i
        hashMap[sectionPyramidIndex] = second
    }

    fun putColor(
        red: Int,
        green: Int,
        blue: Int,
        hashMap: HashMap<String, Any?>,
        colorKey: String,
    ) {
        // Color.rgb packs an opaque ARGB int, so (255, 0, 0) stores 0xFFFF0000, which is -65536.
        hashMap[colorKey] = Color.rgb(red, green, blue)
    }

    /**
     * restoreToCount pops saves until the save stack depth equals counter, so counter must come
     * from an earlier save on the same canvas.
     */
    fun restoreCanvas(scaleCanvasX: Int, s: Canvas, counter: Int, scaleCanvasY: Int) =
        s.restoreToCount(counter)

    /**
     * Uses the same values as java.lang.Boolean.hashCode.
     */
    fun Boolean.booleanHash() = if (this) 1231 else 1237
    fun setStyleSpan(graphicSize: Int, s: SpannableStringBuilder, start: Int, spacing: Int, j: Int) {
        // StyleSpan takes a Typeface style constant, here graphicSize; spacing is the end index
        // and j the span flags.
        s.setSpan(StyleSpan(graphicSize), start, spacing, j)
    }


    @JvmStatic
    fun ArrayList<out CharSequence>.joinWithComma() = joinToString(", ")
    /**
     * The lambda's result is discarded, so invokeSum(2, 3) calls action(5) and returns Unit.
     */
    fun invokeSum(i: Int, j: Int, action: (Int) -> Any?) {
        action(i + j)
    }
    fun newBuilderAppendChecked(
        value: CharSequence,
        valueName: String,
        searchText: CharSequence,
        searchTextName: String,
        text: CharSequence
    ) = StringBuilder().append(text)

    fun newBuilderAppendFunction2(
        value: CharSequence,
        valueName: String,
        action: Function2<*, *, *>,
        actionName: String,
        text: CharSequence
    ) = StringBuilder().append(text)

    fun newBuilderAppendFunction1(
        value: CharSequence,
        valueName: String,
        action: Function1<*, *>,
        actionName: String,
        text: CharSequence
    ) = StringBuilder().append(text)

    /**
     * A null first is stored as a value, so afterwards containsKey(firstKey) is true while
     * get(firstKey) returns null.
     */
    fun putIntegerThenInt(
        hashMap: HashMap<String, Any?>,
        firstKey: String,
        first: Int?,
        second: Int,
        secondKey: String
    ) {
        hashMap[firstKey] = first
        hashMap[secondKey] = second
    }

    /**
     * For example, (2 * 3 + 1) * 4 gives 28; Int overflow wraps without an error.
     */
    fun multiplyAddMultiply(i: Int, factor: Int, add: Int, outerFactor: Int) = (i * factor + add) * outerFactor

    /**
     * A 5-element list with factor 2 and add 1 gives 11.
     */
    fun scaledSizePlus(factor: Int, add: Int, list: List<*>) = list.size * factor + add

    /**
     * toULong keeps the bits, so -1 becomes 2^64 - 1, and the product wraps modulo 2^64: -1 times
     * 2 gives 2^64 - 2.
     */
    fun multiplyUnsigned(value: Long, factor: Long): ULong = value.toULong() * factor.toULong()
}
