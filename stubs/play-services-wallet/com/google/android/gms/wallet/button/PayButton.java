// Stand-in for Google Pay (com.google.android.gms:play-services-wallet), which no registry here serves; Stripe's
// Google Pay launcher and the pay button call it. Google Pay is a service that is not rebuilt:
// the pay button is an empty layout, as Google Pay is never ready here and the button is not offered.
package com.google.android.gms.wallet.button;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PayButton extends FrameLayout {
    private ButtonOptions options;

    public PayButton(Context context) {
        super(context);
    }

    public PayButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initialize(ButtonOptions options) {
        this.options = options;
    }
}
