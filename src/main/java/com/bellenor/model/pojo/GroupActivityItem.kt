/*
 * Models rows of an activity picker as either a section header or an activity entry, both
 * parcelable. ItemComparator sorts entries by name with the default locale's collation, but moves
 * the two catch-all activity keys to the end.
 */
package com.bellenor.model.pojo

import android.os.Parcelable
import java.text.Collator
import java.util.Comparator
import java.util.Locale
import kotlinx.parcelize.Parcelize

sealed interface GroupActivityItem : Parcelable {

    @Parcelize
    data class SectionHeader(val title: String) : GroupActivityItem

    @Parcelize
    data class ActivityItem(
        val activity: String,
        val name: String,
        val emoji: String?,
        val iconRes: Int? = null,
    ) : GroupActivityItem

    companion object {
        private const val ACTIVITY_KEY_OTHER_SPORTS = "other_sports"
        private const val ACTIVITY_KEY_OTHER_NON_SPORTS = "other_non_sports"
    }

    class ItemComparator : Comparator<ActivityItem> {

        /**
         * The locale is fixed when the comparator is built, so a later locale change needs a new
         * instance.
         */
        private val collator = Collator.getInstance(Locale.getDefault())

        /**
         * other_sports is tested first, so it sorts after every entry, other_non_sports included.
         * For example, Yoga, other_sports, Archery and other_non_sports sort to Archery, Yoga,
         * other_non_sports, other_sports.
         */
        override fun compare(o1: ActivityItem, o2: ActivityItem): Int =
            if (o1.activity == ACTIVITY_KEY_OTHER_SPORTS || o2.activity == ACTIVITY_KEY_OTHER_SPORTS) {
                when {
                    o1.activity == o2.activity -> 0
                    o1.activity == ACTIVITY_KEY_OTHER_SPORTS -> 1
                    else -> -1
                }
            } else if (o1.activity == ACTIVITY_KEY_OTHER_NON_SPORTS || o2.activity == ACTIVITY_KEY_OTHER_NON_SPORTS) {
                when {
                    o1.activity == o2.activity -> 0
                    o1.activity == ACTIVITY_KEY_OTHER_NON_SPORTS -> 1
                    else -> -1
                }
            } else {
                collator.compare(o1.name, o2.name)
            }
    }
}
