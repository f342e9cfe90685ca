/*
 * Adapts a one-argument function to four calendar-setting save calls on the settings screen.
 * invoke() unboxes the Boolean it receives and passes it, with the stored view model and Compose
 * State, to the static method that type selects.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.calendar.CalendarViewModel;
import com.bellenor.compose.screens.CalendarSettingsScreenKt;

import kotlin.jvm.functions.Function1;

public final class CalendarSettingToggleHandler implements Function1 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final CalendarViewModel viewModel;
    public final State state;

    public CalendarSettingToggleHandler(CalendarViewModel viewModel, State state, int i) {
        this.type = i;
        this.viewModel = viewModel;
        this.state = state;
    }

    @Override
    public final Object invoke(Object bool) {
        // Type 0 routes to the accepted-events save, 1 to unanswered events and 2 to accepted
        // availability. Any other value, negatives included, falls to unanswered availability. The
        // argument must be a non-null Boolean, or the cast or the unboxing throws.
        switch (this.type) {
            case 0:
                return CalendarSettingsScreenKt.saveSyncAcceptedEventsSetting(this.viewModel, this.state, ((Boolean) bool).booleanValue());
            case 1:
                return CalendarSettingsScreenKt.saveSyncUnansweredEventsSetting(this.viewModel, this.state, ((Boolean) bool).booleanValue());
            case 2:
                return CalendarSettingsScreenKt.saveSyncAcceptedAvailability(this.viewModel, this.state, ((Boolean) bool).booleanValue());
            default:
                return CalendarSettingsScreenKt.saveSyncUnansweredAvailability(this.viewModel, this.state, ((Boolean) bool).booleanValue());
        }
    }
}
