/*
 * Lets the user pick a start date for a fundraising campaign within an allowed range, and returns
 * that date with a duration in days to the caller. onCreate reads the template passed in by
 * createIntent, works out the allowed date range and the daily start and end times (super draw
 * templates override them), then picks and clamps a first date for the picker. Each pick is
 * checked again by the validator, recomputes the duration and rewrites the footer with the
 * resulting period. Leaving by the back button or the extended FAB stores the result only if the
 * current date is valid.
 */
package com.bellenor.view.activities.fundraising.campaign

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.DatePicker
import android.widget.TextView
import com.bellenor.sdk.domain.model.fundraising.CampaignTemplate
import com.bellenor.sdk.domain.model.fundraising.CampaignType
import com.bellenor.sdk.domain.session.Me
import com.bellenor.sdk.ui.navigation.putLargeData
import com.bellenor.sdk.util.time.atStartOfDay
import com.bellenor.sdk.util.time.now
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.ActivityCampaignComposePeriodBinding
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.DatetimeValidator
import com.bellenor.view.activities.AbstractBellenorActivity
import kotlinx.datetime.Clock
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.daysUntil
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime

class CampaignComposePeriodActivity : AbstractBellenorActivity() {
    private val template: CampaignTemplate? by lazy {
        getLargeData("serializable_campaign_template") as CampaignTemplate?
    }
    /**
     * Dates and times are resolved in the session user's time zone, not the device's, so ranges
     * and period texts match the user's settings.
     */
    private val timeZone: TimeZone by lazy { TimeZone.of(Me.timeZone.id) }

    private lateinit var binding: ActivityCampaignComposePeriodBinding

    private val datetimeFormatter: DatetimeFormatter = DatetimeFormatter.getDefault()
    private var minStartDate: LocalDate? = null
    private var maxStartDate: LocalDate? = null
    /**
     * Set only for a super draw whose earliest start time is still ahead; it is the time of day
     * that start opens.
     */
    private var superDrawStartTime: LocalTime? = null
    private var startTime: LocalTime? = null
    private var endTime: LocalTime? = null
    /**
     * Stays 0 until updateDuration runs for the first picked date.
     */
    private var duration: Int = 0
    private var validDate: Boolean = false
    private var validator: DatetimeValidator? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCampaignComposePeriodBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initializeBaseViews()
        // Every later step dereferences the template with !!, so the activity finishes here before
        // any of them can run on a missing template.
        if (template == null) {
            finish()
            return
        }
        calculateMinAndMaxStartDate()
        // Must run before calculateSuperDrawStartEndTime, which overwrites endTime with the draw
        // time for super draws.
        calculateStartAndEndTime()
        calculateSuperDrawStartEndTime()
        refreshHeaderText()
        val selectDate = calculateStartDate()
        // The range bounds are the allowed dates at start of day, in milliseconds in the user's
        // zone.
        validator = DatetimeValidator(getTimeMillis(minStartDate), getTimeMillis(maxStartDate))
        validDate = validator!!.validate(getTimeMillis(selectDate))
        // DatePicker months are zero-based, so the one-based month number is lowered by one here.
        binding.datePicker.init(
            selectDate.year,
            selectDate.monthNumber - 1,
            selectDate.dayOfMonth,
            ::onDateSelected,
        )
        updateSelectDate(selectDate.year, selectDate.monthNumber, selectDate.dayOfMonth, binding.dateFooter)
        setHasExtendedFab()
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The result is stored before the base class finishes the activity, so the caller receives
        // it.
        saveResult()
        super.onBackPressed()
    }

    override fun onExtendedFabClick() {
        saveResult()
        finish()
    }

    private fun onDateSelected(picker: DatePicker, year: Int, monthOfYear: Int, dayOfMonth: Int) {
        // The validator gets the picker's zero-based month; updateSelectDate below expects a
        // one-based month, hence the + 1.
        setDateValid(validator!!.validate(year, monthOfYear, dayOfMonth))
        updateSelectDate(year, monthOfYear + 1, dayOfMonth, binding.dateFooter)
    }

    /**
     * For a super draw whose earliest start time is still ahead, the allowed start dates
     * come from the super draw's start time range instead of the template's.
     */
    private fun calculateMinAndMaxStartDate() {
        val template = template!!
        minStartDate = template.minStartDate
        maxStartDate = template.maxStartDate
        val superDrawInfo: CampaignTemplate.SuperDraw? = template.superDrawInfo
        if (template.type == CampaignType.SUPER_DRAW && superDrawInfo != null) {
            val minStartTime: Instant = superDrawInfo.minStartTime
            val maxStartTime: Instant = superDrawInfo.maxStartTime
            val now: Instant = Clock.System.now()
            if (minStartTime > now) {
                // Both bounds switch only while the super draw has not opened; once it has, the
                // template's own range applies.
                minStartDate = minStartTime.toLocalDateTime(timeZone).date
                maxStartDate = maxStartTime.toLocalDateTime(timeZone).date
            }
        }
    }

    private fun calculateStartAndEndTime() {
        startTime = template!!.startTime
        endTime = template!!.endTime
    }

    private fun calculateSuperDrawStartEndTime() {
        val template = template!!
        val superDrawInfo: CampaignTemplate.SuperDraw? = template.superDrawInfo
        if (template.type == CampaignType.SUPER_DRAW && superDrawInfo != null) {
            if (superDrawInfo.minStartTime > Clock.System.now()) {
                superDrawStartTime = superDrawInfo.minStartTime.toLocalDateTime(timeZone).time
            }
            // For a super draw, the period always ends at the draw's time of day, even after it
            // has opened.
            endTime = superDrawInfo.drawTime.toLocalDateTime(timeZone).time
        }
    }

    /**
     * Picks the requested start date (or today), clamped to the allowed start date range.
     */
    private fun calculateStartDate(): LocalDate {
        val dateParam = intent.getStringExtra(EXTRA_CAMPAIGN_START_DATE)
        var selectDate: LocalDate = LocalDate.now(timeZone)
        // An unparseable date is ignored and today is kept.
        if (dateParam.isNullOrEmpty().not()) {
            runCatching { LocalDate.parse(dateParam!!) }.getOrNull()?.let { selectDate = it }
        }
        val template = template!!
        val superDrawInfo: CampaignTemplate.SuperDraw? = template.superDrawInfo
        if (template.type == CampaignType.SUPER_DRAW && superDrawInfo != null) {
            val minStartTime: Instant = superDrawInfo.minStartTime
            // Only when the caller passed no date does a not-yet-open super draw default to its
            // opening day.
            if (minStartTime > Clock.System.now() && dateParam.isNullOrEmpty()) {
                selectDate = minStartTime.toLocalDateTime(timeZone).date
            }
        }
        // Needs the bounds from calculateMinAndMaxStartDate. A date before the range becomes the
        // first allowed day, and one after it becomes the last.
        if (selectDate < minStartDate!!) {
            selectDate = minStartDate!!
        } else if (selectDate > maxStartDate!!) {
            selectDate = maxStartDate!!
        }
        return selectDate
    }

    private fun refreshHeaderText() {
        val maxStartMonths = template!!.maxStartMonths
        // "single" means the earliest allowed start is exactly tomorrow, and fixedPeriod means the
        // template gives no positive month count. Together they choose one of four header texts.
        val single = minStartDate!! == (LocalDate.now(timeZone).plus(1, DateTimeUnit.DAY))
        val fixedPeriod = maxStartMonths <= 0
        val startDate = getTimeMillis(minStartDate)
        val endDate = getTimeMillis(maxStartDate)
        binding.dateHeader.text = when {
            single && fixedPeriod -> getString(
                R.string.fc_date_information_fixed_tomorrow,
                datetimeFormatter.formatDateOfBirth(endDate)
            )

            single -> resources.getQuantityString(
                R.plurals.fc_date_information_ongoing_tomorrow,
                maxStartMonths,
                maxStartMonths
            )

            fixedPeriod -> getString(
                R.string.fc_date_information_fixed,
                "${datetimeFormatter.formatDateOfBirth(startDate)} - ${
                    datetimeFormatter.formatDateOfBirth(endDate)
                }"
            )

            else -> resources.getQuantityString(
                R.plurals.fc_date_information_ongoing,
                maxStartMonths,
                datetimeFormatter.formatDateOfBirth(startDate),
                maxStartMonths
            )
        }
    }

    private fun getTimeMillis(date: LocalDate?): Long {
        // A missing date maps to 0 rather than failing.
        if (date == null) return 0L
        val dateTime: LocalDateTime = date.atStartOfDay()
        return dateTime.toInstant(timeZone).toEpochMilliseconds()
    }

    private fun getPeriodDescription(
        year: Int,
        monthOfYear: Int,
        dayOfMonth: Int,
        days: Int,
        startTime: LocalTime,
        endTime: LocalTime
    ): String {
        val localDate = LocalDate(year, monthOfYear, dayOfMonth)
        // The period starts on the chosen day at startTime and ends "days" days later at endTime.
        // For example, a pick with 7 days ends a week after the start day at endTime.
        val startAt: Long = localDate.atTime(startTime).toInstant(timeZone).toEpochMilliseconds()
        val startDateStr: String = datetimeFormatter.formatFull(startAt)

        val endDate: Long = localDate
            .plus(days, DateTimeUnit.DAY)
            .atTime(endTime)
            .toInstant(timeZone).toEpochMilliseconds()
        val endDateStr: String = datetimeFormatter.formatFull(endDate)

        return if (template?.type == CampaignType.SUPER_DRAW) {
            getString(R.string.fc_period_description_2_superdraw, startDateStr, days, endDateStr)
        } else {
            getString(R.string.fc_period_description_2, startDateStr, days, endDateStr)
        }
    }

    private fun getStartTime(year: Int, monthOfYear: Int, dayOfMonth: Int): LocalTime? {
        val template = template
        // On the first allowed day of a not-yet-open super draw, the period starts at the draw's
        // opening time; any later day uses the template's start time.
        return if (template?.type == CampaignType.SUPER_DRAW && superDrawStartTime != null) {
            if (isSelectFirstDay(year, monthOfYear, dayOfMonth)) {
                superDrawStartTime
            } else {
                startTime
            }
        } else {
            startTime
        }
    }

    private fun isSelectFirstDay(year: Int, monthOfYear: Int, dayOfMonth: Int): Boolean {
        val minStartDate = minStartDate ?: return false
        return minStartDate == LocalDate(year, monthOfYear, dayOfMonth)
    }

    private fun saveResult() {
        // An invalid date leaves no result set, so the caller gets the default cancelled result.
        if (validDate) {
            // The result is a copy of the launching intent, with the start date and duration
            // overwritten.
            val date = Intent(intent).apply {
                putExtra(
                    EXTRA_CAMPAIGN_START_DATE,
                    datetimeFormatter.formatStandardDate(
                        validator!!.timestamp
                    )
                )
                putExtra(EXTRA_CAMPAIGN_DURATION, duration)
            }
            setResult(RESULT_OK, date)
        }
    }

    private fun setDateValid(valid: Boolean) {
        // The extended FAB is refreshed only when the flag actually flips.
        if (validDate != valid) {
            validDate = valid
            invalidateExtendedFab()
        }
    }

    private fun updateDuration(year: Int, monthOfYear: Int, dayOfMonth: Int) {
        val template = template ?: return
        if (template.type == CampaignType.SUPER_DRAW && template.superDrawInfo != null) {
            val info: CampaignTemplate.SuperDraw = template.superDrawInfo!!
            val drawTimeMillis: Instant = info.drawTime
            // Duration counts days from the picked date to the draw's date, never below 0. For
            // example, a pick five days before the draw gives 5, and a pick after it gives 0.
            duration = LocalDate(
                year,
                monthOfYear,
                dayOfMonth
            ).daysUntil(drawTimeMillis.toLocalDateTime(timeZone).date).coerceAtLeast(0)
        } else if (template.type == CampaignType.SPOT_THE_BALL) {
            val selectedDate = LocalDate(year, monthOfYear, dayOfMonth)
            // dayOfWeek follows ISO numbering (Monday 1 to Sunday 7), so a Monday pick gives 14, a
            // Wednesday 12 and a Sunday 8.
            val daysInWeek = 15 - selectedDate.dayOfWeek.value
            duration = daysInWeek
        } else {
            duration = template.duration
        }
    }

    /**
     * monthOfYear is one-based here.
     */
    private fun updateSelectDate(year: Int, monthOfYear: Int, dayOfMonth: Int, footerView: TextView) {
        updateDuration(year, monthOfYear, dayOfMonth)
        val selectStartTime = getStartTime(year, monthOfYear, dayOfMonth)
        // The footer reads year, month and day from the validator, not from the arguments, so it
        // relies on a validate call having run first, as both callers do. When the date is
        // invalid, the footer is left unchanged.
        if (validDate && selectStartTime != null && endTime != null) {
            footerView.text = getPeriodDescription(
                validator!!.year,
                validator!!.month + 1,
                validator!!.day,
                duration,
                selectStartTime,
                endTime!!
            )
        }
    }

    companion object {

        const val EXTRA_CAMPAIGN_START_DATE = "campaign_start_date"
        const val EXTRA_CAMPAIGN_DURATION = "campaign_duration"

        @JvmStatic
        fun createIntent(context: Context, template: CampaignTemplate, startDate: String?): Intent {
            val intent = Intent(context, CampaignComposePeriodActivity::class.java)
            intent.putLargeData("serializable_campaign_template", template)
            intent.putExtra(EXTRA_CAMPAIGN_START_DATE, startDate)
            return intent
        }
    }
}
