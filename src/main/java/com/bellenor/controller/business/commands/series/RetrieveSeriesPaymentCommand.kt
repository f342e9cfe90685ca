/*
 * Fetches the payment details of a series over HTTP, parses them into an EventPayment and stores
 * the raw response text under the series gid.
 */
package com.bellenor.controller.business.commands.series

import com.bellenor.controller.business.CoroutineCommand
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.BellenorError
import com.bellenor.controller.engine.BellenorException
import com.bellenor.model.persist.SeriesPaymentStorage
import com.bellenor.model.pojo.EventPayment

class RetrieveSeriesPaymentCommand(
  controller: SessionController,
  private val seriesGid: String,
  private val callBeforeSave: (() -> Unit)? = null
) : CoroutineCommand<EventPayment>(controller) {

  override suspend fun execute(): EventPayment {
    val req = httpGet("GetSeriesPayment", "core/v1/series/$seriesGid/paymentDetails")
    val response = send(req)
    val payment = EventPayment.fromJson(response.json())
      ?: throw BellenorException(BellenorError.unknown())
    // The optional hook runs only after parsing succeeds and before the raw text is saved.
    callBeforeSave?.invoke()
    SeriesPaymentStorage.save(seriesGid, response.text())
    return payment
  }
}
