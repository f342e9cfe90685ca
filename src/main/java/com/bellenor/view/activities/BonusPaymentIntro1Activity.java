/*
 * First intro screen of the bonus payment flow. It only supplies its layout to
 * BasePaymentIntroActivity and names BonusPaymentIntro2Activity as the following step.
 */
package com.bellenor.view.activities;

import android.app.Activity;

import com.bellenor.bellenor.R;

public class BonusPaymentIntro1Activity extends BasePaymentIntroActivity {

    //=================================================================================================================
    // CONSTRUCTION AND INITIALIZATION

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bonus_payment_intro_1;
    }

    //=================================================================================================================
    // PROTECTED METHODS

    @Override
    protected Class<? extends Activity> getNextActivity() {
        return BonusPaymentIntro2Activity.class;
    }
}
