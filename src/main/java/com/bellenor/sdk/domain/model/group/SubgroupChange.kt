/*
 * Holds optional name, image URL and color values, each defaulting to null.
 */
package com.bellenor.sdk.domain.model.group

data class SubgroupChange(
    val name: String? = null,
    val imageUrl: String? = null,
    val color: Int? = null,
)
