/*
 * Shows one personal bonus receipt, identified by a history id taken from the launching intent.
 * onCreate requests the receipt through BonusController, and receiptListener passes the result to
 * showReceipt. showReceipt stores the receipt, toggles the status banners, fills the text rows and
 * then requests the receipt's currency. The currency listener calls showAmounts, which formats the
 * two sums from the stored receipt, so the amounts appear only after a second request. An optional
 * status extra replaces whatever status the loaded receipt carries.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bellenor.controller.requests.BonusController;
import com.bellenor.model.ReceiptStatus;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.pojo.BonusReceipt;
import com.bellenor.model.pojo.Currency;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.helper.ToastHelper;

import lib.kit.tasks.DefaultResultListener;
import lib.kit.tasks.ObservableRequest;
import lib.kit.tasks.ResultListener;

public class BonusPersonalReceiptActivity extends BaseActivity {
    /**
     * Required intent extra; onCreate finishes the screen when it is empty.
     */
    private String historyId;
    /**
     * Optional override from the intent; null keeps the loaded receipt's own status.
     */
    private ReceiptStatus status;

    /**
     * A positive count means there is at least one membership; it gates both the select-groups
     * button and the navigation it triggers.
     */
    private int getMembershipCount() {
        return DaoManager.getInstance().count("membership", null);
    }

    private void onSelectGroupsClick(View v) {
        eSelectGroups(v);
    }

    /**
     * Assigned by showReceipt before the currency request starts, so showAmounts can read the sums
     * from it.
     */
    private BonusReceipt receipt;

    /**
     * Results that arrive after the screen started finishing are dropped, so no views are touched
     * on a closing activity.
     */
    private ResultListener<BonusReceipt> receiptListener = new DefaultResultListener<BonusReceipt>(false) {
        @Override
        protected void onResult(BonusReceipt receipt) {
            if (!isFinishing()) {
                showReceipt(receipt);
            }
        }

        @Override
        public void onError(Exception exception, BonusReceipt data) {
            super.onError(exception, data);
            if (!isFinishing()) {
                ToastHelper.toastError(exception);
            }
        }
    };

    private void loadCurrency(Currency.Key key) {
        BonusController.currencies().request(key)
                .addListener(currencyListener);
    }

    private void loadCurrencyByCode(String currencyCode) {
        loadCurrency(new Currency.Key(currencyCode, SysUtils.getLanguage()));
    }

    private ResultListener<Currency> currencyListener = new DefaultResultListener<Currency>(false) {
        @Override
        protected void onResult(Currency data) {
            if (!isFinishing()) {
                showAmounts(data);
            }
        }
    };

    /**
     * A null currency leaves both sum rows as laid out. Each amount goes through toPresent before
     * exactFormat, and an empty formatted value hides the row through setRowText.
     */
    private void showAmounts(Currency currency) {
        if (currency != null) {
            setRowText(R.id.receipt_total_sum, currency.exactFormat(currency.toPresent(receipt.getTotalAmount())));
            setRowText(R.id.receipt_bonus_sum, currency.exactFormat(currency.toPresent(receipt.getBonusAmount())));
        }
    }

    private void showReceipt(BonusReceipt receipt) {
        if (receipt != null) {
            if (status != null) {
                //  A status passed in the intent overrides the loaded one.
                receipt.setStatus(status);
            }
            this.receipt = receipt;
            // One of three states: pending confirmation shows only the unconfirmed banner, pending
            // distribution shows only the undistributed banner, and any other status hides both.
            if (receipt.getStatus() == ReceiptStatus.PENDING_CONFIRMATION) {
                findViewById(R.id.status_unconfirmed).setVisibility(View.VISIBLE);
                findViewById(R.id.status_undistributed).setVisibility(View.GONE);
            } else if (receipt.getStatus() == ReceiptStatus.PENDING_DISTRIBUTION) {
                findViewById(R.id.status_unconfirmed).setVisibility(View.GONE);
                findViewById(R.id.status_undistributed).setVisibility(View.VISIBLE);
                // The select-groups button is offered only when there is a membership to
                // distribute to.
                findViewById(R.id.status_undistributed_select_groups).setVisibility(getMembershipCount() > 0 ? View.VISIBLE : View.GONE);
            } else {
                findViewById(R.id.status_unconfirmed).setVisibility(View.GONE);
                findViewById(R.id.status_undistributed).setVisibility(View.GONE);
            }
            setRowText(R.id.receipt_partner, receipt.getPartner());
            setRowText(R.id.receipt_groups, receipt.getGroups());
            setRowText(R.id.receipt_date, DatetimeFormatter.getDefault().formatDate(receipt.getDate(), false));
            // Must run after the receipt field is assigned above, because the currency callback
            // reads the sums from it.
            loadCurrencyByCode(receipt.getCurrencyCode());
        }
        // The spinner is hidden even for a null receipt; the scroll view then stays hidden and the
        // screen is left empty.
        setProgressVisible(false);
        setScrollViewVisible(receipt != null);
    }

    private void setScrollViewVisible(boolean flag) {
        findViewById(R.id.scroll_view).setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    private void setProgressVisible(boolean flag) {
        findViewById(R.id.progress).setVisibility(flag ? View.VISIBLE : View.GONE);
    }

    /**
     * Shows or hides the whole row. The label's parent is hidden for null or empty text, so a
     * missing partner or groups value leaves no blank line. Ids not found in the layout are
     * ignored.
     */
    private void setRowText(int id, CharSequence value) {
        TextView textView = (TextView) findViewById(id);
        if (textView != null) {
            ViewGroup parent = (ViewGroup) textView.getParent();
            if (TextUtils.isEmpty(value)) {
                parent.setVisibility(View.GONE);
            } else {
                parent.setVisibility(View.VISIBLE);
                textView.setText(value);
            }
        }
    }

    public void eSelectGroups(View v) {
        // The count is checked again at click time, so a membership removed after the banner was
        // shown does not open distribution.
        if (getMembershipCount() > 0) {
            startActivity(new Intent(this, BonusDistributionActivity.class));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_personal_receipt);
        setBackNavigationEnabled(true);
        status = (ReceiptStatus) getIntent().getSerializableExtra("status");
        historyId = getIntent().getStringExtra("bonus_personal_history_id");
        // Without an id there is nothing to load, so the screen closes before any views are wired.
        if (TextUtils.isEmpty(historyId)) {
            finish();
            return;
        }
        setClickListener(R.id.status_undistributed_select_groups, this::onSelectGroupsClick);
        // Content stays hidden until showReceipt decides whether there is a receipt to show.
        setScrollViewVisible(false);
        ObservableRequest<String, BonusReceipt> request = BonusController.bonusReceipts().request(historyId);
        // reload asks for a fresh fetch, and the result reaches showReceipt through
        // receiptListener.
        request.reload();
        request.addListener(receiptListener);
    }

    public static Intent createIntent(Context context, String gid, ReceiptStatus status) {
        Intent intent = new Intent(context, BonusPersonalReceiptActivity.class);
        intent.putExtra("bonus_personal_history_id", gid);
        // Written only when non-null, so getSerializableExtra returns null and the loaded status
        // is kept.
        if (status != null) {
            intent.putExtra("status", status);
        }
        return intent;
    }
}
