/*
 * Bundles a membership id, an underage flag and a set of valid profile gids into one value.
 */
package com.bellenor.compose.screens.membership

internal data class ChildChatAction(
    val membershipId: String,
    val underage: Boolean,
    val validProfileGids: Set<String>,
)
