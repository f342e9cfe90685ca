/*
 * Legacy BELLENOR_CREATED event whose isInGroup treats a null groupId as empty before comparing
 * it.
 */
package com.bellenor.sdk.domain.eventbus

class BellenorCreatedEvent(
    val bellenorId: String,
    val groupId: String,
    val subgroupIds: Set<String>
) : LegacyBellenorEvent(Event.EventType.BELLENOR_CREATED) {

    fun isInGroup(groupId: String?, subgroupId: String?): Boolean {
        val myGroupId = groupId ?: ""
        if (myGroupId != this.groupId) {
            return false
        }
        // With no subgroups, only a null or empty subgroupId matches; otherwise subgroupId must be
        // in the set.
        return if (subgroupIds.isEmpty()) {
            subgroupId.isNullOrEmpty()
        } else {
            subgroupId != null && subgroupIds.contains(subgroupId)
        }
    }
}
