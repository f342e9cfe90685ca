/*
 * Accumulates the subgroups of one group that pass an optional filter, then formats display names
 * from them. Callers feed candidates through subgroup() before reading getFullName,
 * getSubgroupNames, ifSingleSubgroup or the count. The joined-names string is cached and cleared
 * on each accepted addition.
 */
package com.bellenor.view.helper

import android.content.Context
import com.bellenor.model.entities.BaseGroup
import com.bellenor.model.entities.Subgroup
import com.bellenor.model.sort.SubgroupComparator
import com.bellenor.bellenor.R
import com.bellenor.text.SpannableGroupName
import com.bellenor.utils.StringUtils
import java.util.Collections

class SubgroupsFilter(
  private val group: BaseGroup,
  private val buildSubgroupNames: Boolean,
  private val filter: SubgroupsFilter.Filter?,
) {
  fun interface Filter {
    fun allowed(
      group: BaseGroup,
      subgroup: Subgroup,
    ): Boolean
  }

  private val allowedSubgroups = ArrayList<Subgroup>()
  private var subgroupNames: String? = null

  /**
   * With no filter, every non-null subgroup is accepted.
   */
  private fun allowed(sg: Subgroup): Boolean {
    val f = this.filter
    return f == null || f.allowed(group, sg)
  }

  /**
   * Duplicates are not detected, so adding the same subgroup twice counts it twice.
   */
  fun subgroup(sg: Subgroup?) {
    if (sg != null && allowed(sg)) {
      allowedSubgroups.add(sg)
      subgroupNames = null
    }
  }

  fun getFullName(context: Context): CharSequence =
    getFullName(
      context = context,
      separator = " - ",
      subgroupColorAsSeparator = true,
    )

  fun getFullName(
    context: Context,
    separator: String,
    subgroupColorAsSeparator: Boolean,
  ): CharSequence {
    // Zero subgroups give the bare group name. One subgroup gives either a spannable name using
    // its colour or "group - sub". Two or more append either the sorted names or a plural count.
    // For example, three subgroups without buildSubgroupNames give the name, the separator, then
    // x_subgroups for 3.
    return when (val count = allowedSubgroups.size) {
      0 -> group.name

      1 -> {
        val sg = allowedSubgroups.get(0)
        if (subgroupColorAsSeparator) {
          SpannableGroupName.get(context, group.name, sg)
        } else {
          "${group.name ?: ""}$separator${sg.name ?: ""}"
        }
      }

      else -> {
        val sub =
          if (buildSubgroupNames)
            getSubgroupNames()
          else
            context.resources.getQuantityString(R.plurals.x_subgroups, count, count)
        "${StringUtils.notNull(group.name)}$separator$sub"
      }
    }
  }

  val ifSingleSubgroup: Subgroup?
    /**
     * @return the only allowed subgroup, or `null` if there is not exactly one
     */
    get() =
      if (allowedSubgroups.size == 1)
        allowedSubgroups.get(0)
      else
        null

  /**
   * Returns null when nothing is allowed. For several subgroups it sorts the backing list in place
   * with SubgroupComparator, so later reads see sorted order, and it joins the names with ", ".
   */
  fun getSubgroupNames(): String? {
    if (allowedSubgroups.isEmpty()) {
      return null
    }
    var subgroupNames = this.subgroupNames
    if (null != subgroupNames) {
      return subgroupNames
    }
    subgroupNames =
      if (allowedSubgroups.size == 1) {
        allowedSubgroups.get(0).name
      } else {
        Collections.sort(allowedSubgroups, SubgroupComparator())
        val builder = StringBuilder()
        for (sg in allowedSubgroups) {
          if (builder.isNotEmpty()) {
            builder.append(", ")
          }
          builder.append(sg.name)
        }
        builder.toString()
      }
    this.subgroupNames = subgroupNames
    return subgroupNames
  }

  fun getSubgroupsCount(): Int = allowedSubgroups.size
}
