/*
 * Passes a currency to the edit activity's loaded handler and drops null emissions.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.model.Currency

internal fun PaymentPostEditActivity.onCurrencyEmitted(currency: Currency?) {
    if (currency != null) {
        onCurrencyLoaded(currency)
    }
}
