/*
 * Collects an 11-character card number, registers it through AccountController and guides the user
 * through the steps that follow. eAction sets busy and hands the number to RegisterCardCallback,
 * which either shows a matching error or calls showSuccessDialog. The dialog's button stores the
 * new BonusSource as the result and opens the chip tip screen. When that screen returns, group
 * distribution may open before this screen finishes. Intent extras decide whether back navigation
 * and a skip button exist, and leaving without registering returns RESULT_FIRST_USER.
 */
package com.bellenor.view.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.core.content.ContextCompat;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BonusSource;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.widgets.CardNumberFormatWatcher;

import com.bellenor.view.dialogs.OptionDialog;

public class BonusRegisterBankCardActivity extends BaseActivity {
    private Button actionButton;
    /**
     * Read once in onCreate; it picks the success button text and decides whether distribution
     * opens after the chip tip.
     */
    private boolean chooseGroupsAfterRegistered;
    private EditText cardNumberEditor;

    private boolean canBeBack() {
        // Defaults to true, so a plain createIntent launch allows back navigation.
        return getIntent().getBooleanExtra("can_be_back", true);
    }

    private boolean canBeSkipped() {
        return getIntent().getBooleanExtra("can_be_skipped", false);
    }

    public static Intent createIntent(Context context, boolean chooseGroupsAfterRegistered) {
        Intent intent = new Intent(context, BonusRegisterBankCardActivity.class);
        intent.putExtra("choose_groups_after_registered", chooseGroupsAfterRegistered);
        return intent;
    }

    /**
     * Returns whether distribution was started; false means there is no membership and the caller
     * must finish on its own.
     */
    private boolean openDistributionIfMembers() {
        if (DaoManager.getInstance().count("membership", null) > 0) {
            Intent intent = new Intent(this, BonusDistributionActivity.class);
            intent.putExtra("cannot_go_back", true);    //  User just has registered the card, set this flag to cancel back navigation.
            // That screen's return arrives as request code 1002 in onActivityResult, which
            // finishes this screen.
            startActivityForResult(intent, 1002);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Both branches end with RESULT_FIRST_USER and differ only in the confirmation. When back is
     * allowed, the result is set and the screen finishes only once the confirmation runs its
     * action.
     */
    private void finishWithResult() {
        if (!canBeBack()) {
            //  Cannot go back.
            BellenorAnalytics.getInstance().trackEvent("Bonus card skipped");
            setResult(RESULT_FIRST_USER);
            finish();
        } else {
            //  Ask for confirmation before leaving.
            Confirmations.showSkipAddingBonusBankCard(BonusRegisterBankCardActivity.this, new Runnable() {
                @Override
                public void run() {
                    setResult(RESULT_FIRST_USER);
                    finish();
                }
            }, null);
        }
    }

    private String getCardNumber() {
        // Surrounding whitespace and every space are removed; for example an input of 1234 567
        // 8901 yields 12345678901, which is 11 characters.
        return (cardNumberEditor != null) ? cardNumberEditor.getText().toString().trim().replace(" ", "") : "";
    }

    private boolean isCardNumberValid() {
        // Only the length is checked, so any non-space character counts toward the 11.
        return getCardNumber().length() == 11;
    }

    private void onSkipClick(View view) {
        finishWithResult();
    }

    private void onActionButtonClick(View view) {
        eAction(view);
    }

    final void handleRegisterError(RequestError error) {
        // Only a 400 status combined with code 7001 or 7002 gets a dedicated dialog. Those codes
        // with any other status, and all other errors, fall through to a toast.
        boolean invalidCardNumber = error.getStatusCode() == 400;
        int code = error.getErrorCode();
        if (invalidCardNumber && code == 7001) {
            DialogUtils.displayError(this, getString(R.string.bonus_add_bankcard_invalid_title), getString(R.string.bonus_add_bankcard_invalid_description), null);
        } else if (invalidCardNumber && code == 7002) {
            DialogUtils.displayError(this, getString(R.string.bonus_add_bankcard_already_registered_title), getString(R.string.bonus_add_bankcard_already_registered_description), null);
        } else {
            ToastHelper.toastError(error);
        }
    }

    final void showSuccessDialog(BonusSource source) {
        String actionText;
        if (chooseGroupsAfterRegistered) {
            actionText = getString(R.string.bonus_bankcard_added_choose_group_action);
        } else {
            actionText = getString(R.string.general_ok);
        }
        OptionDialog.Option okButton = new OptionDialog.Option(actionText, getResources().getColor(R.color.bellenor_cyan), false);
        Dialog dialog = new OptionDialog(this,
                R.drawable.baseline_check_circle_black_56,
                ColorStateList.valueOf(ContextCompat.getColor(this, R.color.bellenor_cyan)),
                getString(R.string.bonus_bankcard_added_confirmation_title),
                getString(R.string.bonus_bankcard_added_confirmation_description_2),
                new OptionDialog.Option[]{okButton},
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        setResultWithSource(source);
                        startChipTip();
                    }
                });
        // Neither back nor an outside tap dismisses the dialog, so its button is the only way on,
        // and the result is set before the chip tip starts.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    /**
     * RESULT_OK carries the registered source and remains the result when the screen later
     * finishes from onActivityResult.
     */
    private void setResultWithSource(BonusSource source) {
        Intent intent = new Intent();
        intent.putExtra("result_bonus_source", source);
        setResult(RESULT_OK, intent);
    }

    private void startChipTip() {
        startActivityForResult(new Intent(this, BonusChipTipActivity.class), 1001);
    }

    private void updateActionButton() {
        // Runs on every busy change and every card text change, so the button is disabled during a
        // request and whenever the number is not 11 characters.
        actionButton.setEnabled(!isBusy() && isCardNumberValid());
    }

    /**
     * Overridden so the button state follows the busy flag without separate calls.
     */
    @Override
    public void setBusy(boolean isBusy) {
        super.setBusy(isBusy);
        updateActionButton();
    }

    public void eAction(View v) {
        // A second tap while a request is running does nothing, so the card is not submitted
        // twice.
        if (!isBusy() && isCardNumberValid()) {
            String cardNumber = getCardNumber();
            UiHelper.hideKeyboard(this);
            setBusy(true);
            AccountController.getInstance().registerBonusCard(cardNumber, new RegisterCardCallback(this));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After the chip tip the screen finishes, unless groups are to be chosen and distribution
        // was actually opened.
        if (requestCode == 1001) {
            //  First chip tip is presented, then choose a group (optional).
            if (!chooseGroupsAfterRegistered || !openDistributionIfMembers()) {
                finish();
            }
        } else if (requestCode == 1002) {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // While busy, back is swallowed. When back is disallowed it is always swallowed, and the
        // skip button is the exit.
        if (!isBusy() && canBeBack()) {
            super.onBackPressed();
            // Tracked only when the back navigation actually ran.
            BellenorAnalytics.getInstance().trackEvent("Bonus card skipped");
        }
    }

    @Override
    protected void onHomeButtonPressed() {
        if (!isBusy()) {
            super.onHomeButtonPressed();
            BellenorAnalytics.getInstance().trackEvent("Bonus card skipped");
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_register_bank_card);
        boolean canBeBack = canBeBack();
        setBackNavigationEnabled(canBeBack);
        if (!canBeBack && !canBeSkipped()) {
            //  If this screen cannot be dismissed, it should have 'skip' button.
            getIntent().putExtra("can_be_skipped", true);
        }
        chooseGroupsAfterRegistered = getIntent().getBooleanExtra("choose_groups_after_registered", false);
        cardNumberEditor = (EditText) findViewById(R.id.card_number_editor);
        actionButton = (Button) findViewById(R.id.button_action);
        View skipButton = findViewById(R.id.button_skip);
        // Read after the intent may have been updated above, so a screen without back navigation
        // always shows skip.
        if (canBeSkipped()) {
            skipButton.setVisibility(View.VISIBLE);
            skipButton.setOnClickListener(this::onSkipClick);
        } else {
            skipButton.setVisibility(View.GONE);
        }
        // After the watcher reformats the text with groups 4 and 7, the button is re-evaluated.
        cardNumberEditor.addTextChangedListener(new CardNumberFormatWatcher(new int[]{4, 7}) {
            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                updateActionButton();
            }
        });
        setClickListener(R.id.button_action, this::onActionButtonClick);
    }
}
