/*
 * Passes a non-null currency to the post page view; a null currency is ignored.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.Currency

internal suspend fun PostPageFragment.bindPostCurrency(currency: Currency?) {
    currency?.let { postPageView.bindCurrency(it) }
}
