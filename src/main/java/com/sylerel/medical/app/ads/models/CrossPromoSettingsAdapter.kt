/*
 * Converts cross-promo settings between CrossPromoSettings and Gson JSON in which the colors are
 * hex strings. toCrossPromoSettings builds settings from two color strings. The adapter's write
 * emits all five fields, and read fills a default CrossPromoSettings from whichever fields are
 * present. Colors go through Color.parseColor on the way in and an eight-digit hex format on the
 * way out, so a written object reads back with the same color ints.
 */
package com.sylerel.medical.app.ads.models

import android.graphics.Color
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/** Settings with the colors given as "#RRGGBB" or "#AARRGGBB" strings. */
fun toCrossPromoSettings(
    backgroundColor: String,
    textColor: String,
    showTimeout: Long,
    showLinksInDetailView: Boolean,
    crossPromoBannerInterval: Int
) = CrossPromoSettings(
    showTimeout,
    Color.parseColor(backgroundColor),
    Color.parseColor(textColor),
    showLinksInDetailView,
    crossPromoBannerInterval
)

/** Gson form of CrossPromoSettings: the colors are "#AARRGGBB" strings; missing fields keep their defaults. */
class CrossPromoSettingsAdapter : TypeAdapter<CrossPromoSettings>() {
    override fun write(out: JsonWriter, value: CrossPromoSettings?) {
        if (value == null) {
            out.nullValue()
            return
        }
        out.beginObject()
        out.name("showTimeout").value(value.showTimeout)
        // %08X prints the signed color int as its two's-complement bits. For example, opaque red
        // -65536 becomes "#FFFF0000", which Color.parseColor reads back as the same int.
        out.name("backgroundColor").value(String.format("#%08X", value.backgroundColor))
        out.name("textColor").value(String.format("#%08X", value.textColor))
        out.name("showLinksInDetailView").value(value.showLinksInDetailView)
        out.name("crossPromoBannerInterval").value(value.crossPromoBannerInterval)
        out.endObject()
    }

    override fun read(reader: JsonReader): CrossPromoSettings {
        val settings = CrossPromoSettings()
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown names are skipped, so extra fields don't stop the parse. A malformed color
            // string makes parseColor throw an IllegalArgumentException out of read.
            when (reader.nextName()) {
                "showTimeout" -> settings.showTimeout = reader.nextLong()
                "backgroundColor" -> settings.backgroundColor = Color.parseColor(reader.nextString())
                "textColor" -> settings.textColor = Color.parseColor(reader.nextString())
                "showLinksInDetailView" -> settings.showLinksInDetailView = reader.nextBoolean()
                "crossPromoBannerInterval" -> settings.crossPromoBannerInterval = reader.nextInt()
                else -> reader.skipValue()
            }
        }
        reader.endObject()
        return settings
    }
}
