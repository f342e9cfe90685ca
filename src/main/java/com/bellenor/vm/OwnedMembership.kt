/*
 * Holds a membership's title, description, membership id and group id as mutable fields.
 */
package com.bellenor.vm

data class OwnedMembership(
    var title: String,
    var description: String,
    var membershipGid: String,
    var groupId: String
)
