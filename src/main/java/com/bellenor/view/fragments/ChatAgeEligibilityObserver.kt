/*
 * Binds a chat age eligibility to the fragment's adapter manager, and skips null values and a
 * missing manager.
 */
package com.bellenor.view.fragments

import com.bellenor.sdk.domain.model.chat.ChatAgeEligibility

internal class ChatAgeEligibilityObserver(private val fragment: BellenorPageFragment) {
    suspend operator fun invoke(eligibility: ChatAgeEligibility?) {
        if (eligibility != null) {
            fragment.adapterManager?.bindChatAgeEligibility(eligibility)
        }
    }
}
