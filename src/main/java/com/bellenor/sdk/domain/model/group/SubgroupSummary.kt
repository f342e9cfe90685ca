/*
 * Summary of one subgroup within its group; the name is not written to the parcel and is rebuilt
 * from the subgroup on unparcelling.
 */
package com.bellenor.sdk.domain.model.group

import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

@Parcelize
data class SubgroupSummary(
    override val group: Group,
    val subgroup: Subgroup,
) : GroupSummary() {
    @IgnoredOnParcel
    override val name: String = subgroup.name
}
