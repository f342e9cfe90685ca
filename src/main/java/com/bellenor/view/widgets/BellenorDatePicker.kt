/*
 * Keeps one selected calendar date between a minimum and a maximum bound and shows it on three
 * NumberPicker wheels for day, month and year. Construction reads optional XML attributes, orders
 * the wheels, parses the bounds and the initial date, then syncs the wheels. Every later change,
 * from a wheel or from updateDate, goes through setDate to clamp, then updatePickers to rebuild
 * ranges and values, then notifyDateChanged to report. mTempDate is a scratch calendar shared by
 * parsing, the bound setters and the wheel handler, and each of them overwrites it before reading
 * it.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.BellenorDatePickerViewBinding
import com.bellenor.utils.DateUtils
import java.text.DateFormatSymbols
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Locale
import kotlin.jvm.JvmOverloads

class BellenorDatePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Called after each wheel move and after each updateDate call that changes the date. Month is
     * zero-based as in Calendar, and dayOfMonth is the month's last day while the day wheel is
     * hidden.
     */
    interface OnDateChangeListener {
        fun onDateChange(picker: BellenorDatePicker, year: Int, month: Int, dayOfMonth: Int)
    }

    private var listener: OnDateChangeListener? = null

    /**
     * Starts as now in the default locale; setDate changes only the date fields, so the time of
     * day stays the creation time until a clamp copies a bound's instant.
     */
    private var mCurrentDate: Calendar = getCalendarForLocale(null, Locale.getDefault())
    /**
     * Lower bound; the day and month wheels are narrowed only while mCurrentDate equals this
     * calendar.
     */
    private var mMinDate: Calendar
    private var mMaxDate: Calendar
    /**
     * Scratch calendar for parsing, bound comparison and wheel arithmetic; every user sets it
     * before reading it.
     */
    private var mTempDate: Calendar
    /**
     * 12 for a Gregorian calendar; sizes the month wheel in initPickers.
     */
    private var mNumberOfMonths: Int
    /**
     * Abbreviated month names indexed by Calendar.MONTH; updatePickers shows only the slice
     * between the month wheel's minValue and maxValue.
     */
    private var mShortMonths: Array<String>

    /**
     * Built on first parse with the MM/dd/yyyy pattern, so an attribute like 03/15/2020 is read as
     * 15 March 2020.
     */
    private val mDateFormat: SimpleDateFormat by lazy { createDateFormat() }

    private var isDayShown: Boolean = true
    private val binding: BellenorDatePickerViewBinding

    init {
        // Default bounds exist from the start so that setMinDate and setMaxDate have a calendar to
        // compare against on their first call; they keep the current time of day because only the
        // date fields are set.
        mMinDate = getCalendarForLocale(null, Locale.getDefault()).apply {
            set(DEFAULT_MIN_YEAR, Calendar.JANUARY, 1)
        }

        mMaxDate = getCalendarForLocale(null, Locale.getDefault()).apply {
            set(DEFAULT_MAX_YEAR, Calendar.DECEMBER, 31)
        }
        // mTempDate must exist before initDates and the bound setters write into it.
        mTempDate = mCurrentDate.clone() as Calendar
        mNumberOfMonths = mTempDate.getActualMaximum(Calendar.MONTH) + 1
        mShortMonths = DateFormatSymbols().shortMonths

        orientation = HORIZONTAL
        showDividers = SHOW_DIVIDER_MIDDLE
        // SHOW_DIVIDER_MIDDLE places this drawable only between adjacent wheels, spacing them
        // apart.
        dividerDrawable = ContextCompat.getDrawable(context, R.drawable.divider_transparent_c16)

        val inflater = LayoutInflater.from(context)
        inflater.inflate(R.layout.bellenor_date_picker_view, this, true)
        // Binding after inflating with attachToRoot true finds the pickers among this view's
        // children.
        binding = BellenorDatePickerViewBinding.bind(this)

        val attributesArray = context.obtainStyledAttributes(
            attrs,
            R.styleable.BellenorDatePicker,
            defStyleAttr,
            defStyleRes
        )
        // The day wheel stays visible unless the dayShown attribute is set to false.
        isDayShown = attributesArray.getBoolean(
            R.styleable.BellenorDatePicker_dayShown,
            true
        )

        val initDate = attributesArray.getString(R.styleable.BellenorDatePicker_initDate)
        val startDate = attributesArray.getString(R.styleable.BellenorDatePicker_startDate)
        val endDate = attributesArray.getString(R.styleable.BellenorDatePicker_endDate)
        // The strings are read out before recycle because the typed array must not be used
        // afterwards.
        attributesArray.recycle()

        // Order matters: initPickers attaches listeners and month names, initDates sets the bounds
        // and the date, and updatePickers then fits wheel ranges and values to that date.
        initPickers(isDayShown)

        initDates(startDate, endDate, initDate)

        updatePickers()
    }

    /**
     * The new calendar takes oldCalendar's instant, not its fields, or the current time when
     * oldCalendar is null.
     */
    private fun getCalendarForLocale(oldCalendar: Calendar?, locale: Locale): Calendar {
        val calendar = Calendar.getInstance(locale)
        if (oldCalendar != null) {
            calendar.timeInMillis = oldCalendar.timeInMillis
        }
        return calendar
    }

    /**
     * Returns true after writing the parsed date into outDate; null, empty or unparseable input
     * returns false and leaves outDate untouched.
     */
    private fun parseDate(date: String?, outDate: Calendar): Boolean {
        if (date.isNullOrEmpty()) return false
        try {
            outDate.time = mDateFormat.parse(date)
            return true
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return false
    }

    /**
     * Re-adds the pickers in the order of the characters from DateUtils.getDateFormatOrder. The
     * binding still holds the pickers after removeAllViews, so they can be attached again. Any
     * other character, or any exception, falls back to month, day, year.
     */
    private fun reorderPickers() {
        removeAllViews()
        //From SimpleDateFormat class:
        //The characters 'y', 'M', and 'd' are used for the year, month, and day fields.
        try {
            val order = DateUtils.getDateFormatOrder(context)
            for (c in order) {
                when (c) {
                    'y' -> addView(binding.yearPicker)
                    'M' -> addView(binding.monthPicker)
                    'd' -> addView(binding.dayPicker)
                    else -> throw IllegalArgumentException(Arrays.toString(order))
                }
            }
        } catch (e: Exception) {
            // Cleared again because a partial pass may already have added some pickers.
            removeAllViews()
            addView(binding.monthPicker)
            addView(binding.dayPicker)
            addView(binding.yearPicker)
        }
    }

    private fun initPickers(dayShown: Boolean) {
        // One listener serves all three wheels; onPickerValueChanged tells them apart by identity.
        val numberPickerChangeRouter = NumberPicker.OnValueChangeListener { pickerView, oldValue, newValue ->
            onPickerValueChanged(this, pickerView, oldValue, newValue)
        }

        reorderPickers()
        binding.dayPicker.apply {
            // Days render zero-padded, for example 5 as 05.
            setFormatter { formatTwoDigits(it) }
            setOnValueChangedListener(numberPickerChangeRouter)
            visibility = if (dayShown) View.VISIBLE else View.GONE
        }
        binding.monthPicker.apply {
            minValue = 0
            // With 12 months the wheel spans 0..11, matching Calendar.MONTH.
            maxValue = mNumberOfMonths - 1
            displayedValues = mShortMonths
            setOnValueChangedListener(numberPickerChangeRouter)
        }
        binding.yearPicker.setOnValueChangedListener(numberPickerChangeRouter)
    }

    /**
     * Keeps mCurrentDate's time of day and then clamps: a result before mMinDate or after mMaxDate
     * is replaced by that bound's exact instant, so 31 December 1899 becomes the default minimum.
     */
    private fun setDate(year: Int, month: Int, dayOfMonth: Int) {
        mCurrentDate.set(year, month, dayOfMonth)
        if (mCurrentDate.before(mMinDate)) {
            mCurrentDate.timeInMillis = mMinDate.timeInMillis
        } else if (mCurrentDate.after(mMaxDate)) {
            mCurrentDate.timeInMillis = mMaxDate.timeInMillis
        }
    }

    /**
     * Ranges are set first and values last, so each value is placed into its wheel's new range.
     */
    private fun updatePickers() {
        //Adjust day/month limits
        if (mCurrentDate == mMinDate) {
            // Calendar equality compares the instant and the calendar settings, so this branch
            // applies when mCurrentDate sits exactly on the minimum, as after setDate clamps to
            // it. A 15 March minimum gives days 15..31.
            binding.dayPicker.apply {
                minValue = mCurrentDate.get(Calendar.DAY_OF_MONTH)
                maxValue = mCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                wrapSelectorWheel = false
            }
            binding.monthPicker.apply {
                // Names are cleared before the range changes so the old array never has to fit the
                // new range; the block after these branches installs a slice that does.
                displayedValues = null
                // A March minimum gives months 2..11, with no wrap below the bound.
                minValue = mCurrentDate.get(Calendar.MONTH)
                maxValue = mCurrentDate.getActualMaximum(Calendar.MONTH)
                wrapSelectorWheel = false
            }
        } else if (mCurrentDate == mMaxDate) {
            // Mirror case at the maximum: days run from 1 to the maximum's day and months from 0
            // to the maximum's month.
            binding.dayPicker.apply {
                minValue = mCurrentDate.getActualMinimum(Calendar.DAY_OF_MONTH)
                maxValue = mCurrentDate.get(Calendar.DAY_OF_MONTH)
                wrapSelectorWheel = false
            }
            binding.monthPicker.apply {
                displayedValues = null
                minValue = mCurrentDate.getActualMinimum(Calendar.MONTH)
                maxValue = mCurrentDate.get(Calendar.MONTH)
                wrapSelectorWheel = false
            }
        } else {
            // Full month with wrapping, so a roll from the last day to 1 reaches
            // onPickerValueChanged as a step into the next month.
            binding.dayPicker.apply {
                minValue = 1
                maxValue = mCurrentDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                wrapSelectorWheel = true
            }
            binding.monthPicker.apply {
                displayedValues = null
                minValue = 0
                maxValue = 11
                wrapSelectorWheel = true
            }
        }

        // Only show the month names within the allowed range.
        binding.monthPicker.apply {
            // copyOfRange excludes its end, hence maxValue + 1; months 2..11 yield 10 names, shown
            // against values 2..11.
            displayedValues = mShortMonths.copyOfRange(minValue, maxValue + 1)
        }

        // Update year
        binding.yearPicker.apply {
            // Years always span both bounds and never wrap, 1900..2100 with the defaults.
            minValue = mMinDate.get(Calendar.YEAR)
            maxValue = mMaxDate.get(Calendar.YEAR)
            wrapSelectorWheel = false
            value = mCurrentDate.get(Calendar.YEAR)
        }

        // Update month
        binding.monthPicker.apply {
            value = mCurrentDate.get(Calendar.MONTH)
        }

        // Update day
        binding.dayPicker.apply {
            value = mCurrentDate.get(Calendar.DAY_OF_MONTH)
        }
    }

    /**
     * Falls back to 1 January of DEFAULT_MIN_YEAR, to 31 December of DEFAULT_MAX_YEAR and to the
     * current time. clear() unsets every field first, so the fallback bounds fall at midnight.
     */
    private fun initDates(startDate: String?, endDate: String?, displayDate: String?) {
        mTempDate.clear()
        if (startDate.isNullOrEmpty() || !parseDate(startDate, mTempDate)) {
            mTempDate[DEFAULT_MIN_YEAR, Calendar.JANUARY] = 1
        }
        // setMinDate reuses mTempDate and returns early when the day matches the current minimum,
        // which the default does.
        setMinDate(mTempDate.timeInMillis)

        mTempDate.clear()
        if (endDate.isNullOrEmpty() || !parseDate(endDate, mTempDate)) {
            mTempDate[DEFAULT_MAX_YEAR, Calendar.DECEMBER] = 31
        }
        setMaxDate(mTempDate.timeInMillis)

        mTempDate.clear()
        // After clear() the current time must be loaded explicitly when there is no valid display
        // date.
        if (displayDate.isNullOrEmpty() || !parseDate(displayDate, mTempDate)) {
            mTempDate.timeInMillis = System.currentTimeMillis()
        }
        // Only the date fields pass to setDate, which clamps into the bounds just set.
        setDate(mTempDate[Calendar.YEAR], mTempDate[Calendar.MONTH], mTempDate[Calendar.DAY_OF_MONTH])
    }

    /**
     * True when the year, the zero-based month or the day differs; updateDate uses it to skip
     * redundant refreshes and notifications.
     */
    private fun isNewDate(year: Int, month: Int, dayOfMonth: Int): Boolean {
        return (mCurrentDate[Calendar.YEAR] != year
                || mCurrentDate[Calendar.MONTH] != month
                || mCurrentDate[Calendar.DAY_OF_MONTH] != dayOfMonth)
    }

    private fun notifyDateChanged() {
        listener?.onDateChange(this, getYear(), getMonth(), getDayOfMonth())
    }

    /**
     * With the day wheel hidden this reports the month's last day, 29 for February 2024, rather
     * than the stored day.
     */
    fun getDayOfMonth(): Int {
        return if (isDayShown) mCurrentDate[Calendar.DAY_OF_MONTH] else mCurrentDate.getActualMaximum(
            Calendar.DAY_OF_MONTH
        )
    }

    fun getMonth(): Int {
        return mCurrentDate[Calendar.MONTH]
    }

    fun getYear(): Int {
        return mCurrentDate[Calendar.YEAR]
    }

    /**
     * Rebuilds every calendar for the locale at the same instants, refreshes the month names, then
     * redraws the wheels.
     */
    fun setLocale(locale: Locale) {
        mTempDate = getCalendarForLocale(mTempDate, locale)
        mMinDate = getCalendarForLocale(mMinDate, locale)
        mMaxDate = getCalendarForLocale(mMaxDate, locale)
        mCurrentDate = getCalendarForLocale(mCurrentDate, locale)
        mNumberOfMonths = mTempDate.getActualMaximum(Calendar.MONTH) + 1
        mShortMonths = DateFormatSymbols(locale).shortMonths
        updatePickers()
    }

    /**
     * Compares by year and day of year only, so a new instant on the same calendar day returns
     * early and the stored time of day stays as it was.
     */
    fun setMaxDate(maxDate: Long) {
        mTempDate.timeInMillis = maxDate
        if (mTempDate[Calendar.YEAR] == mMaxDate[Calendar.YEAR] && mTempDate[Calendar.DAY_OF_YEAR] == mMaxDate[Calendar.DAY_OF_YEAR]) {
            return
        }
        mMaxDate.timeInMillis = maxDate
        updatePickers()
    }

    /**
     * Uses the same day-level check as setMaxDate.
     */
    fun setMinDate(minDate: Long) {
        mTempDate.timeInMillis = minDate
        if (mTempDate[Calendar.YEAR] == mMinDate[Calendar.YEAR] && mTempDate[Calendar.DAY_OF_YEAR] == mMinDate[Calendar.DAY_OF_YEAR]) {
            return
        }
        mMinDate.timeInMillis = minDate
        updatePickers()
    }

    fun setOnDateChangeListener(listener: OnDateChangeListener) {
        this.listener = listener
    }

    /**
     * Only visibility changes; getDayOfMonth reads isDayShown on each call, so the reported day
     * switches at once, without a listener call.
     */
    fun setShowDay(showDay: Boolean) {
        if (isDayShown == showDay) {
            return
        }
        isDayShown = showDay
        binding.dayPicker.visibility = if (showDay) View.VISIBLE else View.GONE
    }

    /**
     * Month is zero-based. An unchanged date is ignored; otherwise the date is clamped, the wheels
     * are resynced and the listener is told.
     */
    fun updateDate(year: Int, month: Int, dayOfMonth: Int) {
        if (!isNewDate(year, month, dayOfMonth)) {
            return
        }
        setDate(year, month, dayOfMonth)
        updatePickers()
        notifyDateChanged()
    }

    private fun formatTwoDigits(value: Int): String = String.format("%02d", value)

    companion object {
        // Used by parseDate for the XML date attributes, with the default locale.
        private const val DATE_FORMAT: String = "MM/dd/yyyy"
        private fun createDateFormat(): SimpleDateFormat = SimpleDateFormat(DATE_FORMAT)

        private const val DEFAULT_MIN_YEAR = 1900
        private const val DEFAULT_MAX_YEAR = 2100

        // Turns a wheel move into calendar arithmetic on a copy of the current date, so rolls
        // carry into the neighbouring field. The year wheel sets YEAR directly, and the lenient
        // calendar then turns 29 February in a non-leap year into 1 March.
        private fun onPickerValueChanged(
            picker: BellenorDatePicker,
            pickerView: NumberPicker,
            oldValue: Int,
            newValue: Int
        ) {
            picker.mTempDate.timeInMillis = picker.mCurrentDate.timeInMillis

            if (pickerView == picker.binding.dayPicker) {
                val maxDayOfMonth = picker.mTempDate.getActualMaximum(Calendar.DAY_OF_MONTH)
                // A wrap between the last day and 1 counts as one step: 31 to 1 in January gives 1
                // February.
                if (oldValue == maxDayOfMonth && newValue == 1) {
                    picker.mTempDate.add(Calendar.DAY_OF_MONTH, 1)
                } else if (oldValue == 1 && newValue == maxDayOfMonth) {
                    picker.mTempDate.add(Calendar.DAY_OF_MONTH, -1)
                } else {
                    // Otherwise the difference is added, so 10 to 12 adds two days.
                    picker.mTempDate.add(Calendar.DAY_OF_MONTH, newValue - oldValue)
                }
            } else if (pickerView == picker.binding.monthPicker) {
                // A wrap from 11 to 0 adds one month, moving December into January of the next
                // year.
                if (oldValue == 11 && newValue == 0) {
                    picker.mTempDate.add(Calendar.MONTH, 1)
                } else if (oldValue == 0 && newValue == 11) {
                    picker.mTempDate.add(Calendar.MONTH, -1)
                } else {
                    picker.mTempDate.add(Calendar.MONTH, newValue - oldValue)
                }
            } else if (pickerView == picker.binding.yearPicker) {
                picker.mTempDate.set(Calendar.YEAR, newValue)
            }

            // The result is clamped into the bounds before the wheels are resynced and the
            // listener is notified.
            picker.setDate(
                picker.mTempDate[Calendar.YEAR], picker.mTempDate[Calendar.MONTH],
                picker.mTempDate[Calendar.DAY_OF_MONTH]
            )
            picker.updatePickers()
            picker.notifyDateChanged()
        }
    }
}
