/*
 * Lets fundraising commands run with an auth value cached in the session property store, fetching
 * it from the fundraisingToken endpoint when none is stored. The send extensions attach it as an
 * auth header. On a 401 error they fetch and store a new value, then retry the request once.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.HttpTimeout
import com.bellenor.controller.engine.SessionErrorFilter
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.dao.DaoManager

abstract class FundraisingAuthCommand<T : Any>(controller: SessionController) : CoroutineCommand<T>(controller) {

    /**
     * Caches the new value so later execute() calls skip this request.
     */
    private suspend fun auth(): String {
        val response = httpGet("GetFundraisingAuthToken", "core/v1/profile/fundraisingToken").send()
        val auth = response.json().asJsonObject["value"].asString
        DaoManager.sessionPropertyDao.save("fundraising_session_auth", auth)
        return auth
    }

    protected abstract suspend fun execute(auth: String): T

    /**
     * Final, so subclasses only supply execute(auth); an empty stored string counts as missing.
     */
    final override suspend fun execute(): T {
        val auth = DaoManager.sessionPropertyDao.getString("fundraising_session_auth")
        return when {
            !auth.isNullOrEmpty() -> execute(auth)
            else -> execute(auth())
        }
    }

    suspend fun HttpRequest.send(auth: String, timeout: HttpTimeout? = null): HttpResponse {
        return newBuilder().send(auth, timeout)
    }

    suspend fun HttpRequest.Builder.send(auth: String, timeout: HttpTimeout? = null): HttpResponse {
        header("auth", auth)
        try {
            return send(timeout, SessionErrorFilter { false })
        } catch (e: BellenorException) {
            // Any error other than 401 is rethrown; a 401 falls through to the refresh below.
            if (e.bellenorError.code != 401) {
                throw e
            }
        }

        // The stored token was rejected: fetch a fresh one and retry once.
        val newAuth = auth()
        return header("auth", newAuth).send(timeout, SessionErrorFilter { false })
    }
}
