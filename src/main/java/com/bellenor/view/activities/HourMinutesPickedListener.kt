/*
 * Turns a picked hours-and-minutes value into a total count of minutes for onSet.
 */
package com.bellenor.view.activities

import com.bellenor.view.dialogs.HourMinutesPickerDialog

class HourMinutesPickedListener(private val onSet: (Int) -> Unit) : HourMinutesPickerDialog.OnHourMinutesPickedListener {

    override fun onHourMinutesPicked(hours: Int, minutes: Int) {
        // For example, 2 hours and 30 minutes gives 2 * 60 + 30 = 150.
        onSet(hours * 60 + minutes)
    }
}
