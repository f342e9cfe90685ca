/*
 * Extends the receipt browser with the performed-payments path and writes every receipt that the
 * parent's parsing yields into the local receipt table before returning the list.
 */
package com.bellenor.controller.browsers

import androidx.compose.runtime.internal.StabilityInferred
import com.bellenor.controller.business.SessionController
import com.bellenor.controller.engine.HttpResponse
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.PaymentReceipt

@StabilityInferred(parameters = 1)
class PerformedPaymentReceiptsBrowser(observer: DataSetBrowser.BrowserObserver, session: SessionController) : PaymentReceiptsBrowser(observer, session, "core/v1/payments/performed") {
    /**
     * A null parse result is returned as null with nothing saved; otherwise each receipt is saved
     * one by one and the same list is returned, empty or not.
     */
    override fun parseResponse(response: HttpResponse): ArrayList<PaymentReceipt>? {
        val paymentReceipts = super.parseResponse(response)
        if (paymentReceipts != null) {
            if (!paymentReceipts.isEmpty()) {
                for (paymentReceipt: PaymentReceipt in paymentReceipts) {
                    val dao = DaoManager.paymentReceiptDao
                    dao.save(paymentReceipt)
                }
            }
            return paymentReceipts
        }
        return null
    }
}
