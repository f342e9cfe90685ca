/*
 * Declares payment widget access: a suspending fetch that may yield null, plus setters for
 * display, expand and hidden state.
 */
package com.bellenor.repository

import com.bellenor.model.pojo.PostWidgets

interface PaymentWidgetRepository {
    suspend fun retrievePaymentWidget(): PostWidgets?
    fun setWidgetShownInFullScreenTime(vararg paymentId: String)
    fun toggleWidgetSetting(paymentId: String)
    fun setCurrentWidgetStatus(isExpand: Boolean)
    fun setWidgetHidden(paymentId: String, hidden: Boolean)
}
