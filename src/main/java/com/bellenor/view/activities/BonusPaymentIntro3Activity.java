/*
 * Last intro screen of the bonus payment flow. Moving on opens BonusRegisterBankCardActivity, and
 * an optional skip button asks for confirmation before leaving. The caller controls both through
 * the intent extras "can_be_skipped" and "choose_groups_after_registered", each true when absent.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.bellenor.bellenor.R;
import com.bellenor.view.helper.Confirmations;

public class BonusPaymentIntro3Activity extends BasePaymentIntroActivity {

    //=================================================================================================================
    // CONSTRUCTION AND INITIALIZATION

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_bonus_payment_intro_3;
    }

    //=================================================================================================================
    // PRIVATE METHODS

    private void onSkipClick(final View view) {
        eSkip(view);
    }

    //=================================================================================================================
    // PUBLIC AND PROTECTED METHODS

    @Override
    protected Class<? extends Activity> getNextActivity() {
        return BonusRegisterBankCardActivity.class;
    }

    @Override
    protected Intent createNextIntent() {
        // Forwards the caller's choose-groups flag (true when absent) and the canBeBack value to
        // the bank card screen.
        Intent nextIntent = BonusRegisterBankCardActivity.createIntent(
                this,
                getIntent().getBooleanExtra("choose_groups_after_registered", true)
        );
        nextIntent.putExtra("can_be_back", canBeBack());
        return nextIntent;
    }

    public void eSkip(View v) {
        // The first callback leaves the flow with result code 1. The second calls eNext, as if the
        // next button had been tapped.
        Confirmations.showSkipAddingBonusBankCard(
                this,
                new Runnable() {
                    @Override
                    public void run() {
                        setResult(1);
                        finish();
                    }
                },
                new Runnable() {
                    @Override
                    public void run() {
                        eNext(null);
                    }
                }
        );
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When going back is not possible, the next button gets the generic next label.
        if (!canBeBack()) {
            Button nextButton = (Button) findViewById(R.id.button_next);
            nextButton.setText(R.string.general_next);
        }

        boolean canBeSkipped = getIntent().getBooleanExtra("can_be_skipped", true);
        // The skip button is hidden when the caller disallows skipping, and its click handler is
        // only bound when the button stays visible.
        if (!canBeSkipped) {
            findViewById(R.id.button_skip).setVisibility(View.GONE);
        } else {
            bindClick(R.id.button_skip, this::onSkipClick);
        }
    }
}
