/*
 * Exposes advertising promotions: retrieveAdvertPromotions builds a
 * RetrieveAdvertPromotionsCommand on the session controller and suspends through CoreApi.schedule
 * until the command returns its list of InternalPromotion.Advert items.
 */
package com.bellenor.controller.api

import com.bellenor.controller.DefaultErrorListener
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.business.commands.promotion.RetrieveAdvertPromotionsCommand
import com.bellenor.model.pojo.InternalPromotion

class PromotionApi(controller: SessionController, defaultErrorListener: DefaultErrorListener?) : CoreApi(controller, defaultErrorListener) {

    suspend fun retrieveAdvertPromotions(): List<InternalPromotion.Advert> = RetrieveAdvertPromotionsCommand(controller).schedule()
}
