/*
 * Lets the user pick one of their default payment accounts, or pay with a new card. createIntent
 * packs the payment details; onCreate reads them, builds the list and observes the view model's
 * default accounts, which replace the adapter's contents on each change. Rows for expired or
 * listed accounts are dimmed. A tap returns the account unless it is blocked. The floating button
 * appears only when canNewCard holds and starts PayByPaymentCardActivity. A successful payment
 * there closes this screen with EXTRA_RESULT_PAID set instead of an account.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.bellenor.model.entities.PaymentAccount;
import com.bellenor.model.pojo.PaymentTarget;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.sdk.ui.navigation.IntentCompat;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.widgets.PaymentAccountItemView;
import com.bellenor.vm.PaymentAccountViewModel;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

public class SelectPaymentAccountsActivity extends AbstractBellenorListActivity {

    public static final String EXTRA_PAY_TARGET = "pay_target";
    public static final String EXTRA_PAY_BEHALF_GID = "pay_behalf_gid";
    public static final String EXTRA_PAY_BEHALF_NAME = "pay_behalf_name";
    public static final String EXTRA_PAY_PAYMENT_GID = "pay_payment_gid";
    public static final String EXTRA_PAY_CURRENCY = "pay_currency";
    public static final String EXTRA_PAY_TOTAL = "pay_total";
    public static final String EXTRA_COUNTRY_CODE = "country_code";
    /**
     * Whether the payment requires storing the credit card.
     */
    public static final String EXTRA_REMEMBER_CARD_REQUIRED = "remember_card_required";
    public static final String EXTRA_REMEMBER_CARD_MESSAGE = "remember_card_message";

    /**
     * List of disabled payment account gids.
     */
    public static final String EXTRA_DISABLED_ACCOUNTS = "disabled_accounts";

    /**
     * If set, expired payment accounts are also selectable.
     */
    public static final String EXTRA_ALLOW_SELECT_EXPIRED = "allow_select_expired";

    /**
     * The selected PaymentAccount is stored with IntentCompat.putLargeData, not as a plain extra.
     */
    public static final String EXTRA_RESULT_SELECTED_ACCOUNT = "result_selected_account";
    /**
     * This is set if the payment is completed in this Activity.
     */
    public static final String EXTRA_RESULT_PAID = "result_paid";

    /**
     * The two request codes tell the two kinds of returns in onActivityResult apart.
     */
    private static final int REQUEST_CREATE_ACCOUNT = 3001;
    private static final int REQUEST_PAY = 3002;

    public static Intent createIntent(Context context,
                                   PaymentTarget payTarget,
                                   String payBehalfGid,
                                   String payBehalfName,
                                   String paymentGid,
                                   Currency payCurrency,
                                   long payTotal,
                                   String countryCode,
                                   boolean rememberCardRequired,
                                   String rememberCardMessage,
                                   boolean allowSelectExpired) {
        Intent intent = new Intent(context, SelectPaymentAccountsActivity.class);
        intent.putExtra(EXTRA_PAY_TARGET, payTarget);
        intent.putExtra(EXTRA_PAY_BEHALF_GID, payBehalfGid);
        intent.putExtra(EXTRA_PAY_BEHALF_NAME, payBehalfName);
        intent.putExtra(EXTRA_PAY_PAYMENT_GID, paymentGid);
        intent.putExtra(EXTRA_PAY_CURRENCY, payCurrency);
        intent.putExtra(EXTRA_PAY_TOTAL, payTotal);
        intent.putExtra(EXTRA_COUNTRY_CODE, countryCode);
        intent.putExtra(EXTRA_REMEMBER_CARD_REQUIRED, rememberCardRequired);
        intent.putExtra(EXTRA_REMEMBER_CARD_MESSAGE, rememberCardMessage);
        intent.putExtra(EXTRA_ALLOW_SELECT_EXPIRED, allowSelectExpired);

        return intent;
    }

    private PaymentTarget payTarget;
    private String payBehalfGid;
    private String payBehalfName;
    private String payPaymentGid;
    private Currency payCurrency;
    private long payTotal;
    /**
     * Defaults to true here and in onCreate, so expired accounts can be picked unless the caller
     * passes false.
     */
    private boolean allowSelectExpired = true;

    /**
     * Stays null when EXTRA_DISABLED_ACCOUNTS is absent. createIntent does not set that extra, so
     * callers add it themselves.
     */
    private HashSet<String> disabledAccounts;

    private PaymentAccountViewModel viewModel;

    private PaymentAccountsAdapter accountsAdapter;

    /**
     * Shows accounts in the order the view model delivers them; nothing is sorted or filtered
     * here.
     */
    public class PaymentAccountsAdapter extends BaseAdapter {

        private Context context;
        private ArrayList<PaymentAccount> accounts = new ArrayList<>();

        public PaymentAccountsAdapter(Context context) {
            this.context = context;
        }

        @Override
        public int getCount() {
            return accounts.size();
        }

        @Override
        public PaymentAccount getItem(int position) {
            return accounts.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            PaymentAccountItemView itemView;
            if (view == null) {
                itemView = (PaymentAccountItemView) LayoutInflater.from(context).inflate(R.layout.payment_account_item_view, parent, false);
            } else {
                itemView = (PaymentAccountItemView) view;
            }
            PaymentAccount account = getItem(position);
            itemView.setAccount(account);
            // Dimmed rows stay clickable; onListItemClick does its own blocking, and that blocking
            // treats expired accounts differently depending on allowSelectExpired.
            boolean disabled = isAccountDisabled(account);
            itemView.setAlpha(disabled ? 0.5f : 1);
            return itemView;
        }

        /**
         * Replaces the list; null leaves it empty.
         */
        public void update(ArrayList<PaymentAccount> newAccounts) {
            accounts.clear();
            if (newAccounts != null) {
                accounts.addAll(newAccounts);
            }
            notifyDataSetChanged();
        }

    }

    /**
     * All four payment details are needed to start a card payment. For example, a missing
     * EXTRA_PAY_TOTAL reads as 0, so this returns false, the button is hidden and its click does
     * nothing.
     */
    private boolean canNewCard() {
        return payTarget != null
                && !TextUtils.isEmpty(payPaymentGid)
                && payCurrency != null
                && payTotal > 0L;
    }

    /**
     * Expiry is checked first, so an expired account counts as disabled even when its gid is not
     * in the set.
     */
    private boolean isAccountDisabled(PaymentAccount account) {
        if (account.isExpired()) {
            return true;
        }
        if (disabledAccounts != null) {
            return disabledAccounts.contains(account.getGid());
        } else {
            return false;
        }
    }

    private void handleNewAccountClick(final View v) {
        onNewPaymentAccountClick(v);
    }

    /**
     * A created account only shows a confirmation and keeps this screen open. A successful payment
     * finishes with a new Intent holding EXTRA_RESULT_PAID true, not a copy of the launching
     * Intent. Other results are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CREATE_ACCOUNT && resultCode == RESULT_OK) {
            Confirmations.confirmPaymentAccountCreated(this, null);
        } else if (requestCode == REQUEST_PAY && resultCode == RESULT_OK) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra(EXTRA_RESULT_PAID, true);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * Raw list type as delivered by the view model's LiveData; it is handed to the adapter
     * unchanged.
     */
    private void handleAccountsUpdate(final ArrayList accounts) {
        if (accountsAdapter != null) {
            accountsAdapter.update(accounts);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // Target and currency are read back as Parcelables, matching how createIntent stored them.
        payTarget = intent.getParcelableExtra(EXTRA_PAY_TARGET);
        payBehalfGid = intent.getStringExtra(EXTRA_PAY_BEHALF_GID);
        payBehalfName = intent.getStringExtra(EXTRA_PAY_BEHALF_NAME);
        payPaymentGid = intent.getStringExtra(EXTRA_PAY_PAYMENT_GID);
        payCurrency = intent.getParcelableExtra(EXTRA_PAY_CURRENCY);
        payTotal = intent.getLongExtra(EXTRA_PAY_TOTAL, 0L);
        allowSelectExpired = intent.getBooleanExtra(EXTRA_ALLOW_SELECT_EXPIRED, true);

        // The string list is copied into a HashSet so that each row check is a set lookup.
        if (hasStringList(EXTRA_DISABLED_ACCOUNTS)) {
            List<String> list = getStringList(EXTRA_DISABLED_ACCOUNTS);
            if (list != null) {
                disabledAccounts = new HashSet<>(list.size());
                disabledAccounts.addAll(list);
            }
        }

        setContentView(R.layout.activity_select_payment_accounts);
        initializeBaseViews();

        View emptyView = findViewById(android.R.id.empty);
        getListView().setEmptyView(emptyView);

        // The listener is attached even when the button is then hidden; onNewPaymentAccountClick
        // checks canNewCard again anyway.
        setOnClickListener(R.id.fab_button, this::handleNewAccountClick);

        if (!canNewCard()) {
            FloatingActionButton fab = (FloatingActionButton) findViewById(R.id.fab_button);
            fab.hide();
        }

        // The adapter is created and set before observing, so handleAccountsUpdate has an adapter
        // when the first account list arrives.
        accountsAdapter = new PaymentAccountsAdapter(this);
        setListAdapter(accountsAdapter);

        viewModel = new ViewModelProvider(this).get(PaymentAccountViewModel.class);
        viewModel.getDefaultAccounts().observe(this, this::handleAccountsUpdate);
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        Object item = l.getItemAtPosition(position);
        if (item instanceof PaymentAccount) {
            PaymentAccount account = (PaymentAccount) item;
            // Expired accounts are blocked here only when allow_select_expired is false. Accounts
            // in the disabled list are always blocked.
            if (!allowSelectExpired && account.isExpired()) {
                // We don't allow expired payment accounts to be selected
                return;
            }
            if (disabledAccounts != null && disabledAccounts.contains(account.getGid())) {
                return;
            }
            // The selection result copies the launching Intent, so the payment extras come back
            // with the chosen account.
            Intent resultIntent = new Intent(getIntent());
            IntentCompat.putLargeData(resultIntent, EXTRA_RESULT_SELECTED_ACCOUNT, account);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    /**
     * The remember-card options and country code are read from the launching Intent at click time.
     * An empty country code falls back to the session's ISO2 code from Me. The result comes back
     * under REQUEST_PAY.
     */
    public void onNewPaymentAccountClick(View view) {
        if (canNewCard()) {
            Intent intent = getIntent();
            boolean rememberCardRequired = intent.getBooleanExtra(EXTRA_REMEMBER_CARD_REQUIRED, false);
            String rememberCardMessage = intent.getStringExtra(EXTRA_REMEMBER_CARD_MESSAGE);
            String countryCode = getIntent().getStringExtra(EXTRA_COUNTRY_CODE);
            if (TextUtils.isEmpty(countryCode)) {
                countryCode = Me.getIso2CountryCode();
            }
            Intent payIntent = PayByPaymentCardActivity.createIntent(this, payTarget, payBehalfGid, payBehalfName,
                    payPaymentGid, payCurrency, payTotal, countryCode, rememberCardRequired, rememberCardMessage);
            startActivityForResult(payIntent, REQUEST_PAY);
        }
    }

}
