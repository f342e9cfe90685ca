/*
 * Permissive eligibility with a zero age limit. Every permission check allows, and any non-empty
 * profile id counts as standard and never as underage.
 */
package com.bellenor.sdk.domain.model.chat

data object UnrestrictedChatAgeEligibility : ChatAgeEligibility() {
    override val ageLimit: Int = 0

    override fun canBypassLimit(): Boolean = true
    override fun canStartChat(): Boolean = true
    override fun isInvalidUnderage(profileId: String?): Boolean = false
    override fun isStandard(profileId: String?): Boolean = !profileId.isNullOrEmpty()
    override fun isValidUnderage(profileId: String?): Boolean = false
}
