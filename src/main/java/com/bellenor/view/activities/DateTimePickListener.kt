/*
 * Adapts the date-time picker listener to plain callbacks: only the picked timestamp reaches
 * onSet, and removal runs onRemove if one was given.
 */
package com.bellenor.view.activities

import com.bellenor.view.dialogs.TimeAndDatePickerDialog

class DateTimePickListener(private val onSet: (Long) -> Unit, private val onRemove: Runnable?) : TimeAndDatePickerDialog.OnDateTimeSetListener {

    override fun onDateTimeSet(timestamp: Long, year: Int, monthOfYear: Int, dayOfMonth: Int, hh: Int, mm: Int) {
        onSet(timestamp)
    }

    override fun onRemoveDateTime() {
        onRemove?.run()
    }
}
