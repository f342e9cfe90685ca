/*
 * Holds a group's notification row, with a mutable status starting at GLOBAL.
 */
package com.bellenor.vm

data class GroupNotificationListUiData(
    val groupGid: String,
    val groupName: String,
    val subgroupGids: Set<String>?
) {

    var status: Status = Status.GLOBAL

    enum class Status {GLOBAL, MUTED, CUSTOM, MULTIPLE}
}
