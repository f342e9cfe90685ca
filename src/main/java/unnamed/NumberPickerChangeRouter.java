/*
 * NumberPicker listener that passes the picker, with its old and new values, to a static
 * onPickerValueChanged handler on the owner it was built with. The tag chooses which of four owner
 * classes the owner is cast to.
 */
package unnamed;

import android.view.KeyEvent;
import android.widget.NumberPicker;

import com.bellenor.view.dialogs.HourMinutesPickerDialog;
import com.bellenor.view.dialogs.NumberPickerDialog;
import com.bellenor.view.dialogs.RequiredPeopleDialog;
import com.bellenor.view.widgets.BellenorDatePicker;

public final class NumberPickerChangeRouter implements NumberPicker.OnValueChangeListener {
    public final int type;
    /**
     * Typed as KeyEvent.Callback so that the dialogs and the date picker widget can share one
     * field. Each branch casts it back to its own class.
     */
    public final KeyEvent.Callback owner;

    public NumberPickerChangeRouter(KeyEvent.Callback callback, int type) {
        this.type = type;
        this.owner = callback;
    }

    /**
     * A mismatch is not caught by the constructor; it throws ClassCastException on the first value
     * change. Type 0 needs HourMinutesPickerDialog, 1 NumberPickerDialog, 2 RequiredPeopleDialog,
     * and any other BellenorDatePicker.
     */
    @Override
    public final void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
        // Each handler receives the picker itself, so one owner can tell several pickers apart.
        // oldVal and newVal are passed through unchanged.
        switch (this.type) {
            case 0:
                HourMinutesPickerDialog.onPickerValueChanged((HourMinutesPickerDialog) this.owner, numberPicker, oldVal, newVal);
                return;
            case 1:
                NumberPickerDialog.onPickerValueChanged((NumberPickerDialog) this.owner, numberPicker, oldVal, newVal);
                return;
            case 2:
                RequiredPeopleDialog.onPickerValueChanged((RequiredPeopleDialog) this.owner, numberPicker, oldVal, newVal);
                return;
            default:
                BellenorDatePicker.onPickerValueChanged((BellenorDatePicker) this.owner, numberPicker, oldVal, newVal);
                return;
        }
    }
}
