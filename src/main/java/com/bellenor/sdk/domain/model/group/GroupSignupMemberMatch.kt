/*
 * Parcelable record of a member candidate in a group signup, with its guardians' names and an
 * optional membership ID. It also holds a nested comparator that orders matches by name using the
 * default locale's collation rules.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import java.text.Collator
import java.util.Comparator
import java.util.Locale
import kotlinx.parcelize.Parcelize

@Parcelize
data class GroupSignupMemberMatch(
    val name: String,
    val guardians: List<String>,
    val membershipId: String? = null,
) : Parcelable {
    class NameComparator : Comparator<GroupSignupMemberMatch> {
        /**
         * The collator is captured once per comparator, so it uses whatever default locale was set
         * when the comparator was created.
         */
        private val collator = Collator.getInstance(Locale.getDefault())

        override fun compare(
            o1: GroupSignupMemberMatch,
            o2: GroupSignupMemberMatch,
        ): Int = collator.compare(o1.name, o2.name)
    }
}
