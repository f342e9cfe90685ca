/*
 * Shows one payout account's details, warning banner and pending funds, and lets the user open
 * verification, add missing information, change the payout schedule, export payouts or delete the
 * account. onCreate reads the account from the intent, renders it at once through updateAccount,
 * then observes three view models whose results redraw the screen: the country list, the pending
 * funds and the refreshed account. The fields account, countries, currency and pendingFunds are
 * filled by these sources in no fixed order, so each update method checks what is present and
 * redraws only what it can. The currency, loaded once through a shared loader, formats the pending
 * funds.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProvider;

import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.entities.PayoutAccount;
import com.bellenor.model.pojo.Currency;
import com.bellenor.model.pojo.PayoutAccountBundle;
import com.bellenor.model.pojo.PayoutCountry;
import com.bellenor.bellenor.R;
import com.bellenor.utils.ResourceUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.TextHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.vm.PayoutAccountViewModel;
import com.bellenor.vm.PayoutCountriesViewModel;
import com.bellenor.vm.PendingFundsViewModel;

import java.util.List;

/**
 * Activity for viewing payout account status.
 */
public class ViewPayoutAccountActivity extends AbstractBellenorActivity {

    /**
     * Intent extra key whose value must be a Serializable PayoutAccount, as onCreate casts it back
     * to one.
     */
    public static final String EXTRA_PAYOUT_ACCOUNT = "payout_account";

    /**
     * Request code that lets onActivityResult pick out the export screen's result.
     */
    private static final int REQUEST_EXPORT_PAYOUTS = 1001;

    /**
     * Latest account shown, set only by updateAccount; onCreate sets it before returning, so click
     * handlers can read it.
     */
    private PayoutAccount account;

    private View warningView;
    private TextView warningTitleView;
    private TextView warningDescView;
    private Button extraActionButton;
    private PreferenceView accountNameView;
    private View validAccountSectionView;
    private PreferenceView accountNumberView;
    private PreferenceView pendingFundsView;
    private TextView pendingFundsNoteView;
    private PreferenceView countryView;
    private PreferenceView currencyView;
    private PreferenceView accountTypeView;
    private PreferenceView payoutScheduleView;

    /**
     * Null until the countries view model delivers, and getCountry returns null meanwhile.
     */
    private List<PayoutCountry> countries;
    /**
     * Requested at most once: updateAccount starts a load only while this is null.
     */
    private Currency currency;
    /**
     * Raw amount from the pending funds view model, converted by currency.toPresent before
     * display; 0 when the model delivers null.
     */
    private long pendingFunds;

    /**
     * Receives the currency requested in updateAccount and passes it to onCurrencyLoaded.
     */
    private final DataTarget<Currency> currencyTarget = new SimpleDataTarget<Currency>(true) {
        @Override
        protected void onDataUpdated(Currency currency) {
            onCurrencyLoaded(currency);
        }
    };

    public static Intent createIntent(Context context, PayoutAccount payoutAccount) {
        Intent intent = new Intent(context, ViewPayoutAccountActivity.class);
        intent.putExtra(EXTRA_PAYOUT_ACCOUNT, payoutAccount);
        return intent;
    }

    /**
     * Entering modal progress first makes eDelete ignore further taps and disables the delete
     * button through onModalProgressStateChanged.
     */
    private void deleteAccount() {
        setInModalProgress(true);
        APIs.walletApi().deletePayoutAccount(account.getGid(), this, new ModalProgressCallback());
    }

    public void ePickPayoutSchedule(View view) {
        // The picker is given the current schedule so it can start from it.
        startActivity(SelectPayoutScheduleActivity.createIntent(this, account.getGid(), account.getPayoutSchedule()));
    }

    public void eExport(View view) {
        startActivityForResult(ExportPayoutsActivity.createIntent(this, account.getGid()), REQUEST_EXPORT_PAYOUTS);
    }

    /**
     * Branches follow the same order as updateAccount's banner, so verification wins over missing
     * information; when neither holds the button is hidden and nothing happens.
     */
    private void eExtraAction() {
        if (account.isVerificationRequired()) {
            SimpleProgressDialog.run(this, new SimpleProgressDialog.Callback<String>() {
                @Override
                public void onExecute(UiCompletionCallback<String> completion) {
                    APIs.walletApi().retrieveStripeUpdateLink(account.getGid(), ViewPayoutAccountActivity.this, completion);
                }

                @Override
                public void onSuccess(String result) {
                    // An empty link is ignored without any message.
                    if (!TextUtils.isEmpty(result)) {
                        IntentHelper.openInBrowser(ViewPayoutAccountActivity.this, result);
                    }
                }

                @Override
                public void onFailure(BellenorError error) {
                    ToastHelper.toastError(error);
                }
            });
        } else if (account.isMissingAccount()) {
            // Needs the country list; a tap before it arrives, or a country code not in the list,
            // ends in the general error toast.
            PayoutCountry country = getCountry();
            if (country != null) {
                PayoutAccountBundle payoutAccountBundle = new PayoutAccountBundle();
                payoutAccountBundle.setCountry(country);
                payoutAccountBundle.setBusiness(account.isBusiness());
                startActivity(AddPayoutAccountMissingInfoActivity.createIntent(this, account.getGid(), payoutAccountBundle));
            } else {
                ToastHelper.toastText(this, R.string.error_general, Toast.LENGTH_LONG);
            }
        }
    }

    /**
     * Linear search by country code; TextUtils.equals treats two nulls as equal, so a null account
     * code matches a country whose code is also null.
     */
    private PayoutCountry getCountry() {
        if (account != null && countries != null) {
            for (PayoutCountry country : countries) {
                if (TextUtils.equals(country.getCountryCode(), account.getCountryCode())) {
                    return country;
                }
            }
        }
        return null;
    }

    /**
     * Comparing from the constant side keeps a null status from throwing; a null status or
     * verification status counts as fine.
     */
    private boolean isAccountFine() {
        return !"DELETED".equals(account.getStatus())
                && !"REJECTED".equals(account.getVerificationStatus());
    }

    private void onCountriesLoaded(List<PayoutCountry> list) {
        this.countries = list;
        updateCountryView();
    }

    private void onCurrencyLoaded(Currency currency) {
        this.currency = currency;
        // Pending funds are redrawn only when their row is visible, matching updateAccount's
        // visibility rule.
        if (isAccountFine()) {
            updatePendingFunds();
        }
    }

    private void setWarning(int titleResId, int descResId, int colorResId) {
        warningTitleView.setText(titleResId);
        warningDescView.setText(descResId);
        // Looks up the color resource and uses it as the banner background.
        warningView.setBackgroundColor(getResources().getColor(colorResId));
    }

    /**
     * Called with the intent's copy in onCreate and again for each view model update; a null
     * account closes the screen.
     */
    private void updateAccount(PayoutAccount payoutAccount) {
        if (payoutAccount == null) {
            finish();
            return;
        }
        account = payoutAccount;
        // The key uses this account's currency and the system language; once a currency is loaded,
        // later updates keep it.
        if (currency == null) {
            Currency.Key key = new Currency.Key(payoutAccount.getCurrency(), SysUtils.getLanguage());
            SharedLoaders.getCurrencyLoader().load(key).into(currencyTarget);
        }
        // Both flags start false so the banner and button are hidden unless a branch below sets
        // them.
        boolean warning = false;
        boolean warningButton = false;
        if (payoutAccount.isVerificationRequired()) {
            warning = true;
            warningButton = true;
            setWarning(R.string.payout_status_extra_verification_title,
                    R.string.payout_status_extra_verification_description,
                    R.color.payout_warning);
            extraActionButton.setText(R.string.payout_method_go_to_verification);
        } else if (payoutAccount.isMissingAccount()) {
            warning = true;
            warningButton = true;
            setWarning(R.string.payout_status_missing_information_title,
                    R.string.payout_status_missing_information_description2,
                    R.color.payout_warning);
            extraActionButton.setText(R.string.payout_method_add_missing_information);
        }
        warningView.setVisibility(warning ? View.VISIBLE : View.GONE);
        extraActionButton.setVisibility(warningButton ? View.VISIBLE : View.GONE);

        accountNameView.setSummary(payoutAccount.getName());
        // True when there are no last digits, in which case the number row is hidden.
        boolean accountNoEmpty = TextUtils.isEmpty(payoutAccount.getLastDigits());
        if (accountNoEmpty) {
            accountNumberView.setVisibility(View.GONE);
        } else {
            accountNumberView.setVisibility(View.VISIBLE);
            accountNumberView.setSummary(payoutAccount.getDisplayedLastDigits());
            updateAccountNumberTitle();
        }
        // For example, a DELETED account hides the pending funds row and its note.
        boolean accountFine = isAccountFine();
        if (accountFine) {
            pendingFundsView.setVisibility(View.VISIBLE);
            pendingFundsNoteView.setVisibility(View.VISIBLE);
            updatePendingFunds();
        } else {
            pendingFundsView.setVisibility(View.GONE);
            pendingFundsNoteView.setVisibility(View.GONE);
        }
        String payoutSchedule;
        // Any value other than WEEKLY or DAILY, unknown ones included, is shown as monthly.
        switch (StringUtils.notNull(payoutAccount.getPayoutSchedule())) {
            case "WEEKLY":
                payoutSchedule = getString(R.string.general_weekly);
                break;
            case "DAILY":
                payoutSchedule = getString(R.string.general_daily);
                break;
            default:
                payoutSchedule = getString(R.string.general_monthly);
                break;
        }
        payoutScheduleView.setSummary(payoutSchedule);
        // Hidden only when both hold: no last digits and the account is not fine. A deleted
        // account with digits still shows the section; a fine account without digits shows it too.
        validAccountSectionView.setVisibility(accountNoEmpty && !accountFine ? View.GONE : View.VISIBLE);
        currencyView.setSummary(payoutAccount.getCurrency());
        accountTypeView.setSummary(payoutAccount.isBusiness() ? R.string.payout_company : R.string.general_private);

        // Countries may already be loaded, so the country name and number title are refreshed here
        // as well.
        updateCountryView();
    }

    /**
     * Shows the IBAN title when the account's country lists a bank_iban extra field; before
     * countries load, the generic title stays until updateCountryView runs again.
     */
    private void updateAccountNumberTitle() {
        if (account == null) {
            return;
        }
        PayoutCountry country = getCountry();
        if (country != null && country.containsExtraField("bank_iban")) {
            accountNumberView.setTitle(R.string.payout_iban);
        } else {
            accountNumberView.setTitle(R.string.general_account_number);
        }
    }

    /**
     * Runs after either countries or the account changes, since the match needs both.
     */
    private void updateCountryView() {
        PayoutCountry country = getCountry();
        if (country != null) {
            countryView.setSummary(country.getCountryName());
            updateAccountNumberTitle();
        } else {
            countryView.setSummary(null);
        }
    }

    /**
     * Observer entry for the pending funds view model; a null amount is stored as 0.
     */
    private void updatePendingFunds(Long funds) {
        pendingFunds = funds != null ? funds : 0L;
        updatePendingFunds();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog appears only for an OK result whose data carries a non-empty result_email
        // extra.
        if (requestCode == REQUEST_EXPORT_PAYOUTS && resultCode == RESULT_OK) {
            String email = data != null ? data.getStringExtra("result_email") : null;
            if (!TextUtils.isEmpty(email)) {
                AlertDialog.Builder ab = new AlertDialog.Builder(this);
                ab.setTitle(R.string.payout_account_export_initiated_title);
                ab.setMessage(getString(R.string.payout_account_export_initiated_description, email));
                ab.setPositiveButton(R.string.general_ok, null);
                ab.show();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_view_payout_account);
        initializeBaseViews();

        warningView = findViewById(R.id.warning);
        warningTitleView = (TextView) findViewById(R.id.warning_title);
        warningDescView = (TextView) findViewById(R.id.warning_description);
        extraActionButton = (Button) findViewById(R.id.button_extra_action);
        accountNameView = (PreferenceView) findViewById(R.id.account_name);
        validAccountSectionView = findViewById(R.id.valid_account_section);
        accountNumberView = (PreferenceView) findViewById(R.id.account_number);
        pendingFundsView = (PreferenceView) findViewById(R.id.pending_funds);
        pendingFundsNoteView = (TextView) findViewById(R.id.pending_funds_note);
        countryView = (PreferenceView) findViewById(R.id.country);
        currencyView = (PreferenceView) findViewById(R.id.currency);
        accountTypeView = (PreferenceView) findViewById(R.id.account_type);
        payoutScheduleView = (PreferenceView) findViewById(R.id.payout_schedule);
        // Clicking the schedule row opens the picker.
        payoutScheduleView.setOnClickListener(this::ePickPayoutSchedule);

        setOnClickListener(R.id.button_extra_action, v -> eExtraAction());
        setOnClickListener(R.id.button_export, this::eExport);
        setOnClickListener(R.id.button_delete, this::eDelete);

        TextHelper.setHighlightText(pendingFundsNoteView, R.string.payout_pending_funds_note_2,
                v -> HelpCenter.openArticleInBrowser(this, "pwok5gpezx"));

        PayoutAccount payoutAccount = (PayoutAccount) getIntent()
                .getSerializableExtra(EXTRA_PAYOUT_ACCOUNT);
        // A missing extra closes the screen before any observer is registered.
        if (payoutAccount == null) {
            finish();
            return;
        }

        ViewModelProvider.Factory countriesFactory = new PayoutCountriesViewModel.Factory();
        new ViewModelProvider(this, countriesFactory)
                .get(PayoutCountriesViewModel.class)
                .getLiveData().observe(this, resource -> onCountriesLoaded(resource.getData()));
        // Uses the default factory, unlike the two other view models, and is keyed by the account
        // gid.
        new ViewModelProvider(this).get(PendingFundsViewModel.class)
                .getPendingFunds(payoutAccount.getGid())
                .observe(this, this::updatePendingFunds);
        new ViewModelProvider(this, new PayoutAccountViewModel.Factory(payoutAccount.getGid()))
                .get(PayoutAccountViewModel.class)
                .getPayoutAccount().observe(this, account -> {
            // Skips updates once finishing, for example after updateAccount has already closed the
            // screen on a null account.
            if (!isFinishing()) {
                updateAccount(account);
            }
        });

        // Renders the intent's copy right away so the screen has content before the view model
        // delivers.
        updateAccount(payoutAccount);
    }

    @Override
    protected void onModalProgressStateChanged(boolean inModalProgress) {
        super.onModalProgressStateChanged(inModalProgress);
        // The button is looked up on each call and skipped if the layout has none.
        TextView deleteButton = (TextView) findViewById(R.id.button_delete);
        if (deleteButton != null) {
            deleteButton.setEnabled(!inModalProgress);
        }
    }

    public void eDelete(View view) {
        // Taps during a running deletion are ignored.
        if (isInModalProgress()) {
            return;
        }
        // Index 0 is the red delete option, and the listener's case 0 relies on that order; cancel
        // or any other index does nothing.
        OptionDialog.Option[] options = new OptionDialog.Option[] {
                new OptionDialog.Option(getString(R.string.payout_method_delete),
                        ResourceUtils.getColor(this, R.color.bellenor_red), false,
                        10,
                        ResourceUtils.getColor(this, R.color.bellenor_red, 0.38F)),
                new OptionDialog.Option(getString(R.string.general_action_cancel),
                        ResourceUtils.getColor(this, R.color.bellenor_cyan), false)
        };
        OptionDialog dialog = new OptionDialog(this, null,
                getResources().getString(R.string.payout_method_delete_description), options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        deleteAccount();
                        break;

                    default:
                        break;
                }
            }
        });
        dialog.show();
    }

    /**
     * Without a currency the summary is cleared; if funds arrive before the currency, the row
     * stays blank until onCurrencyLoaded calls this again.
     */
    private void updatePendingFunds() {
        if (currency != null) {
            pendingFundsView.setSummary(currency.simpleFormat(currency.toPresent(pendingFunds)));
        } else {
            pendingFundsView.setSummary(null);
        }
    }
}
