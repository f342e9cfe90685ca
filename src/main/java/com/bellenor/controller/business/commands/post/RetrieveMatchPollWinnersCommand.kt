/*
 * Fetches the spotlight-player list for one group id, stores the raw JSON body through
 * MatchPollWinnersStorage under that id, then parses the same body into a list of MatchPollWinners
 * for the caller.
 */
package com.bellenor.controller.business.commands.post

import com.google.gson.reflect.TypeToken
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.MatchPollWinnersStorage
import com.bellenor.model.pojo.MatchPollWinners
import com.bellenor.utils.JsonUtils

class RetrieveMatchPollWinnersCommand(
    controller: SessionController,
    private val bellenorGid: String
) : CoroutineCommand<List<MatchPollWinners>>(controller) {

    override suspend fun execute(): List<MatchPollWinners> {
        val request = httpGet("RetrieveMatchPollWinners", "core/v1/sponds/$bellenorGid/spotlight-players")
        val response = send(request)

        // The raw body is stored before Gson parsing runs, so the stored copy is written even if
        // the conversion below then fails.
        MatchPollWinnersStorage.save(bellenorGid, response.json().toString())

        return JsonUtils.gson().fromJson(
            response.json(),
            object : TypeToken<List<MatchPollWinners>>() {}.type
        )
    }
}
