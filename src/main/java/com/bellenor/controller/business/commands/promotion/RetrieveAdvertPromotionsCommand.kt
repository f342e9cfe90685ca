/*
 * Fetches advert promotions from the server and saves the raw response text in the advert
 * promotion storage. It then loads the list back from that storage, so callers get what was stored
 * rather than a separate parse of the reply.
 */
package com.bellenor.controller.business.commands.promotion

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpRequest
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.persist.AdvertPromotionStorage
import com.bellenor.model.pojo.InternalPromotion

class RetrieveAdvertPromotionsCommand(controller: SessionController) :
    CoroutineCommand<List<InternalPromotion.Advert>>(controller) {
    public override suspend fun execute(): List<InternalPromotion.Advert> {
        val builder: HttpRequest.Builder = httpGet("GetAdvertPromotions", "core/v1/promos")
        val response: HttpResponse = send(builder)
        // A null response body throws here, before anything is saved.
        AdvertPromotionStorage.save(response.text()!!)
        // A null load result becomes an empty list.
        return AdvertPromotionStorage.loadValue(true) ?: emptyList()
    }
}
