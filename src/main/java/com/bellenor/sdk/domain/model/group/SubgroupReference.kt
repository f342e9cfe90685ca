/*
 * Pairs a subgroup id with a Subgroup that may be absent, passes its fields through as nullable
 * values, and sorts references by name.
 */
package com.bellenor.sdk.domain.model.group

import java.text.Collator
import java.util.Comparator
import java.util.Locale

data class SubgroupReference(
    val id: String,
    val subgroup: Subgroup?,
) {
    val groupId: String?
        get() {
            return subgroup?.groupId
        }

    val name: String
        get() {
            // A missing subgroup yields an empty name, so under the collator unresolved references
            // sort before named ones.
            return subgroup?.name ?: ""
        }

    val imageUrl: String?
        get() {
            return subgroup?.imageUrl
        }

    val color: Int?
        get() {
            return subgroup?.color
        }

    val isJoined: Boolean?
        get() {
            // Null here means the subgroup is unknown, which differs from false meaning not
            // joined.
            return subgroup?.isJoined
        }

    class NameComparator : Comparator<SubgroupReference> {
        private val collator = Collator.getInstance(Locale.getDefault())

        override fun compare(
            o1: SubgroupReference,
            o2: SubgroupReference,
        ): Int {
            return collator.compare(o1.name, o2.name)
        }
    }
}
