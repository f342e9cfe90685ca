/*
 * Formats each number picker value through the date picker's two-digit formatter, holding no state
 * of its own.
 */
package unnamed;

import android.widget.NumberPicker;

import com.bellenor.view.widgets.BellenorDatePicker;

public final class DatePickerFormatter2 implements NumberPicker.Formatter {
    @Override
    public final String format(int value) {
        return BellenorDatePicker.formatTwoDigits(value);
    }
}
