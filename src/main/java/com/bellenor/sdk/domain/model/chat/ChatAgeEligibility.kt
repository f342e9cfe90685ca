/*
 * Sealed base for classifying chat age status: subclasses answer three per-profile age checks, a
 * start permission, a limit bypass and an age limit.
 */
package com.bellenor.sdk.domain.model.chat

sealed class ChatAgeEligibility {

    abstract fun isStandard(profileId: String?): Boolean

    abstract fun isValidUnderage(profileId: String?): Boolean

    abstract fun isInvalidUnderage(profileId: String?): Boolean

    /**
     * Standard or valid underage passes; an invalid underage profile fails.
     */
    fun isEligible(profileId: String?): Boolean {
        return isStandard(profileId) || isValidUnderage(profileId)
    }

    fun isUnderage(profileId: String?): Boolean {
        return isValidUnderage(profileId) || isInvalidUnderage(profileId)
    }

    abstract fun canStartChat(): Boolean

    abstract fun canBypassLimit(): Boolean

    abstract val ageLimit: Int

}
