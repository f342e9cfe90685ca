/*
 * Reports removal of an hours-and-minutes value by passing 0 minutes to onSet.
 */
package com.bellenor.view.activities

import com.bellenor.view.dialogs.HourMinutesPickerDialog

class HourMinutesRemovedListener(private val onSet: (Int) -> Unit) : HourMinutesPickerDialog.OnHourMinutesRemovedListener {

    override fun onHourMinutesRemoved() {
        onSet(0)
    }
}
