/*
 * Holds a group's numeric id, gid, first-creation flag and nullable country code.
 */
package com.bellenor.controller.results

class CreateGroupResult(
    val groupId: Long,
    val groupGid: String,
    val isFirstCreation: Boolean,
    val countryCode: String?,
)
