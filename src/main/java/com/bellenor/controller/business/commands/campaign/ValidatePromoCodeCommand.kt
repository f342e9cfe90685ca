/*
 * Asks the server whether code is a valid promotion for template templateGid with a GET request.
 * It parses the JSON reply into a ValidatePromoCodeResult.
 */
package com.bellenor.controller.business.commands.campaign

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.results.ValidatePromoCodeResult
import com.bellenor.utils.JsonUtils

class ValidatePromoCodeCommand(
    controller: SessionController,
    private val templateGid: String,
    private val code: String
) : CoroutineCommand<ValidatePromoCodeResult>(controller) {

    override suspend fun execute(): ValidatePromoCodeResult {
        val request = httpGet("ValidatePromoCode", "frc/v1/campaigns/templates/$templateGid/promotion/$code").build()
        // This method catches nothing, so any exception from send or parsing reaches the caller.
        val response = send(request)
        val gson = JsonUtils.gson()
        return JsonUtils.fromJson(gson, response.json(), ValidatePromoCodeResult::class.java)
    }
}
