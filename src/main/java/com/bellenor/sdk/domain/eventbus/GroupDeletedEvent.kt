/*
 * Passes GROUP_DELETED and the id up to SingleGroupEvent, plus isByMe.
 */
package com.bellenor.sdk.domain.eventbus

class GroupDeletedEvent(
    groupId: String,
    val isByMe: Boolean
) : SingleGroupEvent(EventType.GROUP_DELETED, groupId)
