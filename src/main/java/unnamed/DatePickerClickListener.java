/*
 * Turns a click into one of three actions on a stored date picker, chosen by kind. Kind 0 calls a
 * static handler, kind 1 calls the positive button handler, and kind 2 or any other value calls
 * the negative button handler.
 */
package unnamed;

import android.view.View;

import com.google.android.material.datepicker.MaterialDatePicker;

public final class DatePickerClickListener implements View.OnClickListener {
    // Selects which click handler this instance calls.
    public final int kind;
    public final MaterialDatePicker picker;

    public DatePickerClickListener(MaterialDatePicker picker, int kind) {
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MaterialDatePicker.b(this.picker, view);
                return;
            case 1:
                this.picker.onPositiveButtonClick(view);
                return;
            default:
                this.picker.onNegativeButtonClick(view);
                return;
        }
    }
}
