/*
 * Writes a MissingSponds holding two series and one event to an Android Parcel under Robolectric.
 * It reads the object back and requires it to equal the original. Finally it checks that an
 * instance built with defaults reports isEmpty.
 */
package com.bellenor.sdk.domain.model.group

import android.app.Application
import android.os.Parcel
import com.bellenor.sdk.domain.model.bellenor.BellenorType
import com.bellenor.sdk.domain.model.series.RepeatInterval
import kotlinx.datetime.Instant
import kotlinx.parcelize.parcelableCreator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MissingSpondsTest {

    @Test
    fun parcelKeepsSeriesAndEventsWithNullableLastStart() {
        // The instant has a non-zero millisecond part, so equality fails if parcelling drops
        // milliseconds.
        val start = Instant.fromEpochMilliseconds(1_700_000_000_123L)
        // Series s1 has a null last start and s2 a real one, covering both cases of the nullable
        // field.
        val original = MissingSponds(
            series = listOf(
                MissingSponds.Series("s1", RepeatInterval.WEEKLY, "Training", "Team", start, null),
                MissingSponds.Series("s2", RepeatInterval.WEEKLY, "Match", "Team", start, start),
            ),
            events = listOf(MissingSponds.Event("e1", BellenorType.values().first(), "Cup", "Team", start)),
        )
        // The obtained parcel is recycled in the finally block, even when the write or an
        // assertion throws.
        val parcel = Parcel.obtain()
        try {
            original.writeToParcel(parcel, 0)
            // The read position is rewound to 0 after writing. Without this, createFromParcel
            // would start reading at the end of the data.
            parcel.setDataPosition(0)
            // parcelableCreator looks up the CREATOR that kotlinx.parcelize generates for
            // MissingSponds.
            val restored = parcelableCreator<MissingSponds>().createFromParcel(parcel)
            assertEquals(original, restored)
        } finally {
            parcel.recycle()
        }
        // A MissingSponds built with all defaults reports isEmpty.
        assertTrue(MissingSponds().isEmpty)
    }
}
