/*
 * Adapts a six-argument Compose lambda into a day-cell renderer for calendar rows. Each call
 * unpacks a row scope, a date, two boolean flags, the composer and the changed-bits int. It
 * forwards them to the calendar view's day content when the variant is 0, and to the month view's
 * day content for any other variant.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.components.calendar.ComposableSingletons$CalendarViewKt;
import com.bellenor.compose.components.calendar.ComposableSingletons$MonthViewKt;

import java.time.LocalDate;

import kotlin.jvm.functions.Function6;

public final class CalendarComposableSwitch implements Function6 {
    public final int variant;

    public CalendarComposableSwitch(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object scopeObject, Object dateObject, Object firstFlagObject, Object secondFlagObject,
            Object composerObject, Object changedObject) {
        switch (this.variant) {
            case 0:
                RowScope calendarScope = (RowScope) scopeObject;
                LocalDate calendarDate = (LocalDate) dateObject;
                // Unboxing throws NullPointerException when these arguments are null and
                // ClassCastException when they are another type, so callers must pass exactly
                // Boolean and Integer.
                boolean calendarFirstFlag = (Boolean) firstFlagObject;
                boolean calendarSecondFlag = (Boolean) secondFlagObject;
                Composer calendarComposer = (Composer) composerObject;
                int calendarChanged = (Integer) changedObject;
                // Arguments keep their positions, so the composer and changed int stay last,
                // matching the Compose calling convention.
                return ComposableSingletons$CalendarViewKt.dayItemContent(calendarScope, calendarDate, calendarFirstFlag,
                        calendarSecondFlag, calendarComposer, calendarChanged);
            default:
                RowScope monthScope = (RowScope) scopeObject;
                LocalDate monthDate = (LocalDate) dateObject;
                boolean monthFirstFlag = (Boolean) firstFlagObject;
                boolean monthSecondFlag = (Boolean) secondFlagObject;
                Composer monthComposer = (Composer) composerObject;
                int monthChanged = (Integer) changedObject;
                return ComposableSingletons$MonthViewKt.monthDayContent(monthScope, monthDate, monthFirstFlag,
                        monthSecondFlag, monthComposer, monthChanged);
        }
    }
}
