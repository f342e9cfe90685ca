/*
 * When invoked, returns an inflater built from the stored context by one of two adapters' static
 * factories: kind 0 uses the payment adapter and any other value uses the plain one.
 */
package com.bellenor.view.fragments;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class AdapterCountSupplier implements Function0 {
    // Selects which adapter builds the result.
    public final int kind;
    public final Context context;

    public AdapterCountSupplier(Context context, int kind) {
        this.kind = kind;
        this.context = context;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return HomePostPagingPaymentFragment.RecurringCountAdapter.createInflater(this.context);
            default:
                return HomePostPagingPlainFragment.FailedCountAdapter.createInflater(this.context);
        }
    }
}
