/*
 * Swaps the command's auth for a group-scoped token when a group gid is set. authenticate reads
 * the "value" field from the group token endpoint, and tokenId becomes the gid itself. A null or
 * empty gid sends both back to the parent.
 */
package com.bellenor.controller.business.commands.files

import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.AuthRequiredCommand

abstract class FilesAuthCommand<T : Any>(controller: SessionController, val groupGid: String?) :
    AuthRequiredCommand<T>(controller) {

    override suspend fun authenticate(): String {
        return if (groupGid.isNullOrEmpty()) super.authenticate()
        else {
            val builder = httpGet("GetGroupResourceAuthToken", "core/v1/group/$groupGid/resources/token")
            val response = builder.send()
            response.json().asJsonObject["value"].asString
        }
    }

    /**
     * Returning the gid here keys the token per group, and uses the same null-or-empty test as
     * authenticate.
     */
    override val tokenId: String
        get() = if (groupGid.isNullOrEmpty()) super.tokenId
        else groupGid
}
