/*
 * Poll option holding a kotlinx-datetime Instant; copy(voters) calls the data-class copy, so id
 * and timestamp stay and only voters change.
 */
package com.bellenor.sdk.domain.model.poll

import kotlinx.datetime.Instant

data class TimePollOption(
    override val id: String,
    override val voters: List<PollRespondent>,
    val timestamp: Instant,
) : PollOption() {

    override fun copy(voters: List<PollRespondent>): PollOption = copy(id = id, voters = voters)
}
