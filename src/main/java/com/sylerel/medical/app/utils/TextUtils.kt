/*
 * Turns free user search text into SQLite FTS5 query strings and supplies small text helpers for
 * showing the results. buildSearchSql and buildSearchSqlOnlyName each run the same cleaned input
 * through the parse functions to get a NEAR group, a prefix-OR expression and a stem-OR
 * expression, with an optional spellcheck expression. Each becomes one UNION branch with its own
 * bm25 weights, and every branch after the first excludes ids already matched by an earlier one.
 * Highlighted titles use the same font markers as the SQL highlight calls, and getColoredTitle
 * splits a "||" string into title, terms and normalized title before marking hits.
 */
package com.sylerel.medical.app.utils

import android.annotation.SuppressLint
import android.icu.text.Normalizer2
import android.text.Html
import android.text.Spanned
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.models.StaticData
import com.sylerel.medical.app.ui.mainscreen.widgets.TypeRow
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.Locale

object TextUtils {

    /**
     * Separator of the three parts that getColoredTitle expects: title, space-separated terms,
     * normalized title.
     */
    const val SPLIT_TEXT = "||"
    /**
     * getColoredTitle highlights at most this many terms; the rest are ignored.
     */
    const val MAX_SEARCH_TERMS = 10

    /**
     * Null below API 24, where removeDiacritics falls back to lowercasing only.
     */
    private val normalizer: Normalizer2? =
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N)
            Normalizer2.getNFKDInstance()
        else null

    /**
     * Null elements come out as the text "null", since StringBuilder.append writes them that way;
     * ["a", null] with "," gives "a,null", and an empty array gives "".
     */
    @JvmStatic
    fun strJoin(aArr: Array<out String?>, sSep: String): String {
        val sbStr = StringBuilder()
        for (i in aArr.indices) {
            if (i > 0) sbStr.append(sSep)
            sbStr.append(aArr[i])
        }
        return sbStr.toString()
    }

    /**
     * Deletes every run from "<" to the next ">", so "<b>x</b>" becomes "x"; a "<" with no closing
     * ">" stays.
     */
    @JvmStatic
    fun removeAllHtmlTags(str: String): String {
        val regex = Regex("<[^>]*>")
        return str.replace(regex, "")
    }

    /**
     * Empty result means there is nothing to search. By bm25, a better match gets a more negative
     * score, and column weights scale it. So the near branch (100, 20) tends to sort ahead of
     * prefix (30, 6), stem (10, 3) and spellcheck (4, 1) under the ascending ORDER BY.
     */
    @JvmStatic
    fun buildSearchSql(
        searchString: String,
        correctFunc: (String, Int) -> List<String>,
        lang: Int,
        spellCheck: Boolean,
        searchByName: Boolean,
    ):String {
        val resultNear = parseNearPhrases(searchString, searchByName)
        val resultSteam = parseAndSteam(searchString, searchByName, lang)
        val resultPrefix = parseAndPrefix(searchString, searchByName)
        // When searchByName is false, the prefix and stem strings never come back empty, because
        // "definition: ()" remains with no words. So resultNear, which is "" for input such as
        // "!!", is what stops the query.
        if (resultNear.isEmpty() || resultSteam.isEmpty() || resultPrefix.isEmpty()) return ""

        // When the remote config marks spellcheck as a separate query, or no word has a variant,
        // no spellcheck branch is added here. Spellcheck rows exclude every id already found by the
        // near, prefix and stem branches.
        val spellcheckSql = if (spellCheck && !MyApplication.get().remoteConfig.getConfigSpellcheck().isSeparateQuery)
            buildSearchSqlSpellcheck(searchString, correctFunc, lang, searchByName) else ""
        val spellcheckBlock = if (spellcheckSql.isNotEmpty()) {
            """
                UNION
                $spellcheckSql and  fts._id not in (
                                select distinct _id from fts where fts MATCH '${resultNear}' 
                                union 
                                select distinct _id from fts where fts MATCH '${resultPrefix}'
                                union 
                                select distinct _id from fts where fts MATCH '${resultSteam}'
                        )
                        """.trimIndent()
        } else ""
        // Low-end devices get at most 40 rows, others 100.
        val maxSizeList = if (StaticData.isLowEndDevice) 40 else 100

        // Last snippet argument: the most tokens the Definition excerpt may hold.
        val maxTokens = 25
        val maxTokensAdditional = 25

        // UNION removes only identical rows, and each branch computes a different orderBy. Without
        // the "not in" subqueries an id would appear once per branch it matches. All branches must
        // keep the same column list for the UNION to be valid.
        return """
             SELECT fts._id,
                      highlight(fts,0, '${TextUtils.symbolStartSelected()}', '${TextUtils.symbolEndSelected()}') Name,
                       snippet(fts,1, '${TextUtils.symbolStartSelected()}', '${TextUtils.symbolEndSelected()}', '${TextUtils.symbolRemovedText()}', $maxTokens) Definition,
                       d.is_favorites, 
                       d.Ext, 
                       d.SmallId, 
                         ${TypeRow.fulltextType.id} as TypeRowId, 
                       bm25(fts, 100.0, 20.0)  as orderBy
                FROM fts
                 LEFT JOIN dict.dictionary as d  on d._id=fts._id 
                WHERE fts MATCH '$resultNear'
                UNION
                SELECT  fts._id,
                        highlight(fts,0, '${TextUtils.symbolStartSelected()}', '${TextUtils.symbolEndSelected()}') ,
                        snippet(fts,1, '${TextUtils.symbolStartSelected()}', '${TextUtils.symbolEndSelected()}', '${TextUtils.symbolRemovedText()}', $maxTokensAdditional),
                       d.is_favorites,
                       d.Ext,
                       d.SmallId,
                        ${TypeRow.fulltextType.id} as TypeRowId, 
                        bm25(fts, 30.0, 6.0)  as orderBy
                FROM fts
                 LEFT JOIN dict.dictionary as d  on d._id=fts._id 
                WHERE fts MATCH '$resultPrefix'  and  fts._id not in (select _id from fts where fts MATCH '${resultNear}' )
                UNION
                SELECT  fts._id,
                        highlight(fts,0, '${TextUtils.symbolStartSelected()}', '${TextUtils.symbolEndSelected()}') ,
                        snippet(fts,1, '${TextUtils.symbolStartSelected()}', '${TextUtils.symbolEndSelected()}', '${TextUtils.symbolRemovedText()}', $maxTokensAdditional),
                       d.is_favorites,
                       d.Ext,
                       d.SmallId,
                        ${TypeRow.fulltextType.id} as TypeRowId, 
                        bm25(fts, 10.0, 3.0)  as orderBy
                FROM fts
                 LEFT JOIN dict.dictionary as d  on d._id=fts._id 
                WHERE fts MATCH '${resultSteam}'  and  fts._id not in (
                                select distinct _id from fts where fts MATCH '${resultNear}'
                                union 
                                select distinct _id from fts where fts MATCH '${resultPrefix}'
                        )
                $spellcheckBlock
                ORDER BY  orderBy
                LIMIT $maxSizeList
             """.trimIndent().also { Log.d("SearchRequest buildSql:$it") }
    }

    /**
     * Same tiering as buildSearchSql but over fts_names, always without a column filter and
     * without a Definition snippet column.
     */
    @JvmStatic
    fun buildSearchSqlOnlyName(
        searchString: String,
        correctFunc: (String, Int) -> List<String>,
        lang: Int,
        spellCheck: Boolean
    ):String {
        val resultNear = parseNearPhrases(searchString, true)
        val resultSteam = parseAndSteam(searchString, true, lang)
        val resultPrefix = parseAndPrefix(searchString, true)
        // By name there is no "definition: ()" wrapper, so a word list with no variants really
        // yields "". The isNotEmpty check below is then enough to drop the spellcheck branch.
        val resultSpellcheck = parseAndSpellcheck(searchString, true, correctFunc, lang)
        if (resultNear.isEmpty() || resultSteam.isEmpty() || resultPrefix.isEmpty()) return ""

        // Unlike buildSearchSql, this branch ignores the remote isSeparateQuery flag. Its hits are
        // wrapped in the spellcheck markers from remote config rather than the usual font tag.
        val result_spellcheck = if (spellCheck && resultSpellcheck.isNotEmpty()) """
                UNION
                SELECT  fts_names._id,
                        highlight(fts_names,0, '${TextUtils.symbolStartSelectedSpellcheck()}', '${TextUtils.symbolEndSelectedSpellcheck()}') ,
                       d.is_favorites,
                       d.Ext, 
                       d.SmallId, 
                      ${TypeRow.basicType.id} as TypeRowId, 
                        bm25(fts_names, 1.0)  as orderBy
                FROM fts_names
                 LEFT JOIN dictionary as d  on d._id=fts_names._id 
                WHERE fts_names MATCH '${resultSpellcheck}'  and  fts_names._id not in (
                                select distinct _id from fts_names where fts_names MATCH '${resultNear}' 
                                union 
                                select distinct _id from fts_names where fts_names MATCH '${resultPrefix}'
                                union 
                                select distinct _id from fts_names where fts_names MATCH '${resultSteam}'
                        )
                        """.trimIndent()
        else ""
        val maxSizeList = if (StaticData.isLowEndDevice) 40 else 100

        // Seven columns per branch; any added branch must match them for the UNION to be valid.
        return """
             SELECT fts_names._id,
                   highlight(fts_names,0, '${TextUtils.symbolStartSelected()}', '${TextUtils.symbolEndSelected()}') as Name,
                   d.is_favorites, 
                   d.Ext, 
                   d.SmallId, 
                   ${TypeRow.basicType.id} as TypeRowId,
                   bm25(fts_names, 100.0)  as orderBy
                FROM fts_names 
                 LEFT JOIN dictionary as d  on d._id=fts_names._id 
                WHERE fts_names MATCH '$resultNear'
                UNION
                SELECT  fts_names._id,
                        highlight(fts_names,0, '${TextUtils.symbolStartSelected()}', '${TextUtils.symbolEndSelected()}') ,
                       d.is_favorites,
                       d.Ext,
                       d.SmallId,
                      ${TypeRow.basicType.id} as TypeRowId,
                        bm25(fts_names, 30.0)  as orderBy
                FROM fts_names
                 LEFT JOIN dictionary as d  on d._id=fts_names._id 
                WHERE fts_names MATCH '$resultPrefix'  and  fts_names._id not in (select _id from fts_names where fts_names MATCH '${resultNear}' )
                UNION
                SELECT  fts_names._id,
                        highlight(fts_names,0, '${TextUtils.symbolStartSelected()}', '${TextUtils.symbolEndSelected()}') ,
                       d.is_favorites,
                       d.Ext,
                       d.SmallId,
                      ${TypeRow.basicType.id} as TypeRowId,
                        bm25(fts_names, 10.0)  as orderBy
                FROM fts_names
                 LEFT JOIN dictionary as d  on d._id=fts_names._id 
                WHERE fts_names MATCH '${resultSteam}'  and  fts_names._id not in (
                                select distinct _id from fts_names where fts_names MATCH '${resultNear}'
                                union 
                                select distinct _id from fts_names where fts_names MATCH '${resultPrefix}'
                        )
                $result_spellcheck
                ORDER BY  orderBy
                LIMIT $maxSizeList
             """.trimIndent().also { Log.d("SearchRequest buildSqlOnlyName:$it") }

    }

    /**
     * Standalone spellcheck SELECT. buildSearchSql appends its own "and fts._id not in (...)"
     * filter to it, so the text must end on the WHERE clause.
     */
    fun buildSearchSqlSpellcheck(
        searchString: String,
        correctFunc: (String, Int) -> List<String>,
        lang: Int,
        searchByName: Boolean
    ): String {
        // Every term ends in "*". When no word has a variant there is none, and MATCH on the empty
        // expression would be a syntax error, so "" tells the caller to skip this query.
        val result_spellcheck = parseAndSpellcheck(searchString, searchByName, correctFunc, lang)
        if ('*' !in result_spellcheck) return ""

         val maxTokensAdditional = 25

            return """          
            SELECT  fts._id,
                    highlight(fts,0, '${TextUtils.symbolStartSelectedSpellcheck()}', '${TextUtils.symbolEndSelectedSpellcheck()}') ,
                    snippet(fts,1, '${TextUtils.symbolStartSelectedSpellcheck()}', '${TextUtils.symbolEndSelectedSpellcheck()}', '${TextUtils.symbolRemovedTextSpellcheck()}', $maxTokensAdditional),
                   d.is_favorites,
                   d.Ext, 
                   d.SmallId, 
                    ${TypeRow.fulltextType.id} as TypeRowId, 
                    bm25(fts, 4.0, 1.0)  as orderBy
            FROM fts
             LEFT JOIN dict.dictionary as d  on d._id=fts._id 
            WHERE fts MATCH '$result_spellcheck' 
            """.trimIndent()
    }

    /**
     * Получение параметров HashMap из строки запроса (после вопросительного знака)
     *
     * @param query строка запроса
     * @return HashMap с параметрами запроса
     */
    @JvmStatic
    @Throws(UnsupportedEncodingException::class)
    fun getHashMapFromQuery(query: String): Map<String, String> {
        // LinkedHashMap keeps keys in query order; a repeated name keeps its first position but
        // takes the last value.
        val params: MutableMap<String, String> = LinkedHashMap()
        // Trailing empty pieces are dropped, so "a=1&" gives one pair and "" gives an empty map.
        val param = query.split("&".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        for (i in param.indices) {
            // Only the first "=" splits, so "a=b=c" maps "a" to "b=c".
            val p = param[i].indexOf("=")
            // URLDecoder also turns "+" into a space.
            val name = URLDecoder.decode(param[i].substring(0, p), "UTF-8")
            val value = URLDecoder.decode(param[i].substring(p + 1), "UTF-8")
            params[name] = value
        }
        return params
    }

    @JvmStatic
    fun parseAndPrefix(searchString: String, searchByName: Boolean): String {
        val prefix = if(searchByName) "" else "definition: "
        // Input is cut to 60 characters, then every non-letter/non-digit becomes a space. Since
        // only letters and digits survive, no quote can reach the SQL literal or FTS syntax.
        // Example: "heart-attack" becomes "heart* OR attack*" by name, and
        // "definition: (heart* OR attack*)" otherwise: the parentheses make the column filter
        // apply to every term.
        val searchString = replaceForbiddenSymbols(searchString.substring(0, searchString.length.coerceAtMost(60)))

        return (prefix + searchString
            .trim { it <= ' ' }
            .split("[^\\p{L}\\p{Nd}]+".toRegex())
            .filter { it.isNotEmpty() }
            .map { "$it*" }
            .joinToString(separator = " OR ")
            .trim().let { if (searchByName) it else "($it)" })
    }

    @JvmStatic
    fun parseAndSpellcheck(searchString: String, searchByName: Boolean,  correctFunc: (String, Int) -> List<String>, lang: Int): String {
        val prefix = if(searchByName) "" else "definition: "
        // Same 60-character cut and cleaning as parseAndPrefix, so every tier sees the same words.
        val searchString = replaceForbiddenSymbols(searchString.substring(0, searchString.length.coerceAtMost(60)))
        return (prefix + searchString
            .trim { it <= ' ' }
            .split("[^\\p{L}\\p{Nd}]+".toRegex())
            .filter { it.isNotEmpty() }
            .flatMap {
                // Words under 3 characters skip correction and pass through unchanged. correctFunc
                // may return several variants per word, or none, which drops the word. Each variant
                // becomes a prefix term: FTS5 has no leading wildcard.
                if(it.length >=3) correctFunc(it, lang)
                else listOf(it)
            }
            .map { "${it}*" }
            .joinToString(separator = " OR ")
            .trim().let { if (searchByName) it else "($it)" })
    }

    /**
     * Each cleaned word is passed through StemSuffixFunction(lang), and the results are joined
     * with OR. With searchByName false the expression is wrapped as "definition: (...)".
     */
    @JvmStatic
    fun parseAndSteam(searchString: String, searchByName: Boolean, lang: Int): String {
        val prefix = if(searchByName) "" else "definition: "
        val searchString = replaceForbiddenSymbols(searchString.substring(0, searchString.length.coerceAtMost(60)))

        return (prefix + searchString
            .trim { it <= ' ' }
            .split("[^\\p{L}\\p{Nd}]+".toRegex())
            .filter { it.isNotEmpty() }
            .joinToString(separator = " OR ", transform = StemSuffixFunction(lang))
            .trim().let { if (searchByName) it else "($it)" })
    }

    /**
     * All words go into one FTS5 NEAR group with a distance of 25. "heart attack" gives
     * "NEAR(heart attack,25)" by name, or the same after "definition: " otherwise.
     */
    private fun parseNearPhrases(searchString: String, searchByName: Boolean): String{
        val result_near = replaceForbiddenSymbols(searchString.substring(0, searchString.length.coerceAtMost(60)))
            .trim { it <= ' ' }
            .split("[^\\p{L}\\p{Nd}]+".toRegex())
            .filter { it.isNotEmpty() }
            .toTypedArray()
            .joinToString(separator = " ", transform = { "$it" })
            .trim()
        // No words gives "" without the column prefix, which is the signal the callers test for.
        return if(result_near.isNotEmpty()) {
            if(searchByName) "NEAR($result_near,25)"
            else "definition: NEAR($result_near,25)"
        } else result_near
    }


    /**
     * Each character that is not a letter or decimal digit becomes one space, so length is kept:
     * "a-b" becomes "a b".
     */
    @JvmStatic
    fun replaceForbiddenSymbols(str: String): String {
        return Regex("[^\\p{L}\\p{Nd}]").replace(str, " ")
    }

    /**
     * Text with other than three "||" parts is rendered as HTML unchanged.
     */
    fun getColoredTitle(text: String): Spanned {
        text.split(SPLIT_TEXT).let {
            return if(it.size == 3) {
            Html.fromHtml(
                highlightSearchTerms(
                    title = it[0],
                    it[1].split(" ").filter { it.isNotEmpty() }.take(MAX_SEARCH_TERMS),
                    normalizedTitle = it[2]
                ))
            } else Html.fromHtml(text)
        }
    }
    /**
     * Counts whitespace-separated runs. Blank text counts 0, and a wordCount of 0 or less is
     * always met.
     */
    fun hasAtLeastNWords(text: String, wordCount: Int): Boolean {
        val words = text.trim().split(Regex("\\s+")).filter { it.isNotEmpty() }
        return words.size >= wordCount
    }
    /**
     * Same markers the SQL highlight and snippet calls use, so highlighted titles look like
     * database hits.
     */
    @JvmStatic
    fun symbolStartSelected() = "<font color=\"#6495ED\">"
    @JvmStatic
    fun symbolEndSelected() = "</font>"
    @JvmStatic
    fun symbolRemovedText() = "…"

    /**
     * Read from remote config on every call, so a config change takes effect in the next query
     * built.
     */
    @JvmStatic
    fun symbolStartSelectedSpellcheck() = MyApplication.get().remoteConfig.getConfigSpellcheck().symbolStartSelected
    @JvmStatic
    fun symbolEndSelectedSpellcheck() = MyApplication.get().remoteConfig.getConfigSpellcheck().symbolEndSelected
    @JvmStatic
    fun symbolRemovedTextSpellcheck() = MyApplication.get().remoteConfig.getConfigSpellcheck().symbolRemovedText


        /**
         * Searches normalizedTitle but copies slices of title at the same indices. The two strings
         * must line up character for character, which is why the caller passes both.
         */
        fun highlightSearchTerms(
            title: String,
            normalizedTerms: List<String>,
            normalizedTitle: String
        ): String {
            if (normalizedTerms.isEmpty()) return title

            val result = StringBuilder()
            var currentIndex = 0

            while (currentIndex < title.length) {
                // найти *первое* совпадение среди всех normalizedTerms, начиная с currentIndex
                val nextMatch = normalizedTerms
                    .mapNotNull { term ->
                        normalizedTitle.indexOf(term, currentIndex)
                            .takeIf { it >= 0 }
                            ?.let { idx -> idx to term }
                    }
                    .minByOrNull { it.first }

                if (nextMatch == null) {
                    // совпадений больше нет — добавляем остаток и выходим
                    result.append(title.substring(currentIndex))
                    break
                }

                val (matchStart, matchTerm) = nextMatch

                result.append(title.substring(currentIndex, matchStart))
                result.append(symbolStartSelected())
                    .append(title.substring(matchStart, matchStart + matchTerm.length))
                    .append(symbolEndSelected())
                // Scanning resumes after the match, so highlighted spans never overlap.
                currentIndex = matchStart + matchTerm.length
            }
            return result.toString()
        }

    /**
     * The lint check is suppressed because normalizer is null below API 24, so the Normalizer2
     * call runs only where it exists.
     */
    @SuppressLint("NewApi")
    fun removeDiacritics(input: String): String {
        // NFKD splits a letter from its accent, and the removed \p{Mn} marks take the accent away.
        // So "É" gives "e" here but only "é" on the fallback path.
        return normalizer?.normalize(input)      // NFKD
            ?.replace("\\p{Mn}+".toRegex(), "")  // удаляем комбинируемые знаки
            ?.lowercase(Locale.ROOT)
            // без нормализатора (< API 24) только приводим к нижнему регистру
            ?: input.lowercase(Locale.ROOT)
    }
}
