/*
 * Models a guardian's children as parcelable, serializable records built from a Membership, and
 * sorts them by display name using locale-aware collation rather than raw string order.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import java.text.Collator
import java.util.Comparator
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

interface GuardianFor {

    val children: List<Child>

    @Parcelize
    @Serializable
    data class Child(
        val membershipId: String,
        val profileId: String?,
        val displayName: String,
    ) : Parcelable {

        companion object {

            fun from(membership: Membership): Child = Child(
                membershipId = membership.id,
                profileId = membership.profileId,
                displayName = membership.displayName,
            )
        }
    }

    class ChildComparator : Comparator<Child> {

        /**
         * Takes the default locale when the comparator is created, so a later locale change
         * doesn't affect an existing instance.
         */
        private val collator = Collator.getInstance(Locale.getDefault())

        override fun compare(o1: Child, o2: Child): Int =
            collator.compare(o1.displayName, o2.displayName)
    }
}
