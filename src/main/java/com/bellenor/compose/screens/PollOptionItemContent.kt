/*
 * Draws one poll respondent row in a lazy list by passing items[index], the poll post and the
 * click callback to RespondentItem.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.post.PollPost

class PollOptionItemContent(
    private val items: List<PollRespondent>,
    private val post: PollPost,
    private val onRespondentClick: (PollRespondent) -> Unit,
) {
  @Composable
  operator fun invoke(scope: LazyItemScope, index: Int) {
    // An index outside 0 until items.size makes this lookup throw.
    val item = items[index]
    RespondentItem(
        post = post,
        item = item,
        onRespondentClick = onRespondentClick,
    )
  }
}
