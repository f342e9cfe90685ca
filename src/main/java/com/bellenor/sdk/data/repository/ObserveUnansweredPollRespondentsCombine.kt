/*
 * Supplies a suspend function that takes a poll post's relations and an optional respondent list
 * and returns just the respondents.
 */
package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.model.DbPollPostWithRelations
import com.bellenor.sdk.domain.model.poll.PollRespondent

internal class ObserveUnansweredPollRespondentsCombine :
    suspend (DbPollPostWithRelations, List<PollRespondent>?) -> List<PollRespondent> {
    /**
     * Null respondents yield an empty list, and the relations argument is not read.
     */
    override suspend fun invoke(relations: DbPollPostWithRelations, respondents: List<PollRespondent>?): List<PollRespondent> =
        respondents ?: emptyList()
}
