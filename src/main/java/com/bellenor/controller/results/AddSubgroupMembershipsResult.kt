/*
 * Requires group and subgroup gids; member gids and both missing-item lists default to null, and
 * @JvmOverloads lets Java callers omit them.
 */
package com.bellenor.controller.results

import com.bellenor.model.pojo.MissingSeries
import com.bellenor.model.pojo.MissingBellenor
import java.util.ArrayList

class AddSubgroupMembershipsResult @JvmOverloads constructor(
    val groupGid: String,
    val subgroupGid: String,
    val memberGids: Set<String>? = null,
    val affectedSponds: ArrayList<MissingBellenor>? = null,
    val affectedSeries: ArrayList<MissingSeries>? = null,
)
