/*
 * Private sealed set of poll tabs: one per option, plus unanswered and blank votes.
 */
package com.bellenor.compose.screens

import com.bellenor.sdk.domain.model.poll.PollOption

private sealed interface PollTab {
    data class Option(val option: PollOption) : PollTab
    data object Unanswered : PollTab
    data object BlankVotes : PollTab
}
