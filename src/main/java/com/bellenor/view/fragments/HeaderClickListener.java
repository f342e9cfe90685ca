package com.bellenor.view.fragments;

import android.view.View;

/**
 * The header adapter's empty click handler: the promotion banner card consumes clicks without any action.
 */
public final class HeaderClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
    }
}
