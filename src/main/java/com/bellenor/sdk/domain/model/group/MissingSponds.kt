/*
 * Groups series and events into one parcelable value that is empty by default, with each entry
 * carrying its heading and group name.
 */
package com.bellenor.sdk.domain.model.group

import android.os.Parcelable
import com.bellenor.sdk.domain.model.series.RepeatInterval
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.util.parcel.InstantParceler
import kotlinx.datetime.Instant
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

@Parcelize
data class MissingSponds(
    val series: List<Series> = emptyList(),
    val events: List<Event> = emptyList(),
) : Parcelable {
    /**
     * True only when both lists are empty. For example, one series and no events gives false.
     */
    val isEmpty: Boolean
        get() = series.isEmpty() && events.isEmpty()

    val isNotEmpty: Boolean
        get() = !isEmpty

    @Parcelize
    @TypeParceler<Instant, InstantParceler>()
    /**
     * A second registration for the nullable type is needed for lastStart. Without it, parcelize
     * would not route Instant? through InstantParceler.
     */
    @TypeParceler<Instant?, InstantParceler>()
    data class Series(
        val id: String,
        val interval: RepeatInterval,
        val heading: String,
        val groupName: String,
        val nextStart: Instant,
        val lastStart: Instant?,
    ) : Parcelable

    @Parcelize
    @TypeParceler<Instant, InstantParceler>()
    /**
     * Event has only a non-null Instant, so one parceler registration covers it.
     */
    data class Event(
        val id: String,
        val type: BellenorType,
        val heading: String,
        val groupName: String,
        val startTimestamp: Instant,
    ) : Parcelable
}
