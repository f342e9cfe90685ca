/*
 * Builds a display label for a group: the group name alone, the group name with one chosen
 * subgroup, or the group name with several chosen subgroups shown either as a comma-joined list or
 * as a counted plural. Callers pick subgroups by id with chained subgroup calls, which fill a
 * shared list. They then call build, which sorts that list and chooses the form by its size.
 */
package com.bellenor.view.helper

import android.content.Context
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.group.SubgroupNameComparator
import com.bellenor.bellenor.R
import com.bellenor.text.SpannableGroupName
import java.util.ArrayList
import java.util.Collections

class GroupNameBuilder @JvmOverloads constructor(
        private val groupSummary: MainGroupSummary,
        private val expandSubgroups: Boolean = false) {

    /**
     * Filled only by subgroup(id) and sorted in place by build, so the order of subgroup calls
     * does not affect the output. Adding the same id twice stores it twice, and build counts it
     * twice.
     */
    private val allowedSubgroups = ArrayList<Subgroup>()

    /**
     * Called by build only when more than one subgroup is held and expandSubgroups is set. A comma
     * goes before every name except the first, so sorted A, B, C gives "A, B, C".
     */
    private fun joinSubgroupNames(): String {
        if (allowedSubgroups.isEmpty()) {
            return ""
        }
        if (allowedSubgroups.size == 1) {
            return allowedSubgroups[0].name
        }
        val sb = StringBuilder()
        for (subgroup in allowedSubgroups) {
            if (sb.isNotEmpty()) {
                sb.append(", ")
            }
            sb.append(subgroup.name)
        }
        return sb.toString()
    }

    /**
     * An id not found in the summary's subgroups is ignored, and the builder is still returned so
     * calls can be chained.
     */
    fun subgroup(id: String): GroupNameBuilder {
        groupSummary.subgroups.firstOrNull { it.id == id }
                ?.let { allowedSubgroups.add(it) }
        return this
    }

    @JvmOverloads
    fun build(context: Context, separator: String = " - ", colorAsSeparator: Boolean = true): CharSequence {
        // The sort runs before the size is read, so the single-subgroup branch and
        // joinSubgroupNames both see name-sorted order.
        val n = allowedSubgroups.apply {
            Collections.sort(this, SubgroupNameComparator())
        }.size
        val groupName = groupSummary.group.name
        return when {
            n == 1 -> {
                allowedSubgroups[0].let {
                    // When colorAsSeparator is true the separator argument is not used and the
                    // subgroup color goes to SpannableGroupName instead; when false, group "G" and
                    // subgroup "S" give "G - S".
                    if (colorAsSeparator) {
                        SpannableGroupName.get(context, groupName, it.name, it.color)
                    } else {
                        "$groupName$separator${it.name}"
                    }
                }
            }
            n > 1 -> {
                // For three subgroups without expandSubgroups, getQuantityString(x_subgroups, 3,
                // 3) picks the plural form for 3 and formats 3 into it.
                val plural = if (expandSubgroups) joinSubgroupNames() else {
                    context.resources.getQuantityString(R.plurals.x_subgroups, n, n)
                }
                "$groupName$separator$plural"
            }
            else -> groupName
        }
    }
}
