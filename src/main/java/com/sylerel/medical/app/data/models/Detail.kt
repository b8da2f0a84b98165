/*
 * Loads one reference entry from the app's content provider and turns it into displayable HTML and
 * plain share text. The constructors look up a row by numeric id or by URL, or read either key
 * from a Bundle, and all of them fill the fields through init. The entry's body and keywords sit
 * inside compressed blocks, which getFromBlock reads through a packed pointer and a one-block
 * cache. getHTML then merges the body with video cards, a theme stylesheet and the background
 * color into an HTML template. getText4Share condenses the name and the start of the body into
 * text for sharing.
 */
package com.sylerel.medical.app.data.models

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.Context
import android.database.Cursor
import android.os.Bundle
import android.text.Html
import android.util.Pair
import com.sylerel.medical.app.R
import com.sylerel.medical.app.application.MyApplication
import com.sylerel.medical.app.data.contracts.RefContentContract
import com.sylerel.medical.app.ui.detailscreen.VideoExt
import com.sylerel.medical.app.utils.ExceptionUtils
import com.sylerel.medical.app.utils.Log
import com.sylerel.medical.app.utils.compress.CompressHelper
import com.sylerel.medical.app.utils.ui.getBackgroundColor
import java.io.IOException
import java.net.URLDecoder

class Detail(
    var id :Int=0,
    var name: String = "",
    var definition: String = "",
    var keywords: String = "",
    var error :String="",

    var mainImage: String = ""
) {

    /**
     * Holds the decompressed text of one block together with its id. The no-arg form has empty
     * data, which getFromBlock treats as "no cached block".
     */
    class CacheBlock(var blockid: Long, var data: String) {
        constructor() : this(0, "")
    }

    // ptr packs the block id (upper 16 bits), start offset (middle 24 bits) and end offset (lower 24 bits)
    @SuppressLint("Range")
    private fun getFromBlock(context: Context, ptr: Long, cacheBlock: CacheBlock): Pair<String, CacheBlock> {
        // Example: ptr = (3 shl 48) or (10 shl 24) or 25 gives block 3, start 10 and end 25, so
        // the result is characters 10 to 24 of that block.
        val blockid = ptr shr 48
        val start = (ptr and 0x0000FFFFFF000000) shr 24
        val end = ptr and 0x0000000000FFFFFF
        // This is a cache hit: the block already held supplies the text without a new query.
        if (cacheBlock.data.isNotEmpty() && cacheBlock.blockid == blockid) {
            return Pair(
                cacheBlock.data.substring(start.toInt(), end.toInt()),
                cacheBlock
            )
        }
        val uri = ContentUris.withAppendedId(RefContentContract.Blocks.CONTENT_URI, blockid)
        var data = ""
        var s = ""
        try{
            context.contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            ).use { cursor -> if (cursor != null && cursor.moveToFirst()) {
                try {
                    // The Content column holds a compressed blob, and the offsets refer to its
                    // decompressed text.
                    data =
                        CompressHelper.decompress(cursor.getBlob(cursor.getColumnIndex("Content")))

                    s = data.substring(start.toInt(), end.toInt())
                }
                catch (ex:Throwable){
                    // If decompression or the substring range fails, the exception message becomes
                    // the returned text instead of a thrown error.
                    s= ExceptionUtils.getMessage(ex)
                }
            }
            }

        }
        catch (ex: IOException){
            // On IOException the result is an empty string with a CacheBlock whose data may be
            // empty, so the next call queries again.
            Log.e(TAG,ex) { "Failed to read block" }
        }
        // The returned CacheBlock carries the freshly read block, so the caller can pass it on to
        // a following lookup.
        return Pair(
            s,
            CacheBlock(blockid, data)
        )
    }

    companion object {
        private const val TAG = "Detail"
    }


    constructor(context: Context, id: Int, withoutDefinition:Boolean) : this() {
        val uri = ContentUris.withAppendedId(RefContentContract.Detail.CONTENT_DETAIL_URI, id.toLong())
        try {
            context.contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            ).use { cursor -> init(context, cursor,withoutDefinition) }
        } catch (e: IOException) {
            Log.e( "Database", e) { "Failed to load detail by id" }
            // The failure is kept as text in error, with message and stack trace, instead of being
            // rethrown.
            error =(ExceptionUtils.getMessage(e) + " [" + ExceptionUtils.stackTraceToString(e) + "]")
        }
    }

    constructor(context: Context, url: String?, withoutDefinition:Boolean) : this() {
        // The URL is decoded first, and appendPath encodes the result again as a single path
        // segment.
        val d: String = URLDecoder.decode(url)
        val uri = RefContentContract.Detail.CONTENT_DETAIL_URI_BY_URL.buildUpon().appendPath(d).build()
        try {
            context.contentResolver.query(
                uri,
                null,
                null,
                null,
                null
            ).use { cursor -> init(context, cursor,withoutDefinition) }
        } catch (e: IOException) {
            Log.e( "Database", e) { "Failed to load detail by url" }
            // In this constructor the failure text goes into definition rather than error.
            definition =(ExceptionUtils.getMessage(e) + " [" + ExceptionUtils.stackTraceToString(e) + "]")
        }
    }

    @SuppressLint("Range")
    @Throws(IOException::class)
    private fun init(context: Context, cursor: Cursor?, withoutDefinition:Boolean) {
        // With a null or empty cursor every field keeps its default: id 0 and empty strings.
        if (cursor != null && cursor.moveToFirst()) {
            id=cursor.getInt(cursor.getColumnIndex("_id"))
            name = cursor.getString(cursor.getColumnIndex("Name"))

            val ext=cursor.getString(cursor.getColumnIndex("Ext"))
            val smallid=cursor.getInt(cursor.getColumnIndex("SmallId"))

            // Example: lang "en", SmallId 42 and Ext "jpg" append "/en/thumbnails/42_small.jpg" to
            // the base. A null Ext or a SmallId of 0 leaves no image.
            if(ext!=null && smallid>0) {
                val assets=StaticData.module_assets
                val t = if(assets) "file:///android_asset/m" else "https://images.example/buckets250"
                mainImage = t
                mainImage += String.format("/%s/thumbnails/%s_small.%s", StaticData.lang, smallid, ext)
            }
            else
                mainImage=""

            // definition and keywords are read only when this flag is true. Otherwise they stay
            // empty.
            if(withoutDefinition) {
                val ptr: Long = cursor.getLong(cursor.getColumnIndex("Ref"))
                val ptrk: Long = cursor.getLong(cursor.getColumnIndex("KwRef"))
                val pair = getFromBlock(context, ptr, CacheBlock())
                definition = pair.first
                // The block from the definition lookup is passed on, so keywords in the same block
                // need no second query.
                keywords = getFromBlock(context, ptrk, pair.second).first
            }
        }
    }


    /**
     * Builds one card from the video's preview images, its texts and two action links, each with a
     * localized label. The values go into the HTML without escaping.
     */
    private fun getVideoCard(context:Context,videoInfo: VideoInfo):String{

        val previewWebP=videoInfo.previewWebP
        val previewGif=videoInfo.previewGif
        val title=videoInfo.title
        val description=videoInfo.description
        val openl=videoInfo.actionOpenViewUrlEncoded
        val openTxt=context.resources.getString(R.string.online)
        val reat=videoInfo.actionReadLaterUrlEncoded
        val readTxt=context.resources.getString(R.string.readlater)

        return """
            <div class="card">
              <img class="asyncImage" src="$previewWebP"  data-src="$previewGif"  alt="$title">
              <div class="card-content">
                <h3>$title</h3>
                <p>$description</p>
                <div class="a_container">
                     <a href="$openl" class="material-button">$openTxt</a>
                     <a href="$reat" class="material-button">$readTxt</a>
                </div>
              </div>
            </div>
        """.trimIndent()
    }

    /**
     * This assigns the merged result back to definition, so each call starts from whatever the
     * previous call left there.
     */
    fun getHTML(context: Context,videoInfos: List<VideoInfo>):String{
        val r=context.resources
        val style = if(StaticData.theme==0)"<link rel=\"stylesheet\" href=\"style/style_light.css\">" else "<link rel=\"stylesheet\" href=\"style/style_black.css\">"
        val assets=StaticData.module_assets
        val t = if(assets) "file:///android_asset/m" else "https://images.example/buckets250"
        if(!assets)
            // When modules are not bundled as assets, asset paths in the body are rewritten to the
            // remote image base.
            definition=definition.replace(Regex("file:///android_asset/m"), t)

        var sVideo=""
        // With no videos, sVideo stays empty and the insertion below leaves the body unchanged.
        if(!videoInfos.isNullOrEmpty()){
            val stringVideo=context.resources.getString(R.string.video)
            var elementVideo= StringBuilder()
            for(videoinfo in videoInfos){
                elementVideo.append(getVideoCard(context,videoinfo))
            }
            val elementVideoStr=elementVideo.toString()
            sVideo="""
            
            <details data-level="2" open>
            	<summary class="section-heading"><h2 id="Video">$stringVideo</h2></summary>  
            	<div class="video_container">$elementVideoStr
                </div>
            </details>

        """.trimIndent()

        }

        // the video section goes before the first collapsible section, or at the end if there is none
        val pDefinitionVideoIndex=definition.indexOf("<details")

        // Example: for "<p>a</p><details>…" the index is 8, so the video section lands right after
        // "<p>a</p>".
        definition=if(pDefinitionVideoIndex!=-1) {
            val s1 = definition.substring(0, pDefinitionVideoIndex)
            val s2 = definition.substring(pDefinitionVideoIndex)
            s1 + sVideo + s2
        }
        else{
            definition+sVideo
        }

        // The theme stylesheet link is followed by an inline style block that carries the video
        // card rules.
        val file = """$style
    <style>
    ${VideoExt.getStyleForVideo(context)}
    </style>
        """
        // The alpha byte is removed so only RGB reaches the page, as six hex digits: 0x00FF00
        // becomes "00ff00".
        val bg = context.getBackgroundColor() and 0x00FFFFFF
        val bgStr = String.format("%06x", bg)
        // The template receives four arguments in order: the style head, the body, the six-digit
        // background color and the video script.
        return String.format(r.getString(R.string.html), file, definition, bgStr,VideoExt.jsScript)
    }

    /**
     * Uses the application context, not a passed one. The trim removes spaces and control
     * characters at both ends before " (Free)" is appended again.
     */
    fun getText4Share()= run {
        val context = MyApplication.appContext
        val str = context.getString(R.string.share_text1).replace("(Free)", "")
        val str1 = str.trim { it <= ' ' } + " (Free)\r\n" + name+"\r\n"
        // Html.fromHtml turns the body into plain text, and only its first 500 characters are
        // kept. A 1200-character body yields 500.
        val spanned = Html.fromHtml(definition)
        val defStr = spanned.toString()
        // The replace chain runs on the whole result, app text and name included, and handles
        // literal tags and entity codes left in it.
        str1 +defStr.substring(0,defStr.length.coerceAtMost(500)) + "\r\n"  }.replace("<h2>","").replace("</h2>","")
        .replace("<hr/>"," - ").replace("<p>","").replace("</p>","\r\n")
        .replace("<ul>","").replace("</ul>","\r\n")
        .replace("<li>"," - ").replace("</li>","\r\n").replace("&#39;","'").replace("&#34;","\"")
            .replace("<h3>","").replace("</h3>","\r\n")
            .replace("<strong>","").replace("</strong>","")
        .replace("<em>","").replace("</em>","")

    /**
     * A null Bundle sets error and returns early. A Bundle that has neither key leaves every field
     * at its default, with no error set.
     */
    constructor (context: Context, args : Bundle?):this() {
        if (args== null) {
            error = "Detail init failed: args is null"
            return
        }

        // item_id is checked first, so when both keys are present the url key is ignored.
        if (args.containsKey("item_id")) {
            try {
                val id = args.getInt("item_id")
                // The lookup goes through a temporary Detail with the flag set to true, so
                // definition and keywords are loaded, and its fields are then copied in.
                val detail = Detail(context, id, true)
                this.id=detail.id
                error = detail.error
                name = detail.name
                definition = detail.definition
                keywords = detail.keywords

                mainImage=detail.mainImage
            } catch (error: Exception) {
                Log.e( "Database", error) { "Failed to load detail by item id" }
                this.error=(ExceptionUtils.getMessage(error) + " [" + ExceptionUtils.stackTraceToString(error) + "]")
            }
        } else if (args.containsKey("url")) {
            try {
                val url = args.getString("url")
                // Same copy as in the id branch, except that error is not copied.
                val detail = Detail(context, url, true)
                this.id=detail.id

                name = detail.name
                definition = detail.definition
                keywords = detail.keywords

                mainImage=detail.mainImage
            } catch (error: Exception) {
                Log.e( "Database", error) { "Failed to load detail by url" }
                this.error=(ExceptionUtils.getMessage(error) + " [" + ExceptionUtils.stackTraceToString(error) + "]")
            }
        }
    }
}
