/*
 * Serializable group snapshot holding an id, name, GroupType, activity text and its list of
 * subgroups.
 */
package com.bellenor.sdk.domain.model.bellenor

import com.bellenor.sdk.domain.model.group.GroupType
import kotlinx.serialization.Serializable

@Serializable
data class EmbeddedGroup(
    val id: String,
    val name: String,
    val type: GroupType,
    val activity: String,
    val subgroups: List<Subgroup>,
) {
    @Serializable
    data class Subgroup(
        val id: String,
        val name: String,
        val color: Int,
    )
}
