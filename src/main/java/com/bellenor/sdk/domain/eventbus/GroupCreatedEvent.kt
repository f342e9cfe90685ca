/*
 * Passes GROUP_CREATED and the id up, plus an optional entrance string.
 */
package com.bellenor.sdk.domain.eventbus

class GroupCreatedEvent(
    groupGid: String,
    val entrance: String? = null
) : SingleGroupEvent(EventType.GROUP_CREATED, groupGid)
