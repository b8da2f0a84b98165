package com.sylerel.medical.app.ui.mainscreen.widgets

/** The kind of a list row; [id] goes into the queries as the TypeRowId column. */
enum class TypeRow(val id: Int) {
    /**
     * These ids appear in query rows, so renumbering changes how those rows display.
     */
    basicType(0),
    fulltextType(1),
    CATEGORY_VIEW(2),
    WATCH_LATER(3)
}
