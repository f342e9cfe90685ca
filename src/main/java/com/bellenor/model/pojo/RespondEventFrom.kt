/*
 * Three fixed constants naming where an event response comes from.
 */
package com.bellenor.model.pojo

enum class RespondEventFrom {
    EVENT_DETAIL,
    DECLINE_WITH_MESSAGE,
    RECIPIENTS_LIST,
}
