package com.sylerel.medical.app.ui.features.dream_interpretation.ui

import android.os.Bundle
import androidx.navigation.NavDirections
import com.sylerel.medical.app.R

/** Navigation from the dream list to a dream's detail; carries the "dreamId" that DreamDetailFragmentArgs reads. */
data class ActionDreamListFragmentToDreamDetailFragment(val dreamId: Int) : NavDirections {
    override fun getActionId(): Int = R.id.action_dreamListFragment_to_dreamDetailFragment

    override fun getArguments(): Bundle {
        val result = Bundle()
        // The key must match the argument name DreamDetailFragmentArgs reads, or dreamId is
        // missing there.
        result.putInt("dreamId", this.dreamId)
        return result
    }
}
