/*
 * Holds the integer dreamId navigation argument for the dream detail screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key "dreamId". The to-methods write the value, and
 * the companion from-methods read it back, so both sides must use that same key. Reading throws
 * IllegalArgumentException when the key is absent.
 */
package com.sylerel.medical.app.ui.features.dream_interpretation.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DreamDetailFragmentArgs(
    val dreamId: Int
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("dreamId", this.dreamId)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["dreamId"] = this.dreamId
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DreamDetailFragmentArgs {
            bundle.setClassLoader(DreamDetailFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("dreamId")) {
                // getInt returns 0 for a missing key, so the containsKey check above is what turns
                // absence into an error instead of a silent dreamId of 0.
                val dreamId = bundle.getInt("dreamId")
                return DreamDetailFragmentArgs(dreamId)
            } else {
                throw IllegalArgumentException("Required argument \"dreamId\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DreamDetailFragmentArgs {
            if (savedStateHandle.contains("dreamId")) {
                // A key that is present but mapped to null still fails, because dreamId is a
                // non-null Int; checking contains first gives a missing key and a null value
                // different messages.
                val dreamId = savedStateHandle.get<Int>("dreamId")
                    ?: throw IllegalArgumentException("Argument \"dreamId\" of type integer does not support null values")
                return DreamDetailFragmentArgs(dreamId)
            } else {
                throw IllegalArgumentException("Required argument \"dreamId\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
