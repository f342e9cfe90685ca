/*
 * Records how far one profile has read in a chat, with name helpers that fall back to empty
 * strings.
 */
package com.bellenor.model.pojo

import com.bellenor.sdk.util.NameUtil

data class ChatReadBy(
    val profileGid: String,
    val firstName: String?,
    val lastName: String?,
    val readNum: Int
) {
    /**
     * Computed once per instance, so fullName does not rebuild the name on each access.
     */
    private val cachedFullName: String? = NameUtil.concatName(firstName, lastName)

    val fullName: String
        get() = cachedFullName ?: ""

    val shortName: String
        get() = if (!firstName.isNullOrEmpty()) firstName else lastName ?: ""
}
