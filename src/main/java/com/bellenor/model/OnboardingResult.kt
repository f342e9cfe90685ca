/*
 * Possible outcomes of onboarding, including two reasons group creation was refused.
 */
package com.bellenor.model

enum class OnboardingResult {
    UNSPECIFIED,
    SWITCH_TO_GROUPS_TAB,
    GROUP_CREATED,
    AGE_NOT_ALLOW_TO_CREATE_GROUP,
    BACKEND_DISALLOW_TO_CREATE_GROUP,
}
