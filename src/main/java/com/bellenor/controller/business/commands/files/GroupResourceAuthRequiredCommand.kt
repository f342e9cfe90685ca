/*
 * Implements the same group-token switch through three AuthorizationRequiredCommand hooks.
 * buildAuthRequest targets the group token endpoint, getTokenId keys the token by gid, and
 * handleAuthResponse reads the "value" property. A null or empty gid sends all three hooks to the
 * parent, so the request, its key and its parsing always follow the same path.
 */
package com.bellenor.controller.business.commands.files

import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.AuthorizationRequiredCommand
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.utils.JsonUtils

@Deprecated("This class is deprecated, use GroupResourceAuthCommand instead")
abstract class GroupResourceAuthRequiredCommand<T>(
    controller: SessionController,
    val groupGid: String?
) : AuthorizationRequiredCommand<T>(controller) {

    override fun buildAuthRequest(): HttpRequest? {
        return if (groupGid.isNullOrEmpty()) {
            super.buildAuthRequest()
        } else httpGet(
            "GetAuthorizationToken",
            "core/v1/group/$groupGid/resources/token"
        ).build()
    }

    override fun getTokenId(): String? {
        return if (groupGid.isNullOrEmpty()) super.getTokenId() else groupGid
    }

    override fun handleAuthResponse(response: HttpResponse): String {
        return if (groupGid.isNullOrEmpty()) super.handleAuthResponse(response) else JsonUtils.parseStringProperty(
            response.json(),
            "value"
        )
    }
}
