/*
 * Lets the user enter the base price of a payment request for a given payout account and currency,
 * shows the fee calculation through a PaymentFee component, and returns the base price, total and
 * payer-pays-fee choice to the caller. Callers build the launch intent with createIntent. onCreate
 * reads those extras, wires the screen's views into PaymentFee and routes back presses to eDone.
 * eDone checks the current price note and hands off to finishWithResult, which sets an OK or
 * CANCELED result and finishes. The removable flag, read once in onCreate, decides whether
 * analytics are logged, whether a previously set price may be cleared, and whether the fee switch
 * can be changed.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.pojo.Currency;
import com.bellenor.bellenor.R;
import com.bellenor.view.components.PaymentFee;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.TextHelper;

public class ComposePaymentBasePriceActivity extends AbstractBellenorActivity {

    /**
     * Only the caller reads this key, from the result intent; the base price and payer-pays-fee
     * keys below appear both in the launch intent and in the result.
     */
    public static final String EXTRA_TOTAL_PRICE = "total_price";
    public static final String EXTRA_BASE_PRICE = "base_price";

    public static final String EXTRA_PAYOUT_ACCOUNT_GID = "payout_account_gid";
    public static final String EXTRA_CURRENCY = "currency";
    public static final String EXTRA_PAYER_PAYS_FEE = "payer_pays_fee";
    public static final String EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED = "warning_on_payer_pays_fee_changed";

    public static final String EXTRA_REMOVABLE = "removable";

    /**
     * Created in onCreate after the extras check; the back-press callback is registered later, so
     * eDone is not reached through it with a null field.
     */
    private PaymentFee paymentFee;
    private boolean warningOnPayerPaysFeeChanged;
    /**
     * Is 0 when the launch intent had no base price, because createIntent leaves the extra out for
     * a null price.
     */
    private long initialBasePrice;
    private boolean removable;

    /**
     * A null basePrice adds no extra, so onCreate falls back to 0 and the editor starts without a
     * prefilled price.
     */
    public static Intent createIntent(Context context, String payoutAccountGid, String currency, boolean payerPaysFee, boolean warningOnPayerPaysFeeChanged, Long basePrice, boolean removable) {
        Intent intent = new Intent(context, ComposePaymentBasePriceActivity.class);
        intent.putExtra(EXTRA_PAYOUT_ACCOUNT_GID, payoutAccountGid);
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_PAYER_PAYS_FEE, payerPaysFee);
        intent.putExtra(EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED, warningOnPayerPaysFeeChanged);
        if (basePrice != null) {
            intent.putExtra(EXTRA_BASE_PRICE, basePrice.longValue());
        }
        intent.putExtra(EXTRA_REMOVABLE, removable);
        return intent;
    }

    /**
     * Does nothing while PaymentFee is still calculating, so a back press during a fee update is
     * ignored. A positive price needs both a currency and a price note; if either is missing the
     * screen closes as cancelled. A price error shows the allowed range, with min and max
     * converted by toPresent and then formatted, and any other error shows a generic message. Both
     * error dialogs cancel the screen from their callback.
     */
    private void eDone() {
        if (paymentFee.isCalculating()) {
            return;
        }
        long basePrice = paymentFee.getInputtedPrice();
        // Stays 0 when the price is zero or negative, so a cleared price returns base 0 and total
        // 0 without checking the price note.
        long totalPrice = 0;
        if (basePrice > 0) {
            Currency currency = paymentFee.getCurrency();
            PaymentFee.PriceNote priceNote = paymentFee.getPriceNote();
            if (currency == null || priceNote == null) {
                finishWithResult(null);
                return;
            }
            BellenorError error = priceNote.error;
            if (error != null) {
                if (error instanceof PaymentFee.PriceError) {
                    PaymentFee.PriceError priceError = (PaymentFee.PriceError) error;
                    String errorMessage = getString(R.string.payment_request_price_not_supported_description,
                            currency.simpleFormat(currency.toPresent(priceError.min)),
                            currency.simpleFormat(currency.toPresent(priceError.max)));
                    DialogUtils.displayError(this, getString(R.string.bellenor_compose_price_not_supported_title), errorMessage, () -> finishWithResult(null));
                } else {
                    DialogUtils.displayError(this, null, getString(R.string.bellenor_compose_price_general_error), () -> finishWithResult(null));
                }
                return;
            }
            totalPrice = priceNote.totalFee;
        }
        // A non-removable price that was set before cannot be cleared. For example, with an
        // initial price of 500, clearing the editor shows this dialog, and its positive button
        // puts 500 back.
        if (!removable && basePrice <= 0 && initialBasePrice > 0) {
            MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
            builder.setTitle(R.string.payment_request_set_base_price_to_zero_error_title);
            builder.setMessage(R.string.payment_request_set_base_price_to_zero_error_description);
            builder.setPositiveButton(R.string.payment_request_set_base_price_to_zero_error_action, (dialog, which) -> {
                // Inside this branch initialBasePrice is already above 0, so the ternary always
                // passes that value.
                paymentFee.setPrice(initialBasePrice > 0 ? initialBasePrice : null);
            });
            builder.show();
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(EXTRA_BASE_PRICE, basePrice);
        intent.putExtra(EXTRA_TOTAL_PRICE, totalPrice);
        intent.putExtra(EXTRA_PAYER_PAYS_FEE, paymentFee.isPayerPaysFee());
        finishWithResult(intent);
    }

    /**
     * A null intent means cancel. Analytics are only recorded for removable prices. The default of
     * true is not used for results from eDone, because eDone always sets the payer-pays-fee extra.
     */
    private void finishWithResult(Intent intent) {
        if (intent != null) {
            boolean payerPaysFee = intent.getBooleanExtra(EXTRA_PAYER_PAYS_FEE, true);
            if (removable) {
                BellenorAnalytics.getInstance().setPaymentRequestBasePrice(payerPaysFee);
            }
            setResult(Activity.RESULT_OK, intent);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        finish();
    }

    public void eViewHelpOfPayerPaysFee(View view) {
        Confirmations.showTipOfAddingTransactionFeeToPrice(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_payment_base_price);
        initializeBaseViews(true, false);

        Intent intent = getIntent();
        String payoutAccountGid = intent.getStringExtra(EXTRA_PAYOUT_ACCOUNT_GID);
        String currency = intent.getStringExtra(EXTRA_CURRENCY);
        // Without an account or a currency the screen closes before setting any result, and
        // Android then delivers RESULT_CANCELED to the caller.
        if (TextUtils.isEmpty(payoutAccountGid) || TextUtils.isEmpty(currency)) {
            finish();
            return;
        }
        warningOnPayerPaysFeeChanged = intent.getBooleanExtra(EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED, false);
        initialBasePrice = intent.getLongExtra(EXTRA_BASE_PRICE, 0);
        // Defaults to true, so callers that omit the flag get the removable behaviour.
        removable = intent.getBooleanExtra(EXTRA_REMOVABLE, true);
        TextView priceLabel = findViewById(R.id.price_label);
        EditText priceEditor = findViewById(R.id.price_editor);
        TextView payerPaysFeeLabel = findViewById(R.id.payer_pays_fee_label);
        SwitchCompat payerPaysFeeSwitch = findViewById(R.id.payer_pays_fee_switch);
        View priceNoteLayout = findViewById(R.id.price_note);
        View priceNoteFeeLayout = findViewById(R.id.price_note_fee);
        TextView priceErrorText = findViewById(R.id.price_error_text);
        View priceNoteProgress = findViewById(R.id.price_note_progress);
        TextView transactionFee = findViewById(R.id.price_note_will_receive_fee);
        TextView transactionFeePrice = findViewById(R.id.price_note_transaction_fee);
        TextView totalPrice = findViewById(R.id.price_note_total_price);

        setOnClickListener(R.id.payer_pays_fee_help_tip, view -> eViewHelpOfPayerPaysFee(view));
        // The switch is only set when the extra exists; otherwise it keeps its state from the
        // layout. createIntent always adds this extra.
        if (intent.hasExtra(EXTRA_PAYER_PAYS_FEE)) {
            payerPaysFeeSwitch.setChecked(intent.getBooleanExtra(EXTRA_PAYER_PAYS_FEE, true));
        }
        // All views are handed to PaymentFee, which keeps the price note, progress, error text and
        // fee fields in sync; the slot after the price editor is left null.
        paymentFee = new PaymentFee(this, this, priceLabel, priceEditor, null, payerPaysFeeLabel, payerPaysFeeSwitch,
                priceNoteLayout, priceNoteFeeLayout, priceNoteProgress, priceErrorText, transactionFeePrice, totalPrice, transactionFee,
                new PaymentFee.Callback() {
                    @Override
                    public CharSequence getPriceLabel(Currency currency) {
                        // Falls back to an empty name while no currency is known, so the label
                        // still formats.
                        String currencyName = currency != null ? currency.getName() : "";
                        int resId = R.string.payment_request_compose_base_price_label;
                        return getString(resId, currencyName);
                    }

                    @Override
                    public void onCurrencyUpdated(Currency currency) {
                        // Refreshes the extended action button whenever the currency or the fee
                        // result changes.
                        invalidateExtendedFab();
                    }

                    @Override
                    public void onCalculatingChanged(boolean calculating) {}

                    @Override
                    public void onFeeResultUpdated(PaymentFee.PriceNote priceNote) {
                        invalidateExtendedFab();
                    }

                    @Override
                    public void onPayerPaysFeeChanged(boolean payerPaysFee) {
                        // Ask for confirmation; the runnable silently reverts the switch
                        if (warningOnPayerPaysFeeChanged) {
                            // The runnable sets the silent flag before switching back to the
                            // previous value and clears it right after, so only this revert skips
                            // the usual change handling and later user toggles are still handled.
                            Confirmations.confirmChangingPaymentTransactionFeeSetting(ComposePaymentBasePriceActivity.this, null, new Runnable() {
                                @Override
                                public void run() {
                                    paymentFee.setSilentOnPayerPaysFeeChanged(true);
                                    paymentFee.setPayerPaysFee(!payerPaysFee);
                                    paymentFee.setSilentOnPayerPaysFeeChanged(false);
                                }
                            });
                        }
                    }
                });
        paymentFee.setPriceNotSupportedFormatText(R.string.payment_request_price_not_supported_description);
        paymentFee.setPayoutAccount(payoutAccountGid, currency);
        // Only a positive initial price is put in the editor; 0 means none was given.
        if (initialBasePrice > 0) {
            paymentFee.setPrice(initialBasePrice);
        }

        TextHelper.setHighlightText(findViewById(R.id.payment_request_price_note), R.string.payment_request_price_note, new TextHelper.OnHighlightClickListener() {
            @Override
            public void onHighlightClick(int start) {
                // Tapping the highlighted part of the note opens a fixed help-center article.
                HelpCenter.openArticleInBrowser(ComposePaymentBasePriceActivity.this, "ww4yn77c4n");
            }
        });

        // Removable prices log entering this screen. Otherwise an overlay is shown over the fee
        // switch, so its taps open an explanation dialog instead of changing the setting.
        if (removable) {
            BellenorAnalytics.getInstance().enterSetPaymentRequestBasePrice();
        } else {
            View payerPaysFeeSwitchOverlay = findViewById(R.id.payer_pays_fee_switch_overlay);
            payerPaysFeeSwitchOverlay.setVisibility(View.VISIBLE);
            payerPaysFeeSwitchOverlay.setOnClickListener(view -> {
                DialogUtils.showAlertDialog(this, R.string.payment_request_change_transaction_fee_setting_not_possible_title, R.string.payment_request_change_not_possible_description);
            });
        }

        // The enabled callback replaces the default back behaviour, so the screen only closes
        // through eDone, which validates the price first and ignores the press while a calculation
        // is running.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // Treat back press as done
                eDone();
            }
        });
    }
}
