/*
 * Works out, for each person tagged in an event, whether they can already see it, and for those
 * who cannot builds a greyed "no access" label with a crossed-eye icon as the row's secondary
 * name. setRawData hands the data to the base adapter and then rebuilds four gid sets: responders
 * by profile, responders by membership, hosts, and admins from the extended map.
 * buildSecondaryName checks those sets through haveAccess and isHost, so its answers match the
 * last item passed to setRawData.
 */
package com.bellenor.feature.ait.ui.adapters

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.LayoutInflater
import com.bellenor.app.glide.ImageLoader
import com.bellenor.feature.ait.tag.AitTag
import com.bellenor.feature.ait.tag.GuardianAitTag
import com.bellenor.feature.ait.tag.MembershipAitTag
import com.bellenor.feature.ait.tag.ProfileAitTag
import com.bellenor.model.entities.Bellenor
import com.bellenor.model.entities.BellenorMemberResponse
import com.bellenor.model.entities.BellenorProfileResponse
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.bellenor.R
import com.bellenor.utils.dp
import com.bellenor.utils.idToColor
import com.bellenor.utils.idToDrawable
import com.bellenor.utils.idToString
import java.util.HashSet
import java.util.Locale

class BellenorAitPeopleAdapter(
    private val context: Context,
    groupGid: String,
    reverse: Boolean,
    imageLoader: ImageLoader,
    inflater: LayoutInflater,
    callback: AitPeopleAdapter.Callback,
) :
    GroupAitAdapter<Bellenor?>(groupGid, reverse, imageLoader, inflater, callback) {
    /**
     * Only setRawData changes these sets, and it clears them first, so stale gids from an earlier
     * item never leak into access checks.
     */
    private val responderProfileGids = HashSet<String?>()
    private val responderMembershipGids = HashSet<String?>()
    private val adminGids = HashSet<String?>()
    private val hostProfileGids = HashSet<String?>()

    /**
     * Checks in order: the event is visible to all, the tag's own gid has responded, tag-specific
     * rules, and finally host status. A null event skips only the visibility test, and setRawData
     * leaves the responder and host sets empty in that case.
     */
    private fun haveAccess(bellenor: Bellenor?, tag: AitTag): Boolean {
        if (bellenor != null && bellenor.getVisibility() === EventVisibility.ALL) return true

        if (responderProfileGids.contains(tag.aitGid)) return true
        if (responderMembershipGids.contains(tag.aitGid)) return true

        // A membership also passes when it is an admin gid or when its profile has responded, e.g.
        // a member whose own profile answered the event.
        if (tag is MembershipAitTag) {
            val membershipGid: String? = tag.aitGid
            if (adminGids.contains(membershipGid) || responderMembershipGids.contains(
                    membershipGid
                ) || responderProfileGids.contains(tag.membership.profileId)
            ) return true
        } else if (tag is GuardianAitTag) {
            // A guardian also passes when the guardian's membership id has responded.
            val guardianMembershipId: String? = tag.guardian.membershipId
            if (responderProfileGids.contains(tag.aitGid)
                || responderMembershipGids.contains(guardianMembershipId)
            ) return true
        }

        return isHost(tag)
    }

    /**
     * Membership, profile and guardian tags are matched by their profile id against the hosts;
     * other tag types or a null profile id are never hosts.
     */
    private fun isHost(tag: AitTag): Boolean {
        var profileId: String? = null

        if (tag is MembershipAitTag) profileId = tag.membership.profileId
        else if (tag is ProfileAitTag) profileId = tag.profile.gid
        else if (tag is GuardianAitTag) profileId = tag.guardian.profileId

        if (profileId == null) return false
        return hostProfileGids.contains(profileId)
    }

    override fun buildSecondaryName(tag: AitTag): CharSequence? {
        if (this.haveAccess(this.getExtraData(), tag)) return null

        // Names the item as an availability request or an event, lowercased in the device locale,
        // to fill the access message.
        val another: String?
        if (this.getExtraData() != null && this.getExtraData()!!.isAvailabilityRequest) another =
            R.string.general_availability_request.idToString().lowercase(Locale.getDefault())
        else
            another = R.string.event_create_type_event_title.idToString().lowercase(Locale.getDefault())

        val noAccess: String =
            R.string.general_do_not_have_access_to.idToString(another)

        // ImageSpan draws the drawable at its bounds, so the icon needs explicit 16 dp bounds; the
        // first trailing space keeps it apart from the text.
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
        extra: Bellenor?,
        extend: Map<String, Any?>?,
    ) {
        super.setRawData(data, extra, extend)

        // Profile responses feed the profile set and member responses the membership set; other
        // response kinds are ignored.
        responderProfileGids.clear()
        responderMembershipGids.clear()
        if (extra != null) {
            for (bellenorResponse in extra.getResponses() ?: emptyList()) {
                if (bellenorResponse is BellenorProfileResponse) responderProfileGids.add(
                    bellenorResponse.profileGid ?: ""
                )
                else if (bellenorResponse is BellenorMemberResponse) responderMembershipGids.add(
                    bellenorResponse.membershipGid ?: ""
                )
            }
        }

        hostProfileGids.clear()
        hostProfileGids.addAll(extra?.getHosts()?.map { it.getProfileGid() } ?: emptyList<String?>())

        adminGids.clear()
        // A missing key, a non-Set value or an empty set leaves the admins empty; the local name
        // shadows the field, hence this.adminGids.
        val adminGids: Set<String?>? = getExtendedMap()?.get("admin_gids") as? Set<String?>
        if (adminGids != null && !adminGids.isEmpty()) {
            this.adminGids.addAll(adminGids)
        }
    }
}
