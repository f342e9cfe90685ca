/*
 * Adapts a click on a view to one handler of a member fields view, chosen by kind. Kinds 0 to 3
 * call the birth date, gender, nationality and country handlers; kind 4 and any unlisted value
 * call the address expand handler. Each handler receives both the stored fields view and the
 * clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.ComposeMemberFieldsView;

public final class ComposeMemberFieldsClickListener implements View.OnClickListener {
    // Selects which click handler this instance calls.
    public final int kind;
    public final ComposeMemberFieldsView fieldsView;

    /**
     * The listener holds a strong reference to the fields view, so it keeps that view reachable
     * for as long as the listener itself is referenced.
     */
    public ComposeMemberFieldsClickListener(ComposeMemberFieldsView fieldsView, int kind) {
        this.kind = kind;
        this.fieldsView = fieldsView;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ComposeMemberFieldsView.onBirthDateClick(this.fieldsView, view);
                return;
            case 1:
                ComposeMemberFieldsView.onGenderClick(this.fieldsView, view);
                return;
            case 2:
                ComposeMemberFieldsView.onNationalityClick(this.fieldsView, view);
                return;
            case 3:
                ComposeMemberFieldsView.onCountryClick(this.fieldsView, view);
                return;
            default:
                ComposeMemberFieldsView.onAddressExpandClick(this.fieldsView, view);
                return;
        }
    }
}
