/*
 * A one-argument function that takes a parent ViewGroup and builds a view for the payout account
 * list. Mode 0 inflates the footer binding and any other mode creates the section header view.
 */
package com.bellenor.view.activities;

import android.view.ViewGroup;

import kotlin.jvm.functions.Function1;

public final class SectionViewFactory implements Function1 {

    public final int mode;

    public SectionViewFactory(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object p1) {
        ViewGroup parent = (ViewGroup) p1;
        switch (mode) {
            case 0:
                return SelectPayoutAccountsActivity.FootAdapter.inflateFootBinding(parent);
            default:
                return SelectPayoutAccountsActivity.SectionHeaderAdapter.createHeaderView(parent);
        }
    }
}
