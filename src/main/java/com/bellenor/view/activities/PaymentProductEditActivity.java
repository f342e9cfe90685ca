/*
 * Lets the user create or edit an optional product on a payment request (name, price with
 * transaction-fee handling, and an optional maximum quantity) and hands the result back to the
 * calling activity. createIntent packs the payout account, currency, fee flags and an optional
 * existing product, and onCreate finishes at once if the account or currency is empty. Price,
 * currency and fee state live in a PaymentFee helper; its callbacks and every name edit refresh
 * the done button, which is enabled only when canDone passes. For a saved product (non-empty id),
 * overlays intercept taps on the quantity switch, the fee switch and, when the original max
 * quantity exceeds 1, the price. eDone validates and returns the product plus the fee flag with
 * RESULT_OK, while removal returns RESULT_OK with no data.
 */
package com.bellenor.view.activities;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.payment.PaymentProduct;
import com.bellenor.bellenor.R;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.components.PaymentFee;
import com.bellenor.view.dialogs.NumberPickerDialog;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.TextHelper;

import unnamed.PathAndIntentHelpers;

public class PaymentProductEditActivity extends AbstractBellenorActivity {
    public static final String EXTRA_PAYOUT_ACCOUNT_GID = "payout_account_gid";

    public static final String EXTRA_CURRENCY = "currency";

    public static final String EXTRA_PAYER_PAYS_FEE = "payer_pays_fee";

    public static final String EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED = "warning_on_payer_pays_fee_changed";

    public static final String EXTRA_FROM_SAVED_PAYMENT = "from_saved_payment";

    public static final String EXTRA_PAYMENT_PRODUCT = "payment_product";

    /**
     * Only applicable for saved {@link PaymentProduct payment product}.
     */
    public static final String EXTRA_MIN_QUANTITY = "min_quantity";

    /**
     * Smallest maximum quantity that turns the quantity row on; the switch jumps straight to this
     * value, and any value below it (the switch-off value is 0) hides the row.
     */
    private final int MIN_QUANTITY = 2;

    /**
     * Set only from an existing product's id; isSavedProduct treats a non-empty value as a saved
     * product, so it also drives which overlays are shown.
     */
    private String productGid;

    /**
     * Value written into the returned product; 0 means no multiple quantity, otherwise
     * MIN_QUANTITY..99 as chosen in the picker.
     */
    private int currentMaxQuantity;

    /**
     * Only applicable for saved {@link PaymentProduct payment product}.
     */
    private int originalMaxQuantity;

    private View maxQuantityView;

    private TextView maxQuantityCountView;

    private PaymentFee paymentFee;

    private EditText productNameEditor;

    private boolean warningOnPayerPaysFeeChanged;

    private boolean isFromSavedPayment() {
        return getIntent().getBooleanExtra(EXTRA_FROM_SAVED_PAYMENT, false);
    }

    /**
     * Account gid and currency are required (onCreate closes the screen without them); a null
     * paymentProduct means a new product, which shows the keyboard and hides the remove button.
     */
    public static Intent createIntent(Context context, String payoutAccountGid, String currency, boolean payerPaysFee,
                                      boolean warningOnPayerPaysFeeChanged, boolean fromSavedPayment,
                                      @Nullable PaymentProduct paymentProduct) {
        Intent intent = PathAndIntentHelpers.intentWithExtra(context, PaymentProductEditActivity.class,
            EXTRA_PAYOUT_ACCOUNT_GID, payoutAccountGid);
        intent.putExtra(EXTRA_CURRENCY, currency);
        intent.putExtra(EXTRA_PAYER_PAYS_FEE, payerPaysFee);
        intent.putExtra(EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED, warningOnPayerPaysFeeChanged);
        intent.putExtra(EXTRA_FROM_SAVED_PAYMENT, fromSavedPayment);
        if (paymentProduct != null) {
            intent.putExtra(EXTRA_PAYMENT_PRODUCT, paymentProduct);
        }
        return intent;
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_payment_product_edit);

        initializeBaseViews(true, false);

        Intent intent = getIntent();
        String payoutAccountGid = intent.getStringExtra(EXTRA_PAYOUT_ACCOUNT_GID);
        String currency = intent.getStringExtra(EXTRA_CURRENCY);
        // Without a payout account and currency PaymentFee cannot be set up, so the screen closes
        // with no result set.
        if (TextUtils.isEmpty(payoutAccountGid) || TextUtils.isEmpty(currency)) {
            finish();
            return;
        }

        PaymentProduct paymentProduct = intent.getParcelableExtra(EXTRA_PAYMENT_PRODUCT);
        warningOnPayerPaysFeeChanged = intent.getBooleanExtra(EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED,
            false);

        // Show the keyboard for a new product.
        if (paymentProduct == null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        // Initialize views.
        productNameEditor = findViewById(R.id.product_name_editor);
        SwitchCompat maxQuantitySwitch = findViewById(R.id.max_quantity_switch);
        maxQuantityView = findViewById(R.id.max_quantity_row);
        maxQuantityCountView = findViewById(R.id.max_quantity_count);

        // Prepare editor validation.
        productNameEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                invalidateExtendedFab();
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });

        // Initialize PaymentFee.
        TextView priceLabel = findViewById(R.id.price_label);
        EditText priceEditor = findViewById(R.id.price_editor);

        TextView payerPaysFeeLabel = findViewById(R.id.payer_pays_fee_label);
        SwitchCompat payerPaysFeeSwitch = findViewById(R.id.payer_pays_fee_switch);

        View priceNote = findViewById(R.id.price_note);
        View priceNoteFee = findViewById(R.id.price_note_fee);
        TextView priceErrorText = findViewById(R.id.price_error_text);
        View priceNoteProgress = findViewById(R.id.price_note_progress);
        TextView priceNoteWillReceiveFee = findViewById(R.id.price_note_will_receive_fee);
        TextView priceNoteTransactionFee = findViewById(R.id.price_note_transaction_fee);
        TextView priceNoteTotalPrice = findViewById(R.id.price_note_total_price);

        setOnClickListener(R.id.price_editor_container, (v) -> onPriceClick(priceEditor));
        setOnClickListener(R.id.optional_quantity_help_tip, (v) -> eViewHelpOfMaxQuantity(v));
        setOnClickListener(R.id.max_quantity_row, (v) -> ePickMaxQuantity(v));
        setOnClickListener(R.id.payer_pays_fee_help_tip, (v) -> eViewHelpOfPayerPaysFee(v));
        setOnClickListener(R.id.button_remove, (v) -> eRemove(v));

        // When the extra is absent the switch keeps its layout default, so the default of true
        // passed here is never read.
        if (getIntent().hasExtra(EXTRA_PAYER_PAYS_FEE)) {
            payerPaysFeeSwitch.setChecked(getIntent().getBooleanExtra(EXTRA_PAYER_PAYS_FEE, true));
        }
        paymentFee = new PaymentFee(this, this, priceLabel, priceEditor, null, payerPaysFeeLabel, payerPaysFeeSwitch,
            priceNote, priceNoteFee, priceNoteProgress, priceErrorText, priceNoteTransactionFee, priceNoteTotalPrice,
            priceNoteWillReceiveFee, new PaymentFee.Callback() {
            @Override
            public CharSequence getPriceLabel(final @Nullable Currency currency) {
                // With no currency yet the label is built with an empty currency name rather than
                // failing.
                String currencyName = (currency != null) ? currency.getName() : "";
                return getString(R.string.payment_request_optional_product_price, currencyName);
            }

            @Override
            public void onCalculatingChanged(final boolean isCalculating) {}

            @Override
            public void onCurrencyUpdated(final @Nullable Currency currency) {
                invalidateExtendedFab();
            }

            @Override
            public void onFeeResultUpdated(final @Nullable PaymentFee.PriceNote priceNote) {
                invalidateExtendedFab();
            }

            @Override
            public void onPayerPaysFeeChanged(final boolean newValue) {
                // Ask for confirmation and silently revert the switch if the change is rejected.
                if (warningOnPayerPaysFeeChanged) {
                    Confirmations.confirmChangingPaymentTransactionFeeSetting(PaymentProductEditActivity.this, null,
                        new Runnable() {
                        @Override public void run() {
                            // The silent flag is switched back off right after the revert so that
                            // later user toggles reach onPayerPaysFeeChanged again.
                            paymentFee.setSilentOnPayerPaysFeeChanged(true);
                            paymentFee.setPayerPaysFee(!newValue);
                            paymentFee.setSilentOnPayerPaysFeeChanged(false);
                        }
                    });
                }
            }
        });
        paymentFee.setPriceNotSupportedFormatText(R.string.payment_request_price_not_supported_description);
        paymentFee.setPayoutAccount(payoutAccountGid, currency);
        // A stored price of 0 or less leaves the price editor empty instead of prefilling a zero.
        if (paymentProduct != null && paymentProduct.getPrice() > 0) {
            paymentFee.setPrice(paymentProduct.getPrice());
        }

        // Apply special text highlights in:
        //  - Price note.
        TextHelper.setHighlightText((TextView) findViewById(R.id.payment_request_price_note),
            R.string.payment_request_price_note, (index) -> HelpCenter.openArticleInBrowser(this, "ww4yn77c4n"));

        View removeButton = findViewById(R.id.button_remove);

        // Handle saved product.
        if (paymentProduct != null) {
            removeButton.setVisibility(View.VISIBLE);
            productGid = paymentProduct.getId();
            productNameEditor.setText(paymentProduct.getName());
            currentMaxQuantity = paymentProduct.getMaxQuantity();
            // The extra raises the current value to at least the given one and becomes the
            // original bound; e.g. product max 3 with extra 5 gives current 5 and original 5,
            // while extra 1 with product max 4 gives current 4 and original 1.
            if (getIntent().hasExtra(EXTRA_MIN_QUANTITY)) {
                originalMaxQuantity = getIntent().getIntExtra(EXTRA_MIN_QUANTITY, MIN_QUANTITY);
                if (originalMaxQuantity > currentMaxQuantity) {
                    currentMaxQuantity = originalMaxQuantity;
                }
            } else {
                originalMaxQuantity = currentMaxQuantity;
            }
            // This runs before the change listener below is attached, so restoring the switch does
            // not overwrite currentMaxQuantity with MIN_QUANTITY; a stored max of 0 or 1 leaves
            // the switch off.
            maxQuantitySwitch.setChecked(currentMaxQuantity >= MIN_QUANTITY);
            updateMaxQuantityView();
        } else {
            removeButton.setVisibility(View.GONE);
        }

        // Update when maxQuantity switch changed.
        maxQuantitySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning on always starts at MIN_QUANTITY (2) regardless of any earlier picked value,
            // and turning off stores 0, which hides the row.
            currentMaxQuantity = isChecked ? MIN_QUANTITY : 0;
            updateMaxQuantityView();
        });

        // Handle saved product.
        if (isSavedProduct()) {
            View maxQuantitySwitchOverlay = findViewById(R.id.max_quantity_switch_overlay);
            maxQuantitySwitchOverlay.setVisibility(View.VISIBLE);
            maxQuantitySwitchOverlay
                .setOnClickListener((v) -> showAlertDialog(
                    R.string.payment_request_change_optional_quantity_not_possible_title,
                    R.string.payment_request_change_not_possible_description));

            // - not allow to change product price.
            if (originalMaxQuantity > 1) {
                View.OnClickListener listener = (v) -> onPriceClick(null);
                View priceEditorOverlay = findViewById(R.id.price_editor_overlay);
                priceEditorOverlay.setVisibility(View.VISIBLE);
                priceEditorOverlay.setOnClickListener(listener);
                priceLabel.setOnClickListener(listener);
            }
        }

        // Handle saved product OR from previous saved payment.
        if (isSavedProduct() || isFromSavedPayment()) {
            View payerPaysFeeSwitchOverlay = findViewById(R.id.payer_pays_fee_switch_overlay);
            payerPaysFeeSwitchOverlay.setVisibility(View.VISIBLE);
            payerPaysFeeSwitchOverlay.setOnClickListener((v) -> {
                showAlertDialog(R.string.payment_request_change_transaction_fee_setting_not_possible_title,
                        R.string.payment_request_change_not_possible_description);
            });
        }

        setHasExtendedFab();
    }

    @Override public ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done);
    }

    @Override public void onExtendedFabClick() {
        eDone();
    }

    /**
     * Called whenever the button is invalidated (name edits, currency and fee updates), so the
     * enabled state tracks canDone.
     */
    @Override public void onPrepareExtendedFab(final ExtendedFloatingActionButton eFab) {
        eFab.setEnabled(canDone());
    }

    /**
     * The name is trimmed first, so a name of only spaces keeps the button disabled.
     */
    private boolean canDone() {
        String name = productNameEditor.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return false;
        }

        return paymentFee.isValid();
    }

    /**
     * Re-checks currency, price note and name before building the result; if currency or price
     * note is missing it returns without any message.
     */
    private void eDone() {
        Currency currency = paymentFee.getCurrency();
        PaymentFee.PriceNote priceNote = paymentFee.getPriceNote();
        if (currency == null || priceNote == null) {
            return;
        }

        String name = productNameEditor.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            return;
        }

        // A non-positive price shows the missing-information error instead of producing a free
        // product.
        long price = paymentFee.getInputtedPrice();
        if (price <= 0) {
            DialogUtils.displayError(this, getString(R.string.general_missing_information),
                getString(R.string.payment_missing_information_description), null);
            return;
        }

        if (priceNote.error != null) {
            if (priceNote.error instanceof PaymentFee.PriceError) {
                PaymentFee.PriceError priceError = (PaymentFee.PriceError) priceNote.error;
                // The allowed range comes from the error's min and max, converted with toPresent
                // and formatted by the currency before being inserted into the message.
                String details = getString(R.string.payment_request_price_not_supported_description,
                    currency.simpleFormat(currency.toPresent(priceError.min)),
                    currency.simpleFormat(currency.toPresent(priceError.max)));
                DialogUtils.displayError(this, getString(R.string.payment_request_price_not_supported_title),
                    details, null);
            } else {
                DialogUtils.displayError(this, null, getString(R.string.bellenor_transaction_fee_general_error), null);
            }
            return;
        }

        // productGid is null for a new product and passes through StringUtils.notNull; the fee
        // stored is the price note's totalFee, and the maximum quantity is the current value (0
        // when switched off).
        PaymentProduct paymentProduct = new PaymentProduct(StringUtils.notNull(productGid), name, price,
            priceNote.totalFee, currentMaxQuantity, false);
        Intent intent = new Intent();
        // The fee flag travels beside the product so the caller can apply the possibly changed
        // setting to the whole payment.
        intent.putExtra(EXTRA_PAYER_PAYS_FEE, paymentFee.isPayerPaysFee());
        intent.putExtra(EXTRA_PAYMENT_PRODUCT, paymentProduct);
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    /**
     * Returns RESULT_OK with no data intent, unlike eDone which always attaches the product, so
     * the caller can tell removal apart from a save.
     */
    private void finishByRemoved() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private boolean isSavedProduct() {
        return !TextUtils.isEmpty(productGid);
    }

    private void showAlertDialog(int titleId, int descriptionId) {
        DialogUtils.showAlertDialog(this, titleId, descriptionId);
    }

    /**
     * Blocks focus both when called from the overlay (null editor) and when the original max
     * quantity exceeds 1, so the container click is also refused for such saved products.
     */
    private void onPriceClick(EditText priceEditor) {
        if (priceEditor == null || originalMaxQuantity > 1) {
            showAlertDialog(R.string.payment_request_change_product_price_not_possible_title,
                R.string.payment_request_change_not_possible_description);
            return;
        }
        priceEditor.requestFocus();
    }

    /**
     * Hides the row for values below MIN_QUANTITY, e.g. 0 after switching off; otherwise shows the
     * number, e.g. "3".
     */
    private void updateMaxQuantityView() {
        int quantity = currentMaxQuantity;
        if (quantity < MIN_QUANTITY) {
            maxQuantityView.setVisibility(View.GONE);
        } else {
            maxQuantityView.setVisibility(View.VISIBLE);
            maxQuantityCountView.setText(String.valueOf(currentMaxQuantity));
        }
    }

    public void ePickMaxQuantity(View view) {
        // A saved product cannot go below its original maximum, e.g. original 5 gives a picker of
        // 5..99, while a new product starts at 2.
        int minQuantity = isSavedProduct() ? originalMaxQuantity : MIN_QUANTITY;
        final NumberPickerDialog dialog = new NumberPickerDialog(this, minQuantity, 99, currentMaxQuantity, false,
                new NumberPickerDialog.OnNumberPickedListener() {
                    @Override public void onNumberPicked(int number) {
                        currentMaxQuantity = number;
                        updateMaxQuantityView();
                    }

                    @Override public void onRemoveNumber() {
                    }
                });
        dialog.show();
    }

    /**
     * Removal only ends the screen with a result; the caller is left to drop the product.
     */
    public void eRemove(View view) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(R.string.payment_request_remove_optional_product);
        builder.setMessage(R.string.payment_request_confirm_remove_product_description);
        builder.setPositiveButton(R.string.general_action_remove, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                finishByRemoved();
            }
        });
        builder.setNegativeButton(R.string.general_action_cancel, null);
        builder.show();
    }

    public void eViewHelpOfMaxQuantity(View view) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle(R.string.payment_request_optional_product_allow_multiple_tip_title);
        builder.setMessage(R.string.payment_request_optional_product_allow_multiple_tip_description);
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    public void eViewHelpOfPayerPaysFee(View view) {
        Confirmations.showTipOfAddingTransactionFeeToPrice(this);
    }
}
