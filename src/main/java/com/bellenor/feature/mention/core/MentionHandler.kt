/*
 * Three callbacks: mention query text changes, mention cancellation, and mention clicks.
 */
package com.bellenor.feature.mention.core

import com.bellenor.sdk.domain.model.mention.Mention

interface MentionHandler {
    fun onQueryChanged(query: String)
    fun onMentionCancelled()
    fun onMentionClick(mention: Mention)
}
