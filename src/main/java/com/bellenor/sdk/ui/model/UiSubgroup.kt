/*
 * Holds a subgroup's id, name and color for display, built from either of two subgroup models,
 * with a comparator for sorting by name.
 */
package com.bellenor.sdk.ui.model

import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.bellenor.EmbeddedGroup
import java.text.Collator
import java.util.Comparator
import java.util.Locale

data class UiSubgroup(
    val id: String,
    val name: String,
    val color: Int,
) {

    constructor(subgroup: Subgroup) : this(subgroup.id, subgroup.name, subgroup.color)

    constructor(subgroup: EmbeddedGroup.Subgroup) : this(subgroup.id, subgroup.name, subgroup.color)

    /** Compares by name using a locale-aware [Collator], for user-facing display sorting. */
    class NameComparator : Comparator<UiSubgroup> {
        // The collator takes the default locale when the comparator is created, so later locale
        // changes do not affect an existing instance.
        private val collator = Collator.getInstance(Locale.getDefault())

        override fun compare(a: UiSubgroup, b: UiSubgroup): Int =
            collator.compare(a.name, b.name)
    }
}
