package com.sylerel.medical.app.ui.mainscreen

/**
semantic state holder for previous screen state snapshot
*/
data class PrevStateCursor(
    val searchFilter: String? = null,
    val searchByName: Boolean = false,
    val searchByFulltext: Boolean = false,
    val currentMenuItem: Long = 0
)
