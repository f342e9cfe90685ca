/*
 * Pairs a main group item with its subgroup items; push state and color stay mutable.
 */
package com.bellenor.vm

data class GroupNotificationSummaryUiData(
        val main: Item,
        val subgroups: List<Item>
) {
    data class Item(
            val groupGid: String,
            val groupName: String,
            val groupImage: String?,
            var pushDisabled: Boolean?,
            var color: Int = 0
    )
}
