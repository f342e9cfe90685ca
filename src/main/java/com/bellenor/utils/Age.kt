/*
 * Computes an age in years, months and days from a birth date to the current server time, using
 * default-timezone Calendars for both. The birth date is moved one day forward first. Years and
 * months are then borrowed when the current month or day falls before the birth month or day.
 */
package com.bellenor.utils

import com.bellenor.Runtime
import java.util.Calendar
import java.util.Date

data class Age(val years: Int, val months: Int, val days: Int) {
    companion object {

        /** Calculates age based on local timezone */
        @JvmStatic
        fun calculate(date: Date): Age {
            val calendarBirthday = Calendar.getInstance()
            calendarBirthday.time = date
            calendarBirthday.add(Calendar.DAY_OF_YEAR, 1) // +1 so midnight hours are not included

            val calendar = Calendar.getInstance()
            calendar.timeInMillis = Runtime.serverTimeMillis()
            var years = calendar[Calendar.YEAR] - calendarBirthday[Calendar.YEAR]
            val currentMonth = calendar[Calendar.MONTH] + 1
            val birthMonth = calendarBirthday[Calendar.MONTH] + 1
            var months = currentMonth - birthMonth
            val currentDay = calendar[Calendar.DAY_OF_MONTH]
            val birthDay = calendarBirthday[Calendar.DAY_OF_MONTH]
            var days: Int
            // Example: adjusted birthday 20 March 2000, now 10 January 2024 gives years 24 and
            // months -2, then years 23 and months 12-3+1=10, then 9 because day 10 is before 20;
            // days borrow December's 31 for 10+(31-20)=21.
            if (months < 0) {
                years--
                months = 12 - birthMonth + currentMonth
                if (currentDay < birthDay) {
                    months--
                }
            } else if (months == 0 && currentDay < birthDay) {
                years--
                months = 11
            } else if (currentDay < birthDay) {
                months--
            }

            days = if (currentDay > birthDay) {
                currentDay - birthDay
            } else if (currentDay < birthDay) {
                // Stepping back one month lets the borrowed day count come from the month before
                // the current one.
                calendar.add(Calendar.MONTH, -1)
                currentDay + (calendar.getActualMaximum(Calendar.DAY_OF_MONTH) - birthDay)
            } else {
                if (months == 12) {
                    years++
                    months = 0
                }
                0
            }

            return Age(years, months, days)
        }
    }
}
