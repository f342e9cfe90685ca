/*
 * Gender step of the profile submission flow. Choosing male or female stores that gender and
 * starts the birth date step. Skip stores null and starts the same step. Leaving backwards, by the
 * back key or by navigation, also clears the gender, so a value chosen here is not kept.
 */
package com.bellenor.view.activities;

import android.os.Bundle;
import android.view.View;

import com.bellenor.model.providers.types.Gender;
import com.bellenor.bellenor.R;

public class SubmitProfileFlowGenderActivity extends BaseSubmitProfileFlowActivity {
    private void onMaleButtonClick(View view) {
        onMaleClick(view);
    }

    private void onFemaleButtonClick(View view) {
        onFemaleClick(view);
    }

    private void onSkipButtonClick(View view) {
        eSkip(view);
    }

    @Override
    protected void onNavigateBack() {
        setGender(null);
        super.onNavigateBack();
    }

    /**
     * Public entry for skipping. Its effect matches a choice of gender, except that null is
     * stored.
     */
    public void eSkip(View view) {
        setGender(null);
        startNextStep(SubmitProfileFlowBirthDateActivity.class);
    }

    @Override
    public void onBackPressed() {
        setGender(null);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_submit_profile_flow_gender);

        initToolbar();
        // Each button routes through a private wrapper to its public handler.
        setOnClickListener(R.id.male, view -> onMaleButtonClick(view));
        setOnClickListener(R.id.female, view -> onFemaleButtonClick(view));
        setOnClickListener(R.id.button_skip, view -> onSkipButtonClick(view));
    }

    public void onFemaleClick(View view) {
        setGender(Gender.FEMALE);
        startNextStep(SubmitProfileFlowBirthDateActivity.class);
    }

    public void onMaleClick(View view) {
        setGender(Gender.MALE);
        startNextStep(SubmitProfileFlowBirthDateActivity.class);
    }
}
