/*
 * Pairs a profile with optional status text, which defaults to null.
 */
package com.bellenor.feature.mention.core

import com.bellenor.sdk.domain.model.profile.ProfileContext

data class MentionCandidate(
    val profile: ProfileContext,
    val status: CharSequence? = null,
)
