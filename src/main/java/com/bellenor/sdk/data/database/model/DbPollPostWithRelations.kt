/*
 * Bundles a poll post, its comments and its loaded poll relations as a DbPostWithRelations.
 */
package com.bellenor.sdk.data.database.model

import com.bellenor.sdk.domain.model.poll.PollResponseType

data class DbPollPostWithRelations(
    override val post: DbPost,

    override val comments: List<DbPostComment>?,

    val pollWithRelations: DbPollWithRelations,
) : DbPostWithRelations() {

    /**
     * True only while the poll is unanswered and not yet expired.
     */
    override val isUnengaged: Boolean
        get() = pollWithRelations.poll.responseType == PollResponseType.UNANSWERED && !pollWithRelations.poll.expired
}
