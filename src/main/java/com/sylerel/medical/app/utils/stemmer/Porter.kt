/*
 * Reduces a search word to a stem so that its inflected forms match. steam lowercases English
 * words of three or more letters and runs stemEnglish, whose steps 1a to 5 each rewrite the
 * previous step's result. The helpers read only the first len characters, so a step can test the
 * stem before a suffix without cutting the string. Every other word comes back exactly as passed
 * in, not lowercased.
 */
package com.sylerel.medical.app.utils.stemmer

/**
 * Stemming for the search tiers: Porter's algorithm (1980) for English (language id 1); the other
 * languages keep the word as typed.
 */
object Porter {
    @JvmStatic
    fun steam(langId: Int, word: String): String =
        if (langId == 1 && word.length > 2) stemEnglish(word.lowercase()) else word

    private val step2 = listOf(
        "ational" to "ate", "tional" to "tion", "enci" to "ence", "anci" to "ance", "izer" to "ize",
        "abli" to "able", "alli" to "al", "entli" to "ent", "eli" to "e", "ousli" to "ous",
        "ization" to "ize", "ation" to "ate", "ator" to "ate", "alism" to "al", "iveness" to "ive",
        "fulness" to "ful", "ousness" to "ous", "aliti" to "al", "iviti" to "ive", "biliti" to "ble"
    ).sortedByDescending { it.first.length }
    private val step3 = listOf(
        "icate" to "ic", "ative" to "", "alize" to "al", "iciti" to "ic", "ical" to "ic", "ful" to "", "ness" to ""
    ).sortedByDescending { it.first.length }
    private val step4 = listOf(
        "al", "ance", "ence", "er", "ic", "able", "ible", "ant", "ement", "ment", "ent", "ion", "ou",
        "ism", "ate", "iti", "ous", "ive", "ize"
    ).sortedByDescending { it.length }

    /**
     * A y is a consonant at the start or after a vowel, and a vowel after a consonant: in "toy" it
     * is a consonant, while in "syzygy" each y is a vowel.
     */
    private fun cons(s: CharSequence, i: Int): Boolean = when (s[i]) {
        'a', 'e', 'i', 'o', 'u' -> false
        'y' -> i == 0 || !cons(s, i - 1)
        else -> true
    }

    /** The number of vowel-consonant sequences in the first [len] letters. */
    private fun m(s: CharSequence, len: Int): Int {
        // Leading consonants are skipped, then each vowel run followed by a consonant counts one:
        // "trouble" (tr-ou-bl-e) gives 1, "oaten" (oa-t-e-n) gives 2 and "tree" gives 0.
        var n = 0
        var i = 0
        while (i < len && cons(s, i)) i++
        while (i < len) {
            while (i < len && !cons(s, i)) i++
            if (i >= len) break
            n++
            while (i < len && cons(s, i)) i++
        }
        return n
    }

    private fun hasVowel(s: CharSequence, len: Int) = (0 until len).any { !cons(s, it) }
    private fun doubleC(s: CharSequence, len: Int) = len >= 2 && s[len - 1] == s[len - 2] && cons(s, len - 1)
    private fun cvc(s: CharSequence, len: Int) =
        len >= 3 && cons(s, len - 1) && !cons(s, len - 2) && cons(s, len - 3) && s[len - 1] !in "wxy"

    /** Replaces the longest listed suffix when the stem before it has a measure above [minM]. */
    private fun replace(w: String, rules: List<Pair<String, String>>, minM: Int): String {
        // The tables are sorted longest first, so "relational" takes "ational" rather than
        // "tional"; if that suffix fails its test, no shorter one is tried.
        val (suffix, to) = rules.firstOrNull { w.endsWith(it.first) } ?: return w
        val len = w.length - suffix.length
        // An "ion" is removed only after s or t, so "adoption" becomes "adopt" while other -ion
        // words keep it.
        if (suffix == "ion" && (len == 0 || w[len - 1] !in "st")) return w
        return if (m(w, len) > minM) w.substring(0, len) + to else w
    }

    private fun stemEnglish(word: String): String {
        var w = word
        // Step 1a: plurals.
        w = when {
            w.endsWith("sses") || w.endsWith("ies") -> w.dropLast(2)
            w.endsWith("ss") -> w
            w.endsWith("s") -> w.dropLast(1)
            else -> w
        }
        // Step 1b: -eed, -ed, -ing.
        if (w.endsWith("eed")) {
            // Only an "eed" with a measured stem shortens: "agreed" gives "agree" and "feed"
            // stays. Such words never reach the -ed rule.
            if (m(w, w.length - 3) > 0) w = w.dropLast(1)
        } else {
            val suffix = listOf("ed", "ing").firstOrNull { w.endsWith(it) && hasVowel(w, w.length - it.length) }
            if (suffix != null) {
                w = w.dropLast(suffix.length)
                w = when {
                    w.endsWith("at") || w.endsWith("bl") || w.endsWith("iz") -> w + "e"
                    // After the cut, a doubled consonant is undone except for l, s and z:
                    // "hopping" gives "hop", while "falling" keeps "fall".
                    doubleC(w, w.length) && w.last() !in "lsz" -> w.dropLast(1)
                    m(w, w.length) == 1 && cvc(w, w.length) -> w + "e"
                    else -> w
                }
            }
        }
        // Step 1c: y to i after a vowel in the stem.
        if (w.endsWith("y") && hasVowel(w, w.length - 1)) w = w.dropLast(1) + "i"
        // Steps 2-4: derivational suffixes.
        w = replace(w, step2, 0)
        w = replace(w, step3, 0)
        w = replace(w, step4.map { it to "" }, 1)
        // Step 5: final -e and double l.
        if (w.endsWith("e")) {
            val mm = m(w, w.length - 1)
            if (mm > 1 || (mm == 1 && !cvc(w, w.length - 1))) w = w.dropLast(1)
        }
        if (w.endsWith("ll") && m(w, w.length) > 1) w = w.dropLast(1)
        return w
    }
}
