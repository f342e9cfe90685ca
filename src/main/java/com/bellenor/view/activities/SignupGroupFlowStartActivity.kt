/*
 * Opens the group signup flow for a group carried in the launch intent, and closes at once when
 * the group or its code is missing. onCreate fills in the group image, name and description, then
 * decides which request buttons to show. An adult group gets a single membership button. Any other
 * type gets a choice between joining as a member or as a guardian. Every choice forwards this
 * screen's extras to the basic-info step along with a guardian flag.
 */
package com.bellenor.view.activities

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.bellenor.app.BellenorAnalytics
import com.bellenor.app.glide.ImageLoader
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.SharedGroupInfo
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySignupGroupFlowStartBinding

class SignupGroupFlowStartActivity : SignupGroupFlowActivity() {

    private lateinit var binding: ActivitySignupGroupFlowStartBinding
    private val imageLoader: ImageLoader by lazy { ImageLoader.from(this) }


    /**
     * Passes true as the guardian flag; in every other way this matches eRequestAsMember,
     * including the forwarded extras and the gotoNext call.
     */
    private fun eRequestAsGuardian() {
        val signupIntent = SignupGroupFlowFillBasicInfoActivity.createIntent(this, intent.extras, true)
        gotoNext(signupIntent, false)
    }

    private fun eRequestAsMember() {
        val signupIntent = SignupGroupFlowFillBasicInfoActivity.createIntent(this, intent.extras, false)
        gotoNext(signupIntent, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySignupGroupFlowStartBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews(true)

        // This local copy lets the null check below smart-cast group to non-null for the rest of
        // onCreate.
        val group = group
        if (group == null || TextUtils.isEmpty(groupCode)) {
            finish()
            return
        }

        // Both member buttons lead to the same step; the visibility branch below decides which of
        // them the user sees.
        binding.buttonRequestMembership.setOnClickListener { eRequestAsMember() }
        binding.buttonRequestAsMember.setOnClickListener { eRequestAsMember() }
        binding.buttonRequestAsGuardian.setOnClickListener { eRequestAsGuardian() }

        imageLoader.displayGroupImage(
            binding.groupImage,
            group.imageUrl,
            groupCode,
            false,
            true,
            resources.getColor(R.color.default_group_color)
        )
        binding.groupName.text = groupName
        // For example, a group of type ADULTS shows only buttonRequestMembership and the
        // found-group text, while any other type shows the member and guardian buttons and the
        // choose-membership text.
        val isAdultGroup = group.type === GroupType.ADULTS
        val titleResId =
            if (isAdultGroup) R.string.request_group_membership_found_group else R.string.member_request_choose_membership_description
        binding.groupDescription.text = getString(titleResId, groupName)
        if (isAdultGroup) {
            binding.buttonRequestMembership.visibility = View.VISIBLE
            binding.buttonRequestAsMember.visibility = View.GONE
            binding.buttonRequestAsGuardian.visibility = View.GONE
        } else {
            binding.buttonRequestMembership.visibility = View.GONE
            binding.buttonRequestAsMember.visibility = View.VISIBLE
            binding.buttonRequestAsGuardian.visibility = View.VISIBLE
        }
        // This is logged only after the early finish check, so a screen closed for a missing group
        // or code records nothing.
        BellenorAnalytics.getInstance().enterGroupSignUpRequestMembership(entrance)
    }

    companion object {

        /**
         * Builds the shared flow intent for this screen and adds the entry point under the
         * "entrance" key.
         */
        fun createIntent(context: Context, group: SharedGroupInfo?, entrance: String): Intent {
            return SignupGroupFlowActivity.createIntent(context, SignupGroupFlowStartActivity::class.java, group)
                .putExtra("entrance", entrance)
        }
    }
}
