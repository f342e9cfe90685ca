/*
 * Holds the arguments for one of two composable calls and replays them when Compose invokes it
 * with a Composer and an Integer. The constructor used fixes the opcode. The first stores a month,
 * range info and a locale for the DatePickerKt target. The second stores a content lambda, a
 * calendar model and an IntRange for the DateRangePickerKt target. Three fields are typed Object
 * because their meaning depends on the mode, so invoke casts them back by opcode, while the other
 * fields mean the same in both modes.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.SelectedRangeInfo;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.material3.internal.CalendarMonth;
import androidx.compose.runtime.Composer;

import java.util.Locale;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

// Shared composable lambda for the date picker (opcode 0) and the date range picker (opcode 1).
public final class DatePickerContentFunction implements Function2 {
    public final int opcode;
    /**
     * Holds a CalendarMonth when the opcode is 0 and a Function2 content lambda otherwise. The
     * cast in invoke relies on the constructor that set the opcode.
     */
    public final Object monthOrContent;
    public final Function1 onSelectionChange;
    public final long timeMillis;
    /**
     * Boxed Long, so it may be null. It is passed on as is in both modes, together with
     * selectedEndMillis.
     */
    public final Long selectedStartMillis;
    public final Long selectedEndMillis;
    /**
     * A SelectedRangeInfo for opcode 0, a CalendarModel otherwise.
     */
    public final Object rangeInfoOrCalendarModel;
    public final DatePickerFormatter dateFormatter;
    public final SelectableDates selectableDates;
    public final DatePickerColors colors;
    /**
     * A Locale for opcode 0, an IntRange otherwise.
     */
    public final Object localeOrRange;
    public final int changed;

    public DatePickerContentFunction(CalendarMonth month, Function1 onSelectionChange, long timeMillis,
            Long selectedStartMillis, Long selectedEndMillis, SelectedRangeInfo rangeInfo,
            DatePickerFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors colors,
            Locale locale, int changed) {
        // Setting opcode 0 here ties the three Object fields to CalendarMonth, SelectedRangeInfo
        // and Locale, which case 0 casts back to.
        opcode = 0;
        this.monthOrContent = month;
        this.onSelectionChange = onSelectionChange;
        this.timeMillis = timeMillis;
        this.selectedStartMillis = selectedStartMillis;
        this.selectedEndMillis = selectedEndMillis;
        this.rangeInfoOrCalendarModel = rangeInfo;
        this.dateFormatter = dateFormatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.localeOrRange = locale;
        this.changed = changed;
    }

    public DatePickerContentFunction(Long selectedStartMillis, Long selectedEndMillis, long timeMillis,
            Function2 content, Function1 onSelectionChange, CalendarModel calendarModel, IntRange range,
            DatePickerFormatter dateFormatter, SelectableDates selectableDates, DatePickerColors colors,
            int changed) {
        // The argument order differs from the first constructor, with the selected millis first,
        // but the fields are the same. Case 1 passes them to the range picker target in this
        // constructor's order.
        opcode = 1;
        this.selectedStartMillis = selectedStartMillis;
        this.selectedEndMillis = selectedEndMillis;
        this.timeMillis = timeMillis;
        this.monthOrContent = content;
        this.onSelectionChange = onSelectionChange;
        this.rangeInfoOrCalendarModel = calendarModel;
        this.localeOrRange = range;
        this.dateFormatter = dateFormatter;
        this.selectableDates = selectableDates;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Only the two constructors set the opcode, to 0 or 1, so the default branch is the range
        // picker case.
        switch (opcode) {
            case 0:
                {
                    CalendarMonth month = (CalendarMonth) this.monthOrContent;
                    SelectedRangeInfo rangeInfo = (SelectedRangeInfo) this.rangeInfoOrCalendarModel;
                    Locale locale = (Locale) this.localeOrRange;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    // The captured changed value goes before the Composer and the call-time
                    // intValue after it, in that order.
                    return DatePickerKt.C(month, onSelectionChange, timeMillis, selectedStartMillis,
                            selectedEndMillis, rangeInfo, dateFormatter, selectableDates, colors, locale, changed,
                            composer, intValue);
                }
            default:
                {
                    Function2 content = (Function2) this.monthOrContent;
                    CalendarModel calendarModel = (CalendarModel) this.rangeInfoOrCalendarModel;
                    IntRange range = (IntRange) this.localeOrRange;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return DateRangePickerKt.a(selectedStartMillis, selectedEndMillis, timeMillis, content,
                            onSelectionChange, calendarModel, range, dateFormatter, selectableDates, colors, changed,
                            composer, intValue);
                }
        }
    }
}
