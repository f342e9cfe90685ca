/*
 * Adapts the time picker listener: a picked hour and minute go to onSet, the timestamp is dropped,
 * and removal runs onRemove if given.
 */
package com.bellenor.view.activities

import com.bellenor.view.dialogs.TimePickerDialog

class TimePickListener(private val onSet: (Int, Int) -> Unit, private val onRemove: Runnable?) : TimePickerDialog.OnTimeSetListener {

    override fun onRemoveTime() {
        onRemove?.run()
    }

    override fun onTimeSet(timestamp: Long, hh: Int, mm: Int) {
        onSet(hh, mm)
    }
}
