package com.sylerel.medical.app.data.models

/** A category of the content (categories table). */
data class CategoryInfo(val id: Int, val name: String)
