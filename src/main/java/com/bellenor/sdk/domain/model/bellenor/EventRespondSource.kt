package com.bellenor.sdk.domain.model.bellenor

/** Where a response to an event was given from. */
enum class EventRespondSource {
    /**
     * Exhaustive when expressions over this enum must handle any constant added here.
     */
    EVENT_DETAIL,
    DECLINE_WITH_MESSAGE,
    RECIPIENTS_LIST,
}
