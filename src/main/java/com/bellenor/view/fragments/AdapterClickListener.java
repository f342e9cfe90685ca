/*
 * Forwards a view click to one of three static adapter click handlers, chosen by the kind number
 * fixed at construction, and passes along the stored adapter cast to that handler's adapter type.
 */
package com.bellenor.view.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterClickListener implements View.OnClickListener {
    // Selects which adapter handles the click.
    public final int kind;
    public final RecyclerView.Adapter adapter;

    public AdapterClickListener(int kind, RecyclerView.Adapter adapter) {
        this.kind = kind;
        this.adapter = adapter;
    }

    @Override
    public final void onClick(View v) {
        // Kinds 0 and 1 pick the payment and plain adapters, and any other value goes to the
        // header adapter. The adapter given at construction must therefore match its kind, or the
        // cast throws ClassCastException.
        switch (kind) {
            case 0:
                HomePostPagingPaymentFragment.RecurringCountAdapter.onItemClick((HomePostPagingPaymentFragment.RecurringCountAdapter) this.adapter, v);
                return;
            case 1:
                HomePostPagingPlainFragment.FailedCountAdapter.invokeClick((HomePostPagingPlainFragment.FailedCountAdapter) this.adapter, v);
                return;
            default:
                HomeBellenorPagingFragment.HomeBellenorHeaderAdapter.handleUnansweredClick((HomeBellenorPagingFragment.HomeBellenorHeaderAdapter) this.adapter, v);
                return;
        }
    }
}
