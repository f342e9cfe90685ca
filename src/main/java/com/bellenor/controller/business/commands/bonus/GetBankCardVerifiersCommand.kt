/*
 * Loads the bank account verifiers for the bonus feature with a GET, passing the app's verify
 * redirect URL and the autoVerify flag as request parameters, and parses the reply into a list.
 */
package com.bellenor.controller.business.commands.bonus

import androidx.compose.runtime.internal.StabilityInferred
import com.google.gson.reflect.TypeToken
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.pojo.BankAccountVerifier
import com.bellenor.utils.JsonUtils
import java.lang.reflect.Type

@StabilityInferred(parameters = 1)
class GetBankCardVerifiersCommand(
    sessionController: SessionController,
    private val autoVerify: Boolean
) : CoroutineCommand<ArrayList<BankAccountVerifier>>(sessionController) {
    companion object {
        const val REDIRECT_URL_VERIFY: String = "bellenor://fundraising/cashback/verify"
    }

    private fun buildHttpRequest(): HttpRequest {
        return httpGet("GetBankAccountVerifiers", "core/v1/bonus/verifiers")
            .param("redirect", REDIRECT_URL_VERIFY)
            .param("verify", autoVerify)
            .build()
    }

    private fun handleResponse(response: HttpResponse): ArrayList<BankAccountVerifier> {
        // A TypeToken keeps the ArrayList element type that erasure would lose, so Gson builds
        // BankAccountVerifier objects.
        val typeOfT: Type = object : TypeToken<ArrayList<BankAccountVerifier>>() {}.type
        // Any failure here, such as a body that is not a JSON array, a mapping error or a null
        // result tripping the !! check, yields an empty list, so callers cannot tell a bad payload
        // from no verifiers.
        try {
            return JsonUtils.gson().fromJson<ArrayList<BankAccountVerifier>>(
                response.json().asJsonArray,
                typeOfT
            )!!
        } catch (e: Exception) {
            return ArrayList<BankAccountVerifier>()
        }
    }

    override suspend fun execute(): ArrayList<BankAccountVerifier> {
        val request: HttpRequest = buildHttpRequest()
        val response: HttpResponse = send(request)
        return handleResponse(response)
    }
}
