/*
 * Anything that can report the gid of its associated profile.
 */
package com.bellenor.model

interface ProfileDelegate {
    val profileGid: String?
}
