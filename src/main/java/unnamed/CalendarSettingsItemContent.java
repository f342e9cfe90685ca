/*
 * Adapts a calendar settings list item to a three-argument function: invoke unpacks the lazy item
 * scope, composer and int from its untyped arguments and hands them, with the stored view model
 * and state, to one of two item builders chosen by index.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;

import kotlin.jvm.functions.Function3;

public final class CalendarSettingsItemContent implements Function3 {
    public final int index;
    public final CalendarViewModel viewModel;
    public final State state;

    public CalendarSettingsItemContent(CalendarViewModel viewModel, State state, int i) {
        this.index = i;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int i = this.index;
        LazyItemScope lazyItemScope = (LazyItemScope) obj;
        Composer composer = (Composer) obj2;
        int intValue = ((Integer) obj3).intValue();
        // Index 0 selects buildSyncEventSettingsItem; every other value, negative ones included,
        // falls through to buildSyncArSettingsItem.
        switch (i) {
            case 0:
                return CalendarSettingsScreenKt.buildSyncEventSettingsItem(this.viewModel, this.state, lazyItemScope, composer, intValue);
            default:
                return CalendarSettingsScreenKt.buildSyncArSettingsItem(this.viewModel, this.state, lazyItemScope, composer, intValue);
        }
    }
}
