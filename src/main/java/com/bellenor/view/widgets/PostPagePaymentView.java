/*
 * Renders a payment-request post as a LinearLayout: header, price or products-only row, due date,
 * group, description, attachments, per-respondent pay and decline rows, collection stats for
 * managers, reminder and messaging buttons, and a payout-account warning. The host injects
 * collaborators through the setters, then calls bind(PaymentPost), which stores the post and its
 * payment and runs every update method against those two fields. bindCurrency and bindPayout can
 * arrive separately and re-render only their own parts. Clicks are routed by view id in onClick to
 * the e* handlers, which open screens or run use cases through ViewHostCallback. Paying goes from
 * ePay either to product selection or to InitiatePaymentUseCase, and then to
 * launchPaymentCheckout.
 */
package com.bellenor.view.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.os.Build;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.compose.nav.BellenorRoute;
import com.bellenor.feature.checkout.CheckoutLauncher;
import com.bellenor.feature.checkout.CheckoutRequest;
import com.bellenor.model.pojo.PaymentTarget;
import com.bellenor.sdk.domain.featuretoggle.FeatureToggles;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.attachment.Attachment;
import com.bellenor.sdk.domain.model.group.GroupProfileId;
import com.bellenor.sdk.domain.model.group.GroupReference;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.Subgroup;
import com.bellenor.sdk.domain.model.group.SubgroupReference;
import com.bellenor.sdk.domain.model.payment.InitiatedPayment;
import com.bellenor.sdk.domain.model.payment.Payment;
import com.bellenor.sdk.domain.model.payment.PaymentCollectionStats;
import com.bellenor.sdk.domain.model.payment.PaymentEntryPoint;
import com.bellenor.sdk.domain.model.payment.PaymentRespondent;
import com.bellenor.sdk.domain.model.payment.PaymentResponseType;
import com.bellenor.sdk.domain.model.payout.PayoutAccount;
import com.bellenor.sdk.domain.model.post.PaymentPost;
import com.bellenor.sdk.domain.model.post.PostType;
import com.bellenor.sdk.domain.model.profile.ProfileContext;
import com.bellenor.sdk.domain.usecase.post.DeclinePaymentUseCase;
import com.bellenor.sdk.domain.usecase.post.InitiatePaymentUseCase;
import com.bellenor.sdk.ui.cache.GlobalCache;
import com.bellenor.sdk.ui.viewmodel.post.PostViewModel;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.StringUtils;
import com.bellenor.view.actions.SendPaymentReminderAction;
import com.bellenor.view.actions.ViewAttachmentAction;
import com.bellenor.view.activities.ComposeHostActivity;
import com.bellenor.view.activities.GroupDetailsActivity;
import com.bellenor.view.activities.MessagePaymentInviteesFlow1Activity;
import com.bellenor.view.activities.PaymentDialogActivity;
import com.bellenor.view.activities.PaymentPaidSummaryActivity;
import com.bellenor.view.activities.PaymentProductsActivity;
import com.bellenor.view.activities.PostAttachmentsActivity;
import com.bellenor.view.activities.SelectPaymentProductsActivity;
import com.bellenor.view.activities.WritePostMessageActivity;
import com.bellenor.view.helper.Alerts;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.ViewHostCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;


public class PostPagePaymentView extends LinearLayout implements View.OnClickListener, AttachmentsCollapsedView.AttachmentsListener {
    private PostViewModel viewModel;

    private TextView titleTextView;
    private TextView sentFromView;
    private TextView sentTimeView;

    private View priceView;
    private TextView priceTextView;
    private TextView priceNoteView;
    private TextView onlyProductsTextView;
    private View onlyProductsView;
    private View priceDisclosureView;
    private TextView dueDateTextView;

    private View groupView;
    private TextView groupNameView;
    private TextView subgroupNamesView;
    private View groupIcon;
    private CircularColorView groupColorView;

    private View descriptionContainerView;
    private TextView paymentDescriptionView;

    private PostPageAttachmentsView attachmentsView;

    private TextView paidTitleView;
    private View paymentStatusView;
    private TextView paidAmountView;
    private TextView unansweredTitleView;
    private TextView unansweredAmountView;
    private TextView declinedTitleView;
    private TextView declinedAmountView;
    private View unansweredTipView;
    private View declinedTipView;
    private View reminderButton;
    private View messageSenderView;
    private View messageInviteesView;

    private BehalfOfPaymentRespondentsView behalfOfRespondentsView;
    private View unansweredDividerView;
    private View declinedView;
    private ViewHostCallback viewHostCallback;
    /**
     * Null until bind receives a non-null post, which is why most click handlers check it first.
     */
    private PaymentPost post;
    private Payment payment;
    /**
     * Set by bindCurrency, which may run before or after bind. Both paths re-render the price
     * text, so the amount appears whichever call comes last.
     */
    private Currency currency;
    private CheckoutLauncher checkoutLauncher;
    /**
     * Used both for product selection and for the checkout dialog used when the payment sheet is
     * off. When it is null, those paths open nothing.
     */
    private ActivityResultLauncher<Intent> legacyPaymentLauncher;
    private boolean isFromPaymentWidget = false;
    /**
     * A null entry point is sent as OTHER to product selection, and as a null name to checkout and
     * analytics.
     */
    private PaymentEntryPoint entryPoint = null;


    private View addPayoutAccountDetail;
    private TextView addPayoutAccountDetailTextView;
    /**
     * Set only by bindPayout, together with unableToReceiveFunds. The payout warning needs both
     * values plus a manageable post.
     */
    private PayoutAccount payoutAccount;
    private boolean unableToReceiveFunds;

    /**
     * Every constructor calls init, so the description gesture detector exists before any touch
     * event can reach onDescriptionTouch.
     */
    public PostPagePaymentView(Context context) {
        super(context);
        init(context);
    }

    public PostPagePaymentView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PostPagePaymentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public PostPagePaymentView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        addPayoutAccountDetail = findViewById(R.id.add_payout_account_detail);
        addPayoutAccountDetailTextView = findViewById(R.id.add_payout_account_detail_text);
        // The payout banner opens the payout account screen, but only once bindPayout has supplied
        // an account.
        addPayoutAccountDetail.setOnClickListener(this::invokeMissPayoutAccountClick);

        this.titleTextView = findViewById(R.id.title_text);
        this.sentFromView = findViewById(R.id.post_sent_from);
        this.sentTimeView = findViewById(R.id.post_sent_time);
        // Tapping the sender/time row opens the post owner's profile through eLaunchHost.
        findViewById(R.id.post_sent_info).setOnClickListener(this);

        this.priceView = findViewById(R.id.price);
        this.priceTextView = findViewById(R.id.price_text);
        this.priceNoteView = findViewById(R.id.price_note);
        this.priceDisclosureView = findViewById(R.id.price_disclosure);
        this.onlyProductsView = findViewById(R.id.only_products);
        this.onlyProductsTextView = findViewById(R.id.only_products_text);
        this.dueDateTextView = findViewById(R.id.due_date_text);
        this.groupView = findViewById(R.id.group);
        this.groupNameView = findViewById(R.id.group_name);
        this.subgroupNamesView = findViewById(R.id.subgroup_names);
        this.groupIcon = findViewById(R.id.icon_group);
        this.groupColorView = findViewById(R.id.group_color);
        this.behalfOfRespondentsView = findViewById(R.id.behalf_of_respondents);
        this.descriptionContainerView = findViewById(R.id.description_container);
        this.paymentDescriptionView = findViewById(R.id.payment_description);
        this.attachmentsView = findViewById(R.id.post_attachments);
        this.paymentStatusView = findViewById(R.id.payment_status);
        this.paidTitleView = findViewById(R.id.payment_paid_title);
        this.paidAmountView = findViewById(R.id.payment_paid_amount);
        this.unansweredTitleView = findViewById(R.id.payment_unanswered_title);
        this.unansweredAmountView = findViewById(R.id.payment_unanswered_amount);
        this.unansweredTipView = findViewById(R.id.payment_unanswered_tip);
        this.unansweredDividerView = findViewById(R.id.payment_unanswered_divider);
        this.declinedView = findViewById(R.id.payment_declined);
        this.declinedTitleView = findViewById(R.id.payment_declined_title);
        this.declinedAmountView = findViewById(R.id.payment_declined_amount);
        this.declinedTipView = findViewById(R.id.payment_declined_tip);
        // Both tip icons open the same estimated-amount dialog.
        findViewById(R.id.payment_unanswered_tip).setOnClickListener(this);
        findViewById(R.id.payment_declined_tip).setOnClickListener(this);
        this.reminderButton = findViewById(R.id.button_reminder);
        this.messageSenderView = findViewById(R.id.message_sender);
        this.messageInviteesView = findViewById(R.id.message_invitees);

        // Each on-behalf-of row reports the respondent it belongs to, so actions apply to that
        // member rather than to the signed-in user.
        this.behalfOfRespondentsView.setOnBehalfHeaderClickListener(view -> eViewBehalf(view.getRespondent()));
        this.behalfOfRespondentsView.setOnButtonClickListener(new BehalfOfPaymentRespondentView.OnButtonClickListener() {
            @Override
            public void onDeclineClick(BehalfOfPaymentRespondentView view) {
                eDecline(view.getRespondent());
            }

            @Override
            public void onPayClick(BehalfOfPaymentRespondentView view) {
                ePay(view.getRespondent());
            }

            @Override
            public void onPaidClick(BehalfOfPaymentRespondentView view) {
                eViewPaid(view.getRespondent());
            }
        });
        // This listener can be removed or restored later through setGroupClickable.
        this.priceView.setOnClickListener(this);
        this.onlyProductsView.setOnClickListener(this);
        this.groupView.setOnClickListener(this);
        findViewById(R.id.payment_paid).setOnClickListener(this);
        findViewById(R.id.payment_unanswered).setOnClickListener(this);
        findViewById(R.id.payment_declined).setOnClickListener(this);
        this.reminderButton.setOnClickListener(this);
        this.messageSenderView.setOnClickListener(this);
        this.messageInviteesView.setOnClickListener(this);
        // The description gets no click listener. Taps are recognised by the gesture detector in
        // onDescriptionTouch, so its links keep working.
        this.paymentDescriptionView.setClickable(false);
        this.paymentDescriptionView.setOnTouchListener(this::onDescriptionTouch);
        this.attachmentsView.setAttachmentsListener(this);
    }

    private void invokeMissPayoutAccountClick(View view) {
        onMissPayoutAccountClick();
    }

    private GestureDetector descGestureDetector;

    /**
     * Only a single tap does anything: it expands the description. The GestureDetector does not
     * report a tap after a long press or after movement beyond the touch slop, so scrolling or
     * long-pressing the text leaves it collapsed. Every callback returns false, so the detector's
     * result is ignored.
     */
    private void init(Context context) {
        descGestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                expandDescriptionView();
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                return false;
            }
        });
    }

    /**
     * Feeds each event to the detector first and then to the TextView's own handling.
     */
    private boolean onDescriptionTouch(View v, MotionEvent event) {
        descGestureDetector.onTouchEvent(event);
        // The description still handles its links, and the whole touch is claimed so that the up
        // event also reaches the detector.
        v.onTouchEvent(event);
        return true;
    }

    /**
     * A null post is ignored and the previous content stays. post and payment are assigned before
     * the updates because each update reads these fields, and the payment is dereferenced without
     * a null check. The price text is redrawn last with whatever currency bindCurrency last
     * supplied, so with no currency yet it shows only the label. The payout banner uses the values
     * from the most recent bindPayout.
     */
    public void bind(PaymentPost newPost) {
        if (newPost == null) {
            return;
        }

        Payment newPayment = newPost.getPayment();
        this.post = newPost;
        this.payment = newPayment;

        updateHeaderView();
        updatePriceView();
        updateDueDateView();
        updateGroupView();
        updateDescription();
        updateBehalfView();
        updateAttachments();
        updateStatusView();
        updateReminderButton();
        updateMessageInviteesView();
        updateMessageHostView();
        updatePayoutView();
        updatePriceTextView(currency);
    }

    /**
     * The attachments view is only given the post when there is at least one attachment.
     */
    private void updateAttachments() {
        if (post.getAttachments().isEmpty()) {
            this.attachmentsView.setVisibility(GONE);
        } else {
            this.attachmentsView.setVisibility(VISIBLE);
            this.attachmentsView.setPost(post);
        }
    }

    /**
     * Can be called before bind: with no payment, updatePriceTextView just clears the price text.
     * The respondents list gets the same currency so that its amounts match.
     */
    public void bindCurrency(Currency currency) {
        this.currency = currency;
        behalfOfRespondentsView.bindCurrency(currency);
        updatePriceTextView(currency);
    }

    public void setImageLoader(ImageLoader imageLoader) {
    }

    public void setViewModel(PostViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public void setCheckoutLauncher(CheckoutLauncher launcher) {
        this.checkoutLauncher = launcher;
    }

    public void setLegacyPaymentLauncher(ActivityResultLauncher<Intent> launcher) {
        this.legacyPaymentLauncher = launcher;
    }

    public void setEntryPoint(PaymentEntryPoint entryPoint) {
        this.entryPoint = entryPoint;
    }

    public void setHostCallback(ViewHostCallback hostCallback) {
        this.viewHostCallback = hostCallback;
    }

    public void setFromPaymentWidget(boolean value) {
        this.isFromPaymentWidget = value;
    }

    public PaymentPost getPost() {
        return post;
    }

    public PostViewModel getViewModel() {
        return viewModel;
    }

    /**
     * Re-enabling reattaches this as the listener, which also makes the view clickable again.
     * Disabling clears the listener and the clickable flag so the row no longer reacts.
     */
    public void setGroupClickable(boolean clickable) {
        if (clickable) {
            groupView.setOnClickListener(this);
        } else {
            groupView.setOnClickListener(null);
            groupView.setClickable(false);
        }
    }

    /**
     * Dispatches on the id of the clicked child. An id not handled here does nothing.
     */
    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.post_sent_info) {
            eLaunchHost();
        } else if (id == R.id.price || id == R.id.only_products) {
            eLaunchProducts();
        } else if (id == R.id.group) {
            eLaunchGroup();
        } else if (id == R.id.payment_paid) {
            eLaunchRecipients(PaymentResponseType.PAID);
        } else if (id == R.id.payment_unanswered) {
            eLaunchRecipients(PaymentResponseType.UNANSWERED);
        } else if (id == R.id.payment_declined) {
            eLaunchRecipients(PaymentResponseType.DECLINED);
        } else if (id == R.id.button_reminder) {
            eSendReminder();
        } else if (id == R.id.payment_description) {
            expandDescriptionView();
        } else if (id == R.id.message_sender) {
            eSendMessageToSender();
        } else if (id == R.id.message_invitees) {
            eSendMessageToInvitees();
        } else if (id == R.id.payment_unanswered_tip || id == R.id.payment_declined_tip) {
            showEstimatedAmountDialog();
        }
    }

    /**
     * Picks one of four messages: whether the payment is mandatory or optional, crossed with
     * whether the base price is above zero. An optional payment with base price 0, for example,
     * gets the optional ...description2 text.
     */
    private void showEstimatedAmountDialog() {
        if (payment == null) {
            return;
        }

        int desc;
        if (payment.isMandatory()) {
            desc = payment.getBasePrice() > 0
                    ? R.string.payment_request_required_estimated_amount_description
                    : R.string.payment_request_required_estimated_amount_description2;
        } else {
            desc = payment.getBasePrice() > 0
                    ? R.string.payment_request_optional_estimated_amount_description
                    : R.string.payment_request_optional_estimated_amount_description2;
        }

        new MaterialAlertDialogBuilder(getContext())
                .setTitle(R.string.payment_request_estimated_amount_title)
                .setMessage(desc)
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    /**
     * Integer.MAX_VALUE lifts the line cap set in the layout. Nothing in this class collapses it
     * again.
     */
    private void expandDescriptionView() {
        paymentDescriptionView.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * Only offered for someone else's post with a known owner id, and the single owner id is the
     * whole recipient list.
     */
    private void eSendMessageToSender() {
        if (post != null && !post.isOwned() && !TextUtils.isEmpty(post.getOwnerId())) {
            ArrayList<String> ids = new ArrayList<>(1);
            ids.add(post.getOwnerId());
            Intent intent = WritePostMessageActivity.createIntent(getContext(), post, ids, null, null, false);
            getContext().startActivity(intent);
        }
    }

    /**
     * Opens the invitee messaging flow for this post's id. The visibility of this button is
     * decided by updateMessageInviteesView.
     */
    private void eSendMessageToInvitees() {
        if (post != null) {
            Intent intent = MessagePaymentInviteesFlow1Activity.createIntent(getContext(), post.getId());
            getContext().startActivity(intent);
        }
    }

    /**
     * Delegates to SendPaymentReminderAction for the current post.
     */
    private void eSendReminder() {
        (new SendPaymentReminderAction(getContext(), post)).execute();
    }

    /**
     * Only users who can manage the post see the recipient breakdown. The response type selects
     * which list the compose screen opens on.
     */
    private void eLaunchRecipients(PaymentResponseType responseType) {
        if (post == null || !post.canManage()) {
            return;
        }
        BellenorRoute.PostRecipientsDetail composeRoute = new BellenorRoute.PostRecipientsDetail(post.getId(), PostType.PAYMENT, null, responseType);
        getContext().startActivity(ComposeHostActivity.createIntent(getContext(), composeRoute));
    }

    /**
     * Does nothing unless the payment has at least one available product.
     */
    private void eLaunchProducts() {
        if (post == null || payment == null || payment.getAvailableProductsCount() <= 0) {
            return;
        }

        getContext().startActivity(PaymentProductsActivity.createIntent(getContext(), post.getId()));
    }

    /**
     * Hidden groups are not opened. Exactly one subgroup opens that subgroup; zero or several open
     * the group with a null subgroup id.
     */
    private void eLaunchGroup() {
        if (post == null) {
            return;
        }
        GroupReference groupReference = post.getGroup();
        if (groupReference == null || !groupReference.isVisible()) {
            return;
        }
        final List<SubgroupReference> subgroups = post.getSubgroups();
        if (subgroups.size() == 1) {
            launchGroup(groupReference.getId(), subgroups.get(0).getId());
        } else {
            launchGroup(groupReference.getId(), null);
        }
    }

    private void launchGroup(String groupId, String subgroupId) {
        Intent intent = GroupDetailsActivity.createIntent(getContext(), groupId, subgroupId);
        getContext().startActivity(intent);
    }

    /**
     * Prefers the owner's membership in this context. It falls back to the plain profile id,
     * scoped to the post's group, and does nothing when both are empty.
     */
    private void eLaunchHost() {
        ProfileContext owner = post != null ? post.getOwner() : null;
        if (owner == null) {
            return;
        }
        if (!TextUtils.isEmpty(owner.getContextMembershipId())) {
            BellenorRoute.ViewMembershipProfile viewMembershipProfile = new BellenorRoute.ViewMembershipProfile(owner.getContextMembershipId(), false);
            ComposeHostActivity.start(getContext(), viewMembershipProfile);
        } else if (!TextUtils.isEmpty(owner.getProfileId())) {
            BellenorRoute.ViewIProfile viewIProfile = new BellenorRoute.ViewIProfile(owner.getProfileId(), post.getGroupId(), null, null, null, null, null, false);
            ComposeHostActivity.start(getContext(), viewIProfile);
        }
    }

    /**
     * Confirms switching a declined response to paying. The confirm button reads "choose products"
     * when products exist and the total is zero or less, otherwise "go to payment", and in both
     * cases calls ePay for the same respondent.
     */
    private void eChangeMindForDeclined(PaymentRespondent respondent) {
        if (payment == null || alertIfActionOnExpired()) {
            return;
        }
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(R.string.payment_request_declined_confirm_title);
        builder.setMessage(R.string.payment_request_declined_confirm_description);
        builder.setPositiveButton(payment.getAvailableProductsCount() > 0 && payment.getTotal() <= 0
                        ? R.string.payment_request_choose_products
                        : R.string.payment_request_go_to_payment,
                (dialog, which) -> ePay(respondent));
        builder.setNegativeButton(R.string.general_action_cancel, null);
        builder.show();
    }

    /**
     * Expired optional payments get the expired dialog instead. With no host callback nothing
     * happens. The use case runs through the host with the flag set to true; success shows a
     * checkmark toast and failure shows an error toast.
     */
    private void eDecline(PaymentRespondent respondent) {
        if (post == null) {
            return;
        }
        if (alertIfActionOnExpired()) {
            return;
        }
        if (viewHostCallback != null) {
            viewHostCallback.onStartUseCase(new DeclinePaymentUseCase(post.getId(), respondent.getMembershipId()), true)
                    .onSuccess(PostPagePaymentView::showDeclineCheckmarkToast)
                    .onFailure(th -> ToastHelper.toastError(th));
        }
    }

    /**
     * Static so it can be passed as a method reference. The Unit result carries nothing and is
     * ignored.
     */
    private static void showDeclineCheckmarkToast(Unit result) {
        ToastHelper.toastCheckmark();
    }

    private void eViewBehalf(PaymentRespondent respondent) {
        BellenorRoute.ViewMembershipProfile viewMembershipProfile = new BellenorRoute.ViewMembershipProfile(respondent.getMembershipId(), false);
        ComposeHostActivity.start(getContext(), viewMembershipProfile);
    }

    /**
     * The two extras ask the summary screen to use the payment title as its title and the group
     * name as its subtitle.
     */
    private void eViewPaid(PaymentRespondent respondent) {
        Intent intent = PaymentPaidSummaryActivity.createIntent(getContext(), post.getId(), respondent.getMembershipId());
        intent.putExtra("payment_title_as_title", true);
        intent.putExtra("group_name_as_subtitle", true);
        getContext().startActivity(intent);
    }

    /**
     * Stops at the expired check first. When products exist and the product-selection launcher is
     * set, the user goes to product selection. Otherwise payment is initiated right away, with an
     * empty map and the current payment-sheet toggle. If products exist but no launcher is set,
     * the code also takes the initiate path.
     */
    private void ePay(PaymentRespondent respondent) {
        if (payment == null || alertIfActionOnExpired()) {
            return;
        }

        if (payment.getAvailableProductsCount() > 0 && legacyPaymentLauncher != null) {
            Intent intent = SelectPaymentProductsActivity.createIntent(
                    getContext(),
                    post.getId(),
                    respondent.getMembershipId(),
                    isFromPaymentWidget,
                    entryPoint != null ? entryPoint : PaymentEntryPoint.OTHER
            );
            legacyPaymentLauncher.launch(intent);
        } else {
            String postId = post.getId();
            // The respondent's name is only passed on when paying for one of several people
            String respondentName = payment.getOnBehalfOfs().size() > 1 ? respondent.getDisplayName() : null;
            // The same toggle is read again in launchPaymentCheckout, so initiation and checkout
            // use one mode as long as the toggle does not change in between.
            viewHostCallback.onStartUseCase(
                    new InitiatePaymentUseCase(
                            postId,
                            respondent.getMembershipId(),
                            new HashMap<>(),
                            isPaymentSheetEnabled()
                    ),
                    true
            )
                    .onSuccess(initiatedPayment -> launchPaymentCheckout(respondent, postId, respondentName, initiatedPayment))
                    .onFailure(this::showPaymentInitialError);
        }
    }

    private boolean isAlive() {
        return viewHostCallback == null || viewHostCallback.onCheckAlive();
    }

    private boolean isPaymentSheetEnabled() {
        return FeatureToggles.INSTANCE.isPaymentSheetEnabled();
    }

    /**
     * Only optional payments are blocked after they expire; mandatory ones can still be paid. It
     * returns true after showing the dialog, so callers stop.
     */
    private boolean alertIfActionOnExpired() {
        if (payment != null && !payment.isMandatory() && payment.isExpired()) {
            showExpiredDialog();
            return true;
        }
        return false;
    }

    private void showExpiredDialog() {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(getContext());
        builder.setTitle(R.string.payment_request_due_date_passed_error_title);
        builder.setMessage(R.string.payment_request_due_date_passed_error_description);
        builder.setPositiveButton(R.string.general_ok, null);
        builder.show();
    }

    /**
     * Analytics records the initiation before any screen opens, so it is logged even when the
     * matching launcher is null and nothing opens. Group type and activity are null when the post
     * has no group. The payment-sheet toggle chooses between a CheckoutRequest through
     * checkoutLauncher and the PaymentDialogActivity intent through the legacy launcher.
     */
    private void launchPaymentCheckout(PaymentRespondent respondent,
                                       String postId,
                                       String respondentName,
                                       InitiatedPayment initiatedPayment) {
        GroupReference groupReference = post.getGroup();
        GroupType groupType = groupReference != null ? groupReference.getType() : null;
        String activity = groupReference != null ? groupReference.getActivity() : null;

        BellenorAnalytics.getInstance().paymentInitiated(
                respondent.getMembershipId(),
                post.getGroupId(),
                postId,
                "payment_request",
                groupType != null ? groupType.name() : null,
                activity, entryPoint
        );

        if (isPaymentSheetEnabled()) {
            if (checkoutLauncher != null) {
                // The nullable string fields are passed through StringUtils.notNull before they go
                // into the request.
                checkoutLauncher.launch(
                        new CheckoutRequest.Payment(
                                postId,
                                initiatedPayment.getPaymentId(),
                                StringUtils.notNull(respondent.getMembershipId()),
                                StringUtils.notNull(respondentName),
                                initiatedPayment.getCountryCode(),
                                StringUtils.notNull(initiatedPayment.getPaymentIntent()),
                                StringUtils.notNull(initiatedPayment.getEphemeralKey()),
                                StringUtils.notNull(initiatedPayment.getStripeCustomerId()),
                                StringUtils.notNull(initiatedPayment.getStripePublishableKey()),
                                initiatedPayment.getCurrency(),
                                initiatedPayment.getTotal(),
                                post.getGroupId(),
                                groupType != null ? groupType.name() : null,
                                activity,
                                entryPoint != null ? entryPoint.name() : null
                        )
                );
            }
        } else {
            if (legacyPaymentLauncher != null) {
                Intent intent = PaymentDialogActivity.createIntent(getContext(),
                        new PaymentTarget(postId, PaymentTarget.Type.POST_PAYMENT),
                        payment.getTitle(),
                        respondent.getMembershipId(),
                        respondentName,
                        initiatedPayment.getPaymentId(),
                        initiatedPayment.getCurrency(),
                        initiatedPayment.getCountryCode(),
                        initiatedPayment.getTotal(),
                        false,
                        null,
                        post.getGroupId(),
                        groupType != null ? groupType.name() : null,
                        activity,
                        entryPoint != null ? entryPoint.name() : null
                );
                legacyPaymentLauncher.launch(intent);
            }
        }
    }

    /**
     * Shown when InitiatePaymentUseCase fails, so the user gets an alert rather than no response.
     */
    private void showPaymentInitialError(Throwable throwable) {
        Alerts.alertPaymentInitialError(getContext(), throwable);
    }

    /**
     * With no payout account bound, the click is ignored.
     */
    private void onMissPayoutAccountClick() {
        if (payoutAccount != null) {
            BellenorRoute.ViewPayoutAccount viewPayoutAccount = new BellenorRoute.ViewPayoutAccount(payoutAccount.getId());
            Intent intent = ComposeHostActivity.createIntent(getContext(), viewPayoutAccount);
            getContext().startActivity(intent);
        }
    }

    /**
     * Callback for the chat-eligibility cache. A null answer counts as not eligible. It returns
     * Unit because it is passed where a Kotlin function is expected.
     */
    private Unit setMessageSenderVisible(Boolean visible) {
        boolean visibleValue = visible != null ? visible.booleanValue() : false;
        messageSenderView.setVisibility(visibleValue ? VISIBLE : GONE);
        return Unit.INSTANCE;
    }

    /**
     * A missing owner gives an empty name inside the "invited from" string rather than hiding the
     * row.
     */
    private void updateHeaderView() {
        titleTextView.setText(payment.getTitle());

        ProfileContext owner = post.getOwner();
        String ownerName = owner != null ? owner.getDisplayName() : "";
        sentFromView.setText(getResources().getString(R.string.payment_request_invited_from, ownerName));
        sentTimeView.setText(getResources().getString(R.string.payment_request_sent,
                DatetimeFormatter.getDefault().formatDefault(post.getTimestamp())));
    }

    /**
     * With total 0 and 2 products, only the products row shows, with the plural text for 2. With a
     * positive total and 3 products, the price row shows the products note and the disclosure and
     * is clickable, opening products through onClick. With no products, the price row shows but
     * cannot be clicked, and that includes a total of 0.
     */
    private void updatePriceView() {
        int optionalProductsCount = payment.getAvailableProductsCount();

        if (payment.getTotal() <= 0 && optionalProductsCount >= 1) {
            priceView.setVisibility(GONE);
            onlyProductsView.setVisibility(VISIBLE);
            onlyProductsTextView.setText(getResources().getQuantityString(R.plurals.payment_request_x_optional_products,
                    optionalProductsCount, optionalProductsCount));
        } else {
            priceView.setVisibility(VISIBLE);
            onlyProductsView.setVisibility(GONE);

            if (optionalProductsCount > 0) {
                priceView.setClickable(true);
                priceNoteView.setVisibility(VISIBLE);
                priceDisclosureView.setVisibility(VISIBLE);
                priceNoteView.setText(getResources().getQuantityString(R.plurals.payment_request_x_optional_products,
                        optionalProductsCount, optionalProductsCount));
            } else {
                priceView.setClickable(false);
                priceNoteView.setVisibility(GONE);
                priceDisclosureView.setVisibility(GONE);
            }
        }
    }

    /**
     * The due date is formatted with the same default formatter as the sent time in the header.
     */
    private void updateDueDateView() {
        dueDateTextView.setText(DatetimeFormatter.getDefault().formatDefault(payment.getDueBy()));
    }

    /**
     * A single subgroup that resolves to a Subgroup shows its color dot and a joined name: group
     * "Tigers" with subgroup "U12" gives "Tigers - U12", and an empty group name leaves just
     * "U12". Otherwise, including one reference whose subgroup is null, the group icon shows with
     * the group name, plus the subgroup names when there are any.
     */
    private void updateGroupView() {
        GroupReference groupReference = post.getGroup();
        if (groupReference == null) {
            groupView.setVisibility(GONE);
        } else {
            groupView.setVisibility(VISIBLE);

            Subgroup singleSubgroup = null;
            if (post.getSubgroups().size() == 1) {
                singleSubgroup = post.getSubgroups().get(0).getSubgroup();
            }
            if (singleSubgroup != null) {
                groupIcon.setVisibility(GONE);
                groupColorView.setVisibility(VISIBLE);
                groupColorView.setColor(singleSubgroup.getColor());

                StringBuilder nameBuilder = new StringBuilder();
                if (!TextUtils.isEmpty(groupReference.getName())) {
                    nameBuilder.append(groupReference.getName()).append(" - ");
                }
                if (!TextUtils.isEmpty(singleSubgroup.getName())) {
                    nameBuilder.append(singleSubgroup.getName());
                }
                groupNameView.setText(nameBuilder.toString());
                subgroupNamesView.setVisibility(GONE);
            } else {
                groupIcon.setVisibility(VISIBLE);
                groupColorView.setVisibility(GONE);
                groupNameView.setText(groupReference.getName());
                if (post.getSubgroups().isEmpty()) {
                    subgroupNamesView.setVisibility(GONE);
                } else {
                    subgroupNamesView.setText(post.getSubgroupNames());
                    subgroupNamesView.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * The respondents list is shown only when the payment has on-behalf-of respondents, and it
     * gets the payment to draw each row.
     */
    private void updateBehalfView() {
        List<PaymentRespondent> multipleBehalfOfResponses = payment.getOnBehalfOfs();
        if (multipleBehalfOfResponses.isEmpty()) {
            behalfOfRespondentsView.setVisibility(GONE);
        } else {
            behalfOfRespondentsView.setVisibility(VISIBLE);
            behalfOfRespondentsView.update(payment, multipleBehalfOfResponses);
        }
    }

    /**
     * An empty or null description hides the whole container, header included.
     */
    private void updateDescription() {
        if (TextUtils.isEmpty(payment.getDescription())) {
            descriptionContainerView.setVisibility(GONE);
        } else {
            descriptionContainerView.setVisibility(VISIBLE);
            paymentDescriptionView.setText(payment.getDescription());
        }
    }

    /**
     * Only users who can manage the post see the stats. Mandatory payments hide the declined row
     * and its divider and label unanswered members as not paid. The tip icons appear only when
     * products exist. Missing collection stats leave every amount blank while the counts still
     * show.
     */
    private void updateStatusView() {
        if (post.canManage()) {
            paymentStatusView.setVisibility(VISIBLE);

            Resources resources = getResources();
            PaymentCollectionStats collectionStats = payment.getCollectionStats();

            int paidCount = payment.getRespondentsCount(PaymentResponseType.PAID);
            int unansweredCount = payment.getRespondentsCount(PaymentResponseType.UNANSWERED);
            int optionalProductsCount = payment.getAvailableProductsCount();

            if (optionalProductsCount > 0) {
                unansweredTipView.setVisibility(VISIBLE);
                declinedTipView.setVisibility(VISIBLE);
            } else {
                unansweredTipView.setVisibility(GONE);
                declinedTipView.setVisibility(GONE);
            }

            int unansweredOrUnpaidQuantityResId;
            if (payment.isMandatory()) {
                unansweredOrUnpaidQuantityResId = R.plurals.payment_x_members_not_paid;
                unansweredDividerView.setVisibility(GONE);
                declinedView.setVisibility(GONE);
            } else {
                unansweredOrUnpaidQuantityResId = R.plurals.payment_x_members_unanswered;
                unansweredDividerView.setVisibility(VISIBLE);
                declinedView.setVisibility(VISIBLE);

                int declinedCount = payment.getRespondentsCount(PaymentResponseType.DECLINED);
                declinedTitleView.setText(resources.getQuantityString(
                        R.plurals.payment_x_members_declined, declinedCount, declinedCount));
                declinedAmountView.setText(collectionStats != null
                        ? collectionStats.getDeclinedAmountFormatted()
                        : "");
            }

            paidTitleView.setText(resources.getQuantityString(R.plurals.payment_x_members_paid, paidCount, paidCount));
            paidAmountView.setText(collectionStats != null
                    ? collectionStats.getPaidAmountFormatted()
                    : "");
            unansweredTitleView.setText(resources.getQuantityString(
                    unansweredOrUnpaidQuantityResId, unansweredCount, unansweredCount));
            unansweredAmountView.setText(collectionStats != null
                    ? collectionStats.getUnpaidAmountFormatted()
                    : "");
        } else {
            paymentStatusView.setVisibility(GONE);
        }
    }

    /**
     * Shown only to managers, and only while at least one respondent is unanswered.
     */
    private void updateReminderButton() {
        if (post.canManage() && payment.getRespondentsCount(PaymentResponseType.UNANSWERED) > 0) {
            reminderButton.setVisibility(VISIBLE);
        } else {
            reminderButton.setVisibility(GONE);
        }
    }

    /**
     * Requires an owned post, a non-empty respondent list and a group that allows chat. Even then
     * the button hides unless at least one respondent is not the current user, so a list holding
     * only yourself hides it.
     */
    private void updateMessageInviteesView() {
        GroupReference group = post.getGroup();
        if (post.isOwned()
                && !payment.getRespondents().isEmpty()
                && group != null
                && group.canStartChat()) {
            boolean hasOtherRecipients = false;
            for (PaymentRespondent respondent : payment.getRespondents()) {
                if (!respondent.isSelf()) {
                    hasOtherRecipients = true;
                    break;
                }
            }
            messageInviteesView.setVisibility(hasOtherRecipients ? VISIBLE : GONE);
        } else {
            messageInviteesView.setVisibility(GONE);
        }
    }

    /**
     * Hidden when the group id or owner profile id is empty, or when the post is your own, and the
     * chat-eligibility request tied to this view is cancelled. Otherwise the eligibility for the
     * (group, owner) pair is loaded and delivered to setMessageSenderVisible.
     */
    private void updateMessageHostView() {
        String groupId = post != null ? post.getGroupId() : null;
        ProfileContext owner = post != null ? post.getOwner() : null;
        String ownerId = owner != null ? owner.getProfileId() : null;
        if (TextUtils.isEmpty(groupId) || TextUtils.isEmpty(ownerId) || post.isOwned()) {
            messageSenderView.setVisibility(GONE);
            GlobalCache.getChatEligible().cancel(this);
        } else {
            GroupProfileId loadId = new GroupProfileId(groupId, ownerId);
            GlobalCache.getChatEligible().load(loadId).into(this, this::setMessageSenderVisible);
        }
    }

    /**
     * The banner needs a manageable post, a bound payout account and the unable-to-receive flag.
     * Its text asks for verification when the account requires it, and for account details
     * otherwise.
     */
    private void updatePayoutView() {
        boolean showPayoutAccountDetail = this.post != null && this.post.canManage() && payoutAccount != null && unableToReceiveFunds;
        addPayoutAccountDetail.setVisibility(showPayoutAccountDetail ? VISIBLE : GONE);
        if (showPayoutAccountDetail) {
            boolean verificationRequired = payoutAccount.isVerificationRequired();
            if (verificationRequired) {
                addPayoutAccountDetailTextView.setText(R.string.payout_method_verification_required);
            } else {
                addPayoutAccountDetailTextView.setText(R.string.payout_method_add_account_details);
            }
        }
    }

    /**
     * The label is "base price" when products exist and "price" otherwise, followed by ": " and
     * the amount. The total is converted with toPresent and then formatted. The bold span starts
     * at the length recorded before appending, so it covers only the amount. A null currency
     * leaves just the label and the colon.
     */
    private void updatePriceTextView(Currency currency) {
        if (payment != null) {
            String formattedPrice = currency != null ? currency.simpleFormat(currency.toPresent(payment.getTotal())) : null;
            SpannableStringBuilder stringBuilder;
            if (payment.getAvailableProductsCount() > 0) {
                stringBuilder = new SpannableStringBuilder(getResources().getString(R.string.payment_request_base_price));
            } else {
                stringBuilder = new SpannableStringBuilder(getResources().getString(R.string.general_price));
            }
            stringBuilder.append(": ");
            if (!TextUtils.isEmpty(formattedPrice)) {
                int pricePosition = stringBuilder.length();
                stringBuilder.append(formattedPrice);
                stringBuilder.setSpan(new StyleSpan(Typeface.BOLD), pricePosition, stringBuilder.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
            priceTextView.setText(stringBuilder);
        } else {
            priceTextView.setText("");
        }
    }

    /**
     * Stores the payout values and shows or hides the banner with the same rule and text as
     * updatePayoutView. When called before bind, the post is null, so the banner stays hidden
     * until bind runs updatePayoutView.
     */
    public void bindPayout(PayoutAccount payoutAccount, boolean unableToReceiveFunds) {
        this.payoutAccount = payoutAccount;
        this.unableToReceiveFunds = unableToReceiveFunds;
        boolean showPayoutAccountDetail = this.post != null && this.post.canManage() && payoutAccount != null && unableToReceiveFunds;
        addPayoutAccountDetail.setVisibility(showPayoutAccountDetail ? VISIBLE : GONE);
        if (showPayoutAccountDetail) {
            boolean verificationRequired = payoutAccount.isVerificationRequired();
            if (verificationRequired) {
                addPayoutAccountDetailTextView.setText(R.string.payout_method_verification_required);
            } else {
                addPayoutAccountDetailTextView.setText(R.string.payout_method_add_account_details);
            }
        }
    }

    @Override
    public void onAttachmentClick(Attachment attachment) {
        (new ViewAttachmentAction(getContext(), post.getGroupId(), attachment)).execute();
    }

    @Override
    public void onViewMoreAttachmentsClick() {
        if (post != null && !post.getAttachments().isEmpty()) {
            Intent intent = new Intent(getContext(), PostAttachmentsActivity.class);
            intent.putExtra("post_gid", post.getId());
            getContext().startActivity(intent);

        }
    }
}
