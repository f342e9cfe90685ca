/*
 * Shows an alert dialog built from an inflated binding layout, closed by its OK button. When a
 * first invite time is given, the description shows that time formatted as a full date and time.
 */
package com.bellenor.view.activities

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivitySeriesCreatedBinding
import com.bellenor.sdk.util.time.format.fullDateTimeFormatter
import com.bellenor.view.helper.TextHelper
import kotlinx.datetime.Instant

class SeriesCreatedDialog(context: Context, firstInviteTime: Instant?) : AlertDialog(context) {

    val firstInviteTime: Instant?
    private val binding = ActivitySeriesCreatedBinding.inflate(layoutInflater)

    init {
        this.firstInviteTime = firstInviteTime

        setView(binding.root)

        // With a null first invite time the description is not set, so it keeps whatever text the
        // layout declares.
        firstInviteTime?.let {
            binding.description.text = TextHelper.getText(
                context.resources,
                R.string.repeating_event_composed_alert_description,
                fullDateTimeFormatter.format(firstInviteTime)
            )
        }

        binding.buttonOk.setOnClickListener { dismiss() }
    }
}
