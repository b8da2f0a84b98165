package com.sylerel.medical.app.ui.features.search_by_images.ui

import android.app.Activity

/** The search-by-image service run started for an image file, in the activity that asked for it. */
class SearchByImageService(val activity: Activity, val imagePath: String)
