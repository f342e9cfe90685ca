/*
 * Renders a club payment post as a vertical list: the club header, due date, family discount,
 * description, product lines, receipts and instalments, and drives the pay flow from it. The host
 * hands over a ViewHostCallback, launchers and an ImageLoader through the setters, then calls bind
 * with a post and bindCurrency with a currency, and each call re-renders the parts that depend on
 * the new data. For payments without optional products, bind asks the host to run
 * CalculateClubPaymentFeeUseCase, and the returned fee feeds the fee row, the sum, the pay button
 * amount and the payment-type selector. A pay tap runs InitiateClubPaymentUseCase and opens a
 * payment screen, while payments with optional products go to ClubPaymentPickProductsActivity
 * instead.
 */
package com.bellenor.view.widgets

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.text.TextUtils
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.LayoutInflater
import android.view.MotionEvent
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.bellenor.app.glide.ImageLoader
import com.bellenor.compose.nav.BellenorRoute
import com.bellenor.feature.checkout.CheckoutLauncher
import com.bellenor.feature.checkout.CheckoutRequest
import com.bellenor.model.pojo.PaymentTarget
import com.bellenor.sdk.domain.model.Currency
import com.bellenor.sdk.domain.model.payment.ClubPayment
import com.bellenor.sdk.domain.model.payment.ClubPaymentFee
import com.bellenor.sdk.domain.model.payment.InitiatedClubPayment
import com.bellenor.sdk.domain.model.payment.PaymentReceipt
import com.bellenor.sdk.domain.model.payment.PaymentSchedule
import com.bellenor.sdk.domain.model.post.ClubPaymentPost
import com.bellenor.sdk.domain.usecase.post.CalculateClubPaymentFeeUseCase
import com.bellenor.sdk.domain.usecase.post.InitiateClubPaymentUseCase
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel
import com.bellenor.sdk.util.CurrencyUtil
import com.bellenor.sdk.util.time.format.defaultDateTimeFormatter
import com.bellenor.bellenor.R
import com.bellenor.bellenor.databinding.PostPageClubPaymentViewBinding
import com.bellenor.utils.SysUtils
import com.bellenor.utils.idToDrawable
import com.bellenor.utils.idToString
import com.bellenor.view.activities.ClubPaymentPickProductsActivity
import com.bellenor.view.activities.ComposeHostActivity
import com.bellenor.view.activities.PaymentDialogActivity
import com.bellenor.view.activities.subscription.SubscriptionDetailActivity
import com.bellenor.view.helper.Alerts
import com.bellenor.view.helper.Confirmations
import com.bellenor.view.helper.HelpCenter
import com.bellenor.view.helper.ToastHelper
import com.bellenor.view.helper.ViewHostCallback
import kotlinx.coroutines.launch

class PostPageClubPaymentView : LinearLayout {

  /**
   * True while a fee request from pullTransactionFee is outstanding. Either result sets it back to
   * false, and while it is true no second request starts.
   */
  @Volatile
  private var isPullingFee = false

  /**
   * Set once a fee has arrived and never reset in this class, so a later bind keeps the fee
   * already held instead of asking again.
   */
  @Volatile
  private var isFeePulled = false
  /**
   * Null until the fee arrives. While it is null, updateProductsView disables the pay button and
   * shows "-" for the fee and the sum.
   */
  private var paymentFee: ClubPaymentFee? = null

  private val binding: PostPageClubPaymentViewBinding
  private var post: ClubPaymentPost? = null
  /**
   * Set by bind. Several update methods dereference it with !!, so they may run only after a post
   * has been bound.
   */
  private var clubPayment: ClubPayment? = null
  /**
   * Set by bindCurrency. While it is null, formatAmount yields empty text, and the fee and sum
   * rows stay hidden.
   */
  private var currency: Currency? = null

  /**
   * Runs use cases and reports whether the host is alive. Without it, no fee is fetched and no
   * payment is initiated.
   */
  private var viewHostCallback: ViewHostCallback? = null
  private var imageLoader: ImageLoader? = null
  private var viewModel: PostViewModel? = null
  private var checkoutLauncher: CheckoutLauncher? = null
  private var legacyPaymentLauncher: ActivityResultLauncher<Intent>? = null

  /**
   * Only forwarded to ClubPaymentPickProductsActivity when products are picked.
   */
  private var isFromPaymentWidget: Boolean = false

  @JvmOverloads
  constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : super(context, attrs, defStyleAttr) {
    LayoutInflater.from(context).inflate(R.layout.post_page_club_payment_view, this)
    orientation = VERTICAL
    showDividers = SHOW_DIVIDER_MIDDLE
    dividerDrawable = R.drawable.divider_line_inner.idToDrawable(context)
    // The layout is inflated into this view first, so binding to this finds the children.
    binding = PostPageClubPaymentViewBinding.bind(this)
    // Changing the schedule re-renders the products so the button label, the fee and the sum match
    // the new selection.
    binding.withoutOptional.selectClubPaymentType.callback = object : SelectClubPaymentTypeView.Callback {

      override fun onSelectedTypeChanged(type: PaymentSchedule) {
        updateProductsView()
      }
    }
    // Outside the layout preview, these rows start hidden until the bound payment decides whether
    // they are shown.
    if (!isInEditMode) {
      binding.clubPaymentSummary.dueDate.visibility = GONE
      binding.clubPaymentSummary.paid.visibility = GONE
      binding.clubPaymentSummary.descriptionContainer.visibility = GONE
    }
    binding.clubPaymentSummary.iconClubEmail.setOnClickListener { onClubEmailClick() }
    binding.clubPaymentSummary.iconDiscountTip.setOnClickListener { onDiscountTipClick() }
    binding.withoutOptional.buttonPay.root.setOnClickListener { onPayButtonClick() }
    // With optional products, the pay action first opens product picking instead of initiating a
    // payment directly.
    binding.withOptional.productsWithOptional.setOnPayButtonClickListener(ClubPaymentRespondentsView.OnPayButtonClickListener {
      onPickProductsAndPayClick()
    })
    binding.clubPaymentSummary.paymentDescription.isClickable = false
    // The text is made non-clickable and handled through the touch listener, so a tap anywhere on
    // it can expand it.
    binding.clubPaymentSummary.paymentDescription.setOnTouchListener { _, event -> onDescriptionTouch(event) }
    binding.receipts.setOnItemClickListener { onReceiptItemClick(it) }
    binding.instalments.onItemClickListener = ClubPaymentInstalmentsView.OnItemClickListener { onInstalmentClick(it) }
    binding.withoutOptional.transactionFee.setOnClickListener { onTransactionFeeClick() }
  }

  private val descGestureDetector = GestureDetector(context, object : GestureDetector.OnGestureListener {
    override fun onDown(e: MotionEvent): Boolean {
      return false
    }

    override fun onShowPress(e: MotionEvent) {
    }

    // A single tap lifts the line limit. Nothing in this class shortens the description again.
    override fun onSingleTapUp(e: MotionEvent): Boolean {
      expandDescriptionView()
      return false
    }

    override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
      return false
    }

    override fun onLongPress(e: MotionEvent) {
    }

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
      return false
    }
  })

  private fun onDescriptionTouch(event: MotionEvent): Boolean {
    descGestureDetector.onTouchEvent(event)
    // The description still handles its links, and the whole touch is claimed so that the up
    // event also reaches the detector.
    binding.clubPaymentSummary.paymentDescription.onTouchEvent(event)
    return true
  }

  private fun onReceiptItemClick(view: ClubPaymentReceiptItemView) {
    view.receipt?.let { onReceiptClick(it) }
  }

  private fun expandDescriptionView() {
    binding.clubPaymentSummary.paymentDescription.maxLines = Integer.MAX_VALUE
  }

  /**
   * Gives empty text without a currency. The exact or simple format is chosen by the caller's
   * flag.
   */
  private fun formatAmount(currency: Currency?, amount: Long, isExactly: Boolean): String {
    currency ?: return ""
    return if (isExactly) currency.exactFormat(amount) else currency.simpleFormat(amount)
  }

  private fun formatAmount(currency: Currency?, amount: Double, isExactly: Boolean): String {
    currency ?: return ""
    return if (isExactly) currency.exactFormat(amount) else currency.simpleFormat(amount)
  }

  /**
   * Returns false, so onPaymentInitiated takes the PaymentDialogActivity branch and the Norway
   * disclaimer stays hidden.
   */
  private fun getClubPaymentSheetEnabled(): Boolean {
    return false
  }

  /**
   * Maps each respondent's membershipId to the set of its product ids. For example, respondent m1
   * with products p1 and p2 gives {m1: {p1, p2}}. A repeated membershipId keeps only the last
   * respondent's set. The map is empty when there are no respondents, which stops
   * pullTransactionFee.
   */
  private fun getMemberProducts(): Map<String, Set<String>> {
    val memberProducts = HashMap<String, Set<String>>()
    val payment = clubPayment!!
    for (respondent in payment.respondents) {
      val products = HashSet<String>()
      for (product in respondent.products) {
        products.add(product.id)
      }
      memberProducts[respondent.membershipId] = products
    }
    return memberProducts
  }

  /**
   * A one-time choice on a one-time payment reads "go to payment". A one-time choice on a
   * scheduled payment reads "pay now". Subscription and every other schedule name the first
   * charge.
   */
  private fun getPayButtonText(paymentSchedule: PaymentSchedule): CharSequence {
    return when (paymentSchedule) {
      PaymentSchedule.ONE_TIME -> if (clubPayment!!.schedule == PaymentSchedule.ONE_TIME) {
        R.string.payment_go_to_payment.idToString()
      } else {
        R.string.clubpayment_pay_now.idToString()
      }

      PaymentSchedule.SUBSCRIPTION -> R.string.clubpayment_pay_first_subscription_now.idToString("")
      else -> R.string.clubpayment_pay_first_instalment_now.idToString()
    }
  }

  /**
   * Without a callback the view counts as alive.
   */
  private fun isAlive(): Boolean {
    return viewHostCallback?.onCheckAlive() ?: true
  }

  /**
   * Treated as paid when a payment is bound and its respondents list is empty. No payment means
   * not paid.
   */
  private fun isPaidStatus(): Boolean {
    return clubPayment != null && clubPayment?.respondents?.isEmpty() ?: false
  }

  /**
   * A fractional sum forces the exact format. For example, 12.5 gives true, while 12.0 falls back
   * to the payment's useExactFormat, or to true without a payment. Sums beyond the Int range are
   * clamped by toInt, so they also compare unequal and give true.
   */
  private fun isUseExactFormat(sum: Double): Boolean {
    return sum != sum.toInt().toDouble() || clubPayment?.useExactFormat ?: true
  }

  /**
   * Only an unanswered payment with no fee request running or done qualifies. A null payment gives
   * false.
   */
  private fun needCalculateTransactionFee(payment: ClubPayment?): Boolean {
    return !isPullingFee && !isFeePulled && payment?.isUnanswered ?: false
  }

  /**
   * Nothing happens when the owner has no email.
   */
  private fun onClubEmailClick() {
    val payment = clubPayment ?: return
    if (!TextUtils.isEmpty(payment.ownerEmail)) {
      SysUtils.sendMail(context, payment.ownerEmail)
    }
  }

  private fun onDiscountTipClick() {
    HelpCenter.openArticleInBrowser(context, "g5hpogxf65")
  }

  /**
   * Instalments without a subscription ignore the tap.
   */
  private fun onInstalmentClick(view: ClubPaymentInstalmentView) {
    val subscription = view.subscription
    if (subscription != null) {
      context.startActivity(SubscriptionDetailActivity.createIntent(context, subscription.id, null))
    }
  }

  /**
   * After a failed fee request, the button shows the reload label, so a tap retries the fee with
   * progress shown instead of paying. This check depends on onTransactionFeeFailed setting exactly
   * that text.
   */
  private fun onPayButtonClick() {
    val paymentBefore = clubPayment ?: return
    if (binding.withoutOptional.buttonPay.root.text == R.string.general_reload.idToString()) {
      pullTransactionFee(paymentBefore, true)
      return
    }
    val postId = post?.id
    // Without a post id or any respondent there is nothing to initiate.
    if (postId == null || paymentBefore.respondents.isEmpty()) {
      return
    }
    val title = paymentBefore.title
    val paymentSchedule = binding.withoutOptional.selectClubPaymentType.selectedType
    // The schedule is read at tap time. A successful but null result is ignored.
    viewHostCallback?.onStartUseCase(InitiateClubPaymentUseCase(postId, paymentSchedule, getMemberProducts(), getClubPaymentSheetEnabled()))
      ?.onSuccess { it?.let { initiated -> onPaymentInitiated(paymentBefore, postId, title, initiated) } }
      ?.onFailure { onPaymentInitiationFailed(it) }
  }

  /**
   * The alert is skipped when the host reports it is gone.
   */
  private fun onPaymentInitiationFailed(e: Throwable) {
    if (isAlive()) {
      Alerts.alertPaymentInitialError(context, e)
    }
  }

  /**
   * Builds a CheckoutRequest from the initiated payment when the sheet is enabled, and otherwise a
   * PaymentDialogActivity intent. Missing checkout fields become empty strings.
   */
  private fun onPaymentInitiated(payment: ClubPayment, postId: String, title: String, initiatedPayment: InitiatedClubPayment) {
    if (getClubPaymentSheetEnabled()) {
      val request = CheckoutRequest.ClubPayment(
        payment.postId,
        initiatedPayment.paymentId,
        initiatedPayment.countryCode,
        initiatedPayment.paymentIntent.orEmpty(),
        initiatedPayment.ephemeralKey.orEmpty(),
        initiatedPayment.stripeCustomerId.orEmpty(),
        initiatedPayment.stripePublishableKey.orEmpty(),
        initiatedPayment.currency,
        total = initiatedPayment.total
      )
      checkoutLauncher?.launch(request)
    } else {
      // The schedule is read again from the selector rather than passed in. For example,
      // INSTALMENT asks to remember the card with the instalment tip, SUBSCRIPTION uses the
      // subscription tip, and ONE_TIME passes false and null.
      val type = binding.withoutOptional.selectClubPaymentType.selectedType
      val needRememberPaymentCredentials = type == PaymentSchedule.SUBSCRIPTION || type == PaymentSchedule.INSTALMENT
      val rememberCardMessage = when (type) {
        PaymentSchedule.SUBSCRIPTION -> resources.getString(R.string.clubpayment_subscription_remember_card_tips)
        PaymentSchedule.INSTALMENT -> resources.getString(R.string.clubpayment_remember_card_tips)
        else -> null
      }
      val intent = PaymentDialogActivity.createIntent(
        context,
        PaymentTarget(postId, PaymentTarget.Type.CLUB_PAYMENT),
        title,
        null,
        null,
        initiatedPayment.paymentId,
        initiatedPayment.currency,
        initiatedPayment.countryCode,
        initiatedPayment.priceToPay,
        needRememberPaymentCredentials,
        rememberCardMessage,
        null,
        null,
        null,
        null,
      )
      legacyPaymentLauncher?.launch(intent)
    }
  }

  /**
   * Only needs the post id. Fees and initiation are left to the opened activity, and its result
   * goes to the legacy launcher.
   */
  private fun onPickProductsAndPayClick() {
    val postId = post?.id ?: return
    val intent = ClubPaymentPickProductsActivity.createIntent(context, postId, isFromPaymentWidget)
    legacyPaymentLauncher?.launch(intent)
  }

  private fun onReceiptClick(receipt: PaymentReceipt) {
    val route = BellenorRoute.PaymentReceiptDetail(receipt.id, false)
    val intent = ComposeHostActivity.createIntent(context, route)
    context.startActivity(intent)
  }

  private fun onTransactionFeeClick() {
    Confirmations.showTransactionFeeDialog(context)
  }

  /**
   * Does nothing while a request runs, after a fee was fetched, or when no respondent has
   * products. The flag is raised before the use case starts, so a second call meanwhile returns
   * early. bind passes false for showProgress, and the reload tap passes true.
   */
  private fun pullTransactionFee(payment: ClubPayment, showProgress: Boolean) {
    if (isPullingFee || isFeePulled || getMemberProducts().isEmpty()) {
      return
    }
    val callback = viewHostCallback ?: return
    isPullingFee = true
    callback.onStartUseCase(CalculateClubPaymentFeeUseCase(payment.postId, getMemberProducts()), showProgress)
      .onSuccess { it?.let { fee -> onTransactionFeeFetched(fee) } }
      .onFailure { onTransactionFeeFailed(it) }
  }

  /**
   * The fee is stored before re-rendering, because updateProductsView and the selector read
   * paymentFee. setPayButtonWithFee re-enables the pay button.
   */
  private fun onTransactionFeeFetched(paymentFee: ClubPaymentFee) {
    this.paymentFee = paymentFee
    updateProductsView()
    updateSelectPaymentTypeView()
    isPullingFee = false
    isFeePulled = true
    binding.withoutOptional.selectClubPaymentType.isEnabled = true
  }

  /**
   * isFeePulled stays false so a retry is allowed. The button becomes an enabled reload action,
   * and the selector is locked since no fee exists for any schedule.
   */
  private fun onTransactionFeeFailed(e: Throwable) {
    ToastHelper.toastError(e)
    isPullingFee = false
    binding.withoutOptional.buttonPay.root.isEnabled = true
    binding.withoutOptional.buttonPay.root.text = R.string.general_reload.idToString()
    binding.withoutOptional.selectClubPaymentType.isEnabled = false
  }

  /**
   * With something payable and a currency, the label becomes "<action> (<amount>)", for example
   * "Pay now (150)" when toPresent gives 150.0 and the payment uses the simple format. A zero
   * payable amount gives the plain go-to-payment label. Either way the button ends enabled.
   */
  private fun setPayButtonWithFee(scopedPrice: ClubPayment.Price, selectedSchedule: PaymentSchedule, clubPaymentFee: ClubPaymentFee) {
    if (scopedPrice.payable > 0 && currency != null) {
      val payAmount = clubPaymentFee.getPayAmount(selectedSchedule)
      val presentPayAmount = currency!!.toPresent(payAmount)
      val payAmountText = formatAmount(currency, presentPayAmount, isUseExactFormat(presentPayAmount))
      binding.withoutOptional.buttonPay.root.text = "${getPayButtonText(selectedSchedule)} ($payAmountText)"
    } else {
      binding.withoutOptional.buttonPay.root.setText(R.string.payment_request_go_to_payment)
    }
    binding.withoutOptional.buttonPay.root.isEnabled = true
  }

  /**
   * A remote logo clears the tint so the image keeps its colours. Without a logo, the toolbar club
   * icon is shown tinted with the primary icon colour.
   */
  private fun updateClubView() {
    val payment = clubPayment!!
    if (payment.clubLogo?.isNotEmpty() == true) {
      binding.clubPaymentSummary.clubLogo.imageTintList = null
      // imageLoader 为 null，跳过即可
      imageLoader?.load(clubPayment!!.clubLogo)
        ?.into(binding.clubPaymentSummary.clubLogo)
    } else {
      binding.clubPaymentSummary.clubLogo.imageTintList = ColorStateList.valueOf(resources.getColor(R.color.icon_primary))
      binding.clubPaymentSummary.clubLogo.setImageResource(R.drawable.icon_toolbar_club)
    }
    binding.clubPaymentSummary.clubName.text = clubPayment!!.clubName
    if (TextUtils.isEmpty(clubPayment!!.ownerEmail)) {
      binding.clubPaymentSummary.iconClubEmail.visibility = GONE
    } else {
      binding.clubPaymentSummary.iconClubEmail.visibility = VISIBLE
    }
  }

  /**
   * An empty description hides the whole container.
   */
  private fun updateDescriptionView() {
    val payment = clubPayment!!
    if (TextUtils.isEmpty(payment.description)) {
      binding.clubPaymentSummary.descriptionContainer.visibility = GONE
    } else {
      binding.clubPaymentSummary.descriptionContainer.visibility = VISIBLE
      binding.clubPaymentSummary.paymentDescription.text = clubPayment!!.description
    }
  }

  /**
   * A maximum discount price takes precedence over the rate. The rate shows only with more than
   * one respondent or an already gained discount. For example, a rate of 10 with one respondent
   * and no gained discount hides the row.
   */
  private fun updateDiscountView() {
    val payment = clubPayment ?: return
    if (payment.familyDiscountMaxPrice > 0) {
      binding.clubPaymentSummary.familyDiscount.visibility = VISIBLE
      binding.clubPaymentSummary.familyDiscountText.text = resources.getString(
        R.string.payment_family_discount_max_price,
        formatAmount(currency, payment.familyDiscountMaxPrice, payment.useExactFormat)
      )
    } else if (payment.familyDiscountRate > 0 && (payment.respondents.size > 1 || payment.hasGainedDiscount())) {
      binding.clubPaymentSummary.familyDiscount.visibility = VISIBLE
      binding.clubPaymentSummary.familyDiscountText.text = "${payment.familyDiscountRate}%"
    } else {
      binding.clubPaymentSummary.familyDiscount.visibility = GONE
    }
  }

  /**
   * A paid payment hides the due date even when one is set.
   */
  private fun updateDueDateView() {
    val dueDate = clubPayment?.dueDate
    if (dueDate != null && !isPaidStatus()) {
      binding.clubPaymentSummary.dueDate.visibility = VISIBLE
      binding.clubPaymentSummary.dueDateText.text = defaultDateTimeFormatter.format(dueDate)
    } else {
      binding.clubPaymentSummary.dueDate.visibility = GONE
    }
  }

  private fun updateHeaderView() {
    binding.clubPaymentSummary.titleText.text = clubPayment?.title
  }

  /**
   * Whether the receipts section is hidden decides how the instalments are shown.
   * updateReceiptsView later sets the instalment section header separately.
   */
  private fun updateInstalmentsView() {
    binding.instalments.bind(clubPayment!!, binding.receipts.isGone)
  }

  private fun updatePaymentStatusView() {
    binding.clubPaymentSummary.paid.visibility = if (isPaidStatus()) VISIBLE else GONE
  }

  /**
   * Picks one of three layouts. Optional products use the with-optional list, plain products use
   * the price breakdown and pay button, and no products hide both product lists.
   */
  private fun updateProductsView() {
    val payment = clubPayment ?: return
    val respondents = payment.respondents
    binding.withoutOptional.disclaimerText.visibility = GONE
    if (payment.hasProducts()) {
      if (payment.hasOptionalProducts()) {
        binding.withoutOptional.root.visibility = GONE
        binding.withOptional.productsWithOptional.visibility = VISIBLE
        binding.withOptional.productsWithOptional.bind(payment, respondents)
      } else {
        binding.withOptional.productsWithOptional.visibility = GONE
        binding.withoutOptional.root.visibility = VISIBLE
        binding.withoutOptional.respondentsProducts.bind(payment.respondents, currency, payment.useExactFormat)
        // The price is computed with the currency divisor, or with 1 while no currency is bound.
        val scopedPrice = payment.calcPrice(false, currency?.divisor ?: 1)
        val discount = scopedPrice.discount
        binding.withoutOptional.discount.isVisible = (discount > 0)
        if (discount > 0) {
          binding.withoutOptional.discountAmount.text = formatAmount(currency, -discount, payment.useExactFormat)
        }
        val selectedSchedule = binding.withoutOptional.selectClubPaymentType.selectedType
        // The fee and sum rows appear only when the payment has a fee structure and a currency is
        // bound.
        val hasTransactionFee = payment.feeStructure != null && currency != null
        binding.withoutOptional.transactionFee.isVisible = hasTransactionFee
        binding.withoutOptional.sum.isVisible = hasTransactionFee
        val clubPaymentFee = paymentFee
        // Until the fee arrives, the button shows only its label and stays disabled, so no amount
        // is shown unpriced.
        if (clubPaymentFee == null) {
          binding.withoutOptional.buttonPay.root.isEnabled = false
          binding.withoutOptional.buttonPay.root.text = getPayButtonText(selectedSchedule)
          binding.withoutOptional.transactionFeeAmount.text = "-"
          binding.withoutOptional.sumAmount.text = "-"
        } else {
          if (hasTransactionFee) {
            // Fee and sum are taken for the selected schedule and converted with toPresent before
            // formatting.
            val amount = clubPaymentFee.getFee(selectedSchedule)
            binding.withoutOptional.transactionFeeAmount.text = formatAmount(currency!!, currency!!.toPresent(amount), payment.useExactFormat)
            val sum = clubPaymentFee.getSum(selectedSchedule)
            binding.withoutOptional.sumAmount.text = formatAmount(currency!!, currency!!.toPresent(sum), payment.useExactFormat)
          }
          setPayButtonWithFee(scopedPrice, selectedSchedule, clubPaymentFee)
        }
        binding.withoutOptional.disclaimerText.isVisible = getClubPaymentSheetEnabled()
            && !isPaidStatus()
            && CurrencyUtil.isNorway(payment.currency)
      }
    } else {
      binding.withoutOptional.productsWithoutOptional.visibility = GONE
      binding.withOptional.productsWithOptional.visibility = GONE
    }
  }

  /**
   * Needs a LifecycleOwner context. Otherwise the receipts and the instalment header are left
   * untouched.
   */
  private fun updateReceiptsView() {
    val owner = context as? LifecycleOwner ?: return
    owner.lifecycleScope.launch {
      // Subscriptions show no receipts. Other schedules keep only receipts whose numInstalments is
      // 0.
      val receipts = if (clubPayment?.schedule != PaymentSchedule.SUBSCRIPTION) {
        clubPayment?.receipts?.filterTo(ArrayList()) { it.numInstalments == 0 }
      } else {
        null
      }
      if (receipts.isNullOrEmpty()) {
        binding.receipts.visibility = GONE
      } else {
        binding.receipts.visibility = VISIBLE
        binding.receipts.bind(receipts, currency, clubPayment!!.useExactFormat)
      }
      // The instalments get their own section header only when there is no receipts section above
      // them.
      binding.instalments.showSectionHeader(binding.receipts.isGone)
    }
  }

  /**
   * Binds the selector with the current fee, which may still be null before the fee arrives.
   */
  private fun updateSelectPaymentTypeView() {
    val payment = clubPayment ?: return
    binding.withoutOptional.selectClubPaymentType.bindPayment(payment, currency, paymentFee, false)
  }

  /**
   * A null post is ignored and keeps the previous state. The fee request starts before the views
   * render, and payments with optional products never fetch a fee here.
   */
  fun bind(post: ClubPaymentPost?) {
    if (post == null) {
      return
    }
    val payment = post.clubPayment
    this.post = post
    clubPayment = payment
    if (!payment.hasOptionalProducts()) {
      if (needCalculateTransactionFee(payment)) {
        // 计算出交易费后会调用 updateSelectPaymentTypeView
        pullTransactionFee(payment, false)
      }
    }
    // Each update reads the fields just assigned, so these calls must follow the assignments
    // above.
    updateHeaderView()
    updateClubView()
    updateDueDateView()
    updateDiscountView()
    updateDescriptionView()
    updateProductsView()
    updateReceiptsView()
    updateInstalmentsView()
    updateSelectPaymentTypeView()
    updatePaymentStatusView()
  }

  /**
   * A null currency is ignored, so the earlier one stays. Only the views that format amounts are
   * refreshed.
   */
  fun bindCurrency(currency: Currency?) {
    if (currency == null) {
      return
    }
    this.currency = currency
    updateDiscountView()
    updateProductsView()
    updateSelectPaymentTypeView()
  }

  fun setCheckoutLauncher(checkoutLauncher: CheckoutLauncher) {
    this.checkoutLauncher = checkoutLauncher
  }

  fun setFromPaymentWidget(isFromPaymentWidget: Boolean) {
    this.isFromPaymentWidget = isFromPaymentWidget
  }

  fun setHostCallback(hostCallback: ViewHostCallback?) {
    viewHostCallback = hostCallback
  }

  fun setImageLoader(imageLoader: ImageLoader?) {
    this.imageLoader = imageLoader
  }

  fun setLegacyPaymentLauncher(legacyPaymentLauncher: ActivityResultLauncher<Intent>) {
    this.legacyPaymentLauncher = legacyPaymentLauncher
  }

  fun setViewModel(viewModel: PostViewModel?) {
    this.viewModel = viewModel
  }
}
