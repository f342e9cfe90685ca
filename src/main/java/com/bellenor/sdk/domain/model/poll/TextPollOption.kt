/*
 * Poll option labelled by text; copy(voters) calls the data-class copy, so id and text stay
 * unchanged.
 */
package com.bellenor.sdk.domain.model.poll

data class TextPollOption(
    override val id: String,
    override val voters: List<PollRespondent>,
    val text: String,
) : PollOption() {

    override fun copy(voters: List<PollRespondent>): PollOption = copy(id = id, voters = voters)
}
