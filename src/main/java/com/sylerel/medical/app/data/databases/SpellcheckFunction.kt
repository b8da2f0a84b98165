package com.sylerel.medical.app.data.databases

import com.sylerel.medical.app.utils.remoteConfig.models.ConfigSpellcheckForLang
import io.requery.android.database.sqlite.SQLiteDatabase

/**
 * The spellcheck step of the search tiers: corrections of a word from the spellfix1 vocabulary
 * table "spellfix" (needs the libspellfix3 extension). Without the extension or the table the word
 * is kept as typed, so that tier finds nothing beyond the others.
 */
class SpellcheckFunction(
    private val db: SQLiteDatabase,
    private val config: ConfigSpellcheckForLang
) : (String, Int) -> List<String> {
    override fun invoke(word: String, lang: Int): List<String> {
        // Words shorter than the configured minimum are returned as typed, with no query.
        if (word.length < config.minLengthWordForSpellcheck) return listOf(word)
        return try {
            // All four arguments are bound as strings. top and score are spellfix1's limits on the
            // number and distance of matches.
            db.rawQuery(
                "SELECT word FROM spellfix WHERE word MATCH ? AND langid=? AND top=? AND score<=?",
                arrayOf(word, lang.toString(), config.top.toString(), config.maxScore.toString())
            ).use { c -> generateSequence { if (c.moveToNext()) c.getString(0) else null }.toList() }
        } catch (e: Exception) {
            // Any query failure returns the word unchanged.
            listOf(word)
        }
    }
}
