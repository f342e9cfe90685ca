/*
 * Pulls YouTube video ids out of free text: each web URL found is kept only if it fully matches
 * the YouTube URL pattern, then the id is cut from it by a lookbehind regex over known path and
 * query markers.
 */
package com.bellenor.utils

import android.text.TextUtils
import android.util.Patterns
import java.util.regex.Pattern

object YoutubeUtils {
    /**
     * Pattern to match any youtube url <pre>"^(http(s)?:\\/\\/)?(((w){3}|m).)?youtu(be|.be)?(\\.com)?\\/.+"</pre>
     */
    private const val YOUTUBE_URL_PATTERN =
        "^(http(s)?:\\/\\/)?(((w){3}|m).)?youtu(be|.be)?(\\.com)?\\/.+"

    /**
     * Returns the video id found in a YouTube url, or null if none is found.
     */
    @JvmStatic
    fun getVideoIdFromYoutubeUrl(youtubeUrl: String?): String? {
        if (!TextUtils.isEmpty(youtubeUrl)) {
            val p = Pattern.compile(
                "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|\\/e\\/" +
                    "|\\/shorts\\/|watch\\?v%3D|watch\\?feature=player_embedded&v=|%2Fvideos%2F" +
                    "|embed%2F|youtu.be%2F|%2Fv%2F)[^#\\&\\?\\n]*"
            )
            val m = p.matcher(youtubeUrl)
            if (m.find()) {
                return m.group()
            }
        }
        return null
    }

    @JvmStatic
    fun parseYoutubeVideoIds(input: String?): List<String>? {
        var list: MutableList<String>? = null
        if (!TextUtils.isEmpty(input)) {
            val matcher = Patterns.WEB_URL.matcher(input)
            while (matcher.find()) {
                val url = matcher.group()
                // Pattern.matches requires the whole URL to match, not just part of it.
                if (Pattern.matches(YOUTUBE_URL_PATTERN, url)) {
                    val videoId = getVideoIdFromYoutubeUrl(url)
                    if (!videoId.isNullOrEmpty()) {
                        // The list is created only on the first id, so input with none returns
                        // null rather than an empty list; repeated ids are all kept.
                        if (list == null) {
                            list = ArrayList()
                        }
                        list.add(videoId)
                    }
                }
            }
        }
        return list
    }
}
