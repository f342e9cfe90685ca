/*
 * Lets the user create or edit one payment product (name, price, optional maximum quantity and who
 * pays the transaction fee) and hands it back to the caller as an activity result. Callers build
 * the launch intent with createIntent, and onCreate finishes at once if the payout account id or
 * currency is missing. onCreate wires the price and fee views into a PaymentFee component, which
 * owns price input and fee calculation and reports back through its callback. The done button is
 * enabled only while canDone holds; listeners call invalidateExtendedFab when the name, currency
 * or fee result changes. eDone returns the product with RESULT_OK, and removal returns RESULT_OK
 * with no extras.
 */
package com.bellenor.view.activities;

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

import androidx.appcompat.widget.SwitchCompat;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.controller.engine.BellenorError;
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

public class ComposePaymentProductActivity extends AbstractBellenorActivity {

    public static final String EXTRA_PAYOUT_ACCOUNT_GID = "payout_account_gid";
    public static final String EXTRA_CURRENCY = "currency";
    public static final String EXTRA_PAYER_PAYS_FEE = "payer_pays_fee";
    /**
     * When true, toggling the payer-pays-fee switch opens a confirmation whose Runnable puts the
     * switch back.
     */
    public static final String EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED = "warning_on_payer_pays_fee_changed";
    public static final String EXTRA_FROM_SAVED_PAYMENT = "from_saved_payment";

    public static final String EXTRA_PAYMENT_PRODUCT = "payment_product";

    /**
     * Optional int extra that createIntent never sets; when present it becomes the lower bound for
     * an existing product's maximum quantity.
     */
    public static final String EXTRA_MIN_QUANTITY = "min_quantity";

    /**
     * Smallest maximum quantity that counts as allowing multiples; the switch sets 2 when on and 0
     * when off.
     */
    private final int MIN_QUANTITY = 2;

    /**
     * Id of the product being edited; null or empty for a new product, which is what
     * isSavedProduct tests.
     */
    private String productGid;
    private EditText productNameEditor;
    private PaymentFee paymentFee;
    private TextView maxQuantityCountView;
    private View maxQuantityView;
    /**
     * 0 when multiples are off, otherwise the picked limit (2 to 99); sent as the product's max
     * quantity.
     */
    private int currentMaxQuantity;
    /**
     * For a saved product, the floor for the quantity picker; above 1 it also locks the price.
     */
    private int originalMaxQuantity;

    private boolean warningOnPayerPaysFeeChanged;

    /**
     * A name of only spaces counts as empty. Only the name and PaymentFee.isValid are checked
     * here; eDone repeats its own checks so it can show error dialogs.
     */
    private boolean canDone() {
        if (TextUtils.isEmpty(productNameEditor.getText().toString().trim())) {
            return false;
        }
        return paymentFee.isValid();
    }

    /**
     * The product extra is left out when null, and onCreate treats its absence as creating a new
     * product.
     */
    public static Intent createIntent(Context context, String payoutAccountGid, String currency, boolean payerPaysFee, boolean warningOnPayerPaysFeeChanged, boolean fromSavedPayment, PaymentProduct paymentProduct) {
        Intent data = new Intent(context, ComposePaymentProductActivity.class);
        data.putExtra(EXTRA_PAYOUT_ACCOUNT_GID, payoutAccountGid);
        data.putExtra(EXTRA_CURRENCY, currency);
        data.putExtra(EXTRA_PAYER_PAYS_FEE, payerPaysFee);
        data.putExtra(EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED, warningOnPayerPaysFeeChanged);
        data.putExtra(EXTRA_FROM_SAVED_PAYMENT, fromSavedPayment);
        if (paymentProduct != null) {
            data.putExtra(EXTRA_PAYMENT_PRODUCT, paymentProduct);
        }
        return data;
    }

    /**
     * Returns with no message while the currency or price note is not yet available or the name is
     * blank, since the done button should already be disabled then. A price of zero or less, or
     * any error on the price note, shows a dialog and keeps the screen open.
     */
    private void eDone() {
        Currency currency = paymentFee.getCurrency();
        PaymentFee.PriceNote priceNote = paymentFee.getPriceNote();
        if (currency == null || priceNote == null) {
            return;
        }
        String productName = productNameEditor.getText().toString().trim();
        if (TextUtils.isEmpty(productName)) {
            return;
        }
        long price = paymentFee.getInputtedPrice();
        if (price <= 0L) {
            DialogUtils.displayError(this, getString(R.string.general_missing_information), getString(R.string.payment_missing_information_description), null);
            return;
        }
        BellenorError error = priceNote.error;
        if (error != null) {
            // A PriceError carries min and max in stored units; each goes through toPresent and
            // simpleFormat before being put into the message. Any other error gets a general fee
            // message.
            if (error instanceof PaymentFee.PriceError) {
                PaymentFee.PriceError priceError = (PaymentFee.PriceError) error;
                String description = getString(R.string.payment_request_price_not_supported_description, currency.simpleFormat(currency.toPresent(priceError.min)), currency.simpleFormat(currency.toPresent(priceError.max)));
                DialogUtils.displayError(this, getString(R.string.payment_request_price_not_supported_title), description, null);
            } else {
                DialogUtils.displayError(this, null, getString(R.string.bellenor_transaction_fee_general_error), null);
            }
            return;
        }
        // A null product id becomes a non-null value through StringUtils.notNull. The total fee
        // comes from the last price note, and the max quantity is 0 when multiples are off.
        PaymentProduct paymentProduct = new PaymentProduct(StringUtils.notNull(productGid),productName, price, priceNote.totalFee, currentMaxQuantity, false);
        Intent data = new Intent();
        // The fee setting is returned as its own extra next to the product.
        data.putExtra(EXTRA_PAYER_PAYS_FEE, paymentFee.isPayerPaysFee());
        data.putExtra(EXTRA_PAYMENT_PRODUCT, paymentProduct);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Removal is reported as RESULT_OK without extras, unlike eDone, which attaches the product.
     */
    private void finishByRemoved() {
        setResult(RESULT_OK);
        finish();
    }

    private boolean isFromSavedPayment() {
        return getIntent().getBooleanExtra(EXTRA_FROM_SAVED_PAYMENT, false);
    }

    private boolean isSavedProduct() {
        return !TextUtils.isEmpty(productGid);
    }

    /**
     * The price overlay passes null. For example, with originalMaxQuantity 3, any click here shows
     * the "cannot change price" alert instead of focusing the editor.
     */
    private void onPriceClick(EditText priceEditor) {
        if (priceEditor == null || originalMaxQuantity > 1) {
            showAlertDialog(R.string.payment_request_change_product_price_not_possible_title, R.string.payment_request_change_not_possible_description);
        } else {
            priceEditor.requestFocus();
        }
    }

    private void showAlertDialog(int titleId, int messageId) {
        DialogUtils.showAlertDialog(this, titleId, messageId);
    }

    private void updateMaxQuantityView() {
        // For example, 0 hides the quantity row, and 2 shows it with the text "2".
        if (currentMaxQuantity >= MIN_QUANTITY) {
            maxQuantityView.setVisibility(View.VISIBLE);
            maxQuantityCountView.setText(String.valueOf(currentMaxQuantity));
        } else {
            maxQuantityView.setVisibility(View.GONE);
        }
    }

    public void ePickMaxQuantity(View view) {
        int minValue;
        // For a saved product the limit cannot go below its original value; a product saved with 5
        // gets a picker range of 5 to 99, and a new one gets 2 to 99.
        if (isSavedProduct()) {
            minValue = originalMaxQuantity;
        } else {
            minValue = MIN_QUANTITY;
        }
        new NumberPickerDialog(this, minValue, 99, currentMaxQuantity, false, new NumberPickerDialog.OnNumberPickedListener() {
            @Override
            public void onNumberPicked(int value) {
                currentMaxQuantity = value;
                updateMaxQuantityView();
            }

            // Nothing happens here; multiples can only be turned off with the switch.
            @Override
            public void onRemoveNumber() {
            }
        }).show();
    }

    /**
     * Asks first; only the Remove button finishes the screen, and Cancel just closes the dialog.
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
                }
        );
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

    @Override
    protected ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done);
    }

    @Override
    protected void onExtendedFabClick() {
        eDone();
    }

    /**
     * The listeners set up in onCreate call invalidateExtendedFab, so this enabled state follows
     * name and fee changes.
     */
    @Override
    protected void onPrepareExtendedFab(ExtendedFloatingActionButton efab) {
        efab.setEnabled(canDone());
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_compose_payment_product);
        initializeBaseViews(true, false);
        Intent data = getIntent();
        String payoutAccountGid = data.getStringExtra(EXTRA_PAYOUT_ACCOUNT_GID);
        String payoutAccountCurrency = data.getStringExtra(EXTRA_CURRENCY);
        // Without an account id and currency no fee can be worked out, so the screen closes
        // without setting a result.
        if (TextUtils.isEmpty(payoutAccountGid) || TextUtils.isEmpty(payoutAccountCurrency)) {
            finish();
            return;
        }
        PaymentProduct paymentProduct = data.getParcelableExtra(EXTRA_PAYMENT_PRODUCT);
        warningOnPayerPaysFeeChanged = data.getBooleanExtra(EXTRA_WARNING_ON_PAYER_PAYS_FEE_CHANGED, false);

        // The keyboard opens at once only when a new product is being created.
        if (paymentProduct == null) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        productNameEditor = (EditText) findViewById(R.id.product_name_editor);

        SwitchCompat maxQuantitySwitch = (SwitchCompat) findViewById(R.id.max_quantity_switch);
        maxQuantityView = findViewById(R.id.max_quantity_row);
        maxQuantityCountView = (TextView) findViewById(R.id.max_quantity_count);

        productNameEditor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                invalidateExtendedFab();
            }
        });

        final TextView priceLabelView = (TextView) findViewById(R.id.price_label);
        final EditText priceEditor = (EditText) findViewById(R.id.price_editor);
        final TextView payerPaysFeeLabelView = (TextView) findViewById(R.id.payer_pays_fee_label);
        final SwitchCompat payerPaysFeeSwitch = (SwitchCompat) findViewById(R.id.payer_pays_fee_switch);
        final View priceNoteView = findViewById(R.id.price_note);
        final View priceNoteFeeView = findViewById(R.id.price_note_fee);
        final TextView priceNoteErrorView = (TextView) findViewById(R.id.price_error_text);
        final View priceNoteProgressView = findViewById(R.id.price_note_progress);
        final TextView priceNoteWillReceiveFeeView = (TextView) findViewById(R.id.price_note_will_receive_fee);
        final TextView priceNoteTransactionFeeView = (TextView) findViewById(R.id.price_note_transaction_fee);
        final TextView priceNoteTotalPriceView = (TextView) findViewById(R.id.price_note_total_price);

        setOnClickListener(R.id.price_editor_container, v -> onPriceClick(priceEditor));
        setOnClickListener(R.id.optional_quantity_help_tip, v -> eViewHelpOfMaxQuantity(v));
        setOnClickListener(R.id.max_quantity_row, v -> ePickMaxQuantity(v));
        setOnClickListener(R.id.payer_pays_fee_help_tip, v -> eViewHelpOfPayerPaysFee(v));
        setOnClickListener(R.id.button_remove, v -> eRemove(v));
        // createIntent always puts this extra, so the fallback of true matters only for other
        // launchers.
        if (getIntent().hasExtra(EXTRA_PAYER_PAYS_FEE)) {
            payerPaysFeeSwitch.setChecked(getIntent().getBooleanExtra(EXTRA_PAYER_PAYS_FEE, true));
        }
        // PaymentFee takes over the price editor, fee switch and price note views. Its callback
        // keeps the done button in step and handles the warning when the fee setting changes.
        paymentFee = new PaymentFee(
                this,
                this,
                priceLabelView,
                priceEditor,
                null,
                payerPaysFeeLabelView,
                payerPaysFeeSwitch,
                priceNoteView,
                priceNoteFeeView,
                priceNoteProgressView,
                priceNoteErrorView,
                priceNoteTransactionFeeView,
                priceNoteTotalPriceView,
                priceNoteWillReceiveFeeView,
                new PaymentFee.Callback() {
                    @Override
                    public CharSequence getPriceLabel(Currency currency) {
                        // A null currency gives an empty currency code in the label.
                        String iso = currency != null ? currency.getName() : "";
                        return getString(R.string.payment_request_optional_product_price, iso);
                    }

                    @Override
                    public void onCurrencyUpdated(Currency currency) {
                        invalidateExtendedFab();
                    }

                    @Override
                    public void onFeeResultUpdated(PaymentFee.PriceNote priceNote) {
                        invalidateExtendedFab();
                    }

                    @Override
                    public void onCalculatingChanged(boolean calculating) {

                    }

                    @Override
                    public void onPayerPaysFeeChanged(final boolean payerPaysFee) {
                        // The Runnable reverts the switch to its earlier value. It turns the
                        // silent flag on before the revert and off after it.
                        if (warningOnPayerPaysFeeChanged) {
                            Confirmations.confirmChangingPaymentTransactionFeeSetting(
                                    ComposePaymentProductActivity.this,
                                    null,
                                    new Runnable() {
                                        @Override
                                        public void run() {
                                            paymentFee.setSilentOnPayerPaysFeeChanged(true);
                                            paymentFee.setPayerPaysFee(!payerPaysFee);
                                            paymentFee.setSilentOnPayerPaysFeeChanged(false);
                                        }
                                    }
                            );
                        }
                    }
                }
        );
        paymentFee.setPriceNotSupportedFormatText(R.string.payment_request_price_not_supported_description);
        paymentFee.setPayoutAccount(payoutAccountGid, payoutAccountCurrency);

        // A saved price is applied only when positive; otherwise the price editor keeps its
        // default.
        if (paymentProduct != null) {
            if (paymentProduct.getPrice() > 0L) {
                paymentFee.setPrice(paymentProduct.getPrice());
            }
        }

        TextView paymentRequestPriceNoteView = (TextView) findViewById(R.id.payment_request_price_note);
        TextHelper.setHighlightText(paymentRequestPriceNoteView,
                R.string.payment_request_price_note,
                startIdx -> HelpCenter.openArticleInBrowser(ComposePaymentProductActivity.this, "ww4yn77c4n")
        );

        View removeView = findViewById(R.id.button_remove);
        if (paymentProduct != null) {
            removeView.setVisibility(View.VISIBLE);
            productGid = paymentProduct.getId();
            productNameEditor.setText(paymentProduct.getName());
            currentMaxQuantity = paymentProduct.getMaxQuantity();
            // With the extra, the higher value wins. A product with max 3 and extra 5 gets
            // original 5 and current 5; with extra 2 it gets original 2 and current 3. Without the
            // extra, the product's own max is the floor.
            if (getIntent().hasExtra(EXTRA_MIN_QUANTITY)) {
                final int minQuantity = getIntent().getIntExtra(EXTRA_MIN_QUANTITY, MIN_QUANTITY);
                originalMaxQuantity = minQuantity;
                if (originalMaxQuantity > currentMaxQuantity) {
                    currentMaxQuantity = minQuantity;
                }
            } else {
                originalMaxQuantity = currentMaxQuantity;
            }
            // This runs before the change listener below is attached, so it does not reset
            // currentMaxQuantity to 2.
            maxQuantitySwitch.setChecked(currentMaxQuantity >= MIN_QUANTITY);
            updateMaxQuantityView();
        } else {
            removeView.setVisibility(View.GONE);
        }

        maxQuantitySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Turning the switch on always restarts at 2 and turning it off stores 0, so any value
            // picked earlier is lost.
            currentMaxQuantity = isChecked ? MIN_QUANTITY : 0;
            updateMaxQuantityView();
        });

        // For a saved product, an overlay blocks the quantity switch. The price is locked too once
        // the original quantity floor is above 1, by the overlay and by clicks on the label.
        if (isSavedProduct()) {
            View maxQuantitySwitchOverlay = findViewById(R.id.max_quantity_switch_overlay);
            maxQuantitySwitchOverlay.setVisibility(View.VISIBLE);
            maxQuantitySwitchOverlay.setOnClickListener(v -> showAlertDialog(R.string.payment_request_change_optional_quantity_not_possible_title, R.string.payment_request_change_not_possible_description));

            if (originalMaxQuantity > 1) {
                View.OnClickListener l = v -> onPriceClick(null);
                View priceEditorOverlay = findViewById(R.id.price_editor_overlay);
                priceEditorOverlay.setVisibility(View.VISIBLE);
                priceEditorOverlay.setOnClickListener(l);
                priceLabelView.setOnClickListener(l);
            }
        }

        // The fee setting is locked for saved products and for products opened from a saved
        // payment.
        if (isSavedProduct() || isFromSavedPayment()) {
            View payerPaysFeeSwitchOverlay = findViewById(R.id.payer_pays_fee_switch_overlay);
            payerPaysFeeSwitchOverlay.setVisibility(View.VISIBLE);
            payerPaysFeeSwitchOverlay.setOnClickListener(v -> showAlertDialog(R.string.payment_request_change_transaction_fee_setting_not_possible_title, R.string.payment_request_change_not_possible_description));
        }

        setHasExtendedFab();
    }
}
