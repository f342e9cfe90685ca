/*
 * Stores up to nine arguments plus a changed value for one of several composables and calls it
 * later as a Kotlin Function2 of Composer and Integer. The targets are from the Material3 date
 * pickers and search bar, Stripe's institution picker and the app's child-contact editor. The
 * variant selects the target, and the target fixes how arg1 to arg9 are read, so one slot can hold
 * a LazyListState in one case and a String in another. Casts happen only in invoke, so a wrongly
 * typed slot passes construction and throws ClassCastException the first time the lambda runs.
 */
package unnamed;

import androidx.compose.animation.core.Animatable;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DateRangeInputKt;
import androidx.compose.material3.SearchBarKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableFloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.focus.FocusRequester;

import com.bellenor.compose.screens.SignupGroupFlowEditChildContactScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt;
import com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerState;
import com.stripe.android.financialconnections.presentation.Async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ScreenComposeDispatcher implements Function2 {
    public final int variant;
    public final int changed;
    /**
     * Slots are untyped and positional. For each variant, their meaning comes only from the cast
     * list in that variant's case; arg1, for example, is a Long in case 2 but a String in the
     * default case.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final Object arg5;
    public final Object arg6;
    public final Object arg7;
    public final Object arg8;
    public final Object arg9;

    /**
     * changed comes between arg9 and variant. A caller building variant 3 therefore passes nine
     * slot values, then changed, then 3.
     */
    public ScreenComposeDispatcher(Object arg1, Object arg2, Object arg3, Object arg4, Object arg5, Object arg6, Object arg7, Object arg8, Object arg9, int changed, int variant) {
        this.variant = variant;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.arg5 = arg5;
        this.arg6 = arg6;
        this.arg7 = arg7;
        this.arg8 = arg8;
        this.arg9 = arg9;
        this.changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Every case puts changed and both invoke arguments in the same trailing positions, so
        // only the nine leading values differ between targets.
        switch (this.variant) {
            // Casting null succeeds, so a null slot reaches the target unchanged. Only p2 has to
            // be non-null, because it is unboxed.
            case 0:
                // Case 0 casts only arg1; arg2 to arg9 are passed on as plain Objects.
                return ComposableLambdaImpl.h((ComposableLambdaImpl) this.arg1, this.arg2, this.arg3, this.arg4, this.arg5, this.arg6, this.arg7, this.arg8, this.arg9, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 1:
                return DatePickerKt.E((LazyListState) this.arg1, (Long) this.arg2, (Function1) this.arg3, (Function1) this.arg4, (CalendarModel) this.arg5, (IntRange) this.arg6, (DatePickerFormatter) this.arg7, (SelectableDates) this.arg8, (DatePickerColors) this.arg9, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 2:
                return DateRangeInputKt.b((Long) this.arg1, (Long) this.arg2, (Function2) this.arg3, (CalendarModel) this.arg4, (IntRange) this.arg5, (DatePickerFormatter) this.arg6, (SelectableDates) this.arg7, (DatePickerColors) this.arg8, (FocusRequester) this.arg9, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 3:
                return InstitutionPickerScreenKt.E((LazyListState) this.arg1, (Async) this.arg2, (Async) this.arg3, (String) this.arg4, (String) this.arg5, (Function1) this.arg6, (Function2) this.arg7, (Function0) this.arg8, (Function0) this.arg9, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 4:
                return InstitutionPickerScreenKt.n((LazyListState) this.arg1, (String) this.arg2, (String) this.arg3, (Function1) this.arg4, (Async) this.arg5, (Function2) this.arg6, (InstitutionPickerState.Payload) this.arg7, (Function0) this.arg8, (Function0) this.arg9, this.changed, (Composer) p1, ((Integer) p2).intValue());
            case 5:
                return SearchBarKt.l((Animatable) this.arg1, (MutableFloatState) this.arg2, (MutableState) this.arg3, (MutableState) this.arg4, (Modifier) this.arg5, (WindowInsets) this.arg6, (Function2) this.arg7, (Function2) this.arg8, (Function2) this.arg9, this.changed, (Composer) p1, ((Integer) p2).intValue());
            default:
                return SignupGroupFlowEditChildContactScreenKt.editChildContactScreenContent((String) this.arg1, (String) this.arg2, (String) this.arg3, (String) this.arg4, (Function1) this.arg5, (Function1) this.arg6, (Function0) this.arg7, (Function0) this.arg8, (Function0) this.arg9, this.changed, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
