/*
 * Sorts profiles with a chain of comparators tried in order, where the first non-zero result
 * decides. Builder appends name, photo, online or custom comparators in call order, so earlier
 * calls outrank later ones, and build hands the list to a new ProfileComparator. The companion
 * presets build common chains, each ending with the name comparison.
 */
package com.bellenor.model.sort

import android.text.TextUtils
import com.bellenor.model.IProfile
import com.bellenor.sdk.domain.model.ContactMethod
import java.text.Collator
import java.util.ArrayList
import java.util.Comparator
import java.util.Locale
import kotlin.jvm.JvmStatic

/**
 * Comparator which sorts profiles by a chain of comparators.
 */
class ProfileComparator private constructor(comparators: List<Comparator<IProfile>>) : Comparator<IProfile> {

    /**
     * Copied, so adding to the Builder after build() does not change this comparator.
     */
    private val comparators: MutableList<Comparator<IProfile>> = ArrayList(comparators)

    /**
     * An empty chain returns 0 for every pair.
     */
    override fun compare(lhs: IProfile, rhs: IProfile): Int {
        for (cmp in comparators) {
            val result = cmp.compare(lhs, rhs)
            if (result != 0) {
                return result
            }
        }
        return 0
    }

    class NameComparator : Comparator<IProfile> {

        /**
         * The collator is fixed to the default locale when the comparator is constructed.
         */
        private val cmp = Collator.getInstance(Locale.getDefault())

        /**
         * Ranks each side 0 when realName or alias is non-empty, 1 when only email is set, and 2
         * otherwise. A lower rank sorts first, and equal ranks fall back to collating displayName,
         * with null read as empty. For example, a profile with only an email (rank 1) comes before
         * one with no name and no email (rank 2).
         */
        override fun compare(lhs: IProfile, rhs: IProfile): Int {
            var lName = 0
            if (TextUtils.isEmpty(lhs.realName) && TextUtils.isEmpty(lhs.alias)) {
                if (!TextUtils.isEmpty(lhs.email)) {
                    lName = 1
                } else {
                    lName = 2
                }
            }

            var rName = 0
            if (TextUtils.isEmpty(rhs.realName) && TextUtils.isEmpty(rhs.alias)) {
                if (!TextUtils.isEmpty(rhs.email)) {
                    rName = 1
                } else {
                    rName = 2
                }
            }

            return if (lName == rName) {
                cmp.compare(lhs.displayName.orEmpty(), rhs.displayName.orEmpty())
            } else {
                if (lName < rName) -1 else 1
            }
        }
    }

    class PhotoComparator : Comparator<IProfile> {

        override fun compare(lhs: IProfile, rhs: IProfile): Int {
            // Profiles with a non-empty photoUri sort before those without; when both or neither
            // have one, the result is 0.
            return if (!TextUtils.isEmpty(lhs.photoUri) == !TextUtils.isEmpty(rhs.photoUri)) {
                0
            } else (if (!TextUtils.isEmpty(lhs.photoUri)) -1 else 1)

        }
    }

    class OnlineComparator : Comparator<IProfile> {

        override fun compare(lhs: IProfile, rhs: IProfile): Int {
            // Profiles whose contactMethod is ContactMethod.APP sort first.
            val l = ContactMethod.APP == lhs.contactMethod
            val r = ContactMethod.APP == rhs.contactMethod
            return if (l == r) 0 else (if (l) -1 else 1)
        }
    }

    class Builder {
        private val comparators = ArrayList<Comparator<IProfile>>()

        fun custom(cmp: Comparator<IProfile>): Builder {
            comparators.add(cmp)
            return this
        }

        fun build(): ProfileComparator {
            return ProfileComparator(comparators)
        }

        fun alphabet(): Builder {
            comparators.add(NameComparator())
            return this
        }

        fun online(): Builder {
            comparators.add(OnlineComparator())
            return this
        }

        fun photo(): Builder {
            comparators.add(PhotoComparator())
            return this
        }
    }

    companion object {

        @JvmStatic
        fun alphabet(): ProfileComparator {
            return Builder().alphabet().build()
        }

        fun photoAlphabet(): ProfileComparator {
            return Builder().photo().alphabet().build()
        }

        fun onlineAlphabet(): ProfileComparator {
            return Builder().online().alphabet().build()
        }

        fun onlinePhotoAlphabet(): ProfileComparator {
            return Builder().online().photo().alphabet().build()
        }
    }
}
