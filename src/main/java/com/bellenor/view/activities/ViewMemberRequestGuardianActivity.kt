/*
 * Shows a read-only profile of the guardian attached to a membership request, using the profile
 * layout set in getContentViewResId. createIntent stores the guardian as large data under
 * EXTRA_MEMBER_REQUEST_GUARDIAN. onCreate reads it back and closes the screen when none is found.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import com.bellenor.model.entities.MembershipRequest.Profile
import com.bellenor.sdk.domain.model.ContactMethod
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R

class ViewMemberRequestGuardianActivity : ViewBasicProfileActivity() {

    override fun getContentViewResId(): Int {
        return R.layout.activity_view_profile
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val guardian = getLargeData(EXTRA_MEMBER_REQUEST_GUARDIAN) as Profile?
        if (guardian == null) {
            finish()
            return
        }
        // Email wins over phone: a guardian with both gets EMAIL, one with only a phone number
        // gets PHONE, and one with neither gets null.
        val contactMethod =
            if (!TextUtils.isEmpty(guardian.email)) ContactMethod.EMAIL else if (!TextUtils.isEmpty(guardian.phoneNumber)) ContactMethod.PHONE else null
        setProfileInfo(
            false,
            guardian.displayName,
            guardian.photoUri,
            guardian.phoneNumber,
            guardian.email
        )
        setProfileState(contactMethod)
    }

    companion object {

        const val EXTRA_MEMBER_REQUEST_GUARDIAN = "member_request_guardian"

        /**
         * A null guardian is still stored, so the screen it opens finishes right away.
         */
        @JvmStatic
        fun createIntent(context: Context, guardian: Profile?): Intent {
            val intent = Intent(context, ViewMemberRequestGuardianActivity::class.java)
            intent.putLargeData(
                EXTRA_MEMBER_REQUEST_GUARDIAN,
                guardian
            )
            return intent
        }
    }
}
