/*
 * The three states of one respondent's answer: none, chose options, or blank.
 */
package com.bellenor.sdk.domain.model.poll

enum class PollResponseType {
    UNANSWERED,
    OPTION_VOTED,
    BLANK_VOTED,
}
