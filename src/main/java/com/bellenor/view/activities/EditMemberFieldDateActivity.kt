/*
 * Lets a subclass edit a date-valued member field with a DatePicker. onDataLoaded parses the
 * subclass's stored value, or a default date when parsing gives null, into year, zero-based month
 * and day. The picker's listener keeps those three fields current, and fieldDateValue formats them
 * back for saving. Subclasses can offer removal by overriding canRemoveDate and eRemove.
 */
package com.bellenor.view.activities

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.DatePicker
import androidx.annotation.CallSuper
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.entities.MemberFieldsDef
import com.bellenor.model.entities.Membership
import com.bellenor.sdk.domain.session.Me
import com.bellenor.bellenor.R
import com.bellenor.utils.DatetimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale

abstract class EditMemberFieldDateActivity : EditMemberFieldValueActivity() {

    override val contentViewResourceId = R.layout.activity_edit_member_field_date

    private var datePicker: DatePicker? = null
    private var removeButton: View? = null

    /**
     * These hold 1970, month 0, day 0 until onDataLoaded replaces them with the loaded date.
     */
    private var mYear: Int = 1970
    private var mMonthOfYear: Int = 0
    private var mDayOfMonth: Int = 0

    abstract fun getFieldDateValue(membership: Membership): String?

    override fun onCreated(savedInstanceState: Bundle?) {
        super.onCreated(savedInstanceState)

        datePicker = findViewById(R.id.date_picker)
        removeButton = findViewById(R.id.button_remove)
    }

    @CallSuper
    override fun onDataLoaded(group: GroupSummary, membership: Membership, fieldsDef: MemberFieldsDef) {
        // An existing date may be removed; a missing one falls back to the default date
        val date = DatetimeFormatter.getDefault().parseStandardDate(getFieldDateValue(membership))?.also {
            // The remove button is shown only for a date that parsed; a default date can't be
            // removed.
            if (canRemoveDate(membership, fieldsDef)) {
                removeButton?.visibility = View.VISIBLE
                removeButton?.setOnClickListener { eRemove() }
            }
        } ?: createDefaultDate()

        // The date is split into fields in Me.timeZone, so an instant near midnight may fall on a
        // different day than in the device's zone.
        val cal = GregorianCalendar(Me.timeZone, Locale.getDefault())
        cal.time = date

        mYear = cal.get(Calendar.YEAR)
        mMonthOfYear = cal.get(Calendar.MONTH)
        mDayOfMonth = cal.get(Calendar.DAY_OF_MONTH)

        // The listener writes each change back into the fields that fieldDateValue reads, so
        // saving never has to query the picker.
        datePicker?.init(mYear, mMonthOfYear, mDayOfMonth) { _, year, monthOfYear, dayOfMonth ->
            mYear = year
            mMonthOfYear = monthOfYear
            mDayOfMonth = dayOfMonth
        }

        // This keeps the picker's inner fields from taking focus.
        datePicker?.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
    }

    /**
     * Picking 5 March 2001 stores 2001, 2, 5, with the month still zero-based when passed to
     * formatStandardDate.
     */
    val fieldDateValue: String
        get() = DatetimeFormatter.getDefault().formatStandardDate(mYear, mMonthOfYear, mDayOfMonth)

    open fun createDefaultDate(): Date = Date()

    open fun canRemoveDate(membership: Membership, fieldsDef: MemberFieldsDef) = false

    open fun eRemove() = Unit

}
