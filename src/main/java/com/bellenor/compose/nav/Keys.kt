/*
 * String keys shared by intent extras and saved-state entries; onboarding puts its result on the
 * home intent and returns a picked time zone id through them.
 */
package com.bellenor.compose.nav

object Keys {
    const val EXTRA_GROUP_ID = "group_id"
    const val EXTRA_ONBOARDING_RESULT = "onboarding_result"
    const val EXTRA_LEAVE_GROUP = "leave_group"
    const val EXTRA_VISIBILITY = "visibility"
    const val EXTRA_RESULT_PAYOUT_ACCOUNT = "result_payout_account"
    const val EXTRA_CREATED_PAYOUT_ACCOUNT = "create_payout_account_success"
    const val EXTRA_GENDER = "gender"
    const val EXTRA_NATIONALITY = "nationality"
    const val EXTRA_COUNTRY = "country"
    const val EXTRA_TIMEZONE_ID = "timezone_id"
}
