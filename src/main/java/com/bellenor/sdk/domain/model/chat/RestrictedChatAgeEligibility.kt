/*
 * Answers chat age checks from fixed flags and three profile id sets given at construction. Both
 * flags default to false, so an instance built with only an age limit denies starting chat and
 * bypassing the limit.
 */
package com.bellenor.sdk.domain.model.chat

data class RestrictedChatAgeEligibility(
    override val ageLimit: Int,
    private val isChatStartAllowed: Boolean = false,
    private val isLimitBypassAllowed: Boolean = false,
    private val standardProfileIds: Set<String> = emptySet(),
    private val validUnderageProfileIds: Set<String> = emptySet(),
    private val invalidUnderageProfileIds: Set<String> = emptySet(),
) : ChatAgeEligibility() {

    override fun canBypassLimit(): Boolean = isLimitBypassAllowed
    override fun canStartChat(): Boolean = isChatStartAllowed
    /**
     * Null or empty ids are rejected before the set lookup, so they never fall into any category.
     */
    override fun isInvalidUnderage(profileId: String?): Boolean = profileId?.isNotEmpty() == true && invalidUnderageProfileIds.contains(profileId)

    override fun isStandard(profileId: String?): Boolean = profileId?.isNotEmpty() == true && standardProfileIds.contains(profileId)

    override fun isValidUnderage(profileId: String?): Boolean = profileId?.isNotEmpty() == true && validUnderageProfileIds.contains(profileId)
}
