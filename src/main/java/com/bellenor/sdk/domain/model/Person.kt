/*
 * Defines the common shape of people shown in lists, with helpers to derive a display name,
 * compare two people by their visible fields, and sort them by name. NameComparator ranks people
 * by how much name data they have, then by collated display name, then by kind.
 */
package com.bellenor.sdk.domain.model

import com.bellenor.sdk.util.NameUtil
import java.text.Collator
import java.util.Comparator
import java.util.Locale

interface Person {
    val displayName: String
    val kind: Kind

    /**
     * User's first name, used to sort in lists.
     */
    val firstName: String?

    /**
     * User's last name, used to sort in lists.
     */
    val lastName: String?
    val phoneNumber: String?
    val email: String?
    val avatar: Avatar?

    val contactMethod: ContactMethod?

    val isPending: Boolean

    val isUnableToReach: Boolean

    interface Colors {
        val colors: List<Int?>?
    }

    enum class Kind {
        MEMBERSHIP, GUARDIAN, PROFILE
    }

    companion object {
        fun resolveDisplayName(
            firstName: String?,
            lastName: String?,
            email: String?,
            phoneNumber: String?
        ): String {
            // Falls back from the joined name to a non-empty email, then a non-empty phone, else
            // an empty string.
            return NameUtil.concatName(firstName, lastName)
                ?: email?.takeIf { it.isNotEmpty() }
                ?: phoneNumber?.takeIf { it.isNotEmpty() }
                ?: ""
        }

        /**
         * Compares only displayed fields; firstName, lastName and kind are ignored, and avatars
         * match by URL alone.
         */
        fun equals(a: Person?, b: Person?): Boolean {
            if (a === b) return true
            if (a == null) return false
            if (b == null) return false

            return a.displayName == b.displayName &&
                    a.phoneNumber == b.phoneNumber &&
                    a.email == b.email &&
                    a.avatar?.url == b.avatar?.url &&
                    a.contactMethod == b.contactMethod &&
                    a.isUnableToReach == b.isUnableToReach &&
                    a.isPending == b.isPending
        }
    }

    /**
     * Order by name, persons without name last
     */
    class NameComparator : Comparator<Person> {
        /**
         * The collator takes the default locale when the comparator is created, so ordering
         * follows that locale's rules.
         */
        private val collator = Collator.getInstance(Locale.getDefault())

        override fun compare(member1: Person, member2: Person): Int {
            // Rank 0 has a first or last name, 1 only an email, 2 neither; phone is not
            // considered.
            var withoutName1 = 0
            if (member1.firstName.isNullOrEmpty()) {
                withoutName1 = if (member1.lastName.isNullOrEmpty()) {
                    if (member1.email.isNullOrEmpty()) 2 else 1
                } else {
                    0
                }
            }
            var withoutName2 = 0
            if (member2.firstName.isNullOrEmpty()) {
                withoutName2 = if (member2.lastName.isNullOrEmpty()) {
                    if (member2.email.isNullOrEmpty()) 2 else 1
                } else {
                    0
                }
            }
            if (withoutName1 == withoutName2) {
                val nameCompare = collator.compare(member1.displayName, member2.displayName)
                // Equal ranks compare display names, then Kind declaration order, e.g. MEMBERSHIP
                // before PROFILE.
                return if (nameCompare != 0) nameCompare else member1.kind.compareTo(member2.kind)
            }
            // Lower rank sorts first, so a person with only an email precedes one with neither.
            return if (withoutName1 < withoutName2) -1 else 1
        }
    }
}
