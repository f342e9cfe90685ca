/*
 * Adapts one ComposeMemberFieldsView to the DatePickerDialog set and remove callbacks, forwarding
 * each event to a static handler on that view.
 */
package unnamed;

import com.bellenor.view.dialogs.DatePickerDialog;
import com.bellenor.view.widgets.ComposeMemberFieldsView;

public final class ComposeMemberFieldsDateListener implements DatePickerDialog.OnDateSetListener, DatePickerDialog.OnDateRemoveListener {

    public final ComposeMemberFieldsView view;

    public ComposeMemberFieldsDateListener(ComposeMemberFieldsView composeMemberFieldsView) {
        this.view = composeMemberFieldsView;
    }

    @Override // com.bellenor.view.dialogs.DatePickerDialog.OnDateSetListener
    public final void onDateSet(long timestamp, int year, int monthOfYear, int dayOfMonth) {
        // Passes the picked date's timestamp, year, month and day straight through in the same
        // order the dialog delivered them.
        ComposeMemberFieldsView.onBirthDatePicked(this.view, timestamp, year, monthOfYear, dayOfMonth);
    }

    @Override // com.bellenor.view.dialogs.DatePickerDialog.OnDateRemoveListener
    public final void onRemoveDate() {
        // Removal carries no date data, so only the stored view is passed on.
        ComposeMemberFieldsView.onBirthDateRemoved(this.view);
    }
}
