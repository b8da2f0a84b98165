/*
 * Models a video entry read from a database cursor and builds the fun: action URLs for it.
 * fromCursor returns null unless the link column matches the video pattern and the action column
 * matches a YouTube watch URL. The companion helpers turn those action URLs back into a watch URL
 * or an x-data link.
 */
package com.sylerel.medical.app.data.models

import android.database.Cursor
import com.sylerel.medical.app.utils.LangHelper
import java.net.URLEncoder

class VideoInfo(val id: Int, val title: String, val description:String, val previewWebP: String, val previewGif: String, val videoContentId: String) {

    companion object {
        val regexVideo = Regex("x-data://video/([0-9]+)/(.*)", RegexOption.IGNORE_CASE)
        val regexYoutube = Regex("https://www.youtube.com/watch\\?v=(.*)", RegexOption.IGNORE_CASE)

        fun isActionReadLater(url: String): Boolean {
            return url.startsWith("fun:read_later/")
        }
        fun isActionOpenVideo(url: String): Boolean {
            return url.startsWith("fun:open_video/")
        }
        /**
         * Empty parts are dropped, so fun:open_video/2_HvZoggQ0Y yields two parts and the second
         * becomes the v parameter; any other count gives null.
         */
        fun getExternalUrlFromActionOpenViewUrlEncoded(actionUrl: String): String? {
            val arrStr =
                actionUrl.split("/").filter { it.isNotEmpty() }
            if (arrStr.size == 2) {
                // fun:open_video/2_HvZoggQ0Y
                return "https://www.youtube.com/watch?v=${arrStr[1]}"
            }
            return null
        }
        fun getLinkUrlFromActionReadLater(actionUrl: String): String {
            return actionUrl.replace("fun:read_later/", "x-data://")
        }
        fun fromCursor(cursor: Cursor): VideoInfo? {
            val column0String = cursor.getString(0) // link (x-data://video/234/New Video Class)
            val column1String = cursor.getString(1) // desc
            val column2String = cursor.getString(2) // image_preview
            val column3String = cursor.getString(3) // action_url (https://www.youtube.com/watch?v=2_HvZoggQ0Y)

            // Columns 0 and 3 must be non-null or !! throws, while columns 1 and 2 are
            // dereferenced only after both regexes match.
            val matchVideo = regexVideo.find(column0String!!, 0)
            val videoId = matchVideo?.groups?.get(1)?.value
            val videoTitle = matchVideo?.groups?.get(2)?.value
            if(videoId != null && videoTitle != null)
            {
                val matchYoutube = regexYoutube.find(column3String!!, 0)
                val videoContentId = matchYoutube?.groups?.get(1)?.value
                if(videoContentId != null)
                {
                    val previewGif = "https://res.app-content.example/video/62/${LangHelper.getLangId()}/gif/${videoId}.gif"
                    val previewWebPDefault = if(StaticData.module_assets) "file:///android_asset/m" else "https://appimages.app-content.example/buckets250"
                    // A slash is inserted only when the stored path lacks one, so thumbs/7.webp
                    // and /thumbs/7.webp give the same URL.
                    val previewWebP =
                        previewWebPDefault + (if(column2String!!.startsWith("/")) "" else "/") + column2String // webp

                    // videoId holds only digits, but a number beyond Int range makes toInt throw.
                    return VideoInfo(videoId.toInt(), videoTitle, column1String!!, previewWebP, previewGif, videoContentId)
                }
            }
            return null
        }
    }

    /**
     * Encoding turns slashes in the title or ID into %2F, so the split in
     * getExternalUrlFromActionOpenViewUrlEncoded still sees two parts.
     */
    val actionReadLaterUrlEncoded get() = "fun:read_later/video/${this.id}/${URLEncoder.encode(this.title, "UTF-8")}"
    val actionOpenViewUrlEncoded get() = "fun:open_video/${URLEncoder.encode(this.videoContentId, "UTF-8")}"

}
