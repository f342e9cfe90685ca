/*
 * Captures the arguments of a date picker dialog composable so it can be called again as a
 * Function2 of a Composer and an int of flags. Twelve captured values are passed back in
 * constructor order on every invoke, and the selector only chooses between the dialog helpers f
 * and i.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.components.dialog.CommonDatePickerDialogKt;
import com.bellenor.utils.DatetimeValidator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.datetime.LocalDateTime;
import kotlinx.datetime.TimeZone;

public final class DatePickerDialogFunction2 implements Function2 {

    public final String subtitle;

    public final LocalDateTime initialTime;

    public final DatetimeValidator validator;

    public final String hint;

    public final Function0 onCancel;

    public final Function0 onConfirm;

    public final Function0 onDismiss;

    public final boolean enabled;

    public final String title;

    public final int selector;

    public final MutableState dateState;

    public final TimeZone timeZone;

    public final Function1 onChange;

    /**
     * The trailing int is the selector, not a changed-flags value. Each other argument is stored
     * by reference, so the MutableState held here is the same object the caller holds, and date
     * changes made through it are seen by both.
     */
    public DatePickerDialogFunction2(TimeZone timeZone, boolean flag, MutableState mutableState, String title, Function0 confirmAction, Function0 cancelAction, String subtitle, Function0 dismissAction, String hint, LocalDateTime localDateTime, DatetimeValidator datetimeValidator, Function1 changeAction, int i) {
        this.selector = i;
        this.timeZone = timeZone;
        this.enabled = flag;
        this.dateState = mutableState;
        this.title = title;
        this.onConfirm = confirmAction;
        this.onCancel = cancelAction;
        this.subtitle = subtitle;
        this.onDismiss = dismissAction;
        this.hint = hint;
        this.initialTime = localDateTime;
        this.validator = datetimeValidator;
        this.onChange = changeAction;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Selector 0 calls i; every other value, such as 1, calls f. Both calls get the same
        // twelve captured values followed by the Composer and the unboxed flags int.
        if (this.selector != 0) {
            return CommonDatePickerDialogKt.f(this.timeZone, this.enabled, this.dateState, this.title, this.onConfirm, this.onCancel, this.subtitle, this.onDismiss, this.hint, this.initialTime, this.validator, this.onChange, (Composer)composerObject, ((Integer)flagsObject).intValue());
        }
        return CommonDatePickerDialogKt.i(this.timeZone, this.enabled, this.dateState, this.title, this.onConfirm, this.onCancel, this.subtitle, this.onDismiss, this.hint, this.initialTime, this.validator, this.onChange, (Composer)composerObject, ((Integer)flagsObject).intValue());
    }
}
