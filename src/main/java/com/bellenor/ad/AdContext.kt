package com.bellenor.ad

import com.bellenor.sdk.domain.model.group.GroupType

/**
 * An empty activity and a null group type are the defaults when unknown.
 */
data class AdContext(
    val groupActivity: String = "",
    val groupType: GroupType? = null, // such as adults, children, mixed
)
