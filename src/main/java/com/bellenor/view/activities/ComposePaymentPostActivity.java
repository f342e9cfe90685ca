/*
 * Drives the screen for composing or editing a payment-request post. It fills a Payment held
 * inside the inherited post from several sources: the title and description editors, a due-date
 * picker, and results returned by separate screens for payment type, payout account, base price
 * and optional products. The chosen payout account fixes the currency. The currency and the
 * payer-pays-fee flag then decide how prices are shown and whether fee-inclusive totals must be
 * fetched through a FeeCalculator, whose answer arrives later in onFeeCalculated. Two view models
 * supply the group's payout accounts and, when editing a post without details, the full payment.
 * canSend gates sending, and prepareToSend copies the editor input back onto the payment.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.common.base.Preconditions;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.entities.Payment;
import com.bellenor.model.entities.PaymentProduct;
import com.bellenor.model.entities.PaymentRespondent;
import com.bellenor.model.entities.Post;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.pojo.Currency;
import com.bellenor.sdk.domain.model.group.MainGroupSummary;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.ui.viewmodel.payout.PayoutAccountsViewModel;
import com.bellenor.bellenor.R;
import com.bellenor.text.TextWatcherAdapter;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.IntercomHelper;
import com.bellenor.view.activities.flows.ClonePostFlow;
import com.bellenor.view.activities.flows.CreatePostFlow;
import com.bellenor.view.components.FeeCalculator;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.dialogs.TimeAndDatePickerDialog;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.UiHelper;
import com.bellenor.view.widgets.AttachmentsComposeView;
import com.bellenor.view.widgets.ComposePaymentProductsView;
import com.bellenor.view.widgets.ListLinearLayout;
import com.bellenor.view.widgets.MaxLengthTextWatcher;
import com.bellenor.view.widgets.PaymentProductListItemView;
import com.bellenor.view.widgets.PreferenceView;
import com.bellenor.vm.PostPaymentViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * After onCreated the payment field is the same object as post.getPayment(), and
 * onPaymentDetailLoaded replaces both together, so writes here are what the superclass sends.
 */
public class ComposePaymentPostActivity extends ComposePostActivity {
    /**
     * Request codes for startActivityForResult, each selecting one branch of onActivityResult.
     * goToCreatePayoutAccount also uses the payout account code, so a newly created account comes
     * back through the same branch as a selected one.
     */
    private static final int REQUEST_SELECT_PAYMENT_TYPE = 1003;
    private static final int REQUEST_SELECT_PAYOUT_ACCOUNT = 1004;
    private static final int REQUEST_SET_BASE_PRICE = 1005;

    /**
     * Adding appends a product to productsView, while editing replaces or removes the row
     * remembered in editingProductIndex.
     */
    private static final int REQUEST_ADD_PRODUCT = 1006;
    private static final int REQUEST_EDIT_PRODUCT = 1007;

    /**
     * Intent extra keys. The two bellenor extras must both be present for onCreated to treat the
     * post as created from an event.
     */
    public static final String EXTRA_MEMBER_GIDS = "member_gids";
    public static final String EXTRA_BELLENOR_HEADING = "bellenor_heading";
    public static final String EXTRA_BELLENOR_START_DATE = "bellenor_start_date";

    private Payment payment;
    /**
     * Set once in onCreated. It drives the title, due date and type prefill, and an extra
     * analytics event after sending.
     */
    private boolean isCreateFromEvent;
    /**
     * True once a type is known: when editing, cloning, coming from an event, or after the type
     * screen returns. Until then the type summary is blank and canSend is false.
     */
    private boolean paymentTypeSet;
    /**
     * Whether the last delivered payout account list was non-empty. It stays false until the first
     * list arrives.
     */
    private boolean hasAvailableAccount;
    /**
     * Tracks whether the account on the payment counts as chosen, unlike isPayoutAccountSet, which
     * only checks that a gid and a currency are filled in. canSend and the account summary read
     * this flag.
     */
    private boolean payoutAccountSet;
    /**
     * -1 means no product edit is in progress. It is reset after every edit result.
     */
    private int editingProductIndex = -1;
    /**
     * Maps a product gid to the max quantity read from the loaded payment. It is rebuilt from
     * scratch by updateProductQuantityMap and passed to the product editor as min_quantity.
     */
    private final Map<String, Integer> productQuantityMap = new HashMap<>();

    private EditText titleEditor;
    private ViewGroup descContainerView;
    private EditText descEditor;
    private PreferenceView typeView;
    private PreferenceView payoutAccountView;
    private TextView basePriceTextView;
    private ProgressBar basePriceProgressView;
    private ComposePaymentProductsView productsView;
    private PreferenceView dueDateView;
    /**
     * Summary paint flags read from the layout before any strike-through, so they can be restored
     * when the due date becomes valid again.
     */
    private int dueDateDefaultFlags;
    private AttachmentsComposeView attachmentsView;
    /**
     * Cached details for the payment's currency code. It stays null until the loader delivers, and
     * is set back to null when the currency code changes.
     */
    private Currency currency;
    private FeeCalculator feeCalculator;

    /**
     * Member gids are added only when the list is non-empty, so onCreated finds the extra only
     * when there are respondents to build.
     */
    public static Intent createIntent(Context context, @Nullable String groupGid, @Nullable ArrayList<String> subgroupGids,
                                      @Nullable ArrayList<String> memberGids) {
        Intent intent = ComposePostActivity.createIntent(context, ComposePaymentPostActivity.class, groupGid, subgroupGids);
        if (memberGids != null && !memberGids.isEmpty()) {
            intent.putStringArrayListExtra(EXTRA_MEMBER_GIDS, memberGids);
        }
        return intent;
    }

    public static Intent createIntent(Context context, Post post) {
        return ComposePostActivity.createIntent(context, ComposePaymentPostActivity.class, post);
    }

    /**
     * Builds the group-and-member intent from the event's group and subgroups, then adds both
     * event extras so onCreated can prefill the title, due date and a mandatory type.
     */
    public static Intent createIntent(Context context, Bellenor bellenor, @Nullable ArrayList<String> memberGids) {
        Preconditions.checkNotNull(bellenor);
        Intent intent = createIntent(context, bellenor.getGroupGid(), bellenor.getSubgroupGids(), memberGids);
        intent.putExtra(EXTRA_BELLENOR_HEADING, bellenor.getHeading());
        intent.putExtra(EXTRA_BELLENOR_START_DATE, bellenor.getStartTimestamp());
        return intent;
    }

    /**
     * A due date already in the past is not offered as the picker's start value; a default derived
     * from the current time is used instead. A confirmed pick is stored on the payment and the row
     * is redrawn with or without strike-through.
     */
    public void ePickDueDate(View view) {
        TimeAndDatePickerDialog.OnDateTimeSetListener listener = new TimeAndDatePickerDialog.OnDateTimeSetListener() {
            @Override
            public void onDateTimeSet(long timestamp, int year, int month, int day, int hour, int minute) {
                setHasChanges(true);
                payment.setDueByTimestamp(timestamp);
                updateDueDateView();
            }

            // Removing the date is ignored, so the picker never clears the payment's due
            // timestamp.
            @Override
            public void onRemoveDateTime() {
                // ignore
            }
        };
        long currentTimestamp = System.currentTimeMillis();
        long dueTimestamp = payment.getDueByTimestamp();
        if (dueTimestamp < currentTimestamp) {
            dueTimestamp = DateUtils.defaultTimestamp(currentTimestamp, 1, 21, 0);
        }
        TimeAndDatePickerDialog pickerDialog = TimeAndDatePickerDialog.createForEvent(this, listener, dueTimestamp, 0L, 0L,
                DateFormat.is24HourFormat(this), false);
        pickerDialog.show();
    }

    /**
     * The type can only be chosen while creating. When editing, a dialog explains that it cannot
     * be changed.
     */
    public void ePickPaymentType(View view) {
        if (isCreating()) {
            // null tells the selector that no type has been chosen yet. Otherwise the current
            // mandatory flag is passed as a Boolean.
            Boolean mandatory = paymentTypeSet ? payment.isMandatory() : null;
            startActivityForResult(SelectPaymentMandatoryActivity.createIntent(this, mandatory), REQUEST_SELECT_PAYMENT_TYPE);
        } else {
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.payment_request_change_type_not_possible_title)
                    .setMessage(R.string.payment_request_change_type_not_possible_description)
                    .setPositiveButton(R.string.general_ok, null)
                    .show();
        }
    }

    /**
     * With no available account and a loaded group that allows private payout accounts, the user
     * is offered to create one. Otherwise, including while the group has not loaded, the account
     * selector opens, but only when the post has a group gid.
     */
    public void eSelectPayoutAccount(View view) {
        MainGroupSummary groupSummary = getLoadedGroup();
        if (!hasAvailableAccount && groupSummary != null && groupSummary.getGroup().isPrivatePayoutAccountsAllowed()) {
            tipUserToCreatePayoutAccount();
        } else {
            String groupGid = post.getGroupGid();
            if (TextUtils.isEmpty(groupGid)) {
                return;
            }
            startActivityForResult(SelectPayoutAccountsActivity.createIntent(this, groupGid, "post_payment", isCreating()),
                    REQUEST_SELECT_PAYOUT_ACCOUNT);
        }
    }

    /**
     * When editing, the base price can only be changed if one already exists. It also needs an
     * account and a currency. The editor receives the account, currency, fee flag and whether
     * products exist, and returns base_price, total_price and payer_pays_fee.
     */
    public void eSetBasePrice(View view) {
        if (!isCreating() && payment.getBasePrice() <= 0) {
            new MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.payment_request_change_base_price_error_title)
                    .setMessage(R.string.payment_request_change_base_price_error_description)
                    .setPositiveButton(R.string.general_ok, null)
                    .show();
            return;
        }
        // Uses isPayoutAccountSet, so an account gid and currency on the payment are enough here
        // even before payoutAccountSet is true.
        if (!isPayoutAccountSet()) {
            showMissingPayoutAccountDialog(R.string.payment_request_base_price_payout_method_required_error);
            return;
        }
        startActivityForResult(ComposePaymentBasePriceActivity.createIntent(
                this,
                payment.getAccountGid(),
                payment.getCurrency(),
                payment.isPayerPaysFee(),
                productsView.getItemViewCount() > 0,
                payment.getBasePrice(),
                isCreating()), REQUEST_SET_BASE_PRICE);
    }

    public void eBasePriceHelp(View view) {
        new MaterialAlertDialogBuilder(this)
                .setTitle(R.string.payment_request_base_price_tip_title)
                .setMessage(R.string.payment_request_base_price_tip_description)
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    public void eLearnMore(View view) {
        HelpCenter.openArticleInBrowser(this, "ww4yn77c4n");
    }

    /**
     * Caps the product list at 20 rows, then requires an account with a currency before opening
     * the product editor with no product.
     */
    private void eAddProduct() {
        if (productsView.getItemViewCount() >= 20) {
            new MaterialAlertDialogBuilder(this)
                    .setMessage(getString(
                            R.string.payment_request_optional_products_max_limit_error,
                            String.valueOf(20)))
                    .setPositiveButton(R.string.general_ok, null)
                    .show();
            return;
        }
        if (!isPayoutAccountSet()) {
            showMissingPayoutAccountDialog(R.string.payment_request_optional_products_payout_method_required_error);
            return;
        }

        // Tells the editor whether something else already carries a price. Example: base price 0
        // and an empty list give false; base price 500 or one existing product give true.
        boolean hasBase = payment.getBasePrice() > 0 || productsView.getItemViewCount() > 0;
        startActivityForResult(ComposePaymentProductActivity.createIntent(
                this,
                payment.getAccountGid(),
                payment.getCurrency(),
                payment.isPayerPaysFee(),
                hasBase, !isCreating(),
                null), REQUEST_ADD_PRODUCT);
    }

    /**
     * Without an account and currency, taps on products do nothing. The row position is remembered
     * so the result is applied to the same row.
     */
    private void eEditProduct(@NonNull PaymentProductListItemView view) {
        if (!isPayoutAccountSet()) {
            return;
        }
        PaymentProduct product = view.getProduct();
        editingProductIndex = productsView.getItemViewPosition(view);
        // The edited product is itself counted, hence more than one rather than more than zero. A
        // list holding only this product, with no base price, gives false.
        boolean hasBase = payment.getBasePrice() > 0 || productsView.getItemViewCount() > 1;
        Intent intent = ComposePaymentProductActivity.createIntent(
                this,
                payment.getAccountGid(),
                payment.getCurrency(),
                payment.isPayerPaysFee(),
                hasBase, !isCreating(),
                product);
        // Products that already have a gid pass their recorded max quantity under min_quantity.
        // New products without a gid pass nothing.
        if (!TextUtils.isEmpty(product.getGid())) {
            Integer quantity = productQuantityMap.get(product.getGid());
            if (quantity != null) {
                intent.putExtra("min_quantity", (int) quantity);
            }
        }
        startActivityForResult(intent, REQUEST_EDIT_PRODUCT);
    }

    @Override
    protected AttachmentsComposeView getAttachmentsView() {
        return attachmentsView;
    }

    @Override
    protected String getOptionsMenuActionName() {
        // The action label reads send while creating and save while editing.
        return getString(isCreating() ? R.string.general_action_send : R.string.general_action_save);
    }

    @NonNull
    @Override
    protected Post createDefaultPost() {
        Post post = new Post();
        post.setType(PostType.PAYMENT);
        post.setCommentsDisabled(true);
        post.setPayment(new Payment());
        post.getPayment().setDueByTimestamp(DateUtils.defaultTimestamp(System.currentTimeMillis(), 14, 21, 0));
        return post;
    }

    @Override
    protected int getContentViewResourceId() {
        return R.layout.activity_compose_payment_post;
    }

    @Override
    protected boolean validatePost(@Nullable Post post) {
        // Rejects null posts, non-payment posts and payment posts without a Payment, so later code
        // reads post.getPayment() without null checks.
        return post != null && post.getType() == PostType.PAYMENT && post.getPayment() != null;
    }

    @Override
    protected void onCreated(@Nullable Bundle savedInstanceState) {
        // A non-empty cloneFrom means the post copies another one. Its type and account are
        // accepted as set, the same as when editing.
        String cloneFrom = ClonePostFlow.getCloneFrom(getIntent());
        payment = post.getPayment();
        // Both flags start true when editing or cloning and false for a fresh post.
        payoutAccountSet = paymentTypeSet = !isCreating() || !TextUtils.isEmpty(cloneFrom);
        // Fee results come back asynchronously through onFeeCalculated.
        feeCalculator = new FeeCalculator(this, this::onFeeCalculated);

        // Each member gid becomes a respondent linked to this payment's gid. The new list replaces
        // any respondents already on the payment.
        if (getIntent().hasExtra(ComposePaymentPostActivity.EXTRA_MEMBER_GIDS)) {
            ArrayList<String> memberGids = getIntent().getStringArrayListExtra(ComposePaymentPostActivity.EXTRA_MEMBER_GIDS);
            if (memberGids != null) {
                ArrayList<PaymentRespondent> respondents = new ArrayList<>(memberGids.size());
                for (String memberGid : memberGids) {
                    PaymentRespondent respondent = new PaymentRespondent();
                    respondent.setPaymentGid(payment.getGid());
                    respondent.setMembershipGid(memberGid);
                    respondents.add(respondent);
                }
                payment.setRespondents(respondents);
            }
        }
        titleEditor = findViewById(R.id.title_editor);
        // Both extras are needed. createIntent(Context, Bellenor, ...) is the only shown caller that
        // sets them.
        isCreateFromEvent = getIntent().hasExtra(ComposePaymentPostActivity.EXTRA_BELLENOR_HEADING) &&
                getIntent().hasExtra(ComposePaymentPostActivity.EXTRA_BELLENOR_START_DATE);
        if (isCreateFromEvent) {
            String headingString = getIntent().getStringExtra(ComposePaymentPostActivity.EXTRA_BELLENOR_HEADING);
            long startDate = getIntent().getLongExtra(ComposePaymentPostActivity.EXTRA_BELLENOR_START_DATE, 0);
            String startDateFormatString = DatetimeFormatter.getDefault().formatDateOfBirth(startDate);
            int length = headingString.length() + startDateFormatString.length();
            // Keep the title within 60 characters by shortening the heading
            if (length + 1 > 60) {
                // Subtracting 58 leaves the number of heading characters to drop, so that the kept
                // heading, the two-character "… " and the date total 60. Example: a 60-character
                // heading and a 10-character date give length 70 and a check of 71 > 60. length
                // then becomes 12, the heading is cut to 48 characters, and 48 + 2 + 10 = 60.
                length -= 58;
                String abbrHeading = headingString.substring(0, headingString.length() - length) + "… ";
                String paymentTitle = abbrHeading + startDateFormatString;
                payment.setTitle(paymentTitle);
            } else {
                String paymentTitle = headingString + " " + startDateFormatString;
                payment.setTitle(paymentTitle);
            }
            // The event start only becomes the due date when it lies in the future. Otherwise the
            // default due date stays.
            if (startDate > 0 && System.currentTimeMillis() < startDate) {
                payment.setDueByTimestamp(startDate);
            }
            // Event payments are mandatory, and the type counts as chosen so canSend does not wait
            // for the type screen.
            payment.setMandatory(true);
            paymentTypeSet = true;
        }
        // Runs after the payment is assigned and prefilled, so min_quantity values come from the
        // post being edited.
        updateProductQuantityMap();
        descContainerView = findViewById(R.id.description_container);
        descEditor = findViewById(R.id.description_editor);
        TextView editCountTextView = findViewById(R.id.char_count_text);
        dueDateView = findViewById(R.id.due_date);
        typeView = findViewById(R.id.payment_type);
        payoutAccountView = findViewById(R.id.payment_method);
        basePriceTextView = findViewById(R.id.base_price_text);
        basePriceProgressView = findViewById(R.id.base_price_progress);
        productsView = findViewById(R.id.products);
        attachmentsView = findViewById(R.id.attachments);

        setOnClickListener(R.id.due_date, this::ePickDueDate);
        setOnClickListener(R.id.payment_type, this::ePickPaymentType);
        setOnClickListener(R.id.payment_method, this::eSelectPayoutAccount);
        setOnClickListener(R.id.base_price, this::eSetBasePrice);
        setOnClickListener(R.id.base_price_help, this::eBasePriceHelp);
        setOnClickListener(R.id.button_add_attachment, v -> pickAttachmentFromDevice());

        Button addProductButton = findViewById(R.id.button_add_product);
        addProductButton.setOnClickListener(v -> eAddProduct());
        productsView.setAddButton(addProductButton);
        productsView.setOnItemClickListener(this::eEditProduct);

        // Read before updateDueDateView can strike the summary through, otherwise the struck flags
        // would be saved as the default.
        dueDateDefaultFlags = dueDateView.getSummaryPaintFlags();

        // Shared by the title and description editors. Any edit marks the screen changed and
        // refreshes the extended action button.
        TextWatcher textWatcher = new TextWatcherAdapter() {
            @Override
            public void afterTextChanged(Editable s) {
                setHasChanges(true);
                invalidateExtendedFab();
            }
        };

        titleEditor.addTextChangedListener(textWatcher);
        descContainerView.setOnClickListener(v -> {
            descEditor.requestFocus();
            UiHelper.showKeyboard(descEditor);
        });
        // The length counter is only attached when the layout provides a counter view.
        if (editCountTextView != null) {
            descEditor.addTextChangedListener(new MaxLengthTextWatcher(editCountTextView, 1300, 1500));
        }
        descEditor.addTextChangedListener(textWatcher);

        if (isCreating()) {
            setTitle(R.string.create_payment_request_navigation_title);
            BellenorAnalytics.getInstance().enterCreatePaymentRequest(CreatePostFlow.getEntrance(getIntent()));
        } else {
            setTitle(R.string.payment_request_edit_navigation_title);
            BellenorAnalytics.getInstance().showedEditPaymentRequest();
        }

        titleEditor.setText(payment.getTitle());
        descEditor.setText(payment.getDescription());
        initAttachments(post);
        updateDueDateView();
        updatePaymentTypeView();
        updatePayoutAccountView();
        updateCurrencyRelevantView();
        updateBasePriceProgress();
        productsView.bind(payment);

        // setText above fires the text watchers, which mark changes. Clearing the flag here keeps
        // a freshly opened screen from counting as edited.
        setHasChanges(false);
        titleEditor.requestFocus();

        // Payout accounts for the post's group are observed for the activity's lifetime, and each
        // delivery goes to onPayoutAccountsLoaded.
        PayoutAccountsViewModel.Factory factory = new PayoutAccountsViewModel.Factory(post.getGroupGid(), false);
        PayoutAccountsViewModel viewModel = new ViewModelProvider(this, factory).get(PayoutAccountsViewModel.class);
        viewModel.observePayoutAccounts(this, accounts -> onPayoutAccountsLoaded(accounts));
        // When editing a payment that lacks details, the full payment is loaded and swapped in by
        // onPaymentDetailLoaded.
        if (!isCreating() && !payment.hasDetails()) {
            PostPaymentViewModel postPaymentViewModel = new ViewModelProvider(this).get(PostPaymentViewModel.class);
            postPaymentViewModel.getLiveData(post.getGid())
                    .observeData(this, payment -> onPaymentDetailLoaded(payment));
        }
    }

    /**
     * Checks run in order: sendable state, attachments ready, then due date. Only when all of them
     * pass are the title, description, products and attachments written onto the post.
     */
    @Override
    protected boolean prepareToSend() {
        if (!canSend()) {
            return false;
        }
        if (!checkAttachmentsReady()) {
            return false;
        }
        // A past due date is tolerated only when the backup post's payment was already expired and
        // the due timestamp was left unchanged. Any other past date shows an error and blocks
        // sending.
        if (!isValidDueDate()) {
            Payment payment = backupPost != null ? backupPost.getPayment() : null;
            if (payment == null || !payment.isExpired() || payment.getDueByTimestamp() != this.payment.getDueByTimestamp()) {
                DialogUtils.displayError(this, getString(R.string.poll_invalid_due_date_title),
                        getString(R.string.poll_invalid_due_date_description), null);
                return false;
            }
        }
        payment.setTitle(getInputTitle());
        payment.setDescription(getInputDescription());
        // Copies the product rows from the view back into the payment.
        productsView.getResult(payment);
        post.setAttachments(getAttachments());
        return true;
    }

    @Override
    protected boolean canSend() {
        // Uses the base total, not the base price. While a fee-inclusive total is pending, the
        // total is 0, so a payment with only a base price cannot be sent until the fees arrive.
        return !isInModalProgress() && paymentTypeSet && payoutAccountSet &&
                !TextUtils.isEmpty(getInputTitle()) && (payment.getBaseTotal() > 0 || productsView.getItemViewCount() > 0);
    }

    @Override
    protected void onPostComposed() {
        super.onPostComposed();
        // Analytics run only for newly created requests, with an extra event when the request came
        // from an event.
        if (isCreating()) {
            Intent intent = getIntent();
            BellenorAnalytics.getInstance().paymentRequestSaved(CreatePostFlow.getEntrance(intent));
            if (isCreateFromEvent) {
                BellenorAnalytics.getInstance().sendPaymentFromEvent();
            }
        }
    }

    @Override
    public void onBackInvoked() {
        // Leaving a new request with unsaved changes is logged before the superclass handles the
        // back action.
        if (isCreating() && hasChanges()) {
            IntercomHelper.logHasStartedPaymentRequest();
        }
        super.onBackInvoked();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a help item. Selecting it opens the same help article as eLearnMore.
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.help) {
            HelpCenter.openArticleInBrowser(this, "ww4yn77c4n");
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Each branch reacts only to its own request code and, except for product editing, only to
     * RESULT_OK with a non-null data intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_PAYMENT_TYPE && resultCode == RESULT_OK) {
            if (data != null) {
                setHasChanges(true);
                paymentTypeSet = true;
                // A missing extra reads as optional.
                payment.setMandatory(data.getBooleanExtra("mandatory", false));
                updatePaymentTypeView();
                invalidateExtendedFab();
            }
        } else if (requestCode == REQUEST_SELECT_PAYOUT_ACCOUNT && resultCode == RESULT_OK) {
            if (data != null) {
                // Both the account selector and the create-account flow return the account under
                // this key.
                PayoutAccount account = data.getParcelableExtra("result_payout_account");
                if (account != null) {
                    onPayoutAccountPicked(account, true);
                }
            }
        } else if (requestCode == REQUEST_SET_BASE_PRICE && resultCode == RESULT_OK) {
            if (data != null) {
                // The base price and total are stored as returned. Fees are only recalculated
                // below if the returned fee flag differs from the current one.
                payment.setBasePrice(data.getLongExtra("base_price", 0));
                payment.setBaseTotal(data.getLongExtra("total_price", 0));
                boolean payerPaysFee = data.getBooleanExtra("payer_pays_fee", false);
                onPriceChanged(payerPaysFee);
            }
        } else if (requestCode == REQUEST_ADD_PRODUCT && resultCode == RESULT_OK) {
            if (data != null) {
                PaymentProduct product = (PaymentProduct) data.getSerializableExtra("payment_product");
                // A returned product is only added once the payment has a currency code.
                if (product != null && !TextUtils.isEmpty(payment.getCurrency())) {
                    productsView.addProduct(product);
                    boolean payerPaysFee = data.getBooleanExtra(
                            "payer_pays_fee",
                            false);
                    onPriceChanged(payerPaysFee);
                }
            }
        } else if (requestCode == REQUEST_EDIT_PRODUCT) {
            // On OK, non-null data replaces the product at the remembered index, and null data
            // removes that row. An index no longer in range is ignored.
            if (resultCode == RESULT_OK) {
                if (editingProductIndex >= 0 && editingProductIndex < productsView.getItemViewCount()) {
                    if (data != null) {
                        PaymentProductListItemView itemView = productsView.getItemViewAt(editingProductIndex);
                        PaymentProduct product = (PaymentProduct) data.getSerializableExtra("payment_product");
                        if (itemView != null && product != null) {
                            itemView.setProduct(product);
                            setHasChanges(true);
                            boolean payerPaysFee = data.getBooleanExtra(
                                    "payer_pays_fee",
                                    false);
                            // Calls setPayerPaysFee directly rather than onPriceChanged, so only a
                            // changed fee flag triggers further refreshes.
                            setPayerPaysFee(payerPaysFee);
                        }
                    } else {
                        productsView.removeProduct(editingProductIndex);
                        invalidateExtendedFab();
                    }
                }
            }
            // Reset after every edit result, OK or not, so a later result cannot reach a stale
            // index.
            editingProductIndex = -1;
        }
    }

    /**
     * True when the payment carries both an account gid and a currency code.
     */
    private boolean isPayoutAccountSet() {
        return !TextUtils.isEmpty(payment.getAccountGid()) && !TextUtils.isEmpty(payment.getCurrency());
    }

    /**
     * The create flow reports back under REQUEST_SELECT_PAYOUT_ACCOUNT, so its result is handled
     * like a selection.
     */
    private void goToCreatePayoutAccount() {
        BellenorRoute.CreatePayoutAccountFlow1 flowRoute = new BellenorRoute.CreatePayoutAccountFlow1("post_payment");
        Intent intent = ComposeHostActivity.createIntent(this, flowRoute);
        startActivityForResult(intent, REQUEST_SELECT_PAYOUT_ACCOUNT);
    }

    private void showMissingPayoutAccountDialog(@StringRes int messageRes) {
        new MaterialAlertDialogBuilder(this)
                .setMessage(messageRes)
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    /**
     * A two-option dialog. Index 0 is the primary create button, and any other choice just closes
     * it.
     */
    private void tipUserToCreatePayoutAccount() {
        OptionDialog.Option[] options = {
                OptionDialog.Option.primary(getString(R.string.payout_method_create_button)),
                OptionDialog.Option.secondary(getString(R.string.general_action_cancel)),
        };
        DialogInterface.OnClickListener listener = new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) { // primary button
                    goToCreatePayoutAccount();
                }
            }
        };
        OptionDialog dialog = new OptionDialog(this,
                getString(R.string.payout_method_create_title),
                getString(R.string.payout_method_create_description),
                options, listener);
        dialog.show();
    }

    /**
     * Shared tail for the base price and new products. It marks changes, refreshes the base price
     * text and action button, then applies the fee flag.
     */
    private void onPriceChanged(boolean payerPaysFee) {
        setHasChanges(true);
        updateCurrencyRelevantView();
        invalidateExtendedFab();
        setPayerPaysFee(payerPaysFee);
    }

    /**
     * Only a change in the flag triggers a fee refresh, so repeated results with the same flag do
     * not refetch.
     */
    private void setPayerPaysFee(boolean payerPaysFee) {
        if (payment != null && payment.isPayerPaysFee() != payerPaysFee) {
            payment.setPayerPaysFee(payerPaysFee);
            refreshFees(payment.getAccountGid(), payerPaysFee);
        }
    }

    /**
     * When the payer pays the fee, every price whose total still equals it has its total zeroed
     * and is collected for the calculator; onFeeCalculated later fills totals back by price. When
     * the payer does not pay the fee, pending work is reset and every total is set back to its
     * price.
     */
    private void refreshFees(String accountGid, boolean payerPaysFee) {
        if (payerPaysFee) {
            // A set, so a base price and products sharing the same amount are requested once.
            Set<Long> prices = new HashSet<>();
            // Example: base price 1000 with total 1000 gives total 0, shows the spinner and adds
            // 1000 to the set. A base total that already differs from its price is left as it is.
            if (payment.getBasePrice() > 0 && payment.getBasePrice() == payment.getBaseTotal()) {
                payment.setBaseTotal(0);
                prices.add(payment.getBasePrice());
                updateBasePriceProgress();
            }
            ListLinearLayout productsView = this.productsView;
            if (productsView != null) {
                int n = productsView.getItemViewCount();
                for (int i = 0; i < n; i++) {
                    PaymentProductListItemView itemView = this.productsView.getItemViewAt(i);
                    PaymentProduct product = itemView.getProduct();
                    if (product.getPrice() > 0 && product.getPrice() == product.getTotal()) {
                        prices.add(product.getPrice());
                        product.setTotal(0);
                        itemView.refresh();
                    }
                }
            }
            feeCalculator.calculate(accountGid, true, prices);
        } else {
            // Reset before the totals are restored. onFeeCalculated also drops results whose fee
            // flag no longer matches the payment.
            feeCalculator.reset();
            payment.setBaseTotal(payment.getBasePrice());
            updateBasePriceProgress();
            ListLinearLayout productsView = this.productsView;
            if (productsView != null) {
                int n = productsView.getItemViewCount();
                for (int i = 0; i < n; i++) {
                    PaymentProductListItemView itemView = this.productsView.getItemViewAt(i);
                    PaymentProduct product = itemView.getProduct();
                    if (product != null) {
                        product.setTotal(product.getPrice());
                        itemView.refresh();
                    }
                }
            }
            updateCurrencyRelevantView();
        }
    }

    /**
     * Returns the trimmed title, or an empty string when the editor is not bound. An empty title
     * makes canSend false.
     */
    private String getInputTitle() {
        if (titleEditor == null) {
            return "";
        } else {
            return titleEditor.getText().toString().trim();
        }
    }

    private String getInputDescription() {
        if (descEditor != null) {
            return descEditor.getText().toString().trim();
        } else {
            return "";
        }
    }

    /**
     * A past due date strikes the summary through. A valid date restores the flags saved in
     * onCreated.
     */
    private void updateDueDateView() {
        if (isValidDueDate()) {
            dueDateView.setSummaryPaintFlags(dueDateDefaultFlags);
        } else {
            dueDateView.setSummaryPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        }
        DatetimeFormatter formatter = DatetimeFormatter.getDefault();
        dueDateView.setSummary(formatter.formatShort(payment.getDueByTimestamp(), false));
    }

    /**
     * Blank until a type is chosen, then shows required or optional from the mandatory flag.
     */
    private void updatePaymentTypeView() {
        if (!paymentTypeSet) {
            typeView.setSummary("");
        } else if (payment.isMandatory()) {
            typeView.setSummary(R.string.payment_request_type_required_title);
        } else {
            typeView.setSummary(R.string.payment_request_type_optional_title);
        }
    }

    /**
     * The account name is shown only when payoutAccountSet is true, even if the payment already
     * holds an account.
     */
    private void updatePayoutAccountView() {
        String summary = payoutAccountSet ? payment.getAccountName() : "";
        payoutAccountView.setSummary(summary);
    }

    /**
     * Shows the spinner instead of the text while a positive base price has a zero total, meaning
     * its fee total is awaited. Example: price 1000 with total 0 shows the spinner; price 0 shows
     * the text.
     */
    private void updateBasePriceProgress() {
        boolean loading = payment.getBasePrice() > 0 && payment.getBaseTotal() == 0;
        basePriceProgressView.setVisibility(loading ? View.VISIBLE : View.GONE);
        basePriceTextView.setVisibility(loading ? View.GONE : View.VISIBLE);
    }

    /**
     * Ignores null or detail-less payloads and arrivals while finishing. The loaded payment
     * replaces both the post's payment and the field, then the quantity map, account, currency and
     * products are redrawn from it.
     */
    private void onPaymentDetailLoaded(Payment payment) {
        if (payment == null || !payment.hasDetails() || isFinishing()) {
            return;
        }
        post.setPayment(payment);
        this.payment = payment;
        updateProductQuantityMap();
        updatePayoutAccountView();
        updateCurrencyRelevantView();
        productsView.bind(payment);
    }

    /**
     * Only products with a gid are recorded. A later product with the same gid overwrites the
     * earlier entry.
     */
    private void updateProductQuantityMap() {
        productQuantityMap.clear();
        if (payment != null && payment.getProductsCount(true) > 0) {
            for (PaymentProduct product : payment.getProducts(true)) {
                if (TextUtils.isEmpty(product.getGid())) {
                    continue;
                }
                productQuantityMap.put(product.getGid(), product.getMaxQuantity());
            }
        }
    }

    /**
     * fromUser true marks changes and sets payoutAccountSet. With false, the account is stored on
     * the payment without marking it chosen.
     */
    private void onPayoutAccountPicked(@NonNull PayoutAccount account, boolean fromUser) {
        // True when the payment already had a currency code before this pick.
        boolean currencyDidNotChange = !TextUtils.isEmpty(payment.getCurrency());
        boolean sameCurrency = TextUtils.equals(payment.getCurrency(), account.getCurrency());
        // When editing, the account cannot switch to another currency. A user pick shows why, and
        // an automatic pick is dropped without a message.
        if (!isCreating() && currencyDidNotChange && !sameCurrency) {
            if (fromUser) {
                new MaterialAlertDialogBuilder(this)
                        .setMessage(R.string.payment_request_change_payout_method_not_possible_title)
                        .setPositiveButton(R.string.general_ok, null)
                        .show();
            }
            return;
        }
        if (fromUser) {
            setHasChanges(true);
            payoutAccountSet = true;
        }

        payment.setAccountGid(account.getId());
        payment.setAccountName(account.getName());
        payment.setCurrency(account.getCurrency());

        // Runs only while creating with a different earlier currency. The cached currency, base
        // price, total and all products are cleared because their amounts were entered in the old
        // currency.
        if (currencyDidNotChange && !sameCurrency) {
            currency = null;
            productsView.setCurrency(currency);
            payment.setBasePrice(0);
            payment.setBaseTotal(0);
            productsView.clearProducts();
        }
        if (!sameCurrency) {
            updateCurrencyRelevantView();
        }
        updatePayoutAccountView();
        invalidateExtendedFab();
    }

    /**
     * Runs on each delivery. When editing, it only records whether any account is available.
     */
    private void onPayoutAccountsLoaded(List<PayoutAccount> accounts) {
        hasAvailableAccount = !accounts.isEmpty();
        if (accounts.isEmpty() || !isCreating()) {
            return;
        }
        // An account already on the payment is kept if it is still listed. Otherwise it is
        // unmarked so the user must choose again.
        if (isPayoutAccountSet()) {
            for (PayoutAccount entry : accounts) {
                if (TextUtils.equals(payment.getAccountGid(), entry.getId())) {
                    return;
                }
            }
            payoutAccountSet = false;
            updatePayoutAccountView();
            invalidateExtendedFab();
            return;
        }
        // Example: one account is picked as if by the user. Two accounts in one currency store the
        // first without marking it chosen. A second currency stores nothing.
        PayoutAccount targetAccount = accounts.get(0);
        if (accounts.size() > 1) {
            for (int i = 1, n = accounts.size(); i < n; i++) {
                if (!TextUtils.equals(targetAccount.getCurrency(), accounts.get(i).getCurrency())) {
                    return;
                }
            }
            onPayoutAccountPicked(targetAccount, false);
        } else {
            onPayoutAccountPicked(targetAccount, true);
        }
    }

    /**
     * Loader callback for currency details. Updates arriving after the activity starts finishing
     * are dropped.
     */
    private final DataTarget<Currency> currencyTarget = new SimpleDataTarget<Currency>(true) {
        @Override
        protected void onDataUpdated(@Nullable Currency newValue) {
            if (!isFinishing()) {
                onCurrencyLoaded(newValue);
            }
        }
    };

    /**
     * Caches the currency, then pushes it to the product rows and the base price text.
     */
    private void onCurrencyLoaded(@Nullable Currency currency) {
        this.currency = currency;
        productsView.setCurrency(currency);
        updateCurrencyRelevantView(currency);
    }

    /**
     * Ignores results after finishing, missing maps, or results computed for a fee flag that is no
     * longer current. Each price is looked up in the map keyed by price; a price absent from the
     * map keeps its total, and a zeroed total keeps the spinner showing.
     */
    private void onFeeCalculated(String accountGid, boolean payerPays, Map<Long, Long> prices) {
        if (isFinishing() || payment == null || payment.isPayerPaysFee() != payerPays || prices == null) {
            return;
        }
        if (payment.getBasePrice() > 0) {
            Long amount = prices.get(payment.getBasePrice());
            if (amount != null) {
                payment.setBaseTotal(amount);
                updateBasePriceProgress();
            }
        }
        ListLinearLayout productsView = this.productsView;
        if (productsView != null) {
            int n = productsView.getItemViewCount();
            for (int i = 0; i < n; i++) {
                PaymentProductListItemView itemView = this.productsView.getItemViewAt(i);
                PaymentProduct product = itemView.getProduct();
                if (product == null) {
                    continue;
                }
                Long amount = prices.get(product.getPrice());
                if (amount != null) {
                    product.setTotal(amount);
                    itemView.refresh();
                }
            }
        }
        updateCurrencyRelevantView();
    }

    /**
     * A cached currency is used directly. Otherwise the details for the code are loaded and arrive
     * through currencyTarget and onCurrencyLoaded. With no code at all, any pending load is
     * cleared and the text is emptied.
     */
    private void updateCurrencyRelevantView() {
        if (currency != null) {
            updateCurrencyRelevantView(currency);
        } else if (!TextUtils.isEmpty(payment.getCurrency())) {
            SharedLoaders.getCurrencyLoader().load(new Currency.Key(payment.getCurrency())).into(currencyTarget);
        } else {
            SharedLoaders.clear(currencyTarget);
            updateCurrencyRelevantView(null);
        }
    }

    /**
     * Shows the base total, not the base price, formatted by the currency. The text is blank when
     * there is no currency or the total is not positive.
     */
    private void updateCurrencyRelevantView(@Nullable Currency currency) {
        if (currency == null || payment.getBaseTotal() <= 0L) {
            basePriceTextView.setText("");
        } else {
            long amount = payment.getBaseTotal();
            String formatted = currency.simpleFormat(currency.toPresent(amount));
            basePriceTextView.setText(formatted);
        }
    }

    /**
     * Strictly later than now; a due date equal to the current millisecond counts as past.
     */
    private boolean isValidDueDate() {
        return payment.getDueByTimestamp() > System.currentTimeMillis();
    }
}
