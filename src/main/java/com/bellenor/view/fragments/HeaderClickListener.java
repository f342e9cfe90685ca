package com.bellenor.view.fragments;

import android.view.View;

/**
 * Forwards every click to the header adapter's empty-state handler.
 */
public final class HeaderClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        HomeBellenorPagingFragment.HomeBellenorHeaderAdapter.onEmptyClick(v);
    }
}
