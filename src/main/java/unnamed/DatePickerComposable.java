/*
 * Captures up to ten arguments plus change flags so that a composable call can be replayed later
 * as a Function2 taking a Composer and an Integer. Variant 0 re-invokes a ComposableLambdaImpl
 * with nine stored parameters. Any other variant calls the date range picker helper, casting each
 * stored slot to the type that helper expects.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DateRangePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class DatePickerComposable implements Function2 {
    public final int variant;
    public final Object receiver;
    public final Object p1;
    public final Object p2;
    public final Object p3;
    public final Object p4;
    public final Object p5;
    public final Object p6;
    public final Object p7;
    public final Object p8;
    public final Object p9;
    public final int changed;

    /**
     * The first argument becomes the receiver, the next nine fill p1 to p9 in order, the eleventh
     * becomes the changed flags, and the last selects the variant.
     */
    public DatePickerComposable(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6, Object obj7, Object obj8, Object obj9, Object obj10, int i, int i2) {
        this.variant = i2;
        this.receiver = obj;
        this.p1 = obj2;
        this.p2 = obj3;
        this.p3 = obj4;
        this.p4 = obj5;
        this.p5 = obj6;
        this.p6 = obj7;
        this.p7 = obj8;
        this.p8 = obj9;
        this.p9 = obj10;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Object obj3 = this.receiver;
        switch (i) {
            case 0:
                // The nine stored parameters are forwarded untyped and in order, followed by the
                // stored flags, the current Composer and the flags Compose passes in.
                return ComposableLambdaImpl.i((ComposableLambdaImpl) obj3, this.p1, this.p2, this.p3, this.p4, this.p5, this.p6, this.p7, this.p8, this.p9, this.changed, (Composer) obj, ((Integer) obj2).intValue());
            default:
                // The receiver must be a LazyListState and p1 to p9 must match the listed types,
                // in order; a mismatched slot throws ClassCastException here rather than at
                // construction.
                return DateRangePickerKt.b((LazyListState) obj3, (Long) this.p1, (Long) this.p2, (Function2) this.p3, (Function1) this.p4, (CalendarModel) this.p5, (IntRange) this.p6, (DatePickerFormatter) this.p7, (SelectableDates) this.p8, (DatePickerColors) this.p9, this.changed, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
