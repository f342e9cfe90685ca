/*
 * Captures every argument of one of two composable helpers, a date picker body or a custom field
 * editor, so the call can be replayed later as a function of a Composer and a changed mask. Each
 * constructor records its kind and stores its arguments in shared generic slots. invoke casts
 * those slots back to the types that constructor stored, and the mapping differs between the two
 * kinds, so a constructor and its branch in invoke must be changed together.
 */
package unnamed;

import androidx.compose.material3.DatePickerColors;
import androidx.compose.material3.DatePickerFormatter;
import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.SelectableDates;
import androidx.compose.material3.internal.CalendarModel;
import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.SignupGroupFlowEditCustomFieldScreenKt;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class FieldPickerContent implements Function2<Object, Object, Object> {
    /**
     * first to sixth are untyped slots whose types depend on kind: for kind 0, first is a nullable
     * Long; for kind 1, it is a String.
     */
    public final Object first;
    /**
     * Forwarded unchanged: as the second argument of the date picker helper and as the fourth
     * argument of the custom field helper.
     */
    public final long timestamp;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    public final Object sixth;
    /**
     * Passed through as the argument just before the Composer in both branches.
     */
    public final int flags;
    public final Function1 firstCallback;
    public final Function1 secondCallback;
    /**
     * Set only by the constructors, 0 for the date picker variant and 1 for the custom field
     * variant; invoke treats any value other than 1 as the date picker.
     */
    public final int kind;

    // DatePicker 专用构造函数
    public FieldPickerContent(final Long first, final long timestamp, final Function1 firstCallback, final Function1 secondCallback, final CalendarModel second, final IntRange third, final DatePickerFormatter fourth, final SelectableDates fifth, final DatePickerColors sixth, final int flags) {
        // Fixing kind to 0 sends these slot types to the default branch of invoke, which casts
        // second to CalendarModel, third to IntRange and so on.
        this.kind = 0;
        this.first = first;
        this.timestamp = timestamp;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    // 自定义字段 Picker 构造函数
    public FieldPickerContent(final String first, final CustomMemberFieldDef second, final String third, final long timestamp, final Function1 firstCallback, final Function1 secondCallback, final Function0 fourth, final Function0 fifth, final Function0 sixth, final int flags) {
        // Kind 1 routes to the custom field branch; here second holds the field definition, and
        // fourth to sixth hold no-argument callbacks instead of date picker settings.
        this.kind = 1;
        this.first = first;
        this.second = second;
        this.third = third;
        this.timestamp = timestamp;
        this.firstCallback = firstCallback;
        this.secondCallback = secondCallback;
        this.fourth = fourth;
        this.fifth = fifth;
        this.sixth = sixth;
        this.flags = flags;
    }

    @Override
    public final Object invoke(final Object firstArg, final Object secondArg) {
        // Both branches need the Composer and the mask, so they are unpacked before the switch; a
        // null or non-Integer mask fails here for either kind.
        final Composer composer = (Composer)firstArg;
        final int intValue = (Integer)secondArg;
        switch (this.kind) {
            case 1: {
                // These casts rely on the values the kind 1 constructor stored, so a mismatch
                // throws ClassCastException when the content is replayed, not when it is built.
                final String s = (String)this.first;
                final CustomMemberFieldDef customMemberFieldDef = (CustomMemberFieldDef)this.second;
                final String s2 = (String)this.third;
                final long timestamp = this.timestamp;
                final Function1 firstCallback = this.firstCallback;
                final Function1 secondCallback = this.secondCallback;
                final Function0 function0 = (Function0)this.fourth;
                final Function0 function2 = (Function0)this.fifth;
                final Function0 function3 = (Function0)this.sixth;
                final int flags = this.flags;
                return SignupGroupFlowEditCustomFieldScreenKt.customFieldEditorContent(s, customMemberFieldDef, s2, timestamp, firstCallback, secondCallback, function0, function2, function3, flags, composer, intValue);
            }
            default: {
                // first may be null because the constructor takes a boxed Long; casting null keeps
                // it null, and the helper receives it as is.
                final Long n = (Long)this.first;
                final long timestamp2 = this.timestamp;
                final Function1 firstCallback2 = this.firstCallback;
                final Function1 secondCallback2 = this.secondCallback;
                final CalendarModel calendarModel = (CalendarModel)this.second;
                final IntRange intRange = (IntRange)this.third;
                final DatePickerFormatter datePickerFormatter = (DatePickerFormatter)this.fourth;
                final SelectableDates selectableDates = (SelectableDates)this.fifth;
                final DatePickerColors datePickerColors = (DatePickerColors)this.sixth;
                final int flags2 = this.flags;
                return DatePickerKt.l(n, timestamp2, firstCallback2, secondCallback2, calendarModel, intRange, datePickerFormatter, selectableDates, datePickerColors, flags2, composer, intValue);
            }
        }
    }
}
