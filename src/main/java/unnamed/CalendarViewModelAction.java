/*
 * Turns a CalendarViewModel into a no-argument Kotlin function. The constructor fixes the view
 * model and a numeric selector. Each invoke call passes the view model to one of four static
 * CalendarViewModel methods, picked by that selector, and returns whatever that method returns.
 */
package unnamed;

import com.bellenor.calendar.CalendarViewModel;

import kotlin.jvm.functions.Function0;

public final class CalendarViewModelAction implements Function0 {
    // Selects which lambda body invoke runs.
    public final int id;
    /**
     * Passed as the only argument to whichever static method invoke picks; it is set once at
     * construction and never changes.
     */
    public final CalendarViewModel viewModel;

    public CalendarViewModelAction(CalendarViewModel calendarViewModel, int id) {
        this.id = id;
        this.viewModel = calendarViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        CalendarViewModel calendarViewModel = this.viewModel;
        switch (id) {
            case 0:
                return CalendarViewModel.c(calendarViewModel);
            case 1:
                return CalendarViewModel.f(calendarViewModel);
            case 2:
                return CalendarViewModel.b(calendarViewModel);
            // Any selector other than 0, 1 or 2 lands here, such as -1 or 7, so the switch itself
            // never rejects an id.
            default:
                return CalendarViewModel.e(calendarViewModel);
        }
    }
}
