/*
 * Poll kinds as a closed set of three constants, to branch on with when.
 */
package com.bellenor.sdk.domain.model.poll

enum class PollType {
    TEXT,
    TIME,
    SELECT_MEMBER,
}
