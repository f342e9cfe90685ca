/*
 * Wraps a NativeDateTimeFormatter so that every format call on one instance runs under that
 * instance's lock. Builder records optional styles and field formats. build() makes one formatter
 * from them, and buildPool() freezes them into a Pool that creates formatters on demand for each
 * locale and time zone. The Pool keeps a two-level map guarded by a lock. It also keeps a
 * lock-free cached reference to the formatter for the current default locale and zone, so the
 * common case skips the lock. createNativeFormatter decides between a pattern made of field
 * formats and the date and time styles.
 */
package com.bellenor.sdk.util.time.format

import com.bellenor.sdk.util.SystemUtil
import com.bellenor.sdk.util.getDefaultLocale
import java.util.Locale
import java.util.concurrent.atomic.AtomicReference
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone

class DateTimeFormatter
private constructor(
    private val nativeFormatter: NativeDateTimeFormatter
) : Formatter {
    // The lock is per instance, so formatters taken from a Pool for different locales or zones do
    // not block each other.
    private val lock = Any()

    // This is read from the native formatter on each access; Pool.get compares it with the
    // requested locale.
    val locale: Locale by nativeFormatter::locale

    val timeZone: TimeZone by nativeFormatter::timeZone

    override fun format(dateTime: LocalDateTime): String = synchronized(lock) {
        nativeFormatter.format(dateTime)
    }

    override fun format(date: LocalDate): String = synchronized(lock) {
        nativeFormatter.format(date)
    }

    override fun format(instant: Instant): String = synchronized(lock) {
        nativeFormatter.format(instant)
    }

    override fun format(epochMillis: Long): String = synchronized(lock) {
        nativeFormatter.format(epochMillis)
    }

    // The result is not taken under the lock, unlike the format calls.
    override fun toString(): String = nativeFormatter.toString()

    // A null field means the value was not set. build() falls back to the defaults, and
    // createNativeFormatter treats it as absent.
    class Builder {
        private var locale: Locale? = null
        private var timeZone: TimeZone? = null
        private var dateStyle: FormatStyle? = null
        private var timeStyle: FormatStyle? = null
        private var dayOfWeekFormat: DayOfWeekFormat? = null
        private var dayOfMonthFormat: DayOfMonthFormat? = null
        private var monthFormat: MonthFormat? = null
        private var yearFormat: YearFormat? = null
        private var hourFormat: HourFormat? = null
        private var minuteFormat: MinuteFormat? = null
        // This copies the companion's global flag when the Builder is created. Later changes to
        // the global do not reach this builder; only hourFormat(Boolean) changes it.
        private var is24HourFormat = DateTimeFormatter.is24HourFormat

        fun locale(locale: Locale): Builder = apply {
            this.locale = locale
        }

        fun timeZone(timeZone: TimeZone): Builder = apply {
            this.timeZone = timeZone
        }

        fun dateStyle(style: FormatStyle): Builder = apply {
            this.dateStyle = style
        }

        fun timeStyle(style: FormatStyle): Builder = apply {
            this.timeStyle = style
        }

        fun dayOfWeek(format: DayOfWeekFormat): Builder = apply {
            this.dayOfWeekFormat = format
        }

        fun dayOfMonth(format: DayOfMonthFormat): Builder = apply {
            this.dayOfMonthFormat = format
        }

        fun month(format: MonthFormat): Builder = apply {
            this.monthFormat = format
        }

        fun year(format: YearFormat): Builder = apply {
            this.yearFormat = format
        }

        fun hour(format: HourFormat): Builder = apply {
            this.hourFormat = format
        }

        fun minute(format: MinuteFormat): Builder = apply {
            this.minuteFormat = format
        }

        fun hourFormat(is24Hour: Boolean): Builder = apply {
            is24HourFormat = is24Hour
        }

        // The default locale and time zone are read at build time, not when the Builder is
        // created.
        fun build(): DateTimeFormatter = DateTimeFormatter(createNativeFormatter(
            locale ?: getDefaultLocale(),
            timeZone ?: defaultTimeZone(),
            dateStyle,
            timeStyle,
            dayOfWeekFormat,
            dayOfMonthFormat,
            monthFormat,
            yearFormat,
            hourFormat,
            minuteFormat,
            is24HourFormat
        ))

        fun buildPool(): DateTimeFormatter.Pool {
            // These locals freeze the settings at buildPool time, so later Builder calls do not
            // change an existing pool. The Builder's locale and timeZone are not used here; each
            // pool entry takes them from the get arguments.
            val dateStyle = dateStyle
            val timeStyle = timeStyle
            val dayOfWeekFormat = this.dayOfWeekFormat
            val dayOfMonthFormat = dayOfMonthFormat
            val monthFormat = monthFormat
            val yearFormat = yearFormat
            val hourFormat = this.hourFormat
            val minuteFormat = this.minuteFormat
            val is24HourFormat = is24HourFormat
            return DateTimeFormatter.Pool { locale, timeZone ->
                val nativeFormatter = createNativeFormatter(
                    locale,
                    timeZone,
                    dateStyle,
                    timeStyle,
                    dayOfWeekFormat,
                    dayOfMonthFormat,
                    monthFormat,
                    yearFormat,
                    hourFormat,
                    minuteFormat,
                    is24HourFormat
                )
                DateTimeFormatter(nativeFormatter)
            }
        }
    }

    class Pool(
        private val factory: (Locale, TimeZone) -> DateTimeFormatter
    ) : Formatter.Pool {
        /**
         * The outer key is the time zone id and the inner key is the locale. The factory runs at
         * most once for each pair.
         */
        private val instanceMap = HashMap<String, MutableMap<Locale, DateTimeFormatter>>()
        /**
         * This holds the formatter most recently requested for the defaults that were current at
         * that moment.
         */
        private var cacheRef = AtomicReference<DateTimeFormatter>()
        private val lock = Any()

        /**
         * The defaults are read on every call, so a change of default locale or zone leads to a
         * different formatter.
         */
        override fun get(): Formatter {
            return get(getDefaultLocale(), defaultTimeZone())
        }

        override fun format(dateTime: LocalDateTime): String {
            return get().format(dateTime)
        }

        override fun format(date: LocalDate): String = get().format(date)

        override fun format(instant: Instant): String = get().format(instant)

        override fun format(epochMillis: Long): String = get().format(epochMillis)

        operator fun get(locale: Locale, timeZone: TimeZone): DateTimeFormatter {
            // Fast path: the cached formatter for the default locale and time zone.
            cacheRef.get().let {
                // The fast path returns the cached formatter whenever the arguments match its
                // locale and zone id, whether or not those are still the defaults. On a mismatch,
                // control falls through to the locked lookup.
                if (it != null && it.locale == locale && it.timeZone.id == timeZone.id) {
                    return it
                }
            }

            // The HashMaps are not thread-safe, so every read and write of instanceMap happens
            // inside this lock.
            return synchronized(lock) {
                val instance = instanceMap.getOrPut(timeZone.id) {
                    HashMap()
                }.getOrPut(locale) {
                    factory(locale, timeZone)
                }
                // The cache is replaced only when the requested pair equals the current defaults.
                // For example, after the default locale changes from en to fr, the first get(fr,
                // zone) call stores the fr formatter in the cache.
                if (locale == getDefaultLocale() && timeZone.id == defaultTimeZone().id) {
                    cacheRef.set(instance)
                }
                instance
            }
        }
    }

    companion object {
        /**
         * This global flag is volatile so that Builders created on any thread see the latest
         * value.
         */
        @Volatile
        var is24HourFormat = true

        // Explicit field formats take precedence over the date and time styles.
        private fun createNativeFormatter(
            locale: Locale,
            timeZone: TimeZone,
            dateStyle: FormatStyle?,
            timeStyle: FormatStyle?,
            dayOfWeekFormat: DayOfWeekFormat?,
            dayOfMonthFormat: DayOfMonthFormat?,
            monthFormat: MonthFormat?,
            yearFormat: YearFormat?,
            hourFormat: HourFormat?,
            minuteFormat: MinuteFormat?,
            is24HourFormat: Boolean,
        ) = if (dayOfWeekFormat != null ||
            dayOfMonthFormat != null ||
            monthFormat != null ||
            yearFormat != null ||
            hourFormat != null ||
            minuteFormat != null
        ) {
            // Pieces are appended in a fixed order: weekday, day of month, month, year, then time.
            // No separator is inserted between them; for example, EEE followed by d yields the
            // pattern EEEd.
            val stringBuilder = StringBuilder()
            dayOfWeekFormat?.let {
                stringBuilder.append(patternOf(it))
            }
            dayOfMonthFormat?.let {
                stringBuilder.append(patternOf(it))
            }
            monthFormat?.let {
                stringBuilder.append(patternOf(it))
            }
            yearFormat?.let {
                stringBuilder.append(it.patternOf())
            }
            // One time piece is added when either the hour or the minute format is set, and the
            // other may be null.
            if (hourFormat != null || minuteFormat != null) {
                stringBuilder.append(patternOf(hourFormat, minuteFormat, is24HourFormat))
            }
            // The styles are passed as null here, so dateStyle and timeStyle are ignored whenever
            // any field format is set.
            NativeDateTimeFormatter(
                null,
                null,
                stringBuilder.toString(),
                locale,
                timeZone
            )
        } else {
            // This branch uses an empty pattern together with the styles, and both styles may be
            // null.
            NativeDateTimeFormatter(
                dateStyle,
                timeStyle,
                "",
                locale,
                timeZone
            )
        }

        /**
         * The system time zone is read on each call, not stored.
         */
        private fun defaultTimeZone(): TimeZone = SystemUtil.currentTimeZone()
    }
}
