/*
 * Pairs one membership with its MissingSponds value as a single result.
 */
package com.bellenor.sdk.domain.model.group

data class MembershipAndMissingSponds(
    val membership: Membership,
    val missingSponds: MissingSponds
)
