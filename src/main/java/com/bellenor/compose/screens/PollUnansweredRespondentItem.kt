/*
 * Renders one row of a lazy list of poll respondents: an instance serves as the item content,
 * mapping each row index to a RespondentItem that shares the same post, seen-by set and click
 * handler.
 */
package com.bellenor.compose.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.bellenor.sdk.domain.model.poll.PollRespondent
import com.bellenor.sdk.domain.model.post.PollPost

class PollUnansweredRespondentItem(
    private val items: List<PollRespondent>,
    private val post: PollPost,
    private val seenByProfileIds: Set<String>,
    private val onRespondentClick: (PollRespondent) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        item: LazyItemScope,
        index: Int,
    ) {
        // The lazy list must declare no more rows than items holds, or this lookup throws
        // IndexOutOfBoundsException.
        val respondent = items[index]
        RespondentItem(
            post = post,
            respondent = respondent,
            seenByProfileIds = seenByProfileIds,
            onRespondentClick = onRespondentClick,
        )
    }
}
