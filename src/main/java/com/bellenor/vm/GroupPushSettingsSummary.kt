/*
 * Holds push settings for a group and each of its subgroups.
 */
package com.bellenor.vm

data class GroupPushSettingsSummary(
    val main: Item,
    val subgroups: List<Item>
) {
    data class Item(
        val gid: String,
        val name: String,
        val imageUrl: String?,
        val isPushesDisabled: Boolean?,
        val color: Int? = null
    )
}
