/*
 * Pairs a duplicate-free set of membership ids with one MissingSponds value.
 */
package com.bellenor.sdk.domain.model.group

data class MembershipIdsAndMissingSponds(
    val membershipIds: Set<String>,
    val missingSponds: MissingSponds
)
