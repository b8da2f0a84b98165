/*
 * Holds the boolean addNewDream navigation argument for the dream list screen and round-trips it
 * through a Bundle or a SavedStateHandle under the key "addNewDream". toBundle and
 * toSavedStateHandle build the containers, and the companion factories read them back. The
 * factories throw IllegalArgumentException when the key is missing rather than assume false.
 */
package com.sylerel.medical.app.ui.features.dream_interpretation.ui

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class DreamListFragmentArgs(
    val addNewDream: Boolean
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("addNewDream", this.addNewDream)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["addNewDream"] = this.addNewDream
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DreamListFragmentArgs {
            bundle.setClassLoader(DreamListFragmentArgs::class.java.classLoader)
            if (bundle.containsKey("addNewDream")) {
                // getBoolean returns false for an absent key, so without the containsKey check a
                // missing argument would be indistinguishable from addNewDream = false.
                val addNewDream = bundle.getBoolean("addNewDream")
                return DreamListFragmentArgs(addNewDream)
            } else {
                throw IllegalArgumentException("Required argument \"addNewDream\" is missing and does not have an android:defaultValue")
            }
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): DreamListFragmentArgs {
            if (savedStateHandle.contains("addNewDream")) {
                // A present key holding null is rejected here, because addNewDream is a non-null
                // Boolean.
                val addNewDream = savedStateHandle.get<Boolean>("addNewDream")
                    ?: throw IllegalArgumentException("Argument \"addNewDream\" of type boolean does not support null values")
                return DreamListFragmentArgs(addNewDream)
            } else {
                throw IllegalArgumentException("Required argument \"addNewDream\" is missing and does not have an android:defaultValue")
            }
        }
    }
}
