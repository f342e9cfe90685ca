/*
 * Second intro screen of the bonus payment flow. It only supplies its layout to
 * BasePaymentIntroActivity and names BonusPaymentIntro3Activity as the following step.
 */
package com.bellenor.view.activities;

import android.app.Activity;

import com.bellenor.bellenor.R;

public class BonusPaymentIntro2Activity extends BasePaymentIntroActivity {

    //=================================================================================================================
    // CONSTRUCTION AND INITIALIZATION

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bonus_payment_intro_2;
    }

    //=================================================================================================================
    // PROTECTED METHODS

    @Override
    protected Class<? extends Activity> getNextActivity() {
        return BonusPaymentIntro3Activity.class;
    }
}
