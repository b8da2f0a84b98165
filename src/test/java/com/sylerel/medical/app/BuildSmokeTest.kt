package com.sylerel.medical.app

import android.content.ContentUris
import org.robolectric.RuntimeEnvironment
import com.sylerel.medical.app.data.contracts.RefContentContract
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BuildSmokeTest {
    @Test
    fun appResourcesLoadAndContractBuildsItemUris() {
        val ctx = RuntimeEnvironment.getApplication()
        assertEquals("Medical reference", ctx.getString(R.string.app_name))
        val uri = ContentUris.withAppendedId(RefContentContract.Detail.CONTENT_DETAIL_URI, 7)
        assertEquals(listOf("detail", "7"), uri.pathSegments)
    }
}
