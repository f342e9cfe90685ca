/*
 * Hosts the screen that creates, edits or duplicates a payment request post, keeping the draft in
 * an EditablePaymentPost that every view update reads and every picker result writes. Sub-screens
 * for payment type, payout account, base price and products are started with request codes, and
 * onActivityResult writes their results into the draft and refreshes the matching views. Picking a
 * payout account sets the currency code in DynamicCurrencyViewModel, and each currency it emits
 * formats the base price and products. Changing who pays the fee zeroes the affected totals and
 * asks FeeCalculator for new ones, which onFeeCalculated writes back. The extended FAB is enabled
 * only while canSendRequest holds; on click the draft is built into a request that is created or
 * updated depending on whether a post id exists.
 */
package com.bellenor.view.activities

import com.bellenor.sdk.domain.usecase.post.CreatePaymentPostUseCase
import com.bellenor.sdk.domain.usecase.post.UpdatePaymentPostUseCase
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.text.Editable
import android.text.format.DateFormat
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.bellenor.app.BellenorAnalytics
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint
import com.bellenor.sdk.domain.model.payment.PaymentProduct
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.model.post.EditablePaymentPost
import com.bellenor.sdk.domain.model.post.EditedPaymentPost
import com.bellenor.sdk.domain.model.post.PaymentPost
import com.bellenor.sdk.domain.model.post.PostType
import com.bellenor.sdk.domain.model.post.clone
import com.bellenor.sdk.domain.model.bellenor.Bellenor
import com.bellenor.sdk.ui.model.UiAvailablePayoutAccounts
import com.bellenor.sdk.ui.viewmodel.currency.DynamicCurrencyViewModel
import com.bellenor.sdk.ui.viewmodel.payout.PayoutAccountsViewModel
import com.bellenor.sdk.util.time.format.shortDateTimeFormatter
import com.bellenor.sdk.util.time.tomorrowAt
import com.bellenor.text.TextWatcherAdapter
import com.bellenor.utils.DatetimeFormatter
import com.bellenor.utils.IntercomHelper
import com.bellenor.view.activities.flows.ClonePostFlow
import com.bellenor.view.activities.flows.CreatePostFlow
import com.bellenor.view.components.FeeCalculator
import com.bellenor.view.dialogs.OptionDialog
import com.bellenor.view.dialogs.TimeAndDatePickerDialog
import com.bellenor.view.helper.DialogUtils
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.UiHelper
import com.bellenor.view.widgets.ComposePaymentProductsView
import com.bellenor.view.widgets.MaxLengthTextWatcher
import com.bellenor.view.widgets.PaymentProductListItemView
import com.bellenor.view.widgets.PreferenceView
import com.bellenor.bellenor.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Screen for one payment post. Every picker and editor writes into editablePost, and the extended
 * FAB sends it.
 */
class PaymentPostEditActivity : BasePostEditActivity() {

    /**
     * Keyed to the screen's groupId, with the false flag passed as given. It feeds
     * onAvailablePayoutAccounts, which may select an account automatically while creating.
     */
    private val payoutAccountsViewModel by viewModels<PayoutAccountsViewModel> {
        PayoutAccountsViewModel.Factory(groupId, false)
    }
    private lateinit var titleEditor: EditText
    private lateinit var descContainerView: ViewGroup
    private lateinit var descEditor: EditText
    private lateinit var dueDateView: PreferenceView
    private lateinit var typeView: PreferenceView
    private lateinit var payoutAccountView: PreferenceView
    private lateinit var basePriceTextView: TextView
    private lateinit var basePriceProgressView: ProgressBar
    private lateinit var productsView: ComposePaymentProductsView
    /**
     * True when ClonePostFlow reports a clone source. It only changes the entrance reported to
     * analytics after creation.
     */
    private var isClone: Boolean = false
    /**
     * The draft being edited. onCreated fills it from the intent before any view reads it, so
     * every update method assumes onCreated has already run.
     */
    private lateinit var editablePost: EditablePaymentPost
    /**
     * Tracks a payout account the user has confirmed, or one already on an existing or cloned
     * post. An account merely stored in editablePost does not count. An automatic pick with
     * explicitly false leaves it false, so the summary stays empty and sending stays blocked until
     * the user chooses.
     */
    private var payoutAccountSet: Boolean = false
    /**
     * Updated from each payout accounts emission. Until the first one arrives it is false, so
     * eSelectPayoutAccount may offer to create an account.
     */
    private var hasAvailableAccount: Boolean = false
    /**
     * Whether a payment type has been chosen. It is preset for existing or cloned posts and for
     * posts made from an event, where the type is forced to mandatory.
     */
    private var paymentTypeSet: Boolean = false
    private var isCreateFromEvent: Boolean = false
    /**
     * Summary paint flags captured before any strike-through is applied, so updateDueDateView can
     * restore the normal look once the date is valid again.
     */
    private var dueDateDefaultFlags: Int = 0
    private val currencyViewModel by viewModels<DynamicCurrencyViewModel>()
    /**
     * Created on first use with no locking, so it is meant to be used from one thread. Its
     * callback drops the account id and forwards the payer mode and the amount-to-total map to
     * onFeeCalculated.
     */
    private val feeCalculator: FeeCalculator by lazy(LazyThreadSafetyMode.NONE) {
        FeeCalculator(this, object : FeeCalculator.Callback { override fun onFeeCalculated(accountGid: String?, payerPaysFee: Boolean, amountsFee: Map<Long, Long>?) = onFeeCalculated(payerPaysFee, amountsFee) })
    }
    /**
     * Position of the product opened by eEditProduct, or -1 when none is open. onActivityResult
     * checks it against the current count and then resets it.
     */
    private var editingProductIndex: Int = -1
    /**
     * Filled once from the saved, non-deleted products in onCreated, so it holds the quantities as
     * loaded, not as edited.
     */
    private val productQuantityMap: MutableMap<String, Int> = hashMapOf() //key product id, value max quantity

    /**
     * Set only by createIntentToUpdate. It lets onExtendedFabClick save an expired payment whose
     * due date is already in the past.
     */
    private val isPaymentExpired: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        intent.getBooleanExtra(EXTRA_PAYMENT_EXPIRED, false)
    }

    /**
     * Gates both the FAB's enabled state and its click. It is false during a modal request, before
     * the type and a confirmed payout account are set, with an empty trimmed title, or when
     * neither a total nor any product exists. Example: a base total of 0 with one product still
     * passes.
     */
    private val canSendRequest: Boolean
        get() {
            if (isInModalProgress) {
                return false
            }
            if (!paymentTypeSet) {
                return false
            }
            if (!payoutAccountSet) {
                return false
            }
            if (inputTitle.isEmpty()) {
                return false
            }
            if (editablePost.total <= 0 && productsView.itemViewCount <= 0) {
                return false
            }
            return true
        }

    override fun getPostType(): PostType {
            return PostType.PAYMENT
        }
    override fun getContentViewResourceId(): Int {
            return R.layout.activity_payment_post_edit
        }
    override fun getOptionsMenuActionName(): String? {
            return getString(if (isCreating()) R.string.general_action_send else R.string.general_action_save)
        }
    /**
     * The last emitted currency, or null until the view model provides one for the current code.
     */
    private val currency: Currency? get() = currencyViewModel.currency.value

    /**
     * Order matters here. The draft is read from the intent and adjusted before views are bound,
     * listeners are attached before the initial text is set, and the currency code is assigned
     * only after collection of the currency flow has started.
     */
    override fun onCreated(savedInstanceState: Bundle?) {
        val clone = ClonePostFlow.getCloneFrom(intent)
        isClone = clone != null
        editablePost = intent.getParcelableExtra<EditablePaymentPost>(EXTRA_POST)
            ?: EditablePaymentPost()
        editablePost.groupId = groupId
        editablePost.subgroupIds = subgroupIds
        // Editing always starts with the account and type considered set. Creating does so only
        // when a non-empty clone source exists.
        payoutAccountSet = !isCreating() || (clone != null && clone.isNotEmpty())
        paymentTypeSet = payoutAccountSet
        // Member ids from the intent replace the draft's audience only when the list is non-empty.
        if (intent.hasExtra(EXTRA_MEMBER_GIDS)) {
            val memberGids = intent.getStringArrayListExtra(EXTRA_MEMBER_GIDS)
            if (!memberGids.isNullOrEmpty()) {
                editablePost.membershipIds = memberGids.toSet()
            }
        }
        titleEditor = findViewById(R.id.title_editor)!!
        // Event creation needs both extras, which createIntentForBellenor always supplies
        // together.
        isCreateFromEvent =
            intent.hasExtra(EXTRA_BELLENOR_HEADING) && intent.hasExtra(EXTRA_BELLENOR_START_DATE)
        if (isCreateFromEvent) {
            val title = intent.getStringExtra(EXTRA_BELLENOR_HEADING) ?: ""
            val startDate = intent.getLongExtra(EXTRA_BELLENOR_START_DATE, 0L)
            val startDateText = DatetimeFormatter.getDefault().formatDateOfBirth(startDate)
            val titleLength = title.length + startDateText.length + 1 //title + space + date
            // A truncated title is exactly MAX_TITLE_LENGTH long. Example: a 55-character heading
            // and a 10-character date give a full length of 66 and a cutTitleLength of 7. The
            // result is 48 heading characters plus the ellipsis, a space and the date, which
            // totals 60.
            if (titleLength > MAX_TITLE_LENGTH) {
                val cutTitleLength =
                    titleLength - (MAX_TITLE_LENGTH - 1) //title + … + space + date
                editablePost.title = title.substring(0, title.length - cutTitleLength) + "…" + " " + startDateText
            } else {
                editablePost.title = title + " " + startDateText
            }
            // Only a start time still in the future becomes the due date; otherwise the draft
            // keeps its own dueBy.
            if (startDate > 0 && System.currentTimeMillis() < startDate) {
                editablePost.dueBy = Instant.fromEpochMilliseconds(startDate)
            }
            // Posts made from an event are always mandatory. The type is marked as set, so the
            // type summary shows it as already chosen.
            editablePost.isMandatory = true
            paymentTypeSet = true
        }
        // Runs before the views are bound and reads the draft's products as loaded, so later edits
        // do not change the recorded quantities.
        updateProductQuantityMap()
        descContainerView = findViewById(R.id.description_container)!!
        descEditor = findViewById(R.id.description_editor)!!
        val charCountView = findViewById<TextView>(R.id.char_count_text)
        dueDateView = findViewById(R.id.due_date)!!
        typeView = findViewById(R.id.payment_type)!!
        payoutAccountView = findViewById(R.id.payment_method)!!
        basePriceTextView = findViewById(R.id.base_price_text)!!
        basePriceProgressView = findViewById(R.id.base_price_progress)!!
        productsView = findViewById(R.id.products)!!
        // Each row opens its own picker. The results come back through onActivityResult under the
        // matching request code.
        setOnClickListener(R.id.due_date) { ePickDueDate() }
        setOnClickListener(R.id.payment_type) { ePickPaymentType() }
        setOnClickListener(R.id.payment_method) { eSelectPayoutAccount() }
        setOnClickListener(R.id.base_price) { eSetBasePrice() }
        setOnClickListener(R.id.base_price_help) { eBasePriceHelp() }
        setOnClickListener(R.id.button_add_attachment) { pickAttachmentFromDevice() }
        val addButton = findViewById<Button>(R.id.button_add_product)!!
        addButton.setOnClickListener { eAddProduct() }
        // The products view gets the add button as well as a click callback for each item, and
        // each click opens eEditProduct.
        productsView.setAddButton(addButton)
        productsView.setOnItemClickListener(::onProductItemClick)
        dueDateDefaultFlags = dueDateView.summaryPaintFlags
        // Shared by the title and description editors. Any typing marks unsaved changes and
        // re-evaluates canSendRequest for the FAB.
        val textWatcher = object : TextWatcherAdapter() {
            override fun afterTextChanged(s: Editable) {
                setHasChanges(true)
                invalidateExtendedFab()
            }
        }
        titleEditor.addTextChangedListener(textWatcher)
        descContainerView.setOnClickListener {
            descEditor.requestFocus()
            UiHelper.showKeyboard(descEditor)
        }
        // The counter watcher is attached only when the layout has a count view; 1300 and
        // MAX_DESCRIPTION_LENGTH are passed as given.
        if (charCountView != null) {
            descEditor.addTextChangedListener(
                MaxLengthTextWatcher(charCountView, 1300, MAX_DESCRIPTION_LENGTH)
            )
        }
        descEditor.addTextChangedListener(textWatcher)
        // UI values
        if (isCreating()) {
            setTitle(R.string.create_payment_request_navigation_title)
        } else {
            setTitle(R.string.payment_request_edit_navigation_title)
        }
        // setText fires the text watcher and marks changes. The setHasChanges(false) call after
        // the binding clears that, so an untouched screen reports no changes.
        titleEditor.setText(editablePost.title)
        descEditor.setText(editablePost.description)
        initAttachments(editablePost.attachments)
        updateDueDateView()
        updatePaymentTypeView()
        updatePayoutAccountView()
        // If no currency has been emitted yet, the base price text stays empty until
        // onCurrencyLoaded receives one.
        updateCurrencyRelevantView()
        updateBasePriceProgress()
        productsView.bind(editablePost.products)
        //others
        setHasChanges(false)
        titleEditor.requestFocus()
        // collectLatest runs onCurrencyLoaded for each currency emitted while the lifecycle scope
        // is active.
        lifecycleScope.launch {
            currencyViewModel.currency.collectLatest { onCurrencyLoaded(it) }
        }
        payoutAccountsViewModel.observeAvailablePayoutAccounts(this) { accounts ->
            onAvailablePayoutAccounts(accounts)
        }
        // Starts from the draft's currency. onPayoutAccountPicked later replaces it with the
        // picked account's currency.
        currencyViewModel.currencyCode = editablePost.currency
    }

    /**
     * Passes the currency to the product list and reformats the base price text.
     */
    private fun onCurrencyLoaded(currency: Currency?) {
        productsView.setCurrency(currency)
        updateCurrencyRelevantView(currency)
    }

    /**
     * Shows the total rather than the base price, converted with toPresent and then formatted. A
     * null currency, or a total of 0 or less (for example while fees are loading), leaves the text
     * blank.
     */
    private fun updateCurrencyRelevantView(currency: Currency?) {
        if (currency == null || editablePost.total <= 0L) {
            basePriceTextView.text = ""
            return
        }
        basePriceTextView.text = currency.simpleFormat(currency.toPresent(editablePost.total))
    }

    private fun updateCurrencyRelevantView() {
        updateCurrencyRelevantView(currency)
    }

    /**
     * The guards run in order: send conditions, attachments ready, then the due date. Only after
     * all of them pass is the screen input copied into the draft and sent.
     */
    override fun onExtendedFabClick() {
        if (!canSendRequest) {
            return
        }
        if (!checkAttachmentsReady()) {
            return
        }
        // A past due date blocks creation and normal edits. Only editing an expired payment gets
        // through, and only while dueBy is unchanged.
        if (!isValidDueDate) {
            if (this.isCreating() || !this.isPaymentExpired) {
                DialogUtils.displayError(
                    this,
                    getString(R.string.poll_invalid_due_date_title),
                    getString(R.string.poll_invalid_due_date_description),
                    null
                )
                return
            } else {
                //an expired payment may only be saved with its due date unchanged
                if (editablePost.isDueByChanged()) {
                    DialogUtils.displayError(
                        this,
                        getString(R.string.poll_invalid_due_date_title),
                        getString(R.string.poll_invalid_due_date_description),
                        null
                    )
                    return
                }
            }
        }
        // Title, description, products and attachments are read from the views only here. Until a
        // send, the draft's copies of them are not refreshed.
        editablePost.title = inputTitle
        editablePost.description = inputDescription
        editablePost.products = productsView.result
        editablePost.attachments = getAttachments()
        val request = editablePost.buildResult()
        val postId = postId
        // createIntentToUpdate passes the post id to the base intent, so an empty id means
        // creating, and clones count as creating.
        if (postId.isNullOrEmpty()) {
            createPaymentPost(request)
        } else {
            updatePaymentPost(postId, request)
        }
    }

    /**
     * Enables the FAB using the same check that its click handler uses.
     */
    override fun onPrepareExtendedFab(fab: ExtendedFloatingActionButton) {
        fab.isEnabled = canSendRequest
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.menu_help, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.help) {
            eLearnMore()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /**
     * Blocks adding at PAYMENT_MAX_OPTIONAL_PRODUCTS, so with 20 products a 21st is refused.
     * Adding is also blocked without an account id and currency code, both of which are passed to
     * the product editor.
     */
    private fun eAddProduct() {
        if (productsView.itemViewCount >= PAYMENT_MAX_OPTIONAL_PRODUCTS) {
            MaterialAlertDialogBuilder(this).setMessage(
                getString(
                    R.string.payment_request_optional_products_max_limit_error,
                    PAYMENT_MAX_OPTIONAL_PRODUCTS.toString()
                )
            )
                .setPositiveButton(R.string.general_ok, null)
                .show()
            return
        }
        if (!isPayoutAccountSet()) {
            showMissingPayoutAccountDialog(R.string.payment_request_optional_products_payout_method_required_error)
            return
        }
        val accountGid = editablePost.accountId
        val currency = currencyViewModel.currencyCode
        val payerPaysFee: Boolean = editablePost.isPayerPaysFee
        // True when a base price or any product already exists, so the new product would not be
        // the only item.
        val hasAnyProduct: Boolean = editablePost.basePrice > 0 || productsView.itemViewCount > 0
        val intent = PaymentProductEditActivity.createIntent(
            this,
            accountGid,
            currency,
            payerPaysFee,
            hasAnyProduct,
            !isCreating(),
            null
        )
        // The new product comes back under REQUEST_ADD_PRODUCT.
        startActivityForResult(intent, REQUEST_ADD_PRODUCT)
    }

    private fun eBasePriceHelp() {
        MaterialAlertDialogBuilder(this).setTitle(R.string.payment_request_base_price_tip_title)
            .setMessage(R.string.payment_request_base_price_tip_description)
            .setPositiveButton(R.string.general_ok, null)
            .show()
    }

    /**
     * Does nothing, with no dialog, when there is no account id and currency code. The item's
     * position is stored in editingProductIndex so the result can find the item again.
     */
    private fun eEditProduct(itemView: PaymentProductListItemView) {
        if (!isPayoutAccountSet()) {
            return
        }
        val product = itemView.product
        editingProductIndex = productsView.getItemViewPosition(itemView)

        val accountGid = editablePost.accountId
        val currency = currencyViewModel.currencyCode
        val payerPaysFee: Boolean = editablePost.isPayerPaysFee
        // Uses > 1 rather than > 0 because the product being edited is itself counted. With only
        // this product and no base price, hasAnyProduct is false.
        val hasAnyProduct: Boolean = editablePost.basePrice > 0 || productsView.itemViewCount > 1
        val intent = PaymentProductEditActivity.createIntent(
            this,
            accountGid,
            currency,
            payerPaysFee,
            hasAnyProduct,
            !isCreating(),
            product
        )
        // Only saved products have a non-empty id. For those, the maxQuantity recorded at load is
        // passed as the min_quantity extra; new products pass none.
        if (product.id.isNotEmpty()) {
            val minQuantity = productQuantityMap[product.id]
            if (minQuantity != null) {
                intent.putExtra("min_quantity", minQuantity)
            }
        }
        startActivityForResult(intent, REQUEST_EDIT_PRODUCT)
    }

    private fun eLearnMore() {
        HelpCenter.openArticleInBrowser(this, HELP_ARTICLE_ID)
    }

    /**
     * The listener writes the picked time straight into the draft and restyles the summary.
     * Removing the date is not handled.
     */
    private fun ePickDueDate() {
        val listener = object : TimeAndDatePickerDialog.OnDateTimeSetListener {
            override fun onDateTimeSet(
                timestamp: Long,
                year: Int,
                month: Int,
                day: Int,
                hour: Int,
                minute: Int
            ) {
                setHasChanges(true)
                editablePost.dueBy = Instant.fromEpochMilliseconds(timestamp)
                updateDueDateView()
            }

            override fun onRemoveDateTime() {
                // unused
            }
        }
        val due = editablePost.dueBy
        val defTime: Instant = if (due < Clock.System.now()) {
            // a due date in the past falls back to tomorrow at 21:00
            tomorrowAt(21)
        } else {
            due
        }
        // The picker opens on the current due date, or on the fallback when that date has passed.
        // The other arguments are passed as given.
        val dialog = TimeAndDatePickerDialog.createForEvent(
            this, listener,
            defTime.toEpochMilliseconds(),
            0L, 0L, DateFormat.is24HourFormat(this), false
        )
        dialog.show()
    }

    /**
     * Passes null rather than the draft's current value when no type has been chosen yet. Once a
     * post exists, its type cannot be changed from this screen.
     */
    private fun ePickPaymentType() {
        if (isCreating()) {
            val mandatory = if (paymentTypeSet) editablePost.isMandatory else null
            startActivityForResult(
                SelectPaymentMandatoryActivity.createIntent(this, mandatory),
                REQUEST_SELECT_PAYMENT_TYPE
            )
        } else { //update not possible
            MaterialAlertDialogBuilder(this).setTitle(R.string.payment_request_change_type_not_possible_title)
                .setMessage(R.string.payment_request_change_type_not_possible_description)
                .setPositiveButton(R.string.general_ok, null)
                .show()
        }
    }

    /**
     * Both the analytics call and the route carry the post_payment source. The result shares
     * REQUEST_SELECT_PAYOUT_ACCOUNT with the selection screen, so it goes through the same branch
     * of onActivityResult.
     */
    private fun goToCreatePayoutAccount() {
        BellenorAnalytics.instance.payoutAccountInitiated("post_payment")
        startActivityForResult(
            ComposeHostActivity.createIntent(
                this, BellenorRoute.CreatePayoutAccountFlow1("post_payment")
            ),
            REQUEST_SELECT_PAYOUT_ACCOUNT
        )
    }

    /**
     * Offers account creation instead of the list only when no account is available and the group
     * allows private payout accounts. In every other case the selection screen opens.
     */
    private fun eSelectPayoutAccount() {
        val groupSummary = groupSummary
        if (!hasAvailableAccount && groupSummary != null && groupSummary.group.isPrivatePayoutAccountsAllowed) {
            tipUserToCreatePayoutAccount()
            return
        }
        startActivityForResult(
            SelectPayoutAccountsActivity.createIntent(
                this,
                groupId,
                "post_payment",
                isCreating()
            ),
            REQUEST_SELECT_PAYOUT_ACCOUNT
        )
    }

    /**
     * When editing, a post without a base price cannot gain one; creating has no such limit. Both
     * cases require an account id and currency code.
     */
    private fun eSetBasePrice() {
        if (!isCreating()) {
            if (editablePost.basePrice <= 0) {
                MaterialAlertDialogBuilder(this)
                    .setTitle(R.string.payment_request_change_base_price_error_title)
                    .setMessage(R.string.payment_request_change_base_price_error_description)
                    .setPositiveButton(R.string.general_ok, null)
                    .show()
                return
            }
        }
        if (!isPayoutAccountSet()) {
            showMissingPayoutAccountDialog(R.string.payment_request_base_price_payout_method_required_error)
            return
        }
        val accountGid = editablePost.accountId
        val currency = currencyViewModel.currencyCode
        val payerPaysFee: Boolean = editablePost.isPayerPaysFee
        // Tells the base price editor whether optional products exist alongside the base price.
        val hasOptionalProducts: Boolean = productsView.itemViewCount > 0
        val intent = PaymentBasePriceEditActivity.createIntent(
            this,
            accountGid,
            currency,
            payerPaysFee,
            hasOptionalProducts,
            editablePost.basePrice,
            isCreating()
        )
        startActivityForResult(intent, REQUEST_SET_BASE_PRICE)
    }


    private fun showMissingPayoutAccountDialog(id: Int) {
        MaterialAlertDialogBuilder(this).setMessage(id)
            .setPositiveButton(R.string.general_ok, null)
            .show()
    }

    /**
     * Option 0 is the primary create button. Choosing the second option does nothing.
     */
    private fun tipUserToCreatePayoutAccount() {
        val options = arrayOf(
            OptionDialog.Option.primary(getString(R.string.payout_method_create_button)),
            OptionDialog.Option.secondary(getString(R.string.general_action_cancel))
        )
        OptionDialog(
            this,
            getString(R.string.payout_method_create_title),
            getString(R.string.payout_method_create_description),
            options
        ) { _, which ->
            if (which == 0) {
                goToCreatePayoutAccount()
            }
        }.show()
    }

    /**
     * Checks the stored account id and currency code, which automatic picks also fill. This
     * differs from payoutAccountSet, which gates sending and the account summary.
     */
    private fun isPayoutAccountSet(): Boolean {
        return this.editablePost.accountId.isNotEmpty() && currencyViewModel.currencyCode.isNotEmpty()
    }

    /**
     * The summary shows the account name only for a confirmed account, so an automatic pick leaves
     * it blank.
     */
    private fun updatePayoutAccountView() {
        var payoutAccount: String? = ""
        if (payoutAccountSet) {
            payoutAccount = editablePost.accountName
        }
        payoutAccountView.setSummary(payoutAccount)
    }

    /**
     * Blank until a type is chosen; after that it shows the required or optional label based on
     * isMandatory.
     */
    private fun updatePaymentTypeView() {
        if (!paymentTypeSet) {
            typeView.setSummary("")
            return
        }
        val mandatory = editablePost.isMandatory
        if (mandatory) {
            typeView.setSummary(R.string.payment_request_type_required_title)
        } else {
            typeView.setSummary(R.string.payment_request_type_optional_title)
        }
    }

    /**
     * A past due date is shown struck through but still displayed, since the summary always
     * formats dueBy.
     */
    private fun updateDueDateView() {
        val validDueDate = isValidDueDate
        if (validDueDate) {
            dueDateView.setSummaryPaintFlags(dueDateDefaultFlags)
        } else {
            dueDateView.setSummaryPaintFlags(
                Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG
            )
        }
        dueDateView.setSummary(shortDateTimeFormatter.format(editablePost.dueBy))
    }

    /**
     * Compared with the clock on every read, so a date that was valid when picked can become
     * invalid while the screen is open.
     */
    private val isValidDueDate: Boolean
        get() {
            return editablePost.dueBy > Clock.System.now()
        }

    /**
     * On failure it only shows an error toast, leaving the draft on screen for another attempt.
     */
    private fun createPaymentPost(request: EditedPaymentPost) {
        withModalProgress(CreatePaymentPostUseCase(request))
            .onSuccess { post -> onPaymentPostCreated(request, post) }
            .onFailure { ToastHelper.toastError(it) }
    }

    /**
     * Opens the new post and reports the creation to analytics. It then returns the new id as
     * result_post_gid and closes the screen.
     */
    private fun onPaymentPostCreated(request: EditedPaymentPost, post: PaymentPost) {
        val postId = post.id
        startActivity(
            PostPageActivity.createIntent(this, postId, entryPoint = PaymentEntryPoint.OTHER)
        )
        val group = groupSummary?.group
        // Clones are always reported as duplicate. Other creations use the entrance that
        // CreatePostFlow reads from the intent.
        val entrance = if (isClone) "duplicate" else CreatePostFlow.getEntrance(intent)
        // Prefers the loaded currency's code, and falls back to the request's currency when no
        // currency is loaded or its code is empty.
        val currencyCode = currency?.code?.takeIf { it.isNotEmpty() } ?: request.currency
        // The fee mode is reported as pass_through or absorb, and only products not marked deleted
        // are counted.
        BellenorAnalytics.instance.trackPaymentRequestCreated(
            entrance,
            request.groupId,
            group?.type,
            group?.activity,
            group?.countryCode,
            postId,
            request.accountId,
            currencyCode,
            if (request.isPayerPaysFee) "pass_through" else "absorb",
            request.attachments.isNotEmpty(),
            request.membershipIds.size,
            request.basePrice,
            request.products.count { !it.deleted }
        )
        val result = Intent()
        result.putExtra("result_post_gid", postId)
        setResult(RESULT_OK, result)
        finish()
    }

    /**
     * On success it returns RESULT_OK with no extras and closes the screen.
     */
    private fun updatePaymentPost(id: String, request: EditedPaymentPost) {
        withModalProgress(UpdatePaymentPostUseCase(id, request))
            .onSuccess {
                setResult(RESULT_OK)
                finish()
            }
            .onFailure { ToastHelper.toastError(it) }
    }

    /**
     * Leaving a new post with unsaved changes is logged through logHasStartedPaymentRequest before
     * the base back handling runs.
     */
    override fun onBackInvoked() {
        if (isCreating() && hasChanges()) {
            IntercomHelper.logHasStartedPaymentRequest()
        }
        super.onBackInvoked()
    }

    /**
     * Dispatches on the request code. Canceled results change nothing, except that an edit-product
     * result always clears editingProductIndex.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REQUEST_SELECT_PAYMENT_TYPE) {
            if (resultCode == RESULT_OK && data != null) {
                setHasChanges(true)
                paymentTypeSet = true
                // A missing mandatory extra reads as optional.
                editablePost.isMandatory = data.getBooleanExtra(EXTRA_MANDATORY, false)
                updatePaymentTypeView()
                invalidateExtendedFab()
            }
        } else if (requestCode == REQUEST_SELECT_PAYOUT_ACCOUNT) {
            if (resultCode == RESULT_OK && data != null) {
                // A result without a payout account is ignored. A present one counts as an
                // explicit pick.
                val payoutAccount =
                    data.getParcelableExtra<PayoutAccount>("result_payout_account")
                        ?: return
                onPayoutAccountPicked(payoutAccount, true)
            }
        } else if (requestCode == REQUEST_SET_BASE_PRICE) {
            if (resultCode == RESULT_OK && data != null) {
                // Base and total prices arrive together. Missing extras read as 0, which leaves
                // the price unset and its text blank.
                editablePost.basePrice = data.getLongExtra(
                    "base_price",
                    0L
                )
                editablePost.total = data.getLongExtra(
                    "total_price",
                    0L
                )
                val payerPaysFee = data.getBooleanExtra(EXTRA_PAYER_PAYS_FEE, false)
                onPriceChanged(payerPaysFee)
            }
        } else if (requestCode == REQUEST_ADD_PRODUCT) {
            if (resultCode == RESULT_OK && data != null) {
                val product = data.getParcelableExtra<PaymentProduct>(EXTRA_PAYMENT_PRODUCT)
                    ?: return
                // A product is added only when a currency code exists, which eAddProduct already
                // required before opening the editor.
                if (currencyViewModel.currencyCode.isNotEmpty()) {
                    productsView.addProduct(product)
                    val payerPaysFee = data.getBooleanExtra(EXTRA_PAYER_PAYS_FEE, false)
                    onPriceChanged(payerPaysFee)
                }
            }
        } else if (requestCode == REQUEST_EDIT_PRODUCT) {
            if (resultCode == RESULT_OK) {
                // The stored index is checked against the current count, so a list that has shrunk
                // in the meantime is not indexed past its end.
                if (editingProductIndex >= 0 && editingProductIndex < productsView.itemViewCount) {
                    if (data != null) {
                        val itemView = productsView.getItemViewAt(editingProductIndex)
                        val product: PaymentProduct? =
                            data.getParcelableExtra(EXTRA_PAYMENT_PRODUCT)
                        if (itemView != null && product != null) {
                            itemView.product = product
                            onPriceChanged(data.getBooleanExtra(EXTRA_PAYER_PAYS_FEE, false))
                        }
                    } else { //result for delete product
                        // Removing a product changes the count that canSendRequest reads, which is
                        // why the FAB is refreshed afterwards.
                        productsView.removeProduct(editingProductIndex)
                        invalidateExtendedFab()
                    }
                }
            }
            // Reset after every result, canceled or not, so a later result cannot reuse a stale
            // position.
            editingProductIndex = -1
        }
    }

    /**
     * Null emissions are skipped, leaving hasAvailableAccount unchanged.
     */
    private fun onAvailablePayoutAccounts(accounts: UiAvailablePayoutAccounts?) {
        if (accounts == null) return
        onPayoutAccountsLoaded(accounts.accounts)
    }

    /**
     * hasAvailableAccount is refreshed for every list. Selection only happens while creating and
     * when the list is non-empty.
     */
    private fun onPayoutAccountsLoaded(accounts: List<PayoutAccount>) {
        hasAvailableAccount = accounts.isNotEmpty()
        if (accounts.isEmpty() || !isCreating()) return
        // A clone or prefilled draft may already carry an account id and currency code. That
        // account is checked against the list instead of being replaced.
        val selected = isPayoutAccountSet()
        if (selected) { // we already have a selected payout account
            var match = false
            if (accounts.isNotEmpty()) {
                for (e in accounts) {
                    if (e.id == editablePost.accountId) {
                        match = true
                        break
                    }
                }
            }
            if (!match) { //previously selected payout account is no longer available
                payoutAccountSet = false
                updatePayoutAccountView()
                invalidateExtendedFab()
            }
            return
        }
        // Examples: two accounts in the same currency pick the first one without confirming it. A
        // single account is picked as if chosen by hand. Accounts in mixed currencies pick
        // nothing.
        val payoutAccount = accounts[0]
        if (accounts.size > 1) { //with several accounts, auto select only if all accounts share the same currency
            var auto = true
            for (i in 1 until accounts.size) {
                if (payoutAccount.currency != accounts[i].currency) {
                    auto = false
                    break
                }
            }
            if (auto) {
                onPayoutAccountPicked(payoutAccount, false)
            }
        } else {
            onPayoutAccountPicked(payoutAccount, true)
        }
    }

    /**
     * Refreshes the text and the FAB for the new prices, then applies the fee mode returned by the
     * editor. Fees are recalculated only when that mode has changed.
     */
    private fun onPriceChanged(payerPaysFee: Boolean) {
        setHasChanges(true)
        updateCurrencyRelevantView()
        invalidateExtendedFab()
        setPayerPaysFee(payerPaysFee)
    }

    /**
     * Ignores results that arrive after finishing, results for a fee mode that is no longer
     * current, and null maps. Map keys are net amounts and values are totals. Example: with
     * basePrice 1000 and an entry of 1000 to 1050, the total becomes 1050 and the spinner hides.
     */
    private fun onFeeCalculated(payerPaysFee: Boolean, feeMap: Map<Long, Long>?) {
        if (isFinishing) {
            return
        }
        if (editablePost.isPayerPaysFee != payerPaysFee || feeMap == null) {
            return
        }
        if (editablePost.basePrice > 0) {
            val total = feeMap[editablePost.basePrice]
            // An amount missing from the map keeps its zero total, so its progress spinner stays
            // visible.
            if (total != null) {
                editablePost.total = total
                updateBasePriceProgress()
            }
        }
        val size = productsView.itemViewCount
        var i = 0
        while (i < size) {
            // Each product whose price appears in the map gets a copy carrying the new total; the
            // others keep theirs.
            val itemView = productsView.getItemViewAt(i) as PaymentProductListItemView
            val product = itemView.product
            if (product != null) {
                val total = feeMap[product.price]
                if (total != null) {
                    itemView.product = product.copy(total = total)
                }
            }
            i++
        }
        // Runs last so the base price text shows the new total.
        updateCurrencyRelevantView()
    }

    //set pay fee or absorb fee
    private fun setPayerPaysFee(payerPaysFee: Boolean) {
        // If the mode is unchanged, nothing is recalculated and the existing totals are kept.
        if (editablePost.isPayerPaysFee == payerPaysFee) {
            return
        }
        editablePost.isPayerPaysFee = payerPaysFee
        refreshFees(editablePost.accountId, payerPaysFee)
    }

    //refresh fees
    private fun refreshFees(accountGid: String, payerPaysFee: Boolean) {
        // Pass-through zeroes only the totals that still equal their price, meaning those without
        // a fee. It collects those amounts in a set so each shared price is requested once.
        // Example: base 1000 and two products priced 500, all with equal totals, give {1000, 500}.
        // Absorbing resets the calculator and sets every total back to its price.
        if (payerPaysFee) {
            val amountSet = hashSetOf<Long>()
            //check base price
            if (editablePost.basePrice > 0 && editablePost.basePrice == editablePost.total) {
                editablePost.total = 0L
                amountSet.add(editablePost.basePrice)
                updateBasePriceProgress()
            }
            val size = productsView.itemViewCount
            var i = 0
            while (i < size) {
                val itemView = productsView.getItemViewAt(i) as PaymentProductListItemView
                val product: PaymentProduct = itemView.product
                if (product.price > 0 && product.total == product.price) {
                    amountSet.add(product.price)
                    itemView.product = product.copy(total = 0L) //make total zero
                }
                i++
            }
            feeCalculator.calculate(accountGid, true, amountSet)
        } else { //absorb
            feeCalculator.reset()
            //update base price
            editablePost.total = editablePost.basePrice
            updateBasePriceProgress()
            //update product total
            val size = productsView.itemViewCount
            var i = 0
            while (i < size) {
                val itemView = productsView.getItemViewAt(i) as PaymentProductListItemView
                val product = itemView.product
                if (product != null) {
                    itemView.product = product.copy(total=product.price)
                }
                i++
            }
            updateCurrencyRelevantView()
        }
    }

    private fun updateBasePriceProgress() {
        val visible =
            editablePost.basePrice > 0 && editablePost.total == 0L
        basePriceProgressView.visibility = if (visible) View.VISIBLE else View.GONE
        basePriceTextView.visibility = if (visible) View.GONE else View.VISIBLE
    }

    /**
     * changedCurrency is true when the current code equals the account's currency. When editing
     * with a currency already set, an account in another currency is refused, with a dialog only
     * for explicit picks. Otherwise the account and its currency are stored, and a switch to a new
     * currency clears the base price, total and products.
     */
    private fun onPayoutAccountPicked(payoutAccount: PayoutAccount, explicitly: Boolean) {
        val currentCurrencyCode = currencyViewModel.currencyCode
        val hasSelectedCurrency = currentCurrencyCode.isNotEmpty()
        val changedCurrency = currentCurrencyCode == payoutAccount.currency
        if (!isCreating() && hasSelectedCurrency && !changedCurrency) {
            //not allow change payout account currency when update post
            if (explicitly) {
                MaterialAlertDialogBuilder(this)
                    .setMessage(R.string.payment_request_change_payout_method_not_possible_title)
                    .setPositiveButton(R.string.general_ok, null)
                    .show()
            }
            return
        }
        // Only explicit picks mark changes and confirm the account. Automatic picks fill the draft
        // without either.
        if (explicitly) {
            setHasChanges(true)
            payoutAccountSet = true
        }
        this.editablePost.accountId = payoutAccount.id
        this.editablePost.accountName = payoutAccount.name
        currencyViewModel.currencyCode = payoutAccount.currency
        //payout account with a different currency, base price / total price / products should be clear
        if (hasSelectedCurrency && !changedCurrency) {
            this.editablePost.basePrice = 0L
            this.editablePost.total = 0L
            productsView.clearProducts()
        }
        // With the same currency, the text is refreshed now. After a currency switch this step is
        // skipped, and the text is refreshed when onCurrencyLoaded receives a currency.
        if (!changedCurrency) {
            updateCurrencyRelevantView()
        }
        updatePayoutAccountView()
        invalidateExtendedFab()
    }

    private fun onProductItemClick(itemView: PaymentProductListItemView) {
        eEditProduct(itemView)
    }

    /**
     * Products that are deleted or have no id are skipped.
     */
    private fun updateProductQuantityMap() {
        productQuantityMap.clear()
        editablePost.products.filter { !it.deleted }.forEach {
            if (it.id.isNotEmpty()) {
                productQuantityMap[it.id] = it.maxQuantity
            }
        }
    }

    /**
     * The trimmed editor text, or empty when the editor has none. canSendRequest rejects an empty
     * value.
     */
    private val inputTitle: String get() = titleEditor.text?.toString()?.trim()?.takeIf { it.isNotEmpty() } ?: ""

    private val inputDescription: String get() = descEditor.text?.toString()?.trim()?.takeIf { it.isNotEmpty() } ?: ""

    /**
     * These extras and request codes connect the screen with its factory methods and sub-screens.
     * The request codes are only compared inside onActivityResult.
     */
    companion object {
        const val EXTRA_BELLENOR_HEADING: String = "bellenor_heading"
        const val EXTRA_BELLENOR_START_DATE: String = "bellenor_start_date"
        const val EXTRA_MEMBER_GIDS: String = "member_gids"
        const val EXTRA_PAYMENT_EXPIRED: String = "payment_expired"

        private const val EXTRA_POST: String = "post"
        private const val EXTRA_MANDATORY: String = "mandatory"
        private const val EXTRA_PAYMENT_PRODUCT: String = "payment_product"
        private const val EXTRA_PAYER_PAYS_FEE: String = "payer_pays_fee"

        private const val REQUEST_SELECT_PAYMENT_TYPE = 1003
        private const val REQUEST_SELECT_PAYOUT_ACCOUNT = 1004
        private const val REQUEST_SET_BASE_PRICE = 1005
        private const val REQUEST_ADD_PRODUCT = 1006
        private const val REQUEST_EDIT_PRODUCT = 1007

        private const val MAX_TITLE_LENGTH = 60
        private const val MAX_DESCRIPTION_LENGTH = 1500
        private const val PAYMENT_MAX_OPTIONAL_PRODUCTS = 20
        /**
         * Article id passed as given to HelpCenter from the help menu item.
         */
        private const val HELP_ARTICLE_ID = "ww4yn77c4n"

        /**
         * Builds a create intent carrying both event extras, which onCreated needs together to
         * prefill the title, due date and mandatory type. A null groupId becomes an empty string.
         */
        fun createIntentForBellenor(
            context: Context,
            bellenor: Bellenor,
            membershipIds: Set<String>?
        ): Intent {
            val intent = createIntentToCreate(
                context,
                bellenor.groupId ?: "",
                bellenor.subgroups.map { it.id }.toSet(),
                membershipIds,
            )
            intent.putExtra(EXTRA_BELLENOR_HEADING, bellenor.heading)
            intent.putExtra(EXTRA_BELLENOR_START_DATE, bellenor.startTime.toEpochMilliseconds())
            return intent
        }

        /**
         * An empty or null member set adds no extra, so the draft keeps its default audience.
         */
        @JvmStatic
        fun createIntentToCreate(
            context: Context, groupId: String,
            subgroupIds: Set<String>?,
            membershipIds: Set<String>?,
        ): Intent {
            val intent = BasePostEditActivity.createBaseIntent(context, PaymentPostEditActivity::class.java, groupId, subgroupIds)
            if (!membershipIds.isNullOrEmpty()) {
                intent.putStringArrayListExtra(EXTRA_MEMBER_GIDS, ArrayList(membershipIds))
            }
            return intent
        }

        /**
         * Passing post.id makes the screen edit rather than create. The expired flag relaxes the
         * due date check on save.
         */
        @JvmStatic
        fun createIntentToUpdate(context: Context, post: PaymentPost): Intent {
            val intent = BasePostEditActivity.createBaseIntent(
                context, PaymentPostEditActivity::class.java,
                post.group?.id ?: "", post.subgroups.map { it.id }.toSet(), post.id
            )
            val editablePost: EditablePaymentPost = EditablePaymentPost(post)
            intent.putExtra(EXTRA_PAYMENT_EXPIRED, post.payment.isExpired)
            intent.putExtra(EXTRA_POST, editablePost)
            return intent
        }

        /**
         * No post id is passed, so saving creates a new post from a copy of the given one.
         */
        @JvmStatic
        fun createIntentToClone(context: Context, post: PaymentPost, membershipIds: Set<String>?): Intent {
            val intent = BasePostEditActivity.createBaseIntent(
                context,
                PaymentPostEditActivity::class.java,
                post.group?.id ?: "",
                post.subgroups.map { it.id }.toSet(),
            )
            val editablePost = EditablePaymentPost().clone(post)
            intent.putExtra(EXTRA_POST, editablePost)
            if (!membershipIds.isNullOrEmpty()) {
                editablePost.membershipIds = membershipIds
            }
            return intent
        }

        /**
         * Creates from a ready-made draft, whose group and subgroups are also used for the base
         * intent.
         */
        @JvmStatic
        fun createIntentToCreate(context: Context, post: EditablePaymentPost): Intent {
            val intent = BasePostEditActivity.createBaseIntent(
                context, PaymentPostEditActivity::class.java, post.groupId, post.subgroupIds
            )
            intent.putExtra(EXTRA_POST, post)
            return intent
        }
    }
}
