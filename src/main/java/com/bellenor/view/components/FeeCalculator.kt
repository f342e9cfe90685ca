/*
 * Asks the server for fees on a set of amounts and reports each amount mapped to what will be
 * paid. calculate stores the latest query and starts a request only when none is in flight.
 * Results are posted to the main thread, where onCalculated hands them to the callback. If the
 * stored query changed meanwhile, onCalculated issues one more request with the latest values
 * instead. reset clears the query so that a pending result is dropped.
 */
package com.bellenor.view.components

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.bellenor.controller.engine.HttpClient
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.controller.engine.BellenorException

class FeeCalculator(
    private val lifecycleOwner: LifecycleOwner,
    private val callback: Callback,
) {
    private var accountGid: String? = null
    private var payerPaysFee = false
    private val amounts = HashSet<Long>()
    /**
     * True from request start until onCalculated, so at most one request is in flight at a time.
     */
    private var calculating = false

    interface Callback {
        fun onFeeCalculated(accountGid: String?, payerPaysFee: Boolean, amountsFee: Map<Long, Long>?)
    }

    private fun calculateAsync(accountGid: String?, payerPaysFee: Boolean, amounts: MutableCollection<Long>) {
        this.calculating = true
        val amountsArray = JsonArray()
        for (amount in amounts) {
            amountsArray.add(amount)
        }
        val body = JsonObject()
        body.addProperty("provider", "STRIPE")
        body.addProperty("payerPaysFee", payerPaysFee)
        body.add("amounts", amountsArray)

        val request = HttpRequest.Builder.post("CalculateFee")
            .path("core/v1/payoutAccounts/" + accountGid + "/fee")
            .body(body)
            .build()
        HttpClient.getInstance().newCall(request).enqueue(lifecycleOwner.lifecycleScope, object : HttpClient.Callback {
            override fun onFailure(call: HttpClient.Call, e: BellenorException) {
                com.bellenor.Runtime.postToMainThread { onCalculated(accountGid, payerPaysFee, null) }
            }

            override fun onResponse(call: HttpClient.Call, response: HttpResponse) {
                com.bellenor.Runtime.postToMainThread { onCalculated(accountGid, payerPaysFee, parseResult(response, amountsArray)) }
            }
        })
    }

    /**
     * Needs a non-empty account, at least one amount, no request in flight and an owner at least
     * CREATED.
     */
    private fun canCalculate(): Boolean {
        return this.accountGid?.isNotEmpty() == true && amounts.isNotEmpty()
                && !this.calculating && this.lifecycleOwner.lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)
    }

    private fun onCalculated(accountGid: String?, payerPaysFee: Boolean, amountsFee: MutableMap<Long, Long>?) {
        this.calculating = false
        // A failed call (null map) skips the amount comparison, so it reaches the callback as null
        // when the account and flag still match.
        if (accountGid != this.accountGid || payerPaysFee != this.payerPaysFee || (amountsFee != null && this.amounts != amountsFee.keys)) {
            // The query changed in the meantime
            if (this.canCalculate()) {
                calculateAsync(this.accountGid, this.payerPaysFee, this.amounts)
            }
        } else {
            callback.onFeeCalculated(accountGid, payerPaysFee, amountsFee)
        }
    }

    private fun parseResult(response: HttpResponse, jsonAmounts: JsonArray): MutableMap<Long, Long>? {
        try {
            val feeAmounts = response.json().asJsonObject.get("values").asJsonArray
            // Fees pair with amounts by index in the order sent; a size mismatch or any parsing
            // exception yields null.
            if (feeAmounts != null && feeAmounts.size() == jsonAmounts.size()) {
                val result = HashMap<Long, Long>()
                for (i in 0 until feeAmounts.size()) {
                    val originalAmount = jsonAmounts.get(i).asLong
                    val feeAmount = feeAmounts.get(i).asLong
                    var amountToPay = originalAmount
                    // E.g. amount 1000 with fee 59 maps to 1059 when the payer pays the fee, and
                    // to 1000 otherwise.
                    if (payerPaysFee) {
                        amountToPay += feeAmount
                    }
                    result[originalAmount] = amountToPay
                }
                return result
            }
        } catch (ignore: Exception) {
        }
        return null
    }

    /**
     * @return Whether the calculation request should be submitted to the API.
     */
    fun calculate(accountGid: String?, payerPaysFee: Boolean, amounts: MutableCollection<Long>): Boolean {
        // The query is stored even when no request can start, so a response already in flight sees
        // the change and onCalculated re-requests.
        this.accountGid = accountGid
        this.payerPaysFee = payerPaysFee
        this.amounts.clear()
        this.amounts.addAll(amounts)
        return if (this.canCalculate()) {
            calculateAsync(this.accountGid, this.payerPaysFee, amounts)
            true
        } else {
            false
        }
    }

    /**
     * The in-flight flag is left as it is; a pending response then fails the account check and
     * canCalculate, so it is dropped.
     */
    fun reset() {
        this.accountGid = null
        this.payerPaysFee = false
        this.amounts.clear()
    }
}
