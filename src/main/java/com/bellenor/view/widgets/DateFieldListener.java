/*
 * Forwards date picker callbacks to static handlers on the date field layout it holds: a set date
 * passes the request id with year, month and day, and a removal passes only the layout.
 */
package com.bellenor.view.widgets;

import com.bellenor.view.dialogs.DatePickerDialog;

@SuppressWarnings("ClassCanBeRecord")
public final class DateFieldListener implements DatePickerDialog.OnDateSetListener, DatePickerDialog.OnDateRemoveListener {
    public final ComposeMemberFieldsView.DateFieldLayout layout;

    public DateFieldListener(ComposeMemberFieldsView.DateFieldLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onDateSet(long requestId, int year, int month, int day) {
        ComposeMemberFieldsView.DateFieldLayout.onDateSelected(layout, requestId, year, month, day);
    }

    @Override
    public void onRemoveDate() {
        ComposeMemberFieldsView.DateFieldLayout.onDateRemoved(layout);
    }
}
