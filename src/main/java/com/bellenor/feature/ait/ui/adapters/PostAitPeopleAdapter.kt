/*
 * Works out whether each person tagged in a post or poll can see it, and for those who cannot
 * returns a greyed "no access" label with a crossed-eye icon as the row's secondary name.
 * haveAccess applies three layers in order: admins pass outright, posts limited to subgroups admit
 * only people in those subgroups, and plain posts are then filtered by their visibility. Admin
 * gids are copied into a field by setRawData, while subgroup gids are read from the extended map
 * on every access.
 */
package com.bellenor.feature.ait.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import com.bellenor.app.glide.ImageLoader
import com.bellenor.db.schema.type.PostVisibility
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.feature.ait.tag.GuardianAitTag
import com.bellenor.feature.ait.tag.MembershipAitTag
import com.bellenor.model.entities.Post
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.bellenor.R
import com.bellenor.utils.dp
import com.bellenor.utils.idToColor
import com.bellenor.utils.idToDrawable
import com.bellenor.utils.idToString
import java.util.HashSet
import java.util.Locale

class PostAitPeopleAdapter(
    private val context: Context,
    groupGid: String,
    reverse: Boolean,
    imageLoader: ImageLoader,
    inflater: LayoutInflater,
    callback: AitPeopleAdapter.Callback,
) :
    GroupAitAdapter<Post?>(groupGid, reverse, imageLoader, inflater, callback) {
    private val adminGids = HashSet<String?>()

    /**
     * Recomputed from getExtendedMap() on each read rather than cached, so they reflect the map at
     * the moment of the check.
     */
    private val subgroupMemberGids: Set<String?>?
        get() = this.getExtendedMap()?.get("subgroup_member_gids") as Set<String?>?
    private val subgroupProfileGids: Set<String?>?
        get() = this.getExtendedMap()?.get("subgroup_profile_gids") as Set<String?>?

    private fun haveAccess(post: Post?, tag: AitTag): Boolean {
        // Without a post nobody has access, so every tag gets the no-access label.
        if (post == null) return false
        if (adminGids.contains(tag.aitGid)) return true

        // A post with at least one subgroup rejects people outside it; passing here only hands the
        // decision to the visibility rules below.
        if (isSubgroupPost(post)) {
            val memberGids =
                if (subgroupMemberGids == null) emptySet<String?>() else subgroupMemberGids!!
            val profileGids =
                if (subgroupProfileGids == null) emptySet<String?>() else subgroupProfileGids!!

            // A guardian passes by the guardian's membership id or, when set, the guardian's
            // profile id.
            if (tag is GuardianAitTag) {
                val guardianMembershipId: String? = tag.guardian.membershipId
                val guardianProfileId: String? = tag.guardian.profileId

                if (!memberGids.contains(guardianMembershipId) && (guardianProfileId == null || !profileGids.contains(
                        guardianProfileId
                    ))
                ) {
                    return false
                }
            } else if (tag is MembershipAitTag) {
                // A membership passes by its own gid or its profile id; other tags need their gid
                // in either set.
                if (!memberGids.contains(tag.aitGid)
                    && !profileGids.contains(tag.membership.profileId ?: "")
                ) {
                    return false
                }
            } else {
                if (!memberGids.contains(tag.aitGid) && !profileGids.contains(tag.aitGid)) {
                    return false
                }
            }
        }

        // Only plain posts are filtered by visibility; other types, such as polls, admit everyone
        // who got this far. Example: a guardian whose membership is in the subgroup passes the
        // check above, but on a plain members-only post is refused here, since only membership
        // tags pass.
        if (post.type === PostType.PLAIN) {
            // A plain post with no visibility value grants no access.
            val visibility: PostVisibility = post.visibility ?: return false
            when (visibility) {
                PostVisibility.ALL -> return true
                PostVisibility.MEMBERS_ONLY -> {
                    return tag is MembershipAitTag
                }

                // A membership passes unless it belongs to a child, a guardian always passes, and
                // any other tag is refused.
                PostVisibility.ADULTS_GUARDIANS_ONLY -> {
                    if (tag is MembershipAitTag) {
                        return !tag.membership.isChild
                    } else if (tag is GuardianAitTag) {
                        return true
                    }

                    return false
                }
            }
        }

        return true
    }

    private fun isSubgroupPost(post: Post): Boolean {
        return post.subgroups.size > 0
    }

    override fun buildSecondaryName(tag: AitTag): CharSequence? {
        if (this.haveAccess(this.getExtraData(), tag)) return null

        // Polls are named as polls and everything else as a post; the title is lowercased before
        // it fills the access message.
        val another: String =
            if (this.getExtraData() != null && this.getExtraData()!!.type === PostType.POLL) {
                R.string.poll_navigation_title.idToString()
            } else R.string.post_navigation_title.idToString()

        val noAccess: String =
            R.string.general_do_not_have_access_to.idToString(another.lowercase(Locale.getDefault()))

        // ImageSpan draws the drawable at its bounds, so the tinted icon gets explicit 16 dp
        // bounds.
        val no: Drawable = R.drawable.baseline_visibility_off_black_24.idToDrawable(context)!!

        no.setTint(R.color.text_secondary.idToColor())
        val size: Int = 16.dp()
        no.setBounds(0, 0, size, size)

        // The icon replaces the last of the two trailing spaces.
        val spannableStringBuilder: SpannableStringBuilder =
            SpannableStringBuilder(noAccess + "  ")
        spannableStringBuilder.setSpan(
            ImageSpan(no),
            spannableStringBuilder.length - 1,
            spannableStringBuilder.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannableStringBuilder
    }

    override fun setRawData(
        data: List<AitTag>?,
        extra: Post?,
        extend: Map<String, Any?>?,
    ) {
        super.setRawData(data, extra, extend)

        // The previous admins are dropped; a missing key, a non-Set value or an empty set leaves
        // the set empty.
        adminGids.clear()
        val adminGids: Set<String?>? = getExtendedMap()?.get("admin_gids") as? Set<String?>
        if (adminGids != null && !adminGids.isEmpty()) {
            this.adminGids.addAll(adminGids)
        }
    }
}
