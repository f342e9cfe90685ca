/*
 * Contract that returns a set of profile ids for a group gid, which may be null.
 */
package com.bellenor.sdk.domain.repository

interface FrcPermissionRepository {
    suspend fun getManageFrcAdminProfileIds(groupGid: String?): Set<String>
}
