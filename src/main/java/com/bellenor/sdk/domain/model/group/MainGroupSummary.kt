package com.bellenor.sdk.domain.model.group

import android.os.Parcel
import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * This structure is a summary of a top-level [Group] ([group]) and its [subgroups].
 *
 * @property group The top-level [Group].
 * @property subgroups A list of [Subgroup]s of the [group].
 */
@Parcelize
data class MainGroupSummary(
    override val group: Group,
    val subgroups: List<Subgroup>
) : GroupSummary() {

    /**
     * The summary's name is always the top-level group's name, so sorting by name sorts by group.
     */
    override val name: String
        get() = group.name

    /**
     * If the group cannot view all content, only joined subgroups count. For example, 5 subgroups
     * with 2 joined gives 2.
     */
    val visibleSubgroupsCount: Int
        get() {
            return if (group.canViewAllContent) {
                subgroups.size
            } else {
                subgroups.count { subgroup -> subgroup.isJoined }
            }
        }
}
