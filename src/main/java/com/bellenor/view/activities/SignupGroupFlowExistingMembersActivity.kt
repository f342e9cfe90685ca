/*
 * Lists the existing members matched during group signup and lets the user pick one or create a
 * new member. createIntent stores the matches with putLargeData, and onCreate reads them back with
 * getLargeData under the same key, finishing when none arrive. Each match becomes an inflated row
 * whose click opens SignupGroupFlowBindExistingMemberActivity with that match. The create button
 * goes to the extra info screen when needToFillExtraInfo() is true, and otherwise requests
 * membership directly. Both paths forward this screen's intent extras.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.bellenor.sdk.domain.model.group.GroupSignupMemberMatch
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySignupGroupFlowExistingMembersBinding
import com.bellenor.bellenor.databinding.ExistingMemberItemBinding

class SignupGroupFlowExistingMembersActivity : SignupGroupFlowActivity() {
    companion object {
        private const val EXTRA_EXISTING_MEMBERS = "existing_members"
        fun createIntent(
            context: Context,
            extras: Bundle?,
            members: List<GroupSignupMemberMatch>?
        ): Intent {
            val activity = SignupGroupFlowActivity.createIntent(
                context,
                SignupGroupFlowExistingMembersActivity::class.java,
                extras
            )
            // Empty and null lists are left out of the intent; onCreate finishes on a null or
            // empty result either way.
            if (members != null && !members.isEmpty()) {
                // The list is copied into an ArrayList before it is stored.
                activity.putLargeData(EXTRA_EXISTING_MEMBERS, ArrayList(members))
            }
            return activity
        }
    }

    private lateinit var binding: ActivitySignupGroupFlowExistingMembersBinding

    /**
     * Goes to the extra info step when needToFillExtraInfo() asks for it, passing this screen's
     * extras on; otherwise the request is sent from here.
     */
    private fun eNewMember() {
        if (needToFillExtraInfo()) {
            gotoNext(
                SignupGroupFlowFillExtraInfoActivity.createIntent(this@SignupGroupFlowExistingMembersActivity, intent.extras),
                false
            )
            return
        }

        eRequestMembership()
    }

    private fun fetchMemberView(
        inflater: LayoutInflater,
        parent: ViewGroup,
        member: GroupSignupMemberMatch
    ): View {
        // The row is inflated with attachToRoot false so the caller can add it with addView.
        // Attaching here as well would make the later addView fail, since the row would already
        // have a parent.
        val binding = ExistingMemberItemBinding.inflate(inflater, parent, false)
        binding.root.setOnClickListener { onExistingMemberClick(member) }
        binding.memberName.text = member.name
        val guardians = member.guardians
        // The guardian line appears only when the match lists guardians. Their names are joined
        // with the default ", " separator, so two guardians read as one comma-separated entry.
        if (guardians.isEmpty()) {
            binding.guardiansName.visibility = View.GONE
        } else {
            binding.guardiansName.visibility = View.VISIBLE
            binding.guardiansName.text = resources.getString(
                R.string.member_request_guardians_x,
                guardians.joinToString()
            )
        }
        return binding.root
    }

    /**
     * The chosen match is passed to the next screen along with the current extras.
     */
    private fun onExistingMemberClick(member: GroupSignupMemberMatch) {
        gotoNext(
            SignupGroupFlowBindExistingMemberActivity.createIntent(
                this@SignupGroupFlowExistingMembersActivity,
                intent.extras,
                member
            ), false
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupGroupFlowExistingMembersBinding.inflate(layoutInflater)
        setContentView(binding.root)

        initializeBaseViews(true)
        // This is an unchecked cast of the stored list. A null or empty result means there is
        // nothing to show, so the screen closes.
        val existingMembers: List<GroupSignupMemberMatch>? =
            getLargeData(EXTRA_EXISTING_MEMBERS) as List<GroupSignupMemberMatch>?
        if (existingMembers == null || existingMembers.isEmpty()) {
            finish()
            return
        }

        // size is passed twice, once to pick the plural form and once as the format argument. That
        // way one match and three matches get different wording, each with its count inserted.
        val size = existingMembers.size
        if (isSignupAsGuardian) {
            binding.heading.setText(R.string.member_request_found_x_existing_members_title)
            val description = resources.getQuantityString(
                R.plurals.member_request_found_x_existing_members_description,
                size, size)
            binding.description.text = description
        } else {
            binding.heading.setText(R.string.member_request_found_x_existing_members_self_title)
            val description = resources.getQuantityString(
                R.plurals.member_request_found_x_existing_members_self_description,
                size, size)
            binding.description.text = description
        }
        // Guardian signups get the child wording for the not-found title; all other signups get
        // the member wording.
        binding.notFoundTitle.setText(if (isSignupAsGuardian) R.string.member_request_did_not_find_existing_child else R.string.member_request_did_not_find_existing_member)
        binding.buttonCreateMember.setOnClickListener { eNewMember() }
        val parent = binding.existingMembers
        // Rows are added in list order, one per match, each with its own click target.
        for (member: GroupSignupMemberMatch in existingMembers) {
            parent.addView(fetchMemberView(layoutInflater, parent, member))
        }

        setSubtitle(groupName)
    }
}
