/*
 * Reports a subgroup creation to analytics, setting the last flag when its group's stored subgroup
 * count exceeds one.
 */
package com.bellenor.compose.nav

import com.bellenor.app.BellenorAnalytics
import com.bellenor.sdk.domain.model.group.Subgroup

internal suspend fun createdSubgroup(entrance: String, subgroup: Subgroup) {
    val count = countSubgroup(subgroup)
    BellenorAnalytics.getInstance().createdSubgroup(entrance, 1, count > 1)
}
