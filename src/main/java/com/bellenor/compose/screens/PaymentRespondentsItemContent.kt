/*
 * Draws one payment respondent row in a lazy list, looked up by index. The constructor holds the
 * respondent list, the post, the set of profile ids that have seen it, the currency and four click
 * callbacks. Each call passes the respondent at that index to RespondentItem along with all of
 * them.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentRespondent
import com.bellenor.sdk.domain.model.post.Post

class PaymentRespondentsItemContent(
    private val items: List<PaymentRespondent>,
    private val post: Post,
    private val seenByProfileIds: Set<String>,
    private val currency: Currency,
    private val onMarkAsPaidClick: (PaymentRespondent) -> Unit,
    private val onRemoveClick: (PaymentRespondent) -> Unit,
    private val onViewPaymentClick: (PaymentRespondent) -> Unit,
    private val onRespondentClick: (PaymentRespondent) -> Unit,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // The index must lie in 0 until items.size, otherwise this lookup throws.
    val item = items[index]
    RespondentItem(
        post = post,
        item = item,
        seenByProfileIds = seenByProfileIds,
        currency = currency,
        onMarkAsPaidClick = onMarkAsPaidClick,
        onRemoveClick = onRemoveClick,
        onViewPaymentClick = onViewPaymentClick,
        onRespondentClick = onRespondentClick,
    )
  }
}
