/*
 * Wraps a list-to-state conversion for date pickers: invoke receives a List and passes it, with
 * the stored SelectableDates and Locale, to a companion helper. Control 0 targets the single-date
 * picker state and any other value targets the range picker state.
 */
package unnamed;

import androidx.compose.material3.DatePickerStateImpl;
import androidx.compose.material3.DateRangePickerStateImpl;
import androidx.compose.material3.SelectableDates;

import java.util.List;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

public final class DelegatingDatePickerFunction1 implements Function1 {
    public final int control;
    public final SelectableDates selectableDates;
    /**
     * The locale is fixed at construction, so every call formats with the same locale even if the
     * default locale changes later.
     */
    public final Locale locale;

    public DelegatingDatePickerFunction1(SelectableDates selectableDates, Locale locale, int control) {
        this.control = control;
        this.selectableDates = selectableDates;
        this.locale = locale;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.control) {
            case 0: {
                Locale locale = this.locale;
                // The incoming value must be a List; other types throw ClassCastException.
                List list = (List) value;
                return ((DatePickerStateImpl.Companion) null).b(this.selectableDates, locale, list);
            }
            default: {
                Locale locale = this.locale;
                List list = (List) value;
                return ((DateRangePickerStateImpl.Companion) null).b(this.selectableDates, locale, list);
            }
        }
    }
}
