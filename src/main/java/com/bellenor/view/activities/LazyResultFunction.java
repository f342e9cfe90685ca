/*
 * A zero-argument function whose result depends on mode: a layout inflater built from a Context,
 * an advert-load failure message built from a Throwable, or a PickTimePollActivity options
 * adapter's inflater.
 */
package com.bellenor.view.activities;

import android.content.Context;

import kotlin.jvm.functions.Function0;

public final class LazyResultFunction implements Function0 {

    public final int mode;
    public final Object target;

    public LazyResultFunction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        // The target must match the mode or the cast throws. Any mode other than 0 and 1 takes the
        // adapter branch.
        switch (mode) {
            case 0:
                return CreateEventFromPollSelectRecipientsActivity.RecipientsAdapter.createLayoutInflater((Context) target);
            case 1:
                return LaunchActivity$tryLoadAdvertAndGoToHome$1.advertLoadFailureMessage((Throwable) target);
            default:
                return PickTimePollActivity.OptionsAdapter.layoutInflaterOf((PickTimePollActivity.OptionsAdapter) target);
        }
    }
}
