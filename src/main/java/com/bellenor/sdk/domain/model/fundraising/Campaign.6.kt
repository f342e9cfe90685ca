package com.bellenor.sdk.domain.model.fundraising

import android.os.Parcelable
import java.text.Collator
import java.util.Comparator
import java.util.Locale
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

@Serializable
class Campaign(
    private val id: String,
) {

    /**
     * Defaults let decoding succeed when fields are absent.
     */
    @Serializable
    @Parcelize
    data class Participant(
        val id: String = "",
        val name: String = "",
        val revenue: Long = 0,
        val profit: Long = 0,
    ) : Parcelable {

        // Orders by profit, highest first, then by name in the default locale's collation.
        class ParticipantComparator : Comparator<Participant> {
            /**
             * Locale is read once at construction; later default-locale changes are ignored.
             */
            private val collator = Collator.getInstance(Locale.getDefault())

            override fun compare(
                o1: Participant,
                o2: Participant,
            ) = when {
                // o2 comes first so larger profit sorts first; compareTo avoids Long subtraction
                // overflow.
                o1.profit != o2.profit -> o2.profit.compareTo(o1.profit)
                else -> collator.compare(o1.name, o2.name)
            }
        }
    }

    @Serializable
    @Parcelize
    data class Contact(
        val name: String = "",
        val email: String = "",
        val phoneNumber: String = "",
        val imageUrl: String = "",
    ) : Parcelable
}
