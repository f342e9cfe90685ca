/*
 * Pairs a group id with a profile id; equality and hashing use both.
 */
package com.bellenor.sdk.domain.model.group

data class GroupProfileId(
    val groupId: String,
    val profileId: String
)
