/*
 * Supplies the navigation actions that leave the dream list: one to the add-dream screen with no
 * arguments, and one to the detail screen that carries a dreamId.
 */
package com.sylerel.medical.app.ui.features.dream_interpretation.ui

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.sylerel.medical.app.R

class DreamListFragmentDirections private constructor() {
    companion object {
        fun actionDreamListFragmentToAddDreamFragment(): NavDirections =
            ActionOnlyNavDirections(R.id.action_dreamListFragment_to_addDreamFragment)


        fun actionDreamListFragmentToDreamDetailFragment(dreamId: Int): NavDirections =
            ActionDreamListFragmentToDreamDetailFragment(dreamId)


    }
}
