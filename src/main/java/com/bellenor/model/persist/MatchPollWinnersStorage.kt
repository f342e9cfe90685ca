/*
 * Caches lists of MatchPollWinners as JSON files in a "match_poll" folder under the app's cache
 * directory.
 */
package com.bellenor.model.persist

import com.google.gson.reflect.TypeToken
import com.bellenor.model.pojo.MatchPollWinners
import com.bellenor.utils.appContext
import com.bellenor.utils.JsonUtils
import java.io.File

object MatchPollWinnersStorage : GeneralDirStorage<List<MatchPollWinners>>() {
    override val dir: File by lazy {
        File(appContext().cacheDir, "match_poll")
    }

    override val parser: Parser<List<MatchPollWinners>> = Parser<List<MatchPollWinners>> { _, content ->
        val listType = object : TypeToken<List<MatchPollWinners>>() {}.type
        // The TypeToken keeps the List's element type, so Gson builds MatchPollWinners items; the
        // file-name argument is ignored.
        JsonUtils.gson().fromJson(content, listType)
    }
}
