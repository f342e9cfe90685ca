/*
 * Supplies subclasses with a remote authorization token before their work runs. execute() reads
 * the token cached in AuthTokenPreferences under tokenId. Only when that token is null or empty
 * does it post an empty JSON body to the authorize endpoint, save the returned token and pass it
 * on.
 */
package com.bellenor.controller.business.commands

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.model.persist.AuthTokenPreferences

abstract class AuthRequiredCommand<T : Any>(controller: SessionController) : CoroutineCommand<T>(controller) {

    /**
     * Key under which the token is cached; subclasses can override it to keep separate tokens.
     */
    protected open val tokenId: String = "profile"

    protected abstract suspend fun execute(token: String): T

    protected open suspend fun authenticate(): String {
        val builder = httpPost("GetAuthorizationToken", "core/v1/profile/authorize").body(JsonObject())
        val response = builder.send()
        return response.json().asJsonObject["remoteAuthorizationToken"].asString
    }

    override suspend fun execute(): T {
        val token = getActiveToken()
        return execute(when {
            !token.isNullOrEmpty() -> token
            else -> authenticate().also { saveActiveToken(it) }
        })
    }

    protected open fun getActiveToken(): String? = AuthTokenPreferences.getToken(tokenId)

    protected open fun saveActiveToken(token: String) = AuthTokenPreferences.saveToken(tokenId, token)

    protected open fun dropActiveToken() = AuthTokenPreferences.dropToken(tokenId)
}
