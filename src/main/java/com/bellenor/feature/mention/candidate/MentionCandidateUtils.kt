/*
 * Helpers for mention candidates. They unwrap a membership from a profile context, build the
 * no-access label with a trailing icon, and decide whether a profile context is covered by sets of
 * allowed ids. hasAccess first lets everyone through when no sets are given and then lets admins
 * through. After that it matches by kind: memberships by context id, guardians by guardian id or
 * profile id, and everyone else by profile id only. Memberships and guardians that are also
 * GuardianFor pass when any child matches.
 */
package com.bellenor.feature.mention.candidate

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.GuardianFor
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipContext
import com.bellenor.sdk.domain.model.group.MembershipWithChildren
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.ui.util.dp
import com.bellenor.bellenor.R

/**
 * Any other ProfileContext type yields null.
 */
internal fun ProfileContext.asMembership(): Membership? =
    when (this) {
        is Membership -> this
        is MembershipWithChildren -> membership
        else -> null
    }

internal fun getNoAccessText(context: Context, @StringRes resId: Int): CharSequence {
    val text = context.getString(resId)
    // If the drawable cannot be loaded, the plain string is returned without an icon.
    val drawable = AppCompatResources.getDrawable(context, R.drawable.baseline_visibility_off_black_24) ?: return text
    drawable.setTint(context.getColor(R.color.text_secondary))
    val drawableSize = 16.dp(context)
    drawable.setBounds(0, 0, drawableSize, drawableSize)
    // The icon replaces the last of the two appended spaces
    val builder = SpannableStringBuilder(text + "  ")
    // For a 9-character text the builder is 11 long, and the span covers index 10 to 11, the
    // second space. The first space stays as a gap before the icon.
    builder.setSpan(ImageSpan(drawable), builder.length - 1, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    return builder
}

/**
 * @return true, has access, false no access.
 */
internal fun ProfileContext.hasAccess(
    membershipIds: Set<String>?,
    guardianIds: Set<String>?,
    profileIds: Set<String>?,
): Boolean {
    // All three sets null means nothing is restricted. An empty set is different: it matches
    // nobody except admins.
    if (membershipIds == null && guardianIds == null && profileIds == null) {
        return true
    }
    // Admins pass whichever sets are given.
    if (isAdmin()) {
        return true
    }
    return when (kind) {
        // The child check receives only the membership and profile sets; guardianIds are not used
        // for children.
        Person.Kind.MEMBERSHIP -> {
            (membershipIds?.contains(contextId) ?: false) ||
                this is GuardianFor && hasAccess(
                    children,
                    membershipIds,
                    profileIds,
                )
        }

        Person.Kind.GUARDIAN -> {
            val guardianId = contextId
            // Copied into a local so the null check smart-casts for the contains call.
            val profileId = profileId
            (guardianIds?.contains(guardianId) ?: false) ||
                (profileId != null && (profileIds?.contains(profileId) ?: false)) ||
                this is GuardianFor && hasAccess(
                    children,
                    membershipIds,
                    profileIds,
                )
        }

        else -> {
            val profileId = profileId
            (profileId != null && (profileIds?.contains(profileId) ?: false))
        }
    }
}

internal fun ProfileContext.isAdmin(): Boolean = this is MembershipContext && isAdmin

internal fun ProfileContext.isChild(): Boolean = this is MembershipContext && isChild

/**
 * @return true, has access, false no access.
 */
private fun hasAccess(
    children: List<GuardianFor.Child>,
    membershipIds: Set<String>?,
    profileIds: Set<String>?,
): Boolean {
    // With both sets null, every child list passes, including an empty one.
    if (membershipIds == null && profileIds == null) {
        return true
    }
    // The first matching child returns true, and an empty list returns false.
    for (child in children) {
        if (membershipIds?.contains(child.membershipId) ?: false) {
            return true
        }
        // A child without a profile id never matches on profile.
        if (profileIds != null && child.profileId?.let(profileIds::contains) == true) {
            return true
        }
    }
    return false
}
