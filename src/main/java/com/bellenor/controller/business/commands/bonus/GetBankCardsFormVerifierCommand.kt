/*
 * Posts the redirect, code and state values as a JSON body and decodes the bank account options
 * the server returns, using Gson. The options are sorted by bank name and flagged where each bank
 * group begins. All other fields of the decoded object are kept as they are.
 */
package com.bellenor.controller.business.commands.bonus

import com.google.gson.JsonObject
import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.pojo.BankAccountOptions
import com.bellenor.utils.JsonUtils

class GetBankCardsFormVerifierCommand(
        sessionController: SessionController,
        private val redirect: String,
        private val code: String,
        private val state: String
) : CoroutineCommand<BankAccountOptions>(sessionController) {
    override suspend fun execute(): BankAccountOptions {
        val request = buildHttpRequest()
        val response = send(request)
        return handleResponse(response)
    }

    private fun buildHttpRequest(): HttpRequest {
        val obj = JsonObject()
        obj.addProperty("redirect", redirect)
        obj.addProperty("code", code)
        obj.addProperty("state", state)

        return httpPost("GetBankAccounts", "core/v1/bonus/accounts")
                .body(obj)
                .build()
    }

    private fun handleResponse(r: HttpResponse): BankAccountOptions {
        val x = JsonUtils.gson().fromJson(r.json(), BankAccountOptions::class.java)
        // Null bank names sort as empty strings and so come first, and sortedWith is stable, so
        // accounts of one bank keep the server's order; a null options list gives an empty result.
        val options = (x.options ?: emptyList()).sortedWith { a, b ->
            val l = a.bankName ?: ""
            val r = b.bankName ?: ""
            l.compareTo(r)
        }
        // Mark each account that starts a new bank group in the sorted list
        options.forEachIndexed { i, o ->
            if (i == 0) {
                o.isFirst = true
            } else {
                // For the sorted names A, A, B the flags become true, false, true.
                o.isFirst = o.bankName != options[i - 1].bankName
            }
        }
        return x.copy(options = options)
    }
}
