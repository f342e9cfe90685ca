/*
 * Shows a single review prompt when group members are waiting to be processed, with a description
 * based on their count and a button that opens the review screen. bind stores the facade and its
 * group and counts the memberships that are members and need processing. It counts only when the
 * facade lets admins add members and the group grants MANAGE_MEMBERS, then passes whether the
 * count is positive, combined with forceHidden, to notifyChanged. forceHide(false) rebinds from
 * the saved facade. onBindViewHolder uses the count and group that bind stored.
 */
package com.bellenor.view.adapters.groupmember

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bellenor.app.BellenorAnalytics
import com.bellenor.model.entities.Group
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.MembersNeedProcessingBinding
import com.bellenor.view.activities.ReviewNewMembersActivity
import com.bellenor.view.adapters.BaseSingleViewAdapter
import com.bellenor.view.adapters.ViewBindingHolder

/**
 * Intend for reviewing
 */
class MemberNeedProcessingAdapter(
    private val context: Context,
    private val inflater: LayoutInflater,
) :
    BaseSingleViewAdapter<ViewBindingHolder<MembersNeedProcessingBinding>>(false) {

    private var group: Group? = null
    private var facade: Group.Facade? = null
    private var forceHidden: Boolean = false
    /**
     * Zero whenever either permission is missing or the group has no memberships; also supplies
     * the number shown in the description.
     */
    private var needProcessingCount: Int = 0
    var hasContent: Boolean = false
        private set

    fun bind(facade: Group.Facade?) {
        this.facade = facade
        this.group = facade?.group
        val hasCreatePermission = facade?.isAdminCanAddMember == true
        val hasManagePermission = group?.hasPermission(GroupPermission.MANAGE_MEMBERS) == true
        needProcessingCount =
            if (hasCreatePermission && hasManagePermission) {
                val memberships = group?.memberships
                if (memberships.isNullOrEmpty()) {
                    0
                } else {
                    // For example, two members needing processing plus one non-member flagged as
                    // needing processing gives 2.
                    memberships.count { it.isMember && it.isNeedsProcessing }
                }
            } else {
                0
            }
        val hasContent = needProcessingCount > 0
        this.hasContent = hasContent
        notifyChanged(hasContent && !forceHidden)
    }

    /**
     * Hiding takes effect at once and leaves hasContent untouched; unhiding recounts from the
     * saved facade.
     */
    fun forceHide(hide: Boolean) {
        forceHidden = hide
        if (hide) {
            notifyChanged(false)
        } else {
            bind(facade)
        }
    }

    override fun onBindViewHolder(holder: ViewBindingHolder<MembersNeedProcessingBinding>, position: Int) {
        val group = group ?: return
        val binding = holder.binding
        binding.description.text =
            context.resources.getQuantityString(
                R.plurals.group_review_x_members,
                needProcessingCount,
                needProcessingCount,
                group.clubName,
            )
        val needBottomDivider: Boolean = group.memberRequestsCount > 0
        val hasMembers = !facade?.getMembers(true).isNullOrEmpty()
        // The divider is hidden only when there are neither members nor member requests below
        val dividerHidden = !hasMembers && !needBottomDivider
        binding.bottomDivider.root.visibility = if (dividerHidden) View.GONE else View.VISIBLE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewBindingHolder<MembersNeedProcessingBinding> {
        val holder = ViewBindingHolder(MembersNeedProcessingBinding.inflate(inflater, parent, false))
        holder.binding.buttonReview.setOnClickListener { onReviewClick(this, it) }
        return holder
    }

    private companion object {
        fun onReviewClick(
            adapter: MemberNeedProcessingAdapter,
            view: View,
        ) {
            // Taps are ignored until a group has been bound.
            val group = adapter.group ?: return
            val context = adapter.context
            context.startActivity(ReviewNewMembersActivity.createIntent(context, group.gid))
            // The analytics event is recorded only after the review screen has been started.
            BellenorAnalytics.getInstance().pressReviewWhenOtherMemberHasInvited()
        }
    }
}
