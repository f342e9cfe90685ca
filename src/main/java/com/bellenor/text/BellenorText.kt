/*
 * Builds an event's hosts label from a list of profiles. It returns either a bare, comma-joined
 * list of names or a sentence with a prefix, built from string resources. One profile gives a
 * single name. Two profiles without a prefix give a pair. Every other case shows at most two names
 * plus a count of the rest. A profile flagged isSelf is shown with the general "you" string
 * instead of its display name.
 */
package com.bellenor.text

import android.content.Context
import com.bellenor.model.IProfile
import com.bellenor.bellenor.R
import com.bellenor.utils.StringUtils

object BellenorText {

    @JvmStatic
    fun getHostNames(context: Context, profiles: List<IProfile>?, withPrefix: Boolean): CharSequence? {
        // A null or empty list returns null, so callers must handle a missing label.
        if (!profiles.isNullOrEmpty()) {
            val resources = context.resources
            val n = profiles.size
            if (n == 1) {
                val hostName = if (profiles[0].isSelf) {
                    resources.getString(R.string.general_you)
                } else {
                    profiles[0].displayName
                }
                return if (withPrefix) context.getString(R.string.event_host_one, StringUtils.notNull(hostName)) else hostName
            } else if (n == 2 && !withPrefix) {
                val p1 = profiles[0]
                val p2 = profiles[1]
                if (p1.isSelf) {
                    return "${resources.getString(R.string.general_you)}, ${p2.displayName}"
                } else if (p2.isSelf) {
                    return "${resources.getString(R.string.general_you)}, ${p1.displayName}"
                } else {
                    return "${p1.displayName}, ${p2.displayName}"
                }
            } else {
                var containsMe = false
                var host1: String? = null
                var host2: String? = null
                // Keeps the first two non-self display names in list order; any later names are
                // dropped and only counted through n.
                for (profile in profiles) {
                    if (profile.isSelf) {
                        containsMe = true
                    } else if (host1 == null) {
                        host1 = profile.displayName
                    } else if (host2 == null) {
                        host2 = profile.displayName
                    }
                }
                return if (withPrefix) {
                    if (containsMe) {
                        // The count excludes the one host who is named; for example, four hosts
                        // including the user give "3".
                        context.getString(R.string.event_host_you_and_many, (n - 1).toString())
                    } else {
                        context.getString(R.string.event_host_many, host1, (n - 1).toString())
                    }
                } else {
                    if (containsMe) {
                        // The plural quantity is the number of hosts beyond the two mentioned; for
                        // example, five hosts give n - 2 = 3.
                        resources.getQuantityString(R.plurals.compose_event_hosts_value_you_and_more_than_2, n - 2, n - 2, host1)
                    } else {
                        resources.getQuantityString(R.plurals.compose_event_hosts_value_more_than_2, n - 2, n - 2, host1, host2)
                    }
                }
            }
        } else {
            return null
        }
    }
}
