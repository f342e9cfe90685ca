/*
 * Renders one event as a scrollable page and handles the actions offered on it. setBellenor stores
 * the Event, points hostPermissions at its group, then runs a series of update methods that show,
 * hide and fill each child view; refreshAll later reruns only the response and count parts after a
 * local answer change. Clicks arrive through onClick and the listener interfaces and either open
 * another activity or run a guarded response flow that checks cancellation, expiry, deadline and
 * registered attendance before calling AccountController. Payment and ad-order screens start
 * through HostCallback, so their results must come back through handleActivityResult.
 */
package com.bellenor.view.widgets;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.events.commands.results.PaymentResult;
import com.bellenor.controller.loaders.BonusController;
import com.bellenor.controller.loaders.keys.ProfilesRequest;
import com.bellenor.model.IProfile;
import com.bellenor.model.Permission;
import com.bellenor.model.SortOrder;
import com.bellenor.model.UserSession;
import com.bellenor.model.entities.Attachment;
import com.bellenor.model.entities.ContactParticipant;
import com.bellenor.model.entities.ContactRecipient;
import com.bellenor.model.entities.Event;
import com.bellenor.model.entities.EventBase;
import com.bellenor.model.entities.EventMember;
import com.bellenor.model.entities.EventParticipant;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.GroupRecipient;
import com.bellenor.model.entities.LocationEntity2;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.MembershipParticipant;
import com.bellenor.model.entities.RecipientSubgroup;
import com.bellenor.model.entities.Subgroup;
import com.bellenor.model.pojo.Currency;
import com.bellenor.model.pojo.PaymentOrigin;
import com.bellenor.model.providers.types.AnswerType;
import com.bellenor.model.providers.types.ResponderType;
import com.bellenor.model.providers.types.ResponseType;
import com.bellenor.model.sorting.ProfileComparators;
import com.bellenor.platform.Connectivity;
import com.bellenor.bellenor.R;
import com.bellenor.utils.ChangeTracker;
import com.bellenor.utils.DatetimeFormatter;
import com.bellenor.utils.DateUtils;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.activities.AddBellenorHostsActivity;
import com.bellenor.view.activities.BonusOrderFjordkraftActivity;
import com.bellenor.view.activities.GroupActivity;
import com.bellenor.view.activities.MessageBellenorInviteesFlow1Activity;
import com.bellenor.view.activities.PaymentDialogActivity;
import com.bellenor.view.activities.RegisterBellenorAttendanceActivity;
import com.bellenor.view.activities.BellenorAttachmentsActivity;
import com.bellenor.view.activities.BellenorHostsActivity;
import com.bellenor.view.activities.BellenorRecipientsDetailActivity;
import com.bellenor.view.activities.ViewContactProfileActivity;
import com.bellenor.view.activities.ViewMembershipProfileActivity;
import com.bellenor.view.activities.WriteDeclineMessageActivity;
import com.bellenor.view.activities.WriteBellenorMessageActivity;
import com.bellenor.view.helper.DialogUtils;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.HostCallback;
import com.bellenor.view.helper.Errors;

import lib.core.AppContext;
import lib.core.results.DefaultResultListener;
import lib.core.results.ResultListener;
import lib.core.text.ProfileNameFormatter;
import lib.core.ui.dialogs.AsyncCommandRunner;
import com.bellenor.view.dialogs.OptionDialog;
import lib.core.ui.permissions.HostPermissions;
import lib.core.ui.photo.PhotoPicker;
import lib.core.ui.tasks.RefreshSpondCommand;
import lib.core.ui.tasks.SendReminderCommand;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TimeZone;

/**
 * Main scrollable bellenor/event page. Consisting of header image, general Bellenor info, responses,
 * extras and sub-screen transitions.
 */
public class BellenorPageView extends LinearLayout implements OnClickListener, PhotoPicker.Listener, AttachmentCallbacks.Listener<Attachment> {

    /**
     * Receives attachment taps reported to this view by the attachments strip; onItemClick and
     * onItemLongClick forward to it only when one is set, so with none set the taps are dropped.
     */
    public interface AttachmentListener {

        void onAttachmentClick(Attachment attachment);

        void onAttachmentLongClick(Attachment attachment);

    }

    /**
     * Gets the change and remove requests chosen in the photo picker. A cover tap only starts the
     * picker while one of these is set.
     */
    public interface OnChangePhotoListener {

        void onChangePhotoRequested();

        void onRemovePhotoRequested();

    }

    /**
     * Orders behalf-of responses so the current user's own entries come first. When both sides are
     * self, the responder type decides; when neither is self, the default profile order from
     * ProfileComparators applies.
     */
    private static class SelfFirstComparator implements Comparator<EventParticipant> {

        private final Comparator<IProfile> profileComparator;

        private SelfFirstComparator() {
            profileComparator = ProfileComparators.defaultOrder();
        }

        @Override
        public int compare(EventParticipant lhs, EventParticipant rhs) {
            boolean lhsIsSelf = lhs.isSelf();
            boolean rhsIsSelf = rhs.isSelf();
            if (lhsIsSelf && rhsIsSelf) {
                ResponderType lhsType = lhs.getResponderType();
                ResponderType rhsType = rhs.getResponderType();
                // Scores are 0 for any type other than MEMBERSHIP or GUARDIAN, 1 for MEMBERSHIP
                // and 2 for GUARDIAN, compared ascending. Example: lhs MEMBERSHIP against rhs
                // GUARDIAN gives Integer.compare(1, 2) = -1, so the membership entry sorts ahead
                // of the guardian entry.
                int lhsScore = lhsType == ResponderType.MEMBERSHIP ? 1 : lhsType == ResponderType.GUARDIAN ? 2 : 0;
                int rhsScore = rhsType == ResponderType.MEMBERSHIP ? 1 : rhsType == ResponderType.GUARDIAN ? 2 : 0;
                return Integer.compare(lhsScore, rhsScore);
            } else if (lhsIsSelf || rhsIsSelf) {
                // Exactly one side is self here; -1 when lhs is self and 1 otherwise moves the
                // self entry ahead of any other.
                return lhsIsSelf ? -1 : 1;
            }
            return profileComparator.compare(lhs, rhs);
        }
    }

    /**
     * Tells whether at least two of the three categories have a positive count. Example: (4, 0, 2)
     * counts two categories and returns true; (4, 0, 0) counts one and returns false.
     * buildCountSummary passes its totals here and returns null on false, so a list made of a
     * single category gets no split summary.
     */
    private static boolean atLeastTwoPresent(int memberCount, int guardianCount, int adhocCount) {
        int subCount = 0;
        if (memberCount > 0) {
            ++subCount;
        }
        if (guardianCount > 0) {
            ++subCount;
        }
        if (adhocCount > 0) {
            ++subCount;
        }
        return subCount > 1;
    }

    /**
     * Holds the last-host warning while it exists; maybeShowLastHostWarning returns early while
     * this is non-null, and onExpiredDialogDismissed sets it back to null, so this view never
     * opens a second copy of that warning.
     */
    private AlertDialog expiredDialog;

    private View headerFrame;
    private ImageView coverImage;
    private TextView titleText;
    private TextView titleNote;
    private TextView deadlineText;
    private View cancelledBanner;
    private TextView cancelledReason;
    private View hideButton;
    private View scheduledBanner;
    private TextView scheduledDescription;
    private View sendButton;
    private BellenorWaitingSummaryView waitingStatus;
    private DatetimeEventTextView datetimeText;
    private View placeRow;
    private TextView placeTitle;
    private TextView placeAddress;
    private LocationCardView locationCard;
    private View groupRow;
    private TextView groupName;
    private TextView subgroupNames;
    private View groupIcon;
    private CircularColorView groupColor;
    private View paymentRow;
    private TextView paymentFee;
    private View paymentPerParticipant;
    private BellenorPageAttachmentsView attachments;
    private BehalfOfHostView behalfOfHost;
    private BehalfOfResponsesView behalfOfResponses;
    private View descriptionContainer;
    private EllipsizedMultilineTextView description;
    private View eventStatus;
    private BellenorPageRecipientsStatusView attendedStatus;
    private BellenorPageRecipientsStatusView absentStatus;
    private BellenorPageRecipientsStatusView acceptedStatus;
    private BellenorPageRecipientsStatusView unansweredStatus;
    private BellenorPageRecipientsStatusView waitingListStatus;
    private BellenorPageRecipientsStatusView declinedStatus;
    private CheckableTextButton registerAttendanceButton;
    private TextView inviteesCount;
    private TextView hostsCount;
    private TextView hostsResponse;
    private BellenorReminderButton reminderButton;
    private CheckableTextButton messageHostButton;
    private CheckableTextButton messageInviteesButton;

    /**
     * Loads and hides itself according to the event; setBellenor and maybeSelectGroups drive it,
     * and addAdView only reaches it while it is visible.
     */
    private BellenorPageAdBanner adBanner;
    /**
     * Set once the banner has been asked to load; setBellenor loads only while this is false, so
     * rebinding the view with later updates of an event does not reload the banner. Nothing in
     * this class resets it.
     */
    private boolean adBannerRequested;

    /**
     * Computed in initialize from the screen width at a 16:9 ratio and applied to the header frame
     * in onFinishInflate.
     */
    private int coverHeight;
    private int textPrimaryColor;
    private int redColor;

    /**
     * One request object reused for every cover load; updateHeader only replaces its URL before
     * each load.
     */
    private final ImageLoader.Request coverLoadOptions = new ImageLoader.Request();

    private ImageLoader imageLoader;

    /**
     * The event currently shown, null until the first non-null setBellenor. Click handlers and
     * response flows read it, and many return early while it is null.
     */
    private Event bellenor;
    /**
     * Last currency loaded for the fee; updatePayment draws with it at once and starts a new
     * lookup only when it is missing or its code differs from the event's currency code.
     */
    private Currency currency;

    /**
     * One comparator instance reused by updateResponses on every rebind.
     */
    private final SelfFirstComparator selfFirstComparator = new SelfFirstComparator();

    private OnChangePhotoListener changePhotoListener;
    private AttachmentListener attachmentListener;

    /**
     * Interprets touches on the description text; built in initialize, so it exists before
     * onFinishInflate installs the touch listener that feeds it.
     */
    private GestureDetector gestureDetector;

    /**
     * Kept as a field so every currency lookup in updatePayment observes with the same listener;
     * each result goes to onCurrencyLoaded, which redraws the fee.
     */
    private final ResultListener<Currency> currencyCallback = new DefaultResultListener<Currency>(false) {
        @Override
        protected void onResult(Currency result) {
            onCurrencyLoaded(result);
        }
    };

    /**
     * Receives the profiles loaded for the event in updateHeader and writes their formatted names
     * into the note under the title; the note is visible only for sent events, which are also the
     * only ones that start this load.
     */
    private final ResultListener<ArrayList<IProfile>> profilesCallback = new DefaultResultListener<ArrayList<IProfile>>(false) {
        @Override
        protected void onResult(ArrayList<IProfile> result) {
            CharSequence title = ProfileNameFormatter.format(getContext(), result, true);
            titleNote.setText(title);
        }
    };

    /**
     * initialize runs here, before the children are inflated, so coverHeight, the colours and the
     * gesture detector are ready when onFinishInflate needs them.
     */
    public BellenorPageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context);
    }

    /**
     * Looks up every child once inflation is done, then wires the ad banner, the behalf-of rows
     * and the click listeners and sizes the description and header. All update methods rely on
     * these fields, so setBellenor must not run before inflation finishes.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerFrame = findViewById(R.id.image_frame);
        coverImage = (ImageView) findViewById(R.id.cover_image);
        titleText = (TextView) findViewById(R.id.title_text);
        titleNote = (TextView) findViewById(R.id.title_note);
        deadlineText = (TextView) findViewById(R.id.deadline_text);
        cancelledBanner = findViewById(R.id.bellenor_cancelled);
        cancelledReason = (TextView) findViewById(R.id.bellenor_cancelled_reason);
        hideButton = findViewById(R.id.button_hide_bellenor);
        scheduledBanner = findViewById(R.id.bellenor_scheduled);
        scheduledDescription = (TextView) findViewById(R.id.scheduled_description);
        sendButton = findViewById(R.id.button_send_bellenor);
        waitingStatus = (BellenorWaitingSummaryView) findViewById(R.id.waiting_status);
        datetimeText = (DatetimeEventTextView) findViewById(R.id.event_datetime);
        placeRow = findViewById(R.id.event_place);
        placeTitle = (TextView) findViewById(R.id.place_title_text);
        placeAddress = (TextView) findViewById(R.id.place_detail_text);
        locationCard = (LocationCardView) findViewById(R.id.location_card);
        groupRow = findViewById(R.id.bellenor_group);
        groupName = (TextView) findViewById(R.id.group_name);
        subgroupNames = (TextView) findViewById(R.id.subgroup_names);
        groupIcon = findViewById(R.id.icon_group);
        groupColor = (CircularColorView) findViewById(R.id.group_color);
        paymentRow = findViewById(R.id.payment);
        paymentFee = (TextView) findViewById(R.id.payment_fee);
        paymentPerParticipant = findViewById(R.id.payment_per_participant);
        attachments = (BellenorPageAttachmentsView) findViewById(R.id.bellenor_attachments);
        behalfOfHost = (BehalfOfHostView) findViewById(R.id.behalf_of_host);
        behalfOfResponses = (BehalfOfResponsesView) findViewById(R.id.behalf_of_responses);
        descriptionContainer = findViewById(R.id.description_container);
        description = (EllipsizedMultilineTextView) findViewById(R.id.bellenor_description);
        eventStatus = findViewById(R.id.event_status);
        attendedStatus = (BellenorPageRecipientsStatusView) findViewById(R.id.event_attended);
        absentStatus = (BellenorPageRecipientsStatusView) findViewById(R.id.event_absent);
        acceptedStatus = (BellenorPageRecipientsStatusView) findViewById(R.id.event_accepted);
        unansweredStatus = (BellenorPageRecipientsStatusView) findViewById(R.id.event_unanswered);
        waitingListStatus = (BellenorPageRecipientsStatusView) findViewById(R.id.event_waiting);
        declinedStatus = (BellenorPageRecipientsStatusView) findViewById(R.id.event_declined);
        registerAttendanceButton = (CheckableTextButton) findViewById(R.id.button_register_attendance);
        inviteesCount = (TextView) findViewById(R.id.invitees_count);
        hostsCount = (TextView) findViewById(R.id.hosts_count);
        hostsResponse = (TextView) findViewById(R.id.event_hosts_response);
        reminderButton = (BellenorReminderButton) findViewById(R.id.button_reminder);
        messageHostButton = (CheckableTextButton) findViewById(R.id.message_host);
        messageInviteesButton = (CheckableTextButton) findViewById(R.id.message_invitees);
        adBanner = (BellenorPageAdBanner) findViewById(R.id.ad_banner);
        // The order button starts its screen through the host with request code 1004, and
        // handleActivityResult shows a success dialog for that code; the learn-more button opens a
        // help article in the browser.
        adBanner.setInAppClickListener(new BellenorPageAdBanner.InAppClickListener() {
            @Override
            public void onOrderClick() {
                startActivityForResultSafely(new Intent(getContext(), BonusOrderFjordkraftActivity.class), 1004);
            }

            @Override
            public void onLearnMoreClick() {
                HelpCenter.openArticleInBrowser(getContext(), HelpCenter.Articles.CASHBACK);
            }
        });

        // The ellipsizing text needs the width left for its text before layout; the screen width
        // minus the horizontal padding of the text and of its container serves until onSizeChanged
        // supplies the real width.
        description.setEllipsis(EllipsizedMultilineTextView.createEllipsis(getContext()));
        description.setOuterWidth(getResources().getDisplayMetrics().widthPixels - description.getPaddingLeft() - description.getPaddingRight()
                - descriptionContainer.getPaddingLeft() - descriptionContainer.getPaddingRight());

        // Layout params can be null before the frame has a parent; the cover height is applied
        // only when they exist.
        if (headerFrame.getLayoutParams() != null) {
            headerFrame.getLayoutParams().height = coverHeight;
        }

        // Host rows answer for the current user as a host; both buttons go through the blocked,
        // open and expiry checks in acceptBehalfOf and declineBehalfOf.
        behalfOfHost.setOnButtonClickListener(new BehalfOfHostView.HostResponseListener() {
            @Override
            public void onAccept(BehalfOfHostView hostResponseView) {
                acceptBehalfOf(hostResponseView.getHost());
            }

            @Override
            public void onDecline(BehalfOfHostView hostResponseView) {
                declineBehalfOf(hostResponseView.getHost());
            }
        });

        behalfOfResponses.setOnBehalfHeaderClickListener(new BehalfOfResponseView.HeaderClickListener() {
            @Override
            public void onHeaderClick(BehalfOfResponseView responseViews) {
                openProfile(responseViews.getResponse());
            }
        });

        // Each behalf-of row reports a responder id string, which onAcceptBehalf and
        // onDeclineBehalf look up again in the current event before acting.
        behalfOfResponses.setOnButtonClickListener(new BehalfOfResponseView.ButtonClickListener() {
            @Override
            public void onAccept(BehalfOfResponseView responseViews) {
                onAcceptBehalf(responseViews.getBehalfResponder());
            }

            @Override
            public void onDecline(BehalfOfResponseView responseViews) {
                onDeclineBehalf(responseViews.getBehalfResponder());
            }
        });

        // One listener serves all these children; onClick tells them apart by view id.
        titleNote.setOnClickListener(this);
        waitingStatus.setOnClickListener(this);
        placeRow.setOnClickListener(this);
        groupRow.setOnClickListener(this);
        attendedStatus.setOnClickListener(this);
        absentStatus.setOnClickListener(this);
        acceptedStatus.setOnClickListener(this);
        unansweredStatus.setOnClickListener(this);
        waitingListStatus.setOnClickListener(this);
        declinedStatus.setOnClickListener(this);
        inviteesCount.setOnClickListener(this);
        hostsCount.setOnClickListener(this);
        hostsResponse.setOnClickListener(this);
        reminderButton.setOnClickListener(this);
        messageHostButton.setOnClickListener(this);
        messageInviteesButton.setOnClickListener(this);
        coverImage.setOnClickListener(this);
        // The description is not clickable and gets a touch listener instead, so the gesture
        // detector decides when a single tap expands it.
        description.setClickable(false);
        description.setOnTouchListener((v, event) -> onDescriptionTouch(v, event));
        attachments.setAttachmentsListener(this);
        hideButton.setOnClickListener(this);
        sendButton.setOnClickListener(this);
        registerAttendanceButton.setOnClickListener(this);
    }

    public void setAttachmentListener(AttachmentListener attachmentListener) {
        this.attachmentListener = attachmentListener;
    }

    /**
     * Reads size and colour values from the context before inflation and builds the gesture
     * detector for the description.
     */
    private void initialize(Context context) {
        // Integer arithmetic: on a 1080 px wide screen, 1080 * 9 / 16 = 9720 / 16 = 607, so the
        // cover frame becomes 607 px tall.
        coverHeight = context.getResources().getDisplayMetrics().widthPixels * 9 / 16;
        textPrimaryColor = context.getResources().getColor(R.color.text_primary);
        redColor = context.getResources().getColor(R.color.bellenor_red);
        gestureDetector = new GestureDetector(context, new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Accepting the down event makes onDescriptionTouch report it as consumed, so the
                // description keeps receiving the rest of the gesture; without it onSingleTapUp
                // would never be called.
                return true;
            }

            @Override
            public void onShowPress(MotionEvent e) {
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // A single tap lifts the line limit; returning false leaves the tap unreported as
                // consumed.
                expandDescription();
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
     * Shares one loader with the ad banner and the location card. It must be set before
     * setBellenor, because updateHeader calls imageLoader.load whenever the event has a cover URL.
     */
    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        adBanner.setImageLoader(imageLoader);
        locationCard.setImageLoader(imageLoader);
    }

    /**
     * Without a host callback, startActivityForResultSafely drops payment and order launches,
     * while canShowActions treats a missing host as able to show dialogs.
     */
    public void setHostCallback(HostCallback hostCallback) {
        this.hostCallback = hostCallback;
    }

    public void setOnChangePhotoListener(OnChangePhotoListener changePhotoListener) {
        this.changePhotoListener = changePhotoListener;
    }

    /**
     * Replaces the estimate from onFinishInflate with the real view width, using the same padding
     * subtraction, whenever the size is known or changes.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        description.setOuterWidth(w - description.getPaddingLeft() - description.getPaddingRight()
                - descriptionContainer.getPaddingLeft() - descriptionContainer.getPaddingRight());
    }

    /**
     * Binds a whole event. A null event is ignored and the previous one stays shown.
     * hostPermissions gets the group first because updateMessageInviteesButton and
     * updateMessageHostButton read those permissions during this same pass.
     */
    public void setBellenor(Event bellenor) {
        if (bellenor == null) {
            return;
        }
        this.bellenor = bellenor;
        hostPermissions.setGroup(bellenor.getGroup());
        prepareUpdate();
        updateHeader(bellenor);
        updateCancelled(bellenor);
        updateRepeatText(bellenor);
        updateDatetime(bellenor);
        updatePlace(bellenor);
        updateGroup(bellenor);
        updatePayment(bellenor);
        updateInviteeCount(bellenor);
        updateHostsCount(bellenor);
        updateDescription(bellenor);
        updateResponses(bellenor);
        updateStatusCounts(bellenor);
        updateRegisterButton(bellenor);
        updateReminderButton(bellenor);
        updateMessageInviteesButton(bellenor);
        updateMessageHostButton(bellenor);
        updateAttachments(bellenor);
        // The banner is loaded for non-private sent events, once per view; private or unsent
        // events hide it.
        if (!bellenor.isPrivate() && bellenor.isSent()) {
            if (!adBannerRequested) {
                adBannerRequested = true;
                adBanner.load(bellenor.getGid());
            }
        } else {
            adBanner.hide();
        }
    }

    private void prepareUpdate() {

    }

    /**
     * Called after this view changes an answer locally, so the behalf-of rows and status counts
     * show the change at once without rebinding the rest of the page.
     */
    public void refreshAll() {
        if (bellenor == null) {
            return;
        }
        // Refresh the responses and the status counts.
        updateResponses(bellenor);
        updateStatusCounts(bellenor);
    }

    /**
     * The hosting screen must pass every activity result here. Code 1001 comes from
     * startPaymentDialog and is handed to PaymentDialogActivity whatever its result code; 1004
     * comes from the ad banner's order screen. -1 is the platform's RESULT_OK value.
     */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1001) {
            PaymentDialogActivity.handleResult(getContext(), resultCode, data);
        } else if (requestCode == 1002 && resultCode == -1) {
            // For 1002 the responses are rebound only when the returned responder id is still
            // found in the current event.
            if (data != null && bellenor != null) {
                String responderGid = data.getStringExtra("responder_gid");
                EventParticipant self = bellenor.findResponse(responderGid);
                if (self != null) {
                    updateResponses(bellenor);
                }
            }
        } else if (requestCode == 1004 && resultCode == -1) {
            Confirmations.showSuccessfulDialog(getContext(), R.drawable.icon_cashback_partner_fjordkraft_small, null,
                    getContext().getString(R.string.fjordkraft_order_registered_title),
                    getContext().getString(R.string.fjordkraft_order_registered_description),
                    getContext().getString(R.string.general_ok), null);
        }
    }

    public ImageView getCoverImageView() {
        return coverImage;
    }

    /**
     * Returns 0 before inflation, when the frame has not been looked up.
     */
    public int getHeaderImageHeight() {
        return headerFrame != null ? headerFrame.getHeight() : 0;
    }

    /**
     * Sums the heights above the page body: title, the cancelled banner only while visible, and
     * the header image. Example: title 120, a visible banner of 80 and a header of 607 give 807.
     */
    public int getHeaderTitleHeight() {
        int height = titleText != null ? titleText.getHeight() : 0;
        height += cancelledBanner != null && cancelledBanner.getVisibility() == View.VISIBLE ? cancelledBanner.getHeight() : 0;
        height += getHeaderImageHeight();
        return height;
    }

    public Event getBellenor() {
        return bellenor;
    }

    /**
     * Routes clicks from every child registered in onFinishInflate by id. Several targets return
     * without action when no event is bound.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.title_note:
        case R.id.hosts_count:
        case R.id.event_hosts_response:
            openHosts();
            break;
        case R.id.bellenor_description:
            expandDescription();
            break;
        case R.id.waiting_status:
            // The waiting summary opens the list that holds the user: the waiting list while on
            // it, otherwise the confirmed attendees, and nothing when canRespond is false.
            if (bellenor != null) {
                if (canRespond(bellenor)) {
                    if (bellenor.isOnWaitingList()) {
                        openRecipientsByStatus(ResponseType.ACCEPTED_WAITING);
                    } else {
                        openRecipientsByStatus(ResponseType.ACCEPTED_CONFIRMED);
                    }
                }
            }
            break;
        case R.id.bellenor_group:
            openGroup();
            break;
        case R.id.event_attended:
            openRecipientsByAttendance(true);
            break;
        case R.id.event_absent:
            openRecipientsByAttendance(false);
            break;
        case R.id.event_accepted:
            openRecipientsByStatus(ResponseType.ACCEPTED_CONFIRMED);
            break;
        case R.id.event_unanswered:
            openRecipientsByStatus(ResponseType.UNANSWERED);
            break;
        case R.id.event_waiting:
            openRecipientsByStatus(ResponseType.ACCEPTED_WAITING);
            break;
        case R.id.event_declined:
            openRecipientsByStatus(ResponseType.DECLINED);
            break;
        case R.id.button_reminder:
            sendReminder();
            break;
        case R.id.message_host:
            messageHosts();
            break;
        case R.id.message_invitees:
            messageInvitees();
            break;
        case R.id.invitees_count:
            openInvitees();
            break;
        case R.id.event_place:
            openMap();
            break;
        case R.id.cover_image:
            // Cover taps do nothing on events that cannot be edited or are cancelled. With a
            // changeable cover the picker starts only when a change-photo listener is set;
            // otherwise the tap opens the map, which itself needs a location with coordinates.
            if (bellenor != null && bellenor.isEditable() && !bellenor.isCancelled()) {
                if (bellenor.canChangeCover()) {
                    if (changePhotoListener != null) {
                        PhotoPicker.start(getContext(), this);
                    }
                } else {
                    openMap();
                }
            }
            break;
        case R.id.button_hide_bellenor:
            hideEvent();
            break;
        case R.id.button_send_bellenor:
            confirmSendNow();
            break;
        case R.id.button_register_attendance:
            onRegisterAttendanceClick();
            break;
        default:
            break;
        }
    }

    /**
     * Ad views are added only while the banner is visible, so a banner hidden for a private or
     * unsent event never receives one.
     */
    public void addAdView(View adView) {
        if (adBanner != null && adBanner.getVisibility() == View.VISIBLE) {
            adBanner.addAdView(adView);
        }
    }

    /**
     * Warns a host who did not create the event that they are its last host, for events that are
     * neither cancelled nor have an expiry time. Choosing to add a host opens the add-hosts
     * screen.
     */
    public void maybeShowLastHostWarning() {
        if (expiredDialog != null) {
            // Do nothing if there is already a dialog visible.
            return;
        }

        if (bellenor != null && !UserSession.isSelf(bellenor.getCreatorGid()) && !bellenor.isCancelled() && !bellenor.hasExpiryTime() && bellenor.isLastHost()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.s(R.string.event_host_last_title);
            builder.h(R.string.event_host_last_description);
            builder.o(R.string.event_host_last_add_host_action, (dialog, which) -> onAddHostConfirmed(dialog, which));
            builder.j(R.string.general_action_cancel, null);
            builder.m(dialog -> onExpiredDialogDismissed(dialog));
            // The dialog is stored before it is shown so a second call sees it; the lambda that
            // calls onExpiredDialogDismissed sets the field back to null.
            expiredDialog = builder.a();
            expiredDialog.show();
        }
    }

    /**
     * newIntent may return null, in which case nothing opens.
     */
    private void onAddHostConfirmed(DialogInterface dialog, int which) {
        Intent intent = AddBellenorHostsActivity.newIntent(getContext(), bellenor);
        if (intent != null) {
            getContext().startActivity(intent);
        }
    }

    /**
     * Retries the ad banner for a non-private sent event whose banner waits for groups to be
     * selected; unlike setBellenor it ignores adBannerRequested and loads again whenever the
     * banner is in that state.
     */
    public void maybeSelectGroups() {
        if (bellenor != null && !bellenor.isPrivate() && bellenor.isSent() && adBanner.getLocalState() == BellenorPageAdBanner.State.PENDING_SELECT_GROUPS) {
            adBanner.load(bellenor.getGid());
            adBannerRequested = true;
        }
    }

    private void onExpiredDialogDismissed(DialogInterface dialog) {
        expiredDialog = null;
    }

    /**
     * Decides whether responses and status counts may be shown. Java precedence groups it as
     * (sent, or early responses on an editable event) and (responses not hidden, or attendance
     * registered, or the user is last host or a host). Example: an unsent editable event taking
     * early responses with hidden responses passes only for a host, the last host, or once
     * attendance is registered.
     */
    private boolean canRespond(Event bellenor) {
        return (bellenor.isSent() || bellenor.acceptsEarlyResponses() && bellenor.isEditable())
                && (!bellenor.areResponsesHidden() || bellenor.isAttendanceRegistered() || bellenor.isLastHost() || bellenor.isCurrentUserHost());
    }

    /**
     * Deleted events show the same banner as cancelled ones. The reason line hides when the reason
     * is empty, and the hide button shows only until the event is hidden.
     */
    private void updateCancelled(Event bellenor) {
        boolean cancelled = bellenor.isCancelled() || bellenor.isDeleted();
        if (cancelled) {
            cancelledBanner.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(bellenor.getCancelReason())) {
                cancelledReason.setVisibility(View.GONE);
            } else {
                cancelledReason.setVisibility(View.VISIBLE);
                cancelledReason.setText(bellenor.getCancelReason());
            }
            hideButton.setVisibility(bellenor.isHidden() ? View.GONE : View.VISIBLE);
        } else {
            cancelledBanner.setVisibility(View.GONE);
        }
    }

    private void updateHeader(Event bellenor) {
        String imageUrl = bellenor.getCoverImageUrl();
        // Without a cover URL the whole header frame is hidden and no load starts; otherwise the
        // shared request is pointed at the URL and loaded into the cover view.
        if (TextUtils.isEmpty(imageUrl)) {
            headerFrame.setVisibility(View.GONE);
        } else {
            headerFrame.setVisibility(View.VISIBLE);
            coverLoadOptions.setUrl(imageUrl);
            imageLoader.load(coverImage, coverLoadOptions);
        }
        titleText.setText(bellenor.getHeading());
        boolean isSent = bellenor.isSent();
        titleNote.setVisibility(isSent ? View.VISIBLE : View.GONE);
        if (isSent) {
            BonusController.profiles().get(new ProfilesRequest(bellenor.getGid())).observe(profilesCallback);
        }

        // The deadline line appears only for sent events with a deadline that are neither
        // cancelled nor deleted. Example: a deadline an hour ago while the user's own response is
        // UNANSWERED gives the expired wording in red; the same deadline with an answer given
        // keeps the primary colour, and a future deadline gives the plain wording.
        if (isSent && bellenor.getDeadline() != null && !bellenor.isCancelled() && !bellenor.isDeleted()) {
            deadlineText.setVisibility(View.VISIBLE);
            int deadlineColor = textPrimaryColor;
            long deadline = bellenor.getDeadline();
            DatetimeFormatter formatter = DatetimeFormatter.getDefault();
            String status;
            if (deadline < System.currentTimeMillis()) {
                String formattedDate = formatter.formatDateAndTime(deadline, false);
                status = getResources().getString(R.string.bellenor_deadline_expired_on, formattedDate);
                if (bellenor.getOwnResponse() == ResponseType.UNANSWERED) {
                    deadlineColor = redColor;
                }
            } else {
                String formattedDate = formatter.formatDateAndTime(deadline, false);
                status = getResources().getString(R.string.bellenor_deadline_on, formattedDate);
            }
            deadlineText.setText(status);
            deadlineText.setTextColor(deadlineColor);
        } else {
            deadlineText.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the scheduled banner while an event is not sent. Its text is the scheduled date
     * followed by one of three sentences: early responses with at least one responder, early
     * responses with none, or no early responses. The send-now button shows only on editable
     * events.
     */
    private void updateRepeatText(Event bellenor) {
        if (bellenor.isSent()) {
            scheduledBanner.setVisibility(View.GONE);
        } else {
            scheduledBanner.setVisibility(View.VISIBLE);
            String text = getResources().getString(R.string.repeat_event_description_description1,
                    DatetimeFormatter.getDefault().formatDate(bellenor.getScheduledTime(), false));
            StringBuilder sb = new StringBuilder(text);
            if (bellenor.acceptsEarlyResponses()) {
                if (bellenor.getResponderCount() > 0) {
                    sb.append(" ");
                    sb.append(getResources().getString(R.string.repeat_event_description_description3));
                } else {
                    sb.append(" ");
                    sb.append(getResources().getString(R.string.repeat_event_description_description4));
                }
            } else {
                sb.append(" ");
                sb.append(getResources().getString(R.string.repeat_event_description_description2));
            }
            scheduledDescription.setText(sb.toString());
            sendButton.setVisibility(bellenor.isEditable() ? View.VISIBLE : View.GONE);
        }
    }

    private void updateDatetime(Event bellenor) {
        datetimeText.bind(bellenor, bellenor.getEndTime());
    }

    /**
     * The place row needs a location; the address line hides when empty, and the map card appears
     * only when the location has coordinates.
     */
    private void updatePlace(Event bellenor) {
        if (bellenor.hasLocation()) {
            placeRow.setVisibility(View.VISIBLE);
            LocationEntity2 location = bellenor.getLocation();
            placeTitle.setText(location.getFeatureName());
            if (TextUtils.isEmpty(location.getAddressLine())) {
                placeAddress.setVisibility(View.GONE);
            } else {
                placeAddress.setVisibility(View.VISIBLE);
                placeAddress.setText(location.getAddressLine());
            }
            if (location.hasLatLon()) {
                locationCard.setVisibility(VISIBLE);
                locationCard.setLocation(location);
            } else {
                locationCard.setVisibility(GONE);
            }
        } else {
            placeRow.setVisibility(View.GONE);
        }
    }

    /**
     * A null currency, or a missing event, leaves the fee as it is. The loaded currency is cached
     * so that setBellenor does not fetch it again while the code matches.
     */
    private void onCurrencyLoaded(Currency currency) {
        if (bellenor != null && currency != null) {
            this.currency = currency;
            updateFee(bellenor.getFee(), currency);
        }
    }

    /**
     * Builds the fee label. With no currency, or an empty formatted amount, only the plain label
     * shows; otherwise ": " and the amount are appended. toPresent converts the stored fee and
     * simpleFormat formats that value.
     */
    private void updateFee(long fee, Currency currency) {
        Resources resources = getResources();
        CharSequence text = resources.getString(R.string.general_registration_fee);
        String approximateAmount = currency == null ? null : currency.simpleFormat(currency.toPresent(fee));
        if (!TextUtils.isEmpty(approximateAmount)) {
            StringBuilder buffer = new StringBuilder(text);
            buffer.append(": ");
            buffer.append(approximateAmount);
            text = buffer;
        }
        paymentFee.setText(text);
    }

    /**
     * The row shows only for a positive fee with a currency code. The fee is drawn at once with
     * whatever currency is cached, and a lookup keyed by currency code and device language starts
     * only when that cache is missing or holds another code; its result redraws the fee through
     * currencyCallback. The per-participant note appears when more than one payer is counted.
     */
    private void updatePayment(Event bellenor) {
        long fee = bellenor.getFee();
        if (fee > 0 && !TextUtils.isEmpty(bellenor.getCurrencyCode())) {
            paymentRow.setVisibility(View.VISIBLE);
            paymentPerParticipant.setVisibility(bellenor.getPayerCount() > 1 ? View.VISIBLE : View.GONE);
            updateFee(bellenor.getFee(), currency);
            if (currency == null || !TextUtils.equals(currency.getCode(), bellenor.getCurrencyCode())) {
                BonusController.currencies().get(new Currency.Key(bellenor.getCurrencyCode(), SysUtils.getLanguage())).observe(currencyCallback);
            }
        } else {
            paymentRow.setVisibility(View.GONE);
        }
    }

    /**
     * The planned host count shows only on non-private editable events where canRespond is false,
     * which is exactly when updateStatusCounts hides the status section.
     */
    private void updateHostsCount(Event bellenor) {
        if (!bellenor.isPrivate() && bellenor.isEditable() && !canRespond(bellenor)) {
            hostsCount.setVisibility(View.VISIBLE);
            int hosts = bellenor.getHostCount();
            hostsCount.setText(getResources().getQuantityString(R.plurals.event_host_x_of_x_hosts_attending_scheduled, hosts, hosts));
        } else {
            hostsCount.setVisibility(View.GONE);
        }
    }

    /**
     * The invitee count uses the same condition as the hidden status section, for sent or editable
     * events. Example: 12 invitees on an unsent event pick event_x_people_invited_scheduled with
     * 12; once sent, event_x_people_invited.
     */
    private void updateInviteeCount(Event bellenor) {
        if (!canRespond(bellenor) && (bellenor.isSent() || bellenor.isEditable())) {
            int invitees = bellenor.getInviteeCount();
            int pluralResId = bellenor.isSent() ? R.plurals.event_x_people_invited : R.plurals.event_x_people_invited_scheduled;
            inviteesCount.setText(getResources().getQuantityString(pluralResId, invitees, invitees));
            inviteesCount.setVisibility(View.VISIBLE);
        } else {
            inviteesCount.setVisibility(View.GONE);
        }
    }

    /**
     * Gathers subgroup names from all group recipients. The builder is created only when a second
     * subgroup appears, seeded with the first name, so subgroups A, B and C give "A, B, C", and a
     * single subgroup leaves the builder null.
     */
    private void updateGroup(Event bellenor) {
        Group group = bellenor.getGroup();
        if (group != null) {
            groupRow.setVisibility(View.VISIBLE);
            int subgroupCount = 0;
            StringBuilder sb = null;
            Subgroup prevSubgroup = null;
            for (GroupRecipient recipient : bellenor.getGroupRecipients()) {
                if (recipient.getSubgroups() != null && !recipient.getSubgroups().isEmpty()) {
                    for (RecipientSubgroup recipientSubgroup : recipient.getSubgroups()) {
                        Subgroup subgroup = recipientSubgroup.getSubgroup();
                        if (subgroup != null) {
                            subgroupCount++;
                            if (subgroupCount > 1) {
                                if (sb == null) {
                                    sb = new StringBuilder(prevSubgroup.getName());
                                }
                                sb.append(", ");
                                sb.append(subgroup.getName());
                            }
                            prevSubgroup = subgroup;
                        }
                    }
                }
            }
            // A single subgroup shows its colour dot and one combined line. prevSubgroup is
            // non-null here because the count only grows for non-null subgroups. Example: group
            // "Club" with subgroup "U12" gives "Club - U12"; with an empty group name the
            // separator is dropped and only "U12" shows.
            if (subgroupCount == 1) {
                groupIcon.setVisibility(View.GONE);
                groupColor.setVisibility(View.VISIBLE);
                groupColor.setColor(prevSubgroup.getColor());
                StringBuilder nameSb = new StringBuilder();
                if (!TextUtils.isEmpty(group.getName())) {
                    nameSb.append(group.getName());
                    nameSb.append(" - ");
                }
                if (!TextUtils.isEmpty(prevSubgroup.getName())) {
                    nameSb.append(prevSubgroup.getName());
                }
                groupName.setText(nameSb.toString());
                subgroupNames.setVisibility(View.GONE);
            } else {
                // Zero subgroups or several show the group icon and plain group name; the second
                // line lists names only when the builder exists, that is for two or more.
                groupIcon.setVisibility(View.VISIBLE);
                groupColor.setVisibility(View.GONE);
                groupName.setText(group.getName());
                if (sb != null) {
                    subgroupNames.setText(sb);
                    subgroupNames.setVisibility(View.VISIBLE);
                } else {
                    subgroupNames.setVisibility(View.GONE);
                }
            }
        } else {
            groupRow.setVisibility(View.GONE);
        }
    }

    private void updateAttachments(Event bellenor) {
        if (bellenor.getAttachmentCount() > 0) {
            attachments.setVisibility(View.VISIBLE);
            attachments.setBellenor(bellenor);
        } else {
            attachments.setVisibility(View.GONE);
        }
    }

    private void updateDescription(Event bellenor) {
        if (TextUtils.isEmpty(bellenor.getDescription())) {
            descriptionContainer.setVisibility(View.GONE);
        } else {
            descriptionContainer.setVisibility(View.VISIBLE);
            description.setText(bellenor.getDescription());
        }
    }

    /**
     * Binds the behalf-of sections. A host row appears only for non-private events that are sent
     * or take early responses, and only when the current profile is among the hosts.
     */
    private void updateResponses(Event bellenor) {
        EventMember behalfOfHost = null;
        EventParticipant behalfOfParticipant = null;

        if (!bellenor.isPrivate() && (bellenor.isSent() || bellenor.acceptsEarlyResponses())) {
            behalfOfHost = bellenor.findHost(UserSession.getProfileGid());
        }

        ArrayList<EventParticipant> behalfOfResponsesList = bellenor.getBehalfResponses();
        // Sorting is skipped for zero or one entry. Collections.sort is stable, so entries the
        // comparator rates equal keep their order.
        if (behalfOfResponsesList.size() > 1) {
            Collections.sort(behalfOfResponsesList, selfFirstComparator);
        }
        if (behalfOfHost != null) {
            this.behalfOfHost.setVisibility(View.VISIBLE);
            this.behalfOfHost.bind(bellenor, behalfOfHost);
        } else {
            this.behalfOfHost.setVisibility(View.GONE);
        }

        boolean showBehalf = bellenor.isSent() || bellenor.acceptsEarlyResponses();
        // The behalf list is told whether a host row is shown above it.
        if (showBehalf && !behalfOfResponsesList.isEmpty()) {
            this.behalfOfResponses.setVisibility(View.VISIBLE);
            this.behalfOfResponses.bindResponses(bellenor, behalfOfResponsesList, behalfOfHost != null);
        } else {
            this.behalfOfResponses.setVisibility(View.GONE);
        }

        // The waiting summary gets a participant only when there is exactly one behalf response;
        // with none or several it gets null.
        if (bellenor.getWaitingCount() > 0) {
            waitingStatus.setVisibility(View.VISIBLE);
            if (behalfOfResponsesList.size() == 1) {
                behalfOfParticipant = behalfOfResponsesList.get(0);
            }
            waitingStatus.bind(bellenor, behalfOfParticipant, false);
        } else {
            waitingStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Joins per-category counts into one line, or returns null when fewer than two categories have
     * a positive total. A category is listed when its count or its total is positive, so a present
     * category with no one in this status shows as 0. Example: counts (2, 0, 1) with totals (6, 3,
     * 1) give member, guardian and others parts, in that order, joined by a bullet separator.
     */
    private CharSequence buildCountSummary(int memberCount, int memberTotal, int guardianCount, int guardianTotal, int adhocCount, int adhocTotal) {
        if (!atLeastTwoPresent(memberTotal, guardianTotal, adhocTotal)) {
            return null;
        }
        boolean hasMember = memberCount > 0 || memberTotal > 0;
        boolean hasGuardian = guardianCount > 0 || guardianTotal > 0;
        boolean hasAd = adhocCount > 0 || adhocTotal > 0;
        if (!hasMember && !hasGuardian && !hasAd) {
            return null;
        }

        Resources resources = getResources();
        StringBuilder sb = new StringBuilder();
        if (hasMember) {
            sb.append(resources.getQuantityString(R.plurals.event_x_members, memberCount, memberCount));
        }
        if (hasGuardian) {
            if (sb.length() > 0) {
                sb.append(" \u2022 ");
            }
            sb.append(resources.getQuantityString(R.plurals.event_x_guardians, guardianCount, guardianCount));
        }
        if (hasAd) {
            if (sb.length() > 0) {
                sb.append(" \u2022 ");
            }
            sb.append(resources.getQuantityString(R.plurals.event_x_others, adhocCount, adhocCount));
        }
        return sb.toString();
    }

    /**
     * Splits a set of profile ids sharing one attendance state into guardians, ad hoc and members
     * by set membership, testing guardians first. Members are ids in neither set, and their total
     * is the recipient count minus the other two totals. Example: 10 recipients, 3 guardian ids
     * and 1 ad hoc id give a member total of 6; attended ids {g1, a1, m1, m2}, with g1 a guardian
     * and a1 ad hoc, count 2 members, 1 guardian and 1 other.
     */
    private CharSequence buildStatusSummary(Set<String> gids,
                                            Set<String> guardianGids,
                                            Set<String> adhocGids,
                                            int recipientCount) {
        // Null sets count as empty.
        int guardianTotal = guardianGids != null ? guardianGids.size() : 0;
        int adhocTotal = adhocGids != null ? adhocGids.size() : 0;
        int memberTotal = recipientCount - guardianTotal - adhocTotal;
        int memberCount = 0;
        int guardianCount = 0;
        int adhocCount = 0;

        for (String gid : gids) {
            if (guardianGids != null && guardianGids.contains(gid)) {
                guardianCount++;
            } else if (adhocGids != null && adhocGids.contains(gid)) {
                adhocCount++;
            } else {
                memberCount++;
            }
        }

        return buildCountSummary(memberCount, memberTotal, guardianCount, guardianTotal, adhocCount, adhocTotal);
    }

    /**
     * Same split from loaded participants: each adds to its type's total and, when its response
     * equals any given type, to its count. otherCount stands for responders outside the list and
     * is added to both member count and member total. Example: otherCount 3, an ACCEPTED guardian
     * and a DECLINED member, asked for ACCEPTED, give members 3 of 4 and guardians 1 of 1.
     */
    private CharSequence buildStatusSummaryFor(List<EventParticipant> participants,
                                               int otherCount,
                                               ResponseType... responseTypes) {
        int memberCount = otherCount;
        int guardianCount = 0;
        int adhocCount = 0;
        int memberTotal = otherCount;
        int guardianTotal = 0;
        int adhocTotal = 0;
        if (participants != null && !participants.isEmpty()) {
            for (EventParticipant responder : participants) {
                ResponderType responderType = responder.getResponderType();
                if (responderType == ResponderType.GUARDIAN) {
                    ++guardianTotal;
                } else if (responderType == ResponderType.ADHOC) {
                    ++adhocTotal;
                } else {
                    ++memberTotal;
                }
                for (ResponseType responseType : responseTypes) {
                    if (responder.getResponse() == responseType) {
                        responderType = responder.getResponderType();
                        if (responderType == ResponderType.GUARDIAN) {
                            ++guardianCount;
                        } else if (responderType == ResponderType.ADHOC) {
                            ++adhocCount;
                        } else {
                            ++memberCount;
                        }
                        // Stopping at the first match counts a participant once even if the type
                        // list repeats a value.
                        break;
                    }
                }
            }
        }
        return buildCountSummary(memberCount, memberTotal, guardianCount, guardianTotal, adhocCount, adhocTotal);
    }

    /**
     * Shows the status section only when canRespond holds. Registered attendance switches it to
     * attended and absent rows; otherwise it shows attending, unanswered, waiting and declined
     * rows, each adding the counted responses to the event's matching other count.
     */
    private void updateStatusCounts(Event bellenor) {
        boolean showRecipients = canRespond(bellenor);
        eventStatus.setVisibility(showRecipients ? View.VISIBLE : View.GONE);
        if (showRecipients) {
            if (bellenor.isAttendanceRegistered()) {
                // Event with registered attendance
                acceptedStatus.setVisibility(View.GONE);
                unansweredStatus.setVisibility(View.GONE);
                waitingListStatus.setVisibility(View.GONE);
                declinedStatus.setVisibility(View.GONE);

                attendedStatus.setVisibility(View.VISIBLE);
                absentStatus.setVisibility(View.VISIBLE);

                Set<String> adhocGids = bellenor.getAdhocGids();
                Set<String> guardianGids = bellenor.getGuardianGids();
                int recipientCount = bellenor.getRecipientCount();
                int attendedCount = bellenor.getAttendedCount();

                attendedStatus.setTitle(getResources().getQuantityString(R.plurals.event_x_attended, attendedCount, attendedCount));
                attendedStatus.setSummary(buildStatusSummary(bellenor.getAttendedGids(), guardianGids, adhocGids, recipientCount));
                int absentCount = bellenor.getAbsentCount();
                absentStatus.setTitle(getResources().getQuantityString(R.plurals.event_x_not_attended, absentCount, absentCount));
                absentStatus.setSummary(buildStatusSummary(bellenor.getAbsentGids(), guardianGids, adhocGids, recipientCount));
            } else {
                attendedStatus.setVisibility(View.GONE);
                absentStatus.setVisibility(View.GONE);

                ArrayList<EventParticipant> responders = bellenor.getResponses();
                // Attending covers confirmed and unconfirmed acceptances, here, in otherAttending
                // and in the summary below. Example: 5 confirmed, 2 unconfirmed, 3 other accepted
                // and 1 other unconfirmed give a title count of 11.
                int attending = bellenor.countResponses(ResponseType.ACCEPTED_CONFIRMED) + bellenor.countResponses(ResponseType.ACCEPTED_UNCONFIRMED);
                int unanswered = bellenor.countResponses(ResponseType.UNANSWERED);
                int waitingList = bellenor.countResponses(ResponseType.ACCEPTED_WAITING);
                int declined = bellenor.countResponses(ResponseType.DECLINED);

                int otherAttending = bellenor.getOtherAcceptedCount() + bellenor.getOtherUnconfirmedCount();
                int otherUnanswered = bellenor.getOtherUnansweredCount();
                int otherWaiting = bellenor.getOtherWaitingCount();
                int otherDeclined = bellenor.getOtherDeclinedCount();

                acceptedStatus.setVisibility(View.VISIBLE);
                int totalAttending = attending + otherAttending;
                acceptedStatus.setTitle(getResources().getQuantityString(R.plurals.event_x_attending, totalAttending, totalAttending));
                acceptedStatus.setSummary(buildStatusSummaryFor(responders, otherAttending, ResponseType.ACCEPTED_CONFIRMED, ResponseType.ACCEPTED_UNCONFIRMED));

                // Events that take early responses have no unanswered row.
                if (bellenor.acceptsEarlyResponses()) {
                    unansweredStatus.setVisibility(View.GONE);
                } else {
                    unansweredStatus.setVisibility(View.VISIBLE);
                    int totalUnanswered = unanswered + otherUnanswered;
                    unansweredStatus.setTitle(getResources().getQuantityString(R.plurals.event_x_unanswered, totalUnanswered, totalUnanswered));
                    unansweredStatus.setSummary(buildStatusSummaryFor(responders, otherUnanswered, ResponseType.UNANSWERED));
                }

                int totalWaiting = waitingList + otherWaiting;
                // The waiting row hides at zero, while the declined row below always shows, even
                // with 0.
                if (totalWaiting > 0) {
                    waitingListStatus.setVisibility(View.VISIBLE);
                    waitingListStatus.setTitle(getResources().getQuantityString(R.plurals.event_x_on_waiting_list, totalWaiting, totalWaiting));
                    waitingListStatus.setSummary(buildStatusSummaryFor(responders, otherWaiting, ResponseType.ACCEPTED_WAITING));
                } else {
                    waitingListStatus.setVisibility(View.GONE);
                }
                declinedStatus.setVisibility(View.VISIBLE);
                int totalDeclined = declined + otherDeclined;
                declinedStatus.setTitle(getResources().getQuantityString(R.plurals.event_x_declined, totalDeclined, totalDeclined));
                declinedStatus.setSummary(buildStatusSummaryFor(responders, otherDeclined, ResponseType.DECLINED));
            }

            // For non-private editable events, counts hosts whose answer is ACCEPTED. The plural
            // is chosen by the total and both numbers are passed, total first. Example: 3 hosts
            // with 2 accepted pass (3, 3, 2).
            if (!bellenor.isPrivate() && bellenor.isEditable()) {
                hostsResponse.setVisibility(View.VISIBLE);
                int totalHosts = bellenor.getHostCount();
                int hostResponses = 0;
                if (totalHosts > 0) {
                    for (EventMember responder : bellenor.getHosts()) {
                        if (responder.getAnswer() == AnswerType.ACCEPTED) {
                            ++hostResponses;
                        }
                    }
                }
                hostsResponse.setText(getResources().getQuantityString(R.plurals.event_host_x_of_x_hosts_attending_2, totalHosts, totalHosts, hostResponses));
            } else {
                hostsResponse.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Shown when responses may be shown and registration is open; a cancelled event shows it
     * deactivated, and the label switches to editing once attendance is registered.
     */
    private void updateRegisterButton(Event bellenor) {
        if (canRespond(bellenor) && isRegistrationOpen(bellenor)) {
            registerAttendanceButton.setVisibility(VISIBLE);
            registerAttendanceButton.setDeactivated(bellenor.isCancelled());
            registerAttendanceButton.setText(bellenor.isAttendanceRegistered() ? R.string.event_edit_attendance_action : R.string.event_register_attendance_action);
        } else {
            registerAttendanceButton.setVisibility(GONE);
        }
    }

    /**
     * The reminder button decides itself whether it applies; cancelled events show it deactivated.
     */
    private void updateReminderButton(Event bellenor) {
        if (reminderButton.shouldShow(bellenor)) {
            reminderButton.setVisibility(View.VISIBLE);
            reminderButton.setDeactivated(bellenor.isCancelled());
        } else {
            reminderButton.setVisibility(View.GONE);
        }
    }

    /**
     * Requires host permission to message invitees, the user being a host and at least one invitee
     * before the responses are scanned.
     */
    private void updateMessageInviteesButton(Event bellenor) {
        boolean canMessage = hostPermissions.canMessageInvitees()
                && bellenor.isCurrentUserHost()
                && bellenor.getInviteeCount() > 0;
        if (canMessage) {
            // Only shown when at least one response is not managed by the current user.
            canMessage = false;
            String myGid = UserSession.getProfileGid();
            for (EventParticipant responder : bellenor.getResponses()) {
                if (!responder.isManagedBy(myGid)) {
                    canMessage = true;
                    break;
                }
            }
        }
        messageInviteesButton.setVisibility(canMessage ? View.VISIBLE : View.GONE);
    }

    /**
     * Shown when at least one host may be messaged by this user; the label is pluralised by the
     * event's total host count, not by how many may be messaged.
     */
    private void updateMessageHostButton(Event bellenor) {
        boolean canMessage = getValidChatHostCount() > 0;
        messageHostButton.setVisibility(canMessage ? View.VISIBLE : View.GONE);
        if (canMessage) {
            int hostCount = bellenor.getHostCount();
            messageHostButton.setText(getResources().getQuantityString(R.plurals.bellenor_message_host, hostCount, hostCount));
        }
    }

    /**
     * Open for sent, editable events with invitees from the start day onward. Both times are cut
     * to the start of day in the user's time zone, so an event starting at 20:00 today is already
     * open at 08:00, while one starting tomorrow is not.
     */
    private boolean isRegistrationOpen(Event bellenor) {
        boolean flag = false;
        if (bellenor.isSent() && bellenor.getInviteeCount() > 0 && bellenor.isEditable()) {
            TimeZone timeZone = UserSession.getTimeZone();
            long eventDate = DateUtils.startOfDay(timeZone, bellenor.getStartTimestamp());
            long today = DateUtils.startOfDay(timeZone, AppContext.currentTimeMillis());
            flag = eventDate <= today;
        }
        return flag;
    }

    /**
     * Lists host profile ids the user may message, or null when no event is bound or the user is a
     * host. With permission for all hosts the event's own list is returned; otherwise each host is
     * checked in turn, and a null host list gives an empty result.
     */
    private ArrayList<String> getValidChatHostProfileGids() {
        if (bellenor != null && !bellenor.isCurrentUserHost()) {
            ArrayList<String> hosts;
            if (hostPermissions.canMessageAllHosts()) {
                hosts = bellenor.getHostProfileGids();
            } else {
                hosts = new ArrayList<>(bellenor.getHostCount());
                List<String> eventHosts = bellenor.getHostProfileGids();
                if (eventHosts != null) {
                    for (String gid : eventHosts) {
                        if (hostPermissions.canMessageHost(gid)) {
                            hosts.add(gid);
                        }
                    }
                }
            }
            return hosts;
        }
        return null;
    }

    /**
     * A null list counts as zero.
     */
    private int getValidChatHostCount() {
        List<String> ids = getValidChatHostProfileGids();
        return ids != null ? ids.size() : 0;
    }

    /**
     * Acts only on cancelled events that are not deleted. The request runs through
     * AsyncCommandRunner; errors become a toast, and success hides the button without rebinding
     * the page.
     */
    private void hideEvent() {
        if (bellenor == null) {
            return;
        }
        if (bellenor.isCancelled() && !bellenor.isDeleted()) {
            // Only hide if the event is cancelled
            AsyncCommandRunner.Callback callback = new AsyncCommandRunner.Callback() {
                @Override
                public void onError(RequestError error) {
                    ToastHelper.toastError(error);
                }

                @Override
                public void onExecute(ActionResult actionResult) {
                    AccountController.getInstance().hideBellenor(bellenor.getGid(), actionResult);
                }

                @Override
                public void onSuccess(ActionResult.ControllerResult result) {
                    hideButton.setVisibility(View.GONE);
                }
            };
            AsyncCommandRunner.run(getContext(), callback);
        }
    }

    /**
     * Asks before sending a scheduled event; only the confirm choice leads to sendScheduledEvent.
     */
    private void confirmSendNow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.s(R.string.send_now_alert_title);
        builder.h(R.string.send_now_alert_description);
        builder.o(R.string.general_action_send_now, (dialog, which) -> onSendNowConfirmed(dialog, which));
        builder.j(R.string.general_action_cancel, null);
        builder.u();
    }

    private void onSendNowConfirmed(DialogInterface dialog, int which) {
        sendScheduledEvent();
    }

    /**
     * Returns without a request when no event is bound, the event is not editable, or it is
     * already sent; success shows a toast and errors show the error toast.
     */
    private void sendScheduledEvent() {
        if (bellenor == null || !bellenor.isEditable() || bellenor.isSent()) {
            return;
        }

        AsyncCommandRunner.run(getContext(), new AsyncCommandRunner.Callback() {
            @Override
            public void onError(RequestError error) {
                ToastHelper.toastError(error);
            }

            @Override
            public void onExecute(ActionResult actionResult) {
                AccountController.getInstance().sendScheduledBellenor(bellenor.getGid(), actionResult);
            }

            @Override
            public void onSuccess(ActionResult.ControllerResult result) {
                ToastHelper.toastText(R.string.toast_manually_send_out_schedule_event);
            }
        });
    }

    private void openRegisterAttendance() {
        if (bellenor != null) {
            Context context = getContext();
            context.startActivity(RegisterBellenorAttendanceActivity.newIntent(context, bellenor.getGid()));
        }
    }

    /**
     * Blocked events get the cancelled dialog. Registering before the event's end time, while none
     * is registered yet, first shows a warning whose OK still opens the screen and whose other
     * button opens a help article; editing a registration, or registering after the end, opens the
     * screen directly.
     */
    private void onRegisterAttendanceClick() {
        if (bellenor == null || isEventBlocked()) {
            return;
        }
        if (!bellenor.isAttendanceRegistered() && bellenor.getEndTimestamp() > AppContext.currentTimeMillis()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.s(R.string.event_register_attendance_early_warning_title);
            builder.h(R.string.event_register_attendance_early_warning_description);
            builder.o(R.string.general_ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    openRegisterAttendance();
                }
            });
            builder.j(R.string.general_learn_more, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    HelpCenter.openArticleInBrowser(getContext(), "1y1dra7cmi");
                }
            });
            builder.u();
        } else {
            openRegisterAttendance();
        }
    }

    /**
     * Returns false for a null event, or for one whose expiry time is at or before now, with a
     * toast unless quiet. Events without an expiry time count as open.
     */
    private static boolean isEventOpen(EventBase bellenor, boolean quiet) {
        if (bellenor == null) {
            return false;
        }
        if (bellenor.hasExpiryTime() && bellenor.getExpiryTime() <= DateUtils.now()) {
            if (!quiet) {
                ToastHelper.toastText(R.string.error_event_expired);
            }
            return false;
        }
        return true;
    }

    /**
     * Expects bellenor to be set. It shows the cancelled message and returns true for cancelled or
     * deleted events.
     */
    private boolean isEventBlocked() {
        if (bellenor.isCancelled() || bellenor.isDeleted()) {
            Errors.showBellenorCancelledDialog(getContext());
            return true;
        }
        return false;
    }

    /**
     * Warns before a decline that gives up a spot: a held or offered spot on an event with a
     * participant limit, or a waiting-list position above zero. Example: limit 20 and a held spot
     * show the warning with decline and keep-spot options. Without a warning the decline goes
     * straight to the fee check.
     */
    private void confirmDecline(EventParticipant responder) {
        Resources resources = getResources();
        boolean holdsSpot = (responder.hasSpot() || responder.hasOfferedSpot()) && bellenor.getParticipantLimit() > 0;
        boolean showWarning = holdsSpot;
        if (!showWarning && responder.isWaiting()) {
            // Check for waiting list.
            if (bellenor.getWaitingListPosition(responder.getResponderGid(), SortOrder.DESC) > 0) {
                showWarning = true;
            }
        }
        String title = null;
        String description = null;
        OptionDialog.Option[] buttons = null;
        if (showWarning) {
            int buttonColor = resources.getColor(R.color.bellenor_cyan);
            title = resources.getString(R.string.alert_title_decline_after_deadline);
            buttons = new OptionDialog.Option[] {
                    new OptionDialog.Option(resources.getString(R.string.event_action_decline), buttonColor, false),
                    new OptionDialog.Option(resources.getString(R.string.general_action_keep_spot), buttonColor, true)
            };
            if (responder.isWaiting()) {
                description = resources.getString(R.string.alert_description_decline_with_waiting_list_spot);
            } else {
                description = resources.getString(R.string.alert_description_decline_with_spot);
            }
        }
        Dialog alert = null;
        if (buttons != null) {
            alert = new OptionDialog(getContext(), title, description, buttons, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Only the first option, decline, goes on; any other choice leaves the
                    // response as it is.
                    if (which == 0) {
                        declineAfterFeeCheck(responder);
                    }
                }
            });
        }
        if (alert != null) {
            alert.show();
        } else {
            declineAfterFeeCheck(responder);
        }
    }

    /**
     * Answers as host for the user after the blocked and open checks. An unanswered host may
     * always answer; a host changing an earlier answer gets the expired toast once the expiry time
     * lies before the current time converted to event time.
     */
    private void acceptBehalfOf(EventMember host) {
        if (isEventBlocked()) {
            return;
        }
        if (host != null && isEventOpen(bellenor, false)) {
            if (host.getAnswer() == AnswerType.UNANSWERED) {
                // This is always ok.
                setAttendance(host, true);
            } else if (bellenor.hasExpiryTime() && bellenor.getExpiryTime() < DateUtils.toEventTime(AppContext.currentTimeMillis())) {
                ToastHelper.toastText(R.string.error_event_expired);
            } else {
                setAttendance(host, true);
            }
        }
    }

    /**
     * Same rules as acceptBehalfOf, ending in a decline.
     */
    private void declineBehalfOf(EventMember host) {
        if (isEventBlocked()) {
            return;
        }
        if (host != null && isEventOpen(bellenor, false)) {
            if (host.getAnswer() == AnswerType.UNANSWERED) {
                // This is always ok.
                setAttendance(host, false);
            } else if (bellenor.hasExpiryTime() && bellenor.getExpiryTime() < DateUtils.toEventTime(AppContext.currentTimeMillis())) {
                ToastHelper.toastText(R.string.error_event_expired);
            } else {
                setAttendance(host, false);
            }
        }
    }

    /**
     * Shows an OK-only warning and returns true when attendance is already registered, which stops
     * the caller; otherwise returns false with no dialog.
     */
    private boolean showAttendanceLockedWarning() {
        if (!bellenor.isAttendanceRegistered()) {
            return false;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.s(R.string.event_attendance_registered_change_answer_warning_title);
        builder.h(R.string.event_attendance_registered_change_answer_warning_description);
        builder.o(R.string.general_ok, null);
        builder.u();
        return true;
    }

    /**
     * Accepts for a responder id after the blocked, attendance-locked and open checks. An offered
     * spot is accepted directly. After the deadline a non-host gets the deadline dialog instead.
     * Before it, an unanswered non-host on an event with an expiry time gets the expired dialog;
     * an answered responder is refused for non-hosts whenever an expiry time exists, and for hosts
     * once it has passed.
     */
    private void onAcceptBehalf(String responder) {
        if (isEventBlocked()) {
            return;
        }
        if (showAttendanceLockedWarning()) {
            return;
        }
        if (responder != null && isEventOpen(bellenor, false)) {
            EventParticipant currentData = bellenor.findResponse(responder);
            if (currentData != null) {
                if (currentData.hasOfferedSpot()) {
                    acceptResponse(responder);
                } else {
                    if (bellenor.isDeadlinePassed() && !bellenor.isCurrentUserHost()) {
                        if (currentData.getResponse() == ResponseType.UNANSWERED) {
                            showDeadlineExpiredDialog(getResources().getString(R.string.event_deadline_expired_dialog_join_warning));
                        } else {
                            showDeadlineExpiredDialog(getResources().getString(R.string.event_deadline_expired_dialog_change_answer_warning));
                        }
                    } else {
                        if (currentData.getResponse() == ResponseType.UNANSWERED) {
                            if (bellenor.hasExpiryTime() && !bellenor.isCurrentUserHost()) {
                                showExpiredChangeDialog();
                            } else {
                                acceptResponse(responder);
                            }
                        } else if (bellenor.hasExpiryTime() && (!bellenor.isCurrentUserHost() || bellenor.getExpiryTime() < DateUtils.toEventTime(AppContext.currentTimeMillis()))) {
                            ToastHelper.toastText(R.string.error_event_expired);
                        } else {
                            acceptResponse(responder);
                        }
                    }
                }
            }
        }
    }

    /**
     * Mirrors onAcceptBehalf for declines. After the deadline a non-host who never answered may
     * still decline through the message step, while one changing an answer gets the deadline
     * dialog. Before the deadline, unanswered responders and allowed changes go through
     * confirmDecline.
     */
    private void onDeclineBehalf(String responder) {
        if (isEventBlocked()) {
            return;
        }
        if (showAttendanceLockedWarning()) {
            return;
        }
        if (responder != null && isEventOpen(bellenor, false)) {
            EventParticipant currentData = bellenor.findResponse(responder);
            if (currentData != null) {
                if (bellenor.isDeadlinePassed() && !bellenor.isCurrentUserHost()) {
                    if (currentData.getResponse() == ResponseType.UNANSWERED) {
                        declineWithMessage(responder);
                    } else {
                        showDeadlineExpiredDialog(getResources().getString(R.string.event_deadline_expired_dialog_change_answer_warning));
                    }
                } else {
                    if (currentData.getResponse() == ResponseType.UNANSWERED) {
                        confirmDecline(currentData);
                    } else if (bellenor.hasExpiryTime() && (!bellenor.isCurrentUserHost() || bellenor.getExpiryTime() < DateUtils.toEventTime(AppContext.currentTimeMillis()))) {
                        ToastHelper.toastText(R.string.error_event_expired);
                    } else {
                        confirmDecline(currentData);
                    }
                }
            }
        }
    }

    /**
     * Opens the profile screen that matches the participant type; other types, or a missing
     * membership or contact, open nothing.
     */
    private void openProfile(EventParticipant participant) {
        if (participant instanceof MembershipParticipant) {
            MembershipParticipant typedParticipant = (MembershipParticipant) participant;
            Membership membership = typedParticipant.getMembership();
            if (membership != null) {
                Context context = getContext();
                context.startActivity(ViewMembershipProfileActivity.newIntent(context, membership.getGid()));
            }
        } else if (participant instanceof ContactParticipant) {
            ContactParticipant typedParticipant = (ContactParticipant) participant;
            ContactRecipient contact = typedParticipant.getContact();
            if (contact != null) {
                Context context = getContext();
                context.startActivity(ViewContactProfileActivity.newContactIntent(context, contact, null));
            }
        }
    }

    /**
     * Opens the group only when it is accessible and, for a subgroup event, only when the user may
     * view other subgroups or belongs to that subgroup. If that group page is already showing,
     * FLAG_ACTIVITY_CLEAR_TOP closes the activities above the running one instead of stacking
     * another on top.
     */
    private void openGroup() {
        if (bellenor == null) {
            return;
        }
        Group group = bellenor.getGroup();
        if (group != null && group.isAccessible()) {
            Subgroup subgroup = bellenor.getSubgroup();
            Context context = getContext();
            boolean hasAccess = subgroup == null
                    || group.hasPermission(Permission.VIEW_CONTENTS, Permission.Scope.OTHER_SUBGROUPS)
                    || subgroup.isMember();
            if (hasAccess) {
                String groupGid = group.getGid();
                String subgroupGid = subgroup != null ? subgroup.getGid() : null;
                Intent i = GroupActivity.newIntent(context, groupGid, subgroupGid);
                if (i != null) {
                    if (GroupActivity.isShowing(groupGid, subgroupGid)) {
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    }
                    context.startActivity(i);
                }
            }
        }
    }

    /**
     * Picker callbacks are forwarded to the change-photo listener, or dropped when none is set.
     */
    @Override
    public void onChangePhoto() {
        if (changePhotoListener != null) {
            changePhotoListener.onChangePhotoRequested();
        }
    }

    @Override
    public void onRemovePhoto() {
        if (changePhotoListener != null) {
            changePhotoListener.onRemovePhotoRequested();
        }
    }

    @Override
    public void onAddClick() {

    }

    /**
     * Opens the full attachment list by event id, only when the event has at least one attachment.
     */
    @Override
    public void onShowAllClick() {
        if (bellenor != null && bellenor.getAttachmentCount() > 0) {
            Intent i = new Intent(getContext(), BellenorAttachmentsActivity.class);
            i.putExtra("bellenor_gid", bellenor.getGid());
            getContext().startActivity(i);
        }
    }

    @Override
    public void onItemClick(Attachment attachment) {
        if (attachmentListener != null) {
            attachmentListener.onAttachmentClick(attachment);
        }
    }

    @Override
    public void onItemLongClick(Attachment attachment) {
        if (attachmentListener != null) {
            attachmentListener.onAttachmentLongClick(attachment);
        }
    }

    /**
     * Launches through the host so the result reaches it, and the host must pass it on to
     * handleActivityResult; with no host the launch is dropped.
     */
    private void startActivityForResultSafely(Intent intent, int requestCode) {
        if (hostCallback != null) {
            hostCallback.startForResult(intent, requestCode);
        }
    }

    private HostCallback hostCallback;

    /**
     * Only the host-message button depends on these permissions after they change. The field is
     * initialised before the constructor body runs, so it exists before setBellenor.
     */
    private final HostPermissions hostPermissions = new HostPermissions(new HostPermissions.Listener() {
        @Override
        public void onChanged(HostPermissions instance) {
            if (bellenor != null) {
                updateMessageHostButton(bellenor);
            }
        }
    });

    /**
     * Dialogs after an async payment step are shown only when the host allows it, or when no host
     * is set.
     */
    private boolean canShowActions() {
        return hostCallback == null || hostCallback.canShowDialogs();
    }

    /**
     * Uses the single host's display name as chat title, falling back to the generic hosts title
     * for several hosts or one not found in the event.
     */
    private String chatTitleFor(List<String> hostIds) {
        if (hostIds != null && hostIds.size() == 1 && bellenor != null) {
            EventMember host = bellenor.findHost(hostIds.get(0));
            if (host != null) {
                return host.getDisplayName();
            }
        }
        return getResources().getString(R.string.chat_send_message_to_hosts);
    }

    /**
     * bellenor is non-null here because the id list is null without an event; an empty list opens
     * nothing. The title falls back to the generic string when the single host has no name.
     */
    private void messageHosts() {
        ArrayList<String> hostIds = getValidChatHostProfileGids();
        if (hostIds != null && !hostIds.isEmpty()) {
            String hostName = null;
            if (hostIds.size() == 1) {
                EventMember host = bellenor.findHost(hostIds.get(0));
                if (host != null) {
                    hostName = host.getDisplayName();
                }
            }
            String hostTitle = TextUtils.isEmpty(hostName) ? getResources().getString(R.string.chat_send_message_to_hosts) : hostName;
            Intent i = WriteBellenorMessageActivity.newIntent(getContext(), bellenor, hostIds, hostTitle, null, false);
            getContext().startActivity(i);
        }
    }

    private void messageInvitees() {
        Intent i = MessageBellenorInviteesFlow1Activity.newIntent(getContext(), bellenor.getGid());
        getContext().startActivity(i);
    }

    private void openInvitees() {
        BellenorRecipientsDetailActivity.start(getContext(), bellenor, null);
    }

    private void openRecipientsByAttendance(boolean attended) {
        BellenorRecipientsDetailActivity.startForAttendance(getContext(), bellenor, attended);
    }

    private void openRecipientsByStatus(ResponseType responseType) {
        BellenorRecipientsDetailActivity.start(getContext(), bellenor, responseType);
    }

    /**
     * Needs a connection, otherwise toasts an error code and changes nothing. The host's answer is
     * set locally first so refreshAll shows it at once, then the request is sent, change listeners
     * are notified and the event is refreshed through AccountController and RefreshSpondCommand.
     */
    private void setAttendance(EventMember host, boolean attendance) {
        if (!Connectivity.getInstance().isConnected()) {
            ToastHelper.toastError(14);
            return;
        }
        host.setAnswer(attendance ? AnswerType.ACCEPTED : AnswerType.DECLINED);
        ActionResult action = ActionResult.NONE;
        AccountController.getInstance().respondAsHost(bellenor.getGid(), host.getProfileGid(), attendance, action);
        refreshAll();
        ChangeTracker.notifyChanged();
        AccountController.getInstance().refreshBellenor(bellenor.getGid(), action);
        RefreshSpondCommand.create(bellenor).execute();
    }

    /**
     * Paid events go through payment: hosts get payNow and so a choice between paying and joining
     * without paying, while others go straight to the card dialog. Free events are accepted at
     * once with the same local refresh and notification as setAttendance. Both paths then refresh
     * the event.
     */
    private void acceptResponse(String responder) {
        if (!Connectivity.getInstance().isConnected()) {
            ToastHelper.toastError(14);
            return;
        }
        if (responder == null || !isEventOpen(bellenor, true)) {
            return;
        }
        if (bellenor.getFee() > 0) {
            boolean payNow = bellenor.isCurrentUserHost();
            boolean joinNow = false;
            startPayment(responder, payNow, joinNow);
        } else {
            AccountController.getInstance().acceptBellenor(bellenor, responder, ActionResult.NONE);
            refreshAll();
            ChangeTracker.notifyChanged();
        }
        AccountController.getInstance().refreshBellenor(bellenor.getGid(), ActionResult.NONE);
        RefreshSpondCommand.create(bellenor).execute();
    }

    /**
     * Prepares a payment order asynchronously and, on success, continues here: joinNow ends with a
     * toast, otherwise the choice or card dialog follows if canShowActions allows it. A failed
     * preparation gives a general error toast.
     */
    private void startPayment(final String responder, final boolean payNow, final boolean joinNow) {
        AsyncCommandRunner.run(getContext(), new AsyncCommandRunner.Callback() {
            @Override
            public void onError(RequestError error) {
                ToastHelper.toastError(error);
            }

            @Override
            public void onExecute(ActionResult actionResult) {
                AccountController.getInstance().preparePayment(bellenor.getGid(), responder, joinNow, actionResult);
            }

            @Override
            public void onSuccess(ActionResult.ControllerResult result) {
                // The result of preparePayment is cast to PaymentResult; everything below relies
                // on that type.
                PaymentResult paymentResult = (PaymentResult) result;
                if (paymentResult.isSuccessful()) {
                    if (joinNow) {
                        ToastHelper.toastError(8);
                    } else if (canShowActions()) {
                        if (payNow) {
                            showPaymentChoice(responder, paymentResult);
                        } else {
                            startPaymentDialog(responder, paymentResult);
                        }
                    }
                } else {
                    ToastHelper.toastGeneralError();
                }
            }
        });
    }

    /**
     * Option 0 joins without paying by preparing again with joinNow set; option 1 opens the card
     * dialog with the order already prepared.
     */
    private void showPaymentChoice(String responder, PaymentResult paymentResult) {
        Resources resources = getResources();
        int buttonColor = resources.getColor(R.color.bellenor_cyan);
        OptionDialog.Option[] buttons = new OptionDialog.Option[] {
                new OptionDialog.Option(resources.getString(R.string.bellenor_creator_join_without_paying), buttonColor, true),
                new OptionDialog.Option(resources.getString(R.string.bellenor_creator_pay_and_join), buttonColor, false)
        };
        String description = resources.getString(R.string.bellenor_creator_pay_registration_fee_description);
        Dialog dialog = new OptionDialog(getContext(), resources.getString(R.string.general_registration_fee),
                description,
                buttons, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    startPayment(responder, true, true);
                } else {
                    startPaymentDialog(responder, paymentResult);
                }
            }
        });
        dialog.show();
    }

    /**
     * The responder's display name is passed only when the event has more than one responder.
     * Order id, amount and currency code come from the prepared payment, and the result comes back
     * as 1001.
     */
    private void startPaymentDialog(String responder, PaymentResult paymentResult) {
        if (bellenor == null) {
            return;
        }
        String title = getResources().getString(R.string.general_registration_fee);
        String description = getResources().getString(R.string.payment_enter_payment_card_description);
        PaymentOrigin paymentOrigin = new PaymentOrigin(bellenor.getGid(), PaymentOrigin.Type.BELLENOR);
        String fullName = null;
        if (bellenor.getResponderCount() > 1) {
            IProfile profile = bellenor.findResponse(responder);
            if (profile != null) {
                fullName = profile.getDisplayName();
            }
        }
        Intent intent = PaymentDialogActivity.newIntent(getContext(), paymentOrigin, title, description,
                responder, fullName, paymentResult.getOrderId(),
                paymentResult.getAmount(), paymentResult.getCurrencyCode());
        startActivityForResultSafely(intent, 1001);
    }

    /**
     * A non-host declining a confirmed response on a paid event must confirm first; all other
     * declines continue directly to the message step.
     */
    private void declineAfterFeeCheck(final EventParticipant responder) {
        if (bellenor.getFee() > 0 && !bellenor.isCurrentUserHost() && responder.getResponse() == ResponseType.ACCEPTED_CONFIRMED) {
            Resources resources = getResources();
            DialogUtils.queryDangerousConfirm(getContext(), resources.getString(R.string.event_action_decline),
                    resources.getString(R.string.decline_self_paid_registration_fee_description),
                    resources.getString(R.string.event_action_decline),
                    resources.getString(R.string.general_action_cancel),
                    new Runnable() {
                        @Override
                        public void run() {
                            declineWithMessage(responder.getResponderGid());
                        }
                    }, null);
        } else {
            declineWithMessage(responder.getResponderGid());
        }
    }

    /**
     * Needs a connection and an open event. Unless a host is declining their own response, a
     * dialog offers a message to the hosts or a decline without a reason. A responder not found in
     * the event counts as self, so participant is read for its name only when it is non-null.
     */
    private void declineWithMessage(String responder) {
        if (!Connectivity.getInstance().isConnected()) {
            ToastHelper.toastError(14);
            return;
        }
        if (responder == null || !isEventOpen(bellenor, true)) {
            return;
        }
        EventParticipant participant = bellenor.findResponse(responder);
        boolean onBehalfOfSelf = participant == null || UserSession.isSelf(participant.getUserGid());
        if (!onBehalfOfSelf || !bellenor.isCurrentUserHost()) {
            Resources resources = getResources();
            String description = onBehalfOfSelf ? resources.getString(R.string.bellenor_declined_message_description)
                    : resources.getString(R.string.bellenor_declined_message_description_on_behalf, StringUtils.notNull(participant.getDisplayName()));
            int nHosts = bellenor.getHostCount();
            OptionDialog.Option[] buttons = new OptionDialog.Option[] {
                    new OptionDialog.Option(resources.getQuantityString(R.plurals.bellenor_declined_message_button_label, nHosts, nHosts), resources.getColor(R.color.bellenor_cyan), false),
                    new OptionDialog.Option(resources.getString(R.string.bellenor_declined_without_reason), resources.getColor(R.color.bellenor_cyan), false)
            };
            Dialog dialog = new OptionDialog(getContext(), resources.getString(R.string.bellenor_declined_message_title_2),
                    description, buttons, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (which == 0) {
                        openDeclineMessage(responder);
                    } else {
                        declineWithoutMessage(responder);
                    }
                }
            });
            dialog.setCanceledOnTouchOutside(true);
            dialog.show();
        } else {
            declineWithoutMessage(responder);
        }
    }

    /**
     * Same order as setAttendance: request, local refresh, change notification, then event
     * refresh.
     */
    private void declineWithoutMessage(String responder) {
        ActionResult action = ActionResult.NONE;
        AccountController.getInstance().declineBellenor(bellenor, responder, "", action);
        refreshAll();
        ChangeTracker.notifyChanged();
        AccountController.getInstance().refreshBellenor(bellenor.getGid(), action);
        RefreshSpondCommand.create(bellenor).execute();
    }

    private void openDeclineMessage(String responder) {
        Intent intent = WriteDeclineMessageActivity.newIntent(getContext(), bellenor, responder);
        getContext().startActivity(intent);
    }

    /**
     * With no messageable hosts only an OK dialog shows; otherwise the dialog offers to message
     * them, its button labelled by the event's total host count.
     */
    private void showExpiredChangeDialog() {
        ArrayList<String> hostIds = getValidChatHostProfileGids();
        if (hostIds == null || hostIds.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.s(R.string.event_expired_dialog_title);
            builder.h(R.string.event_expired_dialog_change_answer_warning);
            builder.o(R.string.general_ok, null);
            builder.u();
        } else {
            Resources resources = getResources();
            int buttonColor = resources.getColor(R.color.bellenor_cyan);
            int nHosts = bellenor != null ? bellenor.getHostCount() : 0;
            OptionDialog.Option[] buttons = new OptionDialog.Option[] {
                    new OptionDialog.Option(resources.getQuantityString(R.plurals.event_expired_dialog_message_host_action, nHosts, nHosts), buttonColor, false),
                    new OptionDialog.Option(resources.getString(R.string.general_action_cancel), buttonColor, true)
            };
            String title = resources.getString(R.string.event_expired_dialog_title);
            String description = resources.getString(R.string.event_expired_dialog_change_answer_warning);
            OptionDialog dialog = new OptionDialog(getContext(), title, description, buttons, (d, which) -> onMessageHostsChosen(hostIds, d, which));
            dialog.show();
        }
    }

    /**
     * Like showExpiredChangeDialog with the caller's text, but the button label counts only the
     * hosts that may be messaged. Example: 3 hosts of whom 2 may be messaged pick the plural for
     * 2.
     */
    private void showDeadlineExpiredDialog(CharSequence description) {
        ArrayList<String> hostIds = getValidChatHostProfileGids();
        if (hostIds == null || hostIds.isEmpty()) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.s(R.string.event_deadline_expired_dialog_title);
            builder.setMessage(description);
            builder.o(R.string.general_ok, null);
            builder.u();
        } else {
            Resources resources = getResources();
            int buttonColor = resources.getColor(R.color.bellenor_cyan);
            int nHosts = hostIds.size();
            OptionDialog.Option[] buttons = new OptionDialog.Option[] {
                    new OptionDialog.Option(resources.getQuantityString(R.plurals.event_deadline_expired_dialog_message_host_action, nHosts, nHosts), buttonColor, false),
                    new OptionDialog.Option(resources.getString(R.string.general_action_cancel), buttonColor, true)
            };
            String title = resources.getString(R.string.event_deadline_expired_dialog_title);
            OptionDialog dialog = new OptionDialog(getContext(), title, description, buttons, (d, which) -> onMessageHostsConfirmed(hostIds, d, which));
            dialog.show();
        }
    }

    /**
     * Choice 0 opens a message to the given hosts titled by chatTitleFor; any other choice does
     * nothing.
     */
    private void onMessageHostsConfirmed(ArrayList<String> hostIds, DialogInterface d, int which) {
        if (which == 0 && bellenor != null) {
            getContext().startActivity(WriteBellenorMessageActivity.newIntent(getContext(), bellenor, hostIds, chatTitleFor(hostIds), null, false));
        }
    }

    /**
     * Identical to onMessageHostsConfirmed; used by the expired-event dialog.
     */
    private void onMessageHostsChosen(ArrayList<String> hostIds, DialogInterface d, int which) {
        if (which == 0 && bellenor != null) {
            getContext().startActivity(WriteBellenorMessageActivity.newIntent(getContext(), bellenor, hostIds, chatTitleFor(hostIds), null, false));
        }
    }

    /**
     * Returns the detector's result, so the down event counts as consumed and the single tap can
     * follow.
     */
    private boolean onDescriptionTouch(View v, MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    /**
     * Nothing in this class restores a line limit, so the description stays fully expanded until
     * rebound elsewhere.
     */
    private void expandDescription() {
        description.setMaxLines(Integer.MAX_VALUE);
    }

    /**
     * A private event with exactly one host opens that host's profile; otherwise the host list
     * opens. Deleted events open nothing.
     */
    private void openHosts() {
        if (bellenor != null && !bellenor.isDeleted()) {
            if (bellenor.isPrivate() && bellenor.getHostCount() == 1) {
                String profileGid = bellenor.getHosts().get(0).getProfileGid();
                getContext().startActivity(ViewContactProfileActivity.newIntent(getContext(), profileGid, null));
            } else {
                getContext().startActivity(BellenorHostsActivity.newIntent(getContext(), bellenor.getGid()));
            }
        }
    }

    /**
     * Builds a geo URI and opens it only when some app can handle it. Locale.ENGLISH keeps a dot
     * as decimal mark and %f prints six decimals: latitude 59.9, longitude 10.75 and name "Main
     * Hall" give "geo:0,0?q=59.900000,10.750000(Main%20Hall)". Locations without coordinates do
     * nothing.
     */
    private void openMap() {
        if (bellenor != null && bellenor.hasLocation()) {
            LocationEntity2 location = bellenor.getLocation();
            if (location.hasLatLon()) {
                String uri = location.getFeatureName() == null
                        ? String.format(Locale.ENGLISH, "geo:0,0?q=%f,%f", location.getLatitude(), location.getLongitude())
                        : String.format(Locale.ENGLISH, "geo:0,0?q=%f,%f(%s)", location.getLatitude(),
                        location.getLongitude(), Uri.encode(location.getFeatureName()));
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(uri));
                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                    getContext().startActivity(intent);
                }
            }
        }
    }

    /**
     * Cancelled or deleted events get the cancelled dialog instead of a reminder.
     */
    private void sendReminder() {
        if (!isEventBlocked()) {
            new SendReminderCommand(getContext(), bellenor).execute();
        }
    }
}
