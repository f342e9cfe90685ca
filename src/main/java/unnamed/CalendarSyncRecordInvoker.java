/*
 * Defers one of three CalendarSyncServiceImpl describe calls on a captured calendar sync record
 * until invoke, and returns that call's result.
 */
package unnamed;

import com.bellenor.sdk.data.service.CalendarSyncServiceImpl;
import com.bellenor.sdk.domain.model.calendar.CalendarSyncRecord;

import kotlin.jvm.functions.Function0;

public final class CalendarSyncRecordInvoker implements Function0 {
    /**
     * 0 selects the update description and 1 the create description; any other value, such as 2 or
     * 7, selects the delete description.
     */
    public final int selector;
    public final CalendarSyncRecord record;

    public CalendarSyncRecordInvoker(CalendarSyncRecord calendarSyncRecord, int i) {
        this.selector = i;
        this.record = calendarSyncRecord;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        CalendarSyncRecord calendarSyncRecord = this.record;
        switch (i) {
            case 0:
                return CalendarSyncServiceImpl.describeUpdateRecord(calendarSyncRecord);
            case 1:
                return CalendarSyncServiceImpl.describeCreateRecord(calendarSyncRecord);
            default:
                return CalendarSyncServiceImpl.describeDeleteRecord(calendarSyncRecord);
        }
    }
}
