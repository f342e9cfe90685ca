/*
 * Records whether each payment's widget was shown, with the payment id itself as the key.
 */
package com.bellenor.model.persist

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object PaymentWidgetMixpanelPreferences : Preferences("PaymentWidgetMixpanel") {

    @JvmStatic
    fun isWidgetShown(paymentId: String) = getBoolean(paymentId, false)

    private fun setWidgetsShown(paymentIds: Array<out String>, value: Boolean) {
        paymentIds.forEach {
            setBoolean(it, value)
        }
    }

    @JvmStatic
    fun setWidgetShown(shown: Boolean, vararg paymentIds: String) {
        if (paymentIds.isEmpty()) {
            return
        }
        if (paymentIds.size == 1) {
            setBoolean(paymentIds[0], shown)
        } else {
            bulkEdit { setWidgetsShown(paymentIds, shown) }
        }
    }
}
