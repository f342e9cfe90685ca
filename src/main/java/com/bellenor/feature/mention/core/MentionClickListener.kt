/*
 * Callback that MentionSpan.onClick invokes with its Mention; lambdas can implement it.
 */
package com.bellenor.feature.mention.core

import com.bellenor.sdk.domain.model.mention.Mention

fun interface MentionClickListener {
    fun onClick(mention: Mention)
}
