/*
 * Builds an event's hosts label from ProfileContext entries. It spots the current user by passing
 * each profileId to Me.test rather than reading a flag. withPrefix defaults to false, so Kotlin
 * callers get the bare list unless they ask for the sentence form. One host gives a single name.
 * Two hosts without a prefix give a comma pair, with "you" first when the user is present. Every
 * other case shows at most two names and a count.
 */
package com.bellenor.text

import android.content.Context
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.utils.StringUtils

object HostNames {

    @JvmStatic
    fun build(context: Context, profiles: List<ProfileContext>?, withPrefix: Boolean = false): CharSequence? {
        // A null or empty list yields null.
        if (!profiles.isNullOrEmpty()) {
            val resources = context.resources
            val count = profiles.size
            if (count == 1) {
                val profile = profiles.first()
                val hostName: String?
                if (Me.test(profile.profileId)) {
                    hostName = context.getString(R.string.general_you)
                } else {
                    hostName = profile.displayName
                }
                return if (withPrefix) {
                    context.getString(R.string.event_host_one, StringUtils.notNull(hostName))
                } else {
                    hostName
                }
            } else if (count == 2 && !withPrefix) {
                val profile1 = profiles[0]
                val profile2 = profiles[1]
                if (Me.test(profile1.profileId)) {
                    return "${resources.getString(R.string.general_you)}, ${profile2.displayName}"
                } else if (Me.test(profile2.profileId)) {
                    return "${resources.getString(R.string.general_you)}, ${profile1.displayName}"
                } else {
                    return "${profile1.displayName}, ${profile2.displayName}"
                }
            } else {
                var containsMe = false
                var host1: String? = null
                var host2: String? = null
                // Only the first two non-self names are kept; the user's entry is only flagged,
                // yet it still counts in count.
                profiles.forEach { profile ->
                    if (Me.test(profile.profileId)) {
                        containsMe = true
                    } else if (host1 == null) {
                        host1 = profile.displayName
                    } else if (host2 == null) {
                        host2 = profile.displayName
                    }
                }
                if (withPrefix) {
                    if (containsMe) {
                        // The count covers everyone but the user; for example, four hosts
                        // including the user give "3".
                        return context.getString(R.string.event_host_you_and_many, (count - 1).toString())
                    } else {
                        return context.getString(R.string.event_host_many, host1, (count - 1).toString())
                    }
                } else {
                    if (containsMe) {
                        // The quantity and the number filled in are the hosts beyond the two
                        // mentioned; for example, three hosts give 1, which picks the plural
                        // category for one.
                        return resources.getQuantityString(R.plurals.compose_event_hosts_value_you_and_more_than_2, count - 2, count - 2, host1)
                    } else {
                        return resources.getQuantityString(R.plurals.compose_event_hosts_value_more_than_2, count - 2, count - 2, host1, host2)
                    }
                }
            }
        } else {
            return null
        }
    }
}
