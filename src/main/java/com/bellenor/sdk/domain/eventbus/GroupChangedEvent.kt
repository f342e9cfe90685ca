/*
 * Passes GROUP_CHANGED and the group id up to SingleGroupEvent.
 */
package com.bellenor.sdk.domain.eventbus

class GroupChangedEvent(groupId: String) : SingleGroupEvent(EventType.GROUP_CHANGED, groupId)
