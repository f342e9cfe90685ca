/*
 * Lets a type expose a read-only membership gid, which may be null.
 */
package com.bellenor.model

interface MembershipDelegate {
    val membershipGid: String?
}
