/*
 * Lets the user claim one existing membership matched during signup. createIntent puts the match
 * in the intent. onCreate sets the inherited membershipGid and, for guardian signups, a guardian
 * built from the current profile, then shows the profile's email and phone. The send button calls
 * the inherited eRequestMembership. When EcbUtil.isEcbEnabled holds for the group, the button
 * reads Next and onRequestSuccess opens ShareInfoWithECBActivity.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.domain.model.group.GroupSignupRequest
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySignupGroupFlowBindExistingMemberBinding
import com.bellenor.utils.EcbUtil
import com.bellenor.utils.PhoneUtils

class SignupGroupFlowBindExistingMemberActivity : SignupGroupFlowActivity() {
    companion object {
        fun createIntent(
            context: Context,
            extras: Bundle?,
            membership: GroupSignupMemberMatch?
        ): Intent {
            val intent = SignupGroupFlowActivity.createIntent(
                context,
                SignupGroupFlowBindExistingMemberActivity::class.java,
                extras
            )
            intent.putExtra("existing_membership", membership)
            return intent
        }
    }

    private lateinit var binding: ActivitySignupGroupFlowBindExistingMemberBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupGroupFlowBindExistingMemberBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)
        // A missing match or an empty membershipId ends the screen at once. This check is what
        // keeps the later !! on existingMembership from throwing.
        if (TextUtils.isEmpty(existingMembership?.membershipId)) {
            finish()
            return
        }

        val profile = Me.myProfile
        val email = profile.email
        val phoneNumber = profile.phoneNumber
        // Sets the inherited membershipGid before the button can be pressed, so eRequestMembership
        // sees the chosen match's id.
        membershipGid = existingMembership!!.membershipId

        // For a guardian signup the current profile becomes the only guardian. An empty profile id
        // leaves guardians as the base class had it.
        if (isSignupAsGuardian && profile.id.isNotEmpty()) {
            guardians = arrayListOf(
                GroupSignupRequest.Profile(
                    profile.firstName, profile.lastName, profile.phoneNumber, profile.email
                )
            )
        }

        binding.title.text = if (isSignupAsGuardian) getString(
            R.string.group_invite_guardian_request_title,
            existingMembership!!.name
        ) else getString(
            R.string.group_invite_access_membership_request_title,
            existingMembership!!.name
        )
        binding.description.text =
            getString(R.string.group_invite_request_description, groupName)
        // Rows with no value are hidden rather than shown empty. The phone number is formatted
        // with separators before display.
        if (TextUtils.isEmpty(email)) binding.email.visibility = View.GONE else binding.email.setSummary(email)
        if (TextUtils.isEmpty(phoneNumber)) binding.phoneNumber.visibility =
            View.GONE
        else binding.phoneNumber.setSummary(PhoneUtils.formatPhoneNumberWithSeparator(phoneNumber))

        val info = group
        // This is the same check as in onRequestSuccess: when it holds, another screen follows the
        // request, so the button reads Next. A null group counts as not enabled.
        if (info != null && EcbUtil.isEcbEnabled(info.activity, info.countryCode)) {
            binding.buttonSendRequest.setText(R.string.general_next)
        } else {
            binding.buttonSendRequest.setText(R.string.group_invite_send_request_action)
        }
        binding.buttonSendRequest.setOnClickListener { eRequestMembership() }
    }

    /**
     * Runs the base success handling first, then opens ShareInfoWithECBActivity only when the
     * group's activity and country code pass EcbUtil.isEcbEnabled.
     */
    override fun onRequestSuccess() {
        super.onRequestSuccess()

        val info = group
        if (info != null && EcbUtil.isEcbEnabled(info.activity, info.countryCode)) {
            startActivity(ShareInfoWithECBActivity.createIntent(this))
        }
    }
}
