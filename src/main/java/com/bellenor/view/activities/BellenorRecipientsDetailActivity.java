/*
 * Shows who received a bellenor and how they answered, as list pages in a ViewPager kept in step
 * with a tab bar. A live bellenor from BellenorViewModel drives the screen. The first emission
 * runs initBellenor, which builds the TabsAdapter and subscribes to member fields, seen details
 * and payment receipts. Each later emission runs updateBellenor, which picks the tab set through
 * TabsAdapter.setBellenor and refreshes every chosen page. The inner page classes read activity
 * fields as shared state while binding rows: seenSet, paymentReceiptMap, currencyMap, customFields
 * and showingMemberFields. Each change to that state notifies the affected list adapters, and
 * EventCenter events expire loader caches or start receipt loading.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.events.sponds.BaseSingleBellenorEvent;
import com.bellenor.controller.events.sponds.BellenorChangedEvent;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.controller.loaders.key.BellenorProfileKey;
import com.bellenor.db.schema.type.AttendanceStatus;
import com.bellenor.db.schema.type.ResponderType;
import com.bellenor.db.schema.type.BellenorResponseType;
import com.bellenor.loader.Loader;
import com.bellenor.model.IMembershipOwner;
import com.bellenor.model.IProfile;
import com.bellenor.model.entities.MemberFieldsDef;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.PaymentReceipt;
import com.bellenor.model.entities.Profile;
import com.bellenor.model.entities.Bellenor;
import com.bellenor.model.entities.BellenorMemberResponse;
import com.bellenor.model.entities.BellenorPaymentReceipt;
import com.bellenor.model.entities.BellenorProfileRecipient;
import com.bellenor.model.entities.BellenorProfileResponse;
import com.bellenor.model.entities.BellenorResponse;
import com.bellenor.model.pojo.SeenDetail;
import com.bellenor.model.sort.BellenorResponseComparator;
import com.bellenor.sdk.domain.eventbus.CompatEvent;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.eventbus.ProfilesChangedEvent;
import com.bellenor.sdk.domain.eventbus.SingleGroupEvent;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.Address;
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef;
import com.bellenor.sdk.domain.model.group.CustomMemberFields;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.sdk.ui.cache.CurrencyCache;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateOfBirth;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.actions.ExportBellenorAction;
import com.bellenor.view.actions.BellenorSendReminderAction;
import com.bellenor.view.adapters.SectionListAdapter;
import com.bellenor.view.menus.InviteBellenorPopupMenu;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.view.widgets.MemberDetailsSpinner;
import com.bellenor.view.widgets.PersonItemView;
import com.bellenor.view.widgets.RecipientsBellenorTabBar;
import com.bellenor.view.widgets.RecipientsBellenorTabPage;
import com.bellenor.view.widgets.RecipientsTabPage;
import com.bellenor.view.widgets.RegisteredAttendanceItemViewHolder;
import com.bellenor.view.widgets.BellenorReminderButton;
import com.bellenor.vm.MemberFieldsDefViewModel;
import com.bellenor.vm.BellenorPaymentReceiptsViewModel;
import com.bellenor.vm.BellenorSeenDetailViewModel;
import com.bellenor.vm.BellenorViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

/**
 * Activity listing a bellenor's recipients in tabs. The tab set follows TabsAdapter.Mode: one "all"
 * list when isMultipleTabs is false; attended, absent and registration tabs for registered sponds;
 * otherwise one tab per response type. All tabs are rebuilt from each bellenor emission in
 * updateBellenor.
 */
public class BellenorRecipientsDetailActivity extends AbstractBellenorActivity
        implements EventListener {

    /**
     * Carries a BellenorResponseType constant name. initBellenor reads it only in ATTENDING mode,
     * to choose which tab opens first.
     */
    public final static String EXTRA_RESPONSE_TYPE = "response_type";
    /**
     * Read only in REGISTERED mode: true opens the attended tab and false the absent tab. Without
     * this extra, the invited tab opens.
     */
    public final static String EXTRA_ATTENDED = "attended";

    /**
     * One tab of a registered bellenor, listing either the attended or the absent responses.
     */
    class AttendancePage
            extends RecipientsBellenorTabPage<BellenorResponse> {

        private TextView headerTextView;

        private boolean attended;

        /**
         * Hands the activity's shared memberColorsLoader to the base page, with a header layout,
         * no footer layout (0) and an empty-view layout. It then fixes the row ordering on the
         * list adapter before any data arrives.
         */
        public AttendancePage(Context context, ImageLoader imageLoader, boolean attended) {
            super(context, imageLoader, memberColorsLoader,
                    R.layout.recipients_bellenor_attendance_header,
                    0, R.layout.recipients_bellenor_attendance_empty_view);

            this.attended = attended;
            getListAdapter().setComparator(new BellenorResponseComparator());

            headerTextView = (TextView) getHeaderView().findViewById(R.id.header_text);
            // Shows a zero count until the first bellenor update supplies the real number.
            updateHeaderView(0);

            if (attended) {
                initEmptyView(R.drawable.icon_accepted_empty_state, R.string.recipients_list_attended_empty_description);
            } else {
                initEmptyView(R.drawable.icon_not_answered_empty_state, R.string.recipients_list_absent_empty_description);
            }
        }

        /**
         * An icon id of 0 or less hides the image rather than setting it. The text always comes
         * from labelId.
         */
        private void initEmptyView(int iconId, int labelId) {
            View view = getEmptyView();
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            TextView textView = (TextView) view.findViewById(R.id.text);
            if (iconId > 0) {
                imageView.setImageResource(iconId);
            } else {
                imageView.setVisibility(View.GONE);
            }
            textView.setText(labelId);
        }

        @Override
        protected List<CustomMemberFieldDef> getCustomMemberFields() {
            return customFields;
        }

        @Override
        protected View createRecipientListItemView(ViewGroup parent) {
            View view = LayoutInflater.from(getContext()).
                    inflate(R.layout.registered_attendance_item, parent, false);
            AttendanceItemViewHolder viewHolder = new AttendanceItemViewHolder(view, false);
            viewHolder.checked.setVisibility(View.GONE);
            int normalColor = getContext().getResources().getColor(R.color.text_on_foreground_primary);
            viewHolder.setStatusTextColor(normalColor);

            return view;
        }

        @Override
        protected ArrayList<BellenorResponse> getTargetRecipients(Bellenor bellenor) {
            if (attended) {
                return bellenor.getAttendedResponses();
            }
            return bellenor.getAbsentResponses();
        }

        @Override
        protected boolean updateHeaderView(int nActive) {
            super.updateHeaderView(nActive);
            StringBuilder builder = new StringBuilder();
            if (attended) {
                builder.append(getString(R.string.event_attended));
            } else {
                builder.append(getString(R.string.event_not_attended));
            }
            builder.append(" (").append(nActive).append(")");
            headerTextView.setText(builder);

            return true;
        }

        @Override
        protected boolean bindRecipientListItemView(View recipientView, BellenorResponse recipient) {
            AttendanceItemViewHolder viewHolder = (AttendanceItemViewHolder) recipientView.getTag();
            Bellenor bellenor = getBellenor();
            String responderGid = recipient.getResponderGid();
            // Before the page gets its first bellenor, status stays null.
            AttendanceStatus status = (bellenor != null) ? bellenor.getAttendanceStatus(responderGid) : null;
            String statusText = super.getItemStatusText(recipient);
            if (statusText == null) {
                statusText = BellenorRecipientsDetailActivity.this.getDefaultStatusText(recipient, !attended);
            }
            viewHolder.bind(getImageLoader(), recipient, statusText, status, showingMemberFields);
            return true;
        }

        @Override
        protected String getRecipientDetail(BellenorResponse recipient,
                                            MemberDetailsSpinner.SelectType selectType,
                                            CustomMemberFieldDef customMemberFieldDef) {

            return BellenorRecipientsDetailActivity.this.getRecipientDetail(recipient, selectType, customMemberFieldDef);
        }
    }

    /**
     * Third tab of a registered bellenor, listing responses grouped into accepted, waiting,
     * unanswered and declined sections.
     */
    class RegistrationPage
            extends RecipientsTabPage {

        /**
         * Set by update and read both by getGroupGid and by row binding through
         * RegistrationPage.this.bellenor.
         */
        private Bellenor bellenor;

        /**
         * Section keys given to updateSection. getSectionHeaderView compares against them to
         * choose each header title.
         */
        final String SECTION_ACCEPTED = "accepted";
        final String SECTION_WAITING = "waiting";
        final String SECTION_UNANSWERED = "unanswered";
        final String SECTION_DECLINED = "declined";

        private final Comparator<BellenorResponse> comparator =
                new BellenorResponseComparator();

        /**
         * Sectioned adapter used by this page. Each section header shows its title with its row
         * count, and every row is an attendance item with the check mark visible.
         */
        class AttendanceListAdapter
                extends SectionListAdapter<BellenorResponse> {

            private final ImageLoader imageLoader;

            public AttendanceListAdapter(Context context, ImageLoader imageLoader) {
                super(context);
                this.imageLoader = imageLoader;
            }

            @Override
            public View getSectionHeaderView(String section, int position, View convertView, ViewGroup parent) {
                ListSectionHeaderView view;
                if (convertView == null) {
                    view = (ListSectionHeaderView) LayoutInflater.from(getContext())
                            .inflate(R.layout.list_section_header_view, parent, false);
                } else {
                    view = (ListSectionHeaderView) convertView;
                }
                CharSequence title;
                String resource;
                if (SECTION_ACCEPTED.equals(section)) {
                    resource = getContext().getString(R.string.event_answered_attending);
                } else if (SECTION_WAITING.equals(section)) {
                    resource = getContext().getString(R.string.event_waiting_list);
                } else if (SECTION_UNANSWERED.equals(section)) {
                    resource = getContext().getString(R.string.event_not_answered);
                } else if (SECTION_DECLINED.equals(section)) {
                    resource = getContext().getString(R.string.event_declined);
                } else {
                    resource = getString(R.string.event_all);
                }
                title = new StringBuilder(resource)
                        .append(" (")
                        .append(getSectionItemsCount(position)).append(")");
                view.setTitle(title);

                view.updateDivider(this, position);

                return view;
            }

            @Override
            public boolean isSectionHeaderVisible(String section, int position, int firstVisiblePosition, int visibleItemsCount) {
                return firstVisiblePosition > 0 || super.isSectionHeaderVisible(section, position, firstVisiblePosition, visibleItemsCount);
            }

            @Override
            public View getSectionItemView(String section, int sectionPosition, int sectionCount, int itemPosition, BellenorResponse item, View convertView, ViewGroup parent) {
                if (convertView == null) {
                    convertView = createRecipientListItemView(parent);
                }
                bindRecipientListItemView(convertView, item);
                return convertView;
            }

            protected View createRecipientListItemView(ViewGroup parent) {
                View view = LayoutInflater.from(getContext()).
                        inflate(R.layout.registered_attendance_item, parent, false);
                // Passes true so the check mark is visible, and the holder reads the attendance
                // status to choose its icon and tint.
                new AttendanceItemViewHolder(view, true)
                        .setStatusTextColor(getContext().getResources().getColor(R.color.text_on_foreground_primary));

                return view;
            }

            protected void bindRecipientListItemView(View view, BellenorResponse recipient) {
                // Always uses sensitive status text, so a paid amount appears only for responders
                // with a receipt. summarized is false, so the guardian-for line is always
                // requested.
                AttendanceItemViewHolder viewHolder = (AttendanceItemViewHolder) view.getTag();
                Bellenor bellenor = RegistrationPage.this.bellenor;
                String responderGid = recipient.getResponderGid();
                AttendanceStatus status = (bellenor != null) ? bellenor.getAttendanceStatus(responderGid) : null;
                String statusText = BellenorRecipientsDetailActivity.this.getDefaultStatusText(recipient, true);

                viewHolder.bind(imageLoader, recipient, statusText, status, false);
            }
        }

        public RegistrationPage(Context context, ImageLoader imageLoader) {
            // Passes 0 for the header, footer and empty-view layouts. Section headers take the
            // place of a page header.
            super(context, imageLoader, 0, 0, 0);
            setListAdapter(new AttendanceListAdapter(context, imageLoader));
        }

        @Override
        protected String getGroupGid() {
            return (bellenor != null) ? bellenor.getGroupGid() : null;
        }

        /**
         * Stores the bellenor first, because row binding and getGroupGid read it. There are two
         * layouts: a single sorted list when participants are hidden and the viewer is neither
         * host nor group admin, otherwise four titled sections.
         */
        public void update(Bellenor bellenor) {
            this.bellenor = bellenor;

            if (bellenor.isParticipantsHidden() && !bellenor.isHost() && !bellenor.isAdminOfGroup()) {
                List<BellenorResponse> responses = new ArrayList<>();
                int n = bellenor.getResponseCount();
                // A response count of 0 skips reading the responses, so the adapter is updated
                // with an empty list.
                if (n > 0) {
                    responses.addAll(bellenor.getResponses());
                    Collections.sort(responses, comparator);
                }
                AttendanceListAdapter activeListAdapter = (AttendanceListAdapter) getListAdapter();
                activeListAdapter.update(responses);
            } else {
                List<BellenorResponse> acceptedResponses = new ArrayList<>();
                List<BellenorResponse> waitingResponses = new ArrayList<>();
                List<BellenorResponse> unansweredResponses = new ArrayList<>();
                List<BellenorResponse> declinedResponses = new ArrayList<>();
                int n = bellenor.getResponseCount();
                if (n > 0) {
                    // A response with no type is treated as unanswered. Types outside the switch
                    // cases, such as NOANSWER, land in none of the four sections.
                    for (BellenorResponse response : bellenor.getResponses()) {
                        BellenorResponseType responseType = response.getType();
                        if (responseType == null) {
                            responseType = BellenorResponseType.UNANSWERED;
                        }
                        switch (responseType) {
                            case ACCEPTED_UNCONFIRMED:
                            case ACCEPTED_CONFIRMED:
                                acceptedResponses.add(response);
                                break;
                            case ACCEPTED_WAITING:
                                waitingResponses.add(response);
                                break;
                            case DECLINED:
                                declinedResponses.add(response);
                                break;
                            case UNANSWERED:
                                unansweredResponses.add(response);
                                break;
                        }
                    }
                }
                // Each section is sorted on its own with the page comparator, so ordering never
                // crosses section boundaries.
                Collections.sort(acceptedResponses, comparator);
                Collections.sort(waitingResponses, comparator);
                Collections.sort(unansweredResponses, comparator);
                Collections.sort(declinedResponses, comparator);
                AttendanceListAdapter attendanceListAdapter = (AttendanceListAdapter) getListAdapter();
                // Notification is turned off before clearing and refilling, and one
                // notifyDataSetChanged follows the four updateSection calls.
                attendanceListAdapter.setNotifyOnChange(false);
                attendanceListAdapter.clear();
                attendanceListAdapter.updateSection(SECTION_ACCEPTED, acceptedResponses);
                attendanceListAdapter.updateSection(SECTION_WAITING, waitingResponses);
                attendanceListAdapter.updateSection(SECTION_UNANSWERED, unansweredResponses);
                attendanceListAdapter.updateSection(SECTION_DECLINED, declinedResponses);
                attendanceListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * One tab of a bellenor that is not registered. It lists responses of a single type, or every
     * response when responseType is null (the "all" page). Its header can hold a host-only note, a
     * reminder button and a title, and the accepted page also has a footer note about unconfirmed
     * recipients.
     */
    class ResponsePage extends RecipientsBellenorTabPage<BellenorResponse> {

        /**
         * Header note shown to hosts when participants are hidden. updateHeaderView sets its
         * visibility.
         */
        private TextView headerNoteVisibleForHostsView;

        /**
         * Reminder button, present in every header but shown only on the unanswered page.
         * reminderNote is handed to its bind call.
         */
        private BellenorReminderButton headerReminderButton;
        private TextView reminderNote;
        private TextView headerTextView;

        private TextView emptyNoteVisibleForHostsView;

        /**
         * The response type this page filters on. null means the "all" page, which accepts every
         * response.
         */
        private BellenorResponseType responseType;

        /**
         * Chosen once in the constructor from responseType. getTargetRecipients applies it to
         * every rebuilt list.
         */
        private final Comparator<BellenorResponse> comparator;

        public ResponsePage(Context context, ImageLoader imageLoader, BellenorResponseType responseType) {
            // Only the ACCEPTED_CONFIRMED page gets a footer layout, and only typed pages get an
            // empty view. The "all" page has neither.
            super(context, imageLoader,
                    memberColorsLoader,
                    R.layout.recipients_bellenor_response_header,  // use layout @link #updateHeaderView
                    (responseType == BellenorResponseType.ACCEPTED_CONFIRMED) ?
                            R.layout.recipients_bellenor_response_footer : 0,   // use layout @link #updateFooterView
                    (responseType != null) ?
                            R.layout.recipients_bellenor_response_empty_view : 0);

            this.responseType = responseType;

            // Typed tabs sort with BellenorResponseComparator(true). The unanswered and "all" tabs
            // use the default ordering.
            if (responseType == BellenorResponseType.ACCEPTED_CONFIRMED
                    || responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED
                    || responseType == BellenorResponseType.ACCEPTED_WAITING
                    || responseType == BellenorResponseType.DECLINED) {
                comparator = new BellenorResponseComparator(true);
            } else {
                comparator = new BellenorResponseComparator();
            }

            // The header views must be looked up before updateHeaderView writes to them, so
            // initHeaderView comes first.
            initHeaderView();
            updateHeaderView(0);
            initFooterView();

            // ACCEPTED_UNCONFIRMED and NOANSWER pages keep the empty view unfilled. TabsAdapter
            // never builds either one.
            if (responseType != null) {
                switch (responseType) {
                    case ACCEPTED_CONFIRMED:
                        // Reads the activity's bellenor rather than getBellenor(), because the page has
                        // not been updated yet during construction. initBellenor assigns it before
                        // creating the adapter.
                        Bellenor bellenor = BellenorRecipientsDetailActivity.this.bellenor;
                        if (bellenor.isAvailabilityRequest()) {
                            initEmptyView(R.drawable.icon_accepted_empty_state,
                                    R.string.recipients_list_available_empty_description);
                        } else {
                            initEmptyView(R.drawable.icon_accepted_empty_state,
                                    R.string.recipients_list_accepted_empty_description);
                        }
                        break;
                    case UNANSWERED:
                        initEmptyView(R.drawable.icon_not_answered_empty_state, R.string.recipients_list_unanswered_empty_description);
                        break;
                    case ACCEPTED_WAITING:
                        // An icon id of 0 makes initEmptyView hide the image, so the waiting page
                        // shows text only.
                        initEmptyView(0, R.string.recipients_list_waiting_empty_description);
                        break;
                    case DECLINED:
                        // The declined text switches to the "unavailable" wording when the
                        // bellenor is an availability request, in the same way as the accepted
                        // page above.
                        Bellenor bellenorA = BellenorRecipientsDetailActivity.this.bellenor;
                        int stringRes = R.string.recipients_list_declined_empty_description;
                        if (bellenorA.isAvailabilityRequest())
                            stringRes = R.string.recipients_list_unavailable_empty_description;
                        initEmptyView(R.drawable.icon_declined_empty_state, stringRes);
                        break;
                    case ACCEPTED_UNCONFIRMED:
                    case NOANSWER:
                    default:
                        break;
                }
            }
        }

        /**
         * Also captures the host-only note inside the empty view, which updateEmptyView toggles
         * later. As with the attendance page, an icon id of 0 or less hides the image.
         */
        private void initEmptyView(int iconId, int labelId) {
            View view = getEmptyView();
            emptyNoteVisibleForHostsView = (TextView) view.findViewById(R.id.note_only_visible_for_hosts);
            ImageView imageView = (ImageView) view.findViewById(R.id.icon);
            TextView textView = (TextView) view.findViewById(R.id.text);
            if (iconId > 0) {
                imageView.setImageResource(iconId);
            } else {
                imageView.setVisibility(View.GONE);
            }
            textView.setText(labelId);
        }

        /**
         * getFooterView is non-null only for the page built with a footer layout. The footer text
         * is fixed and starts hidden.
         */
        private void initFooterView() {
            View view = getFooterView();
            if (view != null) {
                TextView textView = (TextView) view.findViewById(R.id.footer_text);
                textView.setText(R.string.bellenor_unconfirmed_recipients_note);
                view.setVisibility(View.GONE);
            }
        }

        /**
         * Looks up all four header views once. Only the unanswered page wires the reminder click,
         * and that click uses getBellenor() at click time, so it sends for the most recent
         * bellenor.
         */
        private void initHeaderView() {
            headerNoteVisibleForHostsView = (TextView) getHeaderView().findViewById(R.id.note_only_visible_for_hosts);
            headerReminderButton = (BellenorReminderButton) getHeaderView().findViewById(R.id.button_reminder);
            reminderNote = (TextView) getHeaderView().findViewById(R.id.reminder_note);
            headerTextView = (TextView) getHeaderView().findViewById(R.id.header_text);

            if (responseType == BellenorResponseType.UNANSWERED) {
                headerReminderButton.setOnClickListener(v -> {
                    new BellenorSendReminderAction(getContext(), getBellenor()).execute();
                });
            }
        }

        @Override
        protected List<CustomMemberFieldDef> getCustomMemberFields() {
            return customFields;
        }

        @Override
        protected Map<String, PaymentReceipt> getPaymentReceiptMap() {
            return paymentReceiptMap;
        }

        @Override
        protected ArrayList<BellenorResponse> getTargetRecipients(Bellenor bellenor) {
            ArrayList<BellenorResponse> list = new ArrayList<>();
            if (bellenor != null && bellenor.getResponses() != null) {
                for (BellenorResponse response : bellenor.getResponses()) {
                    BellenorResponseType responseType = response.getType();
                    if (responseType == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
                        responseType = BellenorResponseType.ACCEPTED_CONFIRMED;
                    }
                    if (this.responseType != null) {
                        if (responseType == this.responseType) {
                            list.add(response);
                        }
                    } else {
                        list.add(response);
                    }
                }
            }
            Collections.sort(list, comparator);
            return list;
        }

        @Override
        protected void updateEmptyView(Bellenor bellenor) {
            boolean bMultiple = (bellenor != null) && isMultipleTabs(bellenor);
            // The host-only note appears when tabs are shown to this viewer, participants are
            // hidden and the bellenor is not registered.
            if (this.responseType != null && bMultiple && bellenor.isParticipantsHidden() && !bellenor.isRegistered()) {
                emptyNoteVisibleForHostsView.setVisibility(View.VISIBLE);
            } else {
                emptyNoteVisibleForHostsView.setVisibility(View.GONE);
            }
        }

        @Override
        protected boolean updateHeaderView(int nActive) {
            boolean result = super.updateHeaderView(nActive);
            int nVisibleStage = 0;
            Bellenor bellenor = getBellenor();
            boolean bMultiple = (bellenor != null) && isMultipleTabs(bellenor);
            // For a bellenor that is not invited, the title shows an invited count instead of a
            // response-type label.
            boolean bNotInvited = (bellenor != null) && !bellenor.isInvited();
            if (this.responseType != null && bMultiple && bellenor.isParticipantsHidden() && !bellenor.isRegistered()) {
                headerNoteVisibleForHostsView.setVisibility(View.VISIBLE);
                nVisibleStage++;
            } else {
                headerNoteVisibleForHostsView.setVisibility(View.GONE);
            }
            if (this.responseType == BellenorResponseType.UNANSWERED) {
                // The button is shown only when bind reports there is something to remind about
                // and the bellenor is not cancelled.
                if ((bellenor != null) && !bellenor.isCancelled() && headerReminderButton.bind(bellenor, reminderNote)) {
                    headerReminderButton.setVisibility(View.VISIBLE);
                    nVisibleStage++;

                } else {
                    headerReminderButton.setVisibility(View.GONE);
                }
            } else {
                headerReminderButton.setVisibility(View.GONE);
            }

            // The title is hidden only for a single-tab, invited bellenor.
            if (!bMultiple && !bNotInvited) {
                headerTextView.setVisibility(View.GONE);
            } else {
                CharSequence title;
                if (bNotInvited) {
                    // The invited count uses a plural resource with nActive both as the quantity
                    // and as the format argument. For example, 4 picks the plural form for 4 and
                    // inserts 4.
                    title = getResources().getQuantityString(R.plurals.event_x_people_invited_scheduled, nActive, nActive);
                } else {
                    String resource;
                    // The "all" page has no responseType, so it is mapped to NOANSWER and gets the
                    // "all" label. Confirmed and unconfirmed share the attending label.
                    BellenorResponseType responseType = (this.responseType != null) ?
                            this.responseType : BellenorResponseType.NOANSWER;
                    switch (responseType) {
                        case ACCEPTED_CONFIRMED:
                        case ACCEPTED_UNCONFIRMED:
                            resource = getString(R.string.event_attending);
                            break;
                        case UNANSWERED:
                            resource = getString(R.string.event_not_answered);
                            break;
                        case ACCEPTED_WAITING:
                            resource = getString(R.string.event_waiting_list);
                            break;
                        case DECLINED:
                            resource = getString(R.string.event_declined);
                            break;
                        case NOANSWER:
                        default:
                            resource = getString(R.string.event_all);
                    }
                    title = resource + " (" + nActive + ")";
                }
                headerTextView.setText(title);
                headerTextView.setVisibility(View.VISIBLE);
                nVisibleStage++;
            }

            return result || (nVisibleStage > 0);
        }

        @Override
        protected boolean updateFooterView(int nActive) {
            super.updateFooterView(nActive);
            Bellenor bellenor = getBellenor();
            return bellenor != null && bellenor.getAcceptedUnconfirmedCount() > 0;
        }

        @Override
        protected String getRecipientDetail(BellenorResponse recipient,
                                            MemberDetailsSpinner.SelectType selectType,
                                            CustomMemberFieldDef customMemberFieldDef) {
            return BellenorRecipientsDetailActivity.this.getRecipientDetail(recipient, selectType, customMemberFieldDef);
        }

        @Override
        protected String getItemStatusText(BellenorResponse recipient) {
            String statusText = super.getItemStatusText(recipient);
            if (statusText != null) {
                return statusText;
            }
            if (this.responseType == null) {
                return null;
            }
            switch (this.responseType) {
                case ACCEPTED_CONFIRMED:
                    if (recipient.getType() == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
                        statusText = getResources().getString(R.string.bellenor_unconfirmed_recipient_status_text);
                    } else {
                        statusText = BellenorRecipientsDetailActivity.this.getPaidText(recipient, false);
                    }
                    break;
                case UNANSWERED:
                    statusText = BellenorRecipientsDetailActivity.this.getPaidText(recipient, true);
                    String profileGid = recipient.getResponderProfileGid();
                    if (seenSet.contains(recipient.getResponderGid()) ||
                            (profileGid != null && seenSet.contains(profileGid))) {
                        String text = getResources().getString(R.string.general_seen);
                        if (TextUtils.isEmpty(statusText)) {
                            statusText = text;
                        } else {
                            statusText += "\n" + text;
                        }
                    }
                    break;
                case DECLINED:
                    statusText = BellenorRecipientsDetailActivity.this.getPaidText(recipient, true);
                    String message = getDeclineMessage(recipient);
                    if (TextUtils.isEmpty(statusText)) {
                        statusText = message;
                    } else if (!TextUtils.isEmpty(message)) {
                        statusText += "\n" + message;
                    }
                    break;
            }
            return statusText;
        }

        private String getDeclineMessage(BellenorResponse recipient) {
            // A decline message is shown only to the owner or a group admin. When it was written
            // by a profile other than the responder's, it is prefixed with that profile's display
            // name, as in "<name>: <message>".
            String message = null;
            if (!TextUtils.isEmpty(recipient.getMessage())
                    && BellenorRecipientsDetailActivity.this.bellenor != null
                    && (BellenorRecipientsDetailActivity.this.bellenor.isOwner()
                    || BellenorRecipientsDetailActivity.this.bellenor.isAdminOfGroup())) {

                Profile messageProfile = null;
                String messageProfileGid = recipient.getMessageProfileGid();
                if (!TextUtils.isEmpty(messageProfileGid) &&
                        !messageProfileGid.equals(recipient.getResponderProfileGid())) {
                    messageProfile = recipient.getMessageProfile();
                }
                message = recipient.getMessage();
                if (messageProfile != null) {
                    message = messageProfile.getDisplayName() + ": " + message;
                }
            }
            return message;
        }

        @Override
        protected void postBindRecipientListItemView(View itemView, BellenorResponse recipient) {
            if (itemView instanceof PersonItemView) {
                BellenorProfileRecipient profileRecipient = null;
                ResponderType responderType = recipient.getResponderType();
                if (responderType == ResponderType.GUARDIAN && recipient instanceof BellenorProfileResponse) {
                    profileRecipient = ((BellenorProfileResponse) recipient).getProfileRecipient();
                }
                BellenorRecipientsDetailActivity.this.bindGuardianInfo((PersonItemView) itemView, profileRecipient);
            }
        }
    }

    /**
     * Row holder shared by the attendance and registration pages. The success and error tint
     * colours are resolved once per holder, not on every bind.
     */
    class AttendanceItemViewHolder
            extends RegisteredAttendanceItemViewHolder {

        private final int attendTintColor, absentTintColor;

        AttendanceItemViewHolder(View itemView, boolean bChecked) {
            super(itemView);

            checked.setVisibility(bChecked ? View.VISIBLE : View.GONE);

            Context context = itemView.getContext();
            attendTintColor = ContextCompat.getColor(context, R.color.md_theme_extended_success);
            absentTintColor = ContextCompat.getColor(context, R.color.md_theme_error);
        }

        private boolean hasPermissionToViewStatus(Bellenor bellenor) {
            // Only the owner may see late or valid-absence labels; being group admin is not enough
            // here.
            return bellenor != null && bellenor.isOwner();
        }

        void bind(ImageLoader imageLoader, IProfile profile,
                  String statusText,
                  AttendanceStatus attendanceStatus, boolean summarized) {
            imageLoader.displayProfileImage(avatar, profile.getPhotoUri());
            setContactMethod(profile.getContactMethod(), profile.isPending());
            name.setText(profile.getDisplayName());
            if (TextUtils.isEmpty(statusText)) {
                note.setVisibility(View.GONE);
            } else {
                note.setVisibility(View.VISIBLE);
                note.setText(statusText);
            }

            // The absent background is only a default: when no label is chosen, the status view is
            // hidden and the background is never applied.
            int labelId = 0;
            int background = R.drawable.register_attendance_absent;
            // Late and valid-absence labels are shown only to the bellenor owner. The background is
            // used only when a label is set.
            if (hasPermissionToViewStatus(BellenorRecipientsDetailActivity.this.bellenor)) {
                if (attendanceStatus == AttendanceStatus.LATE) {
                    labelId = R.string.event_attendance_status_late;
                    background = R.drawable.register_attendance_late;

                } else if (attendanceStatus == AttendanceStatus.VALID_ABSENCE) {
                    labelId = R.string.event_attendance_status_valid_absence;
                    background = R.drawable.register_attendance_valid_absence;
                }
            }
            if (labelId > 0) {
                status.setVisibility(View.VISIBLE);
                status.setBackgroundResource(background);
                setStatusText(labelId);
            } else {
                status.setVisibility(View.GONE);
            }

            // The check icon is set only when the constructor made it visible, which means only
            // for registration rows. Attended rows get the success tint and others the error tint.
            if (checked.getVisibility() == View.VISIBLE) {
                if (attendanceStatus.isAttended()) {
                    checked.setImageResource(R.drawable.baseline_check_circle_black_24);
                    checked.setTintColor(attendTintColor);
                } else {
                    checked.setImageResource(R.drawable.baseline_cancel_black_24);
                    checked.setTintColor(absentTintColor);
                }
            }

            // Passing null instead of the profile when summarized suppresses the guardian-for
            // line.
            bindGuardianFor(BellenorRecipientsDetailActivity.this.guardianForLoader,
                    BellenorRecipientsDetailActivity.this.bellenorGid,
                    summarized ? null : profile);

            // A guardian-name key is built only for a guardian recipient with no linked profile
            // and no real name but with a phone number or email. Otherwise null goes to
            // bindGuardianName.
            BellenorProfileKey key = null;
            if (profile instanceof BellenorProfileResponse) {
                BellenorProfileResponse response = (BellenorProfileResponse) profile;
                if (response.getResponderType() == ResponderType.GUARDIAN) {
                    BellenorProfileRecipient recipient = response.getProfileRecipient();
                    if (recipient != null && recipient.getProfile() == null
                            && TextUtils.isEmpty(recipient.getRealName())
                            && (!TextUtils.isEmpty(recipient.getPhoneNumber())
                            || !TextUtils.isEmpty(recipient.getEmail()))) {

                        key = new BellenorProfileKey();
                        key.setBellenorGid(BellenorRecipientsDetailActivity.this.bellenorGid);
                        key.setPhoneNumber(recipient.getPhoneNumber());
                        key.setEmail(recipient.getEmail());
                    }
                }
            }
            bindGuardianName(BellenorRecipientsDetailActivity.this.guardianNameLoader, key);
        }
    }

    /**
     * Pages are built once and reused. setBellenor only changes which of them are in pageViews and
     * in what order, and the adapter also relays member-detail spinner choices between pages.
     */
    class TabsAdapter extends PagerAdapter
            implements RecipientsBellenorTabPage.MemberDetailsSpinnerListener {

        private final Context context;
        private final ImageLoader imageLoader;

        /**
         * The tabs shown now, in tab-bar order. Positions in the ViewPager and the tab bar both
         * index into this list.
         */
        private ArrayList<RecipientsTabPage> pageViews = new ArrayList<>();

        private Mode mode;

        private AttendancePage attendedPage, absentPage;

        private RegistrationPage registrationPage;

        private ResponsePage acceptedPage, unansweredPage, waitingPage, declinedPage;
        private ResponsePage allPage;

        /**
         * Creates all eight pages up front. Each page except the registration page reports spinner
         * selections back to this adapter.
         */
        public TabsAdapter(Context context, ImageLoader imageLoader) {
            this.context = context;
            this.imageLoader = imageLoader;
            attendedPage = new AttendancePage(context, imageLoader, true);
            absentPage = new AttendancePage(context, imageLoader, false);
            registrationPage = new RegistrationPage(context, imageLoader);

            attendedPage.setMemberDetailsSpinnerListener(this);
            absentPage.setMemberDetailsSpinnerListener(this);

            acceptedPage = new ResponsePage(context, imageLoader, BellenorResponseType.ACCEPTED_CONFIRMED);
            unansweredPage = new ResponsePage(context, imageLoader, BellenorResponseType.UNANSWERED);
            waitingPage = new ResponsePage(context, imageLoader, BellenorResponseType.ACCEPTED_WAITING);
            declinedPage = new ResponsePage(context, imageLoader, BellenorResponseType.DECLINED);
            allPage = new ResponsePage(context, imageLoader, null);

            acceptedPage.setMemberDetailsSpinnerListener(this);
            unansweredPage.setMemberDetailsSpinnerListener(this);
            waitingPage.setMemberDetailsSpinnerListener(this);
            declinedPage.setMemberDetailsSpinnerListener(this);
            allPage.setMemberDetailsSpinnerListener(this);
        }

        @Override
        public int getCount() {
            return pageViews.size();
        }

        // Mode.UNSCHEDULED
        // Mode.ATTENDING
        // Mode.REGISTERED
        public Mode setBellenor(Bellenor bellenor) {
            // Rebuilds the page list from scratch on every bellenor emission, so a tab can appear
            // or vanish when limits or settings change.
            pageViews.clear();

            if (isMultipleTabs(bellenor)) {
                if (bellenor.isRegistered()) {
                    mode = Mode.REGISTERED;
                    pageViews.add(attendedPage);
                    pageViews.add(absentPage);
                    pageViews.add(registrationPage);

                } else {
                    mode = Mode.ATTENDING;
                    pageViews.add(acceptedPage);
                    // The waiting tab needs a join limit, and the unanswered tab needs manual
                    // acceptance. For example, a limit of 10 with autoAccept off gives five tabs:
                    // accepted, waiting, unanswered, declined, all. No limit with autoAccept on
                    // gives three: accepted, declined, all.
                    if (bellenor.getMaxJoinCount() > 0) {
                        pageViews.add(waitingPage);
                    }
                    if (!bellenor.isAutoAccept()) {
                        pageViews.add(unansweredPage);
                    }
                    pageViews.add(declinedPage);
                    pageViews.add(allPage);
                }
            } else {
                mode = Mode.UNSCHEDULED;
                pageViews.add(allPage);
            }
            // RegistrationPage is not a RecipientsBellenorTabPage, so it has its own update path.
            // Pages outside pageViews keep their old data.
            for (RecipientsTabPage page : pageViews) {
                if (page instanceof RecipientsBellenorTabPage) {
                    ((RecipientsBellenorTabPage) page).update(bellenor);
                } else if (page instanceof RegistrationPage) {
                    ((RegistrationPage) page).update(bellenor);
                }
            }
            // Makes the ViewPager re-query getCount and getItemPosition, so pages dropped from
            // pageViews are removed.
            notifyDataSetChanged();
            return mode;
        }

        public Mode getMode() {
            return mode;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = pageViews.get(position);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            for (int position = 0; position < pageViews.size(); position++) {
                Object item = pageViews.get(position);
                if (object == item) {
                    return position;
                }
            }
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        public RecipientsTabPage getPage(int position) {
            // Throws for a position outside the current tab count, like List.get.
            return pageViews.get(position);
        }

        @Override
        public void onSpinnerItemSelected(RecipientsBellenorTabPage sender,
                                          MemberDetailsSpinner.SelectType selectType,
                                          CustomMemberFieldDef customMemberFieldDef) {

            showingMemberFields = (selectType != null &&
                    selectType != MemberDetailsSpinner.SelectType.NONE);

            for (RecipientsTabPage page : pageViews) {
                if (page != sender && page instanceof RecipientsBellenorTabPage) {
                    ((RecipientsBellenorTabPage) page).setMemberDetailsSpinner(selectType, customMemberFieldDef);
                }
            }
        }
    }

    /**
     * Tab layout chosen by setBellenor: UNSCHEDULED shows only the "all" page with the tab bar
     * hidden, ATTENDING shows response-type tabs, and REGISTERED shows attended, absent and
     * registration tabs.
     */
    enum Mode {
        UNSCHEDULED,
        ATTENDING,
        REGISTERED
    }

    /**
     * Fetches currency definitions by code. onCurrencyLoaded stores the results in currencyMap.
     */
    private final CurrencyCache currencyCache = new CurrencyCache();
    /**
     * Responder or profile gids reported as having seen the bellenor. Only the unanswered page
     * reads them. updateBellenor clears the set for viewers or bellenors outside the seen-tracking
     * rule.
     */
    private final HashSet<String> seenSet = new HashSet<>();
    /**
     * Receipts keyed both by behalf-of member gid and by behalf-of profile gid, so
     * getPaymentReceipt can look up either kind of response.
     */
    private final HashMap<String, PaymentReceipt> paymentReceiptMap = new HashMap<>();
    /**
     * Currencies already loaded, by code. A missing entry makes getPaidStatus start a load.
     */
    private final HashMap<String, Currency> currencyMap = new HashMap<>();

    private final String language = SysUtils.getLanguage();
    /**
     * Guardian loaders shared by all pages through the row binders. onEvent expires the
     * guardian-for and member-colour caches when profiles or the group change.
     */
    private final Loader<BellenorProfileKey, String> guardianForLoader =
            SharedLoaders.createBellenorGuardianForLoader();
    private final Loader<BellenorProfileKey, String> guardianNameLoader =
            SharedLoaders.createBellenorGuardianNameLoader();
    private final Loader<String, List<Integer>> memberColorsLoader =
            SharedLoaders.createMemberColorsLoader();

    /**
     * parentAR is the bellenor named by getAvailabilityRequestId, once its observer in
     * updateBellenor has delivered it. Until then it stays null.
     */
    private Bellenor parentAR, bellenor;
    private BellenorViewModel parentARViewModel;

    private String bellenorGid;
    private RecipientsBellenorTabBar mTabBar;
    private ViewPager mViewPager;
    private TabsAdapter mTabsAdapter;

    private MemberFieldsDefViewModel memberFieldsViewModel;
    private BellenorPaymentReceiptsViewModel receiptsViewModel;

    /**
     * True only while loadCurrency is inside currencyCache.load(...).into(...). onCurrencyLoaded
     * uses it to tell an immediate result from a later one.
     */
    private boolean loadingCurrency;
    /**
     * Set from spinner choices. It suppresses guardian-for lines in attendance rows and in
     * bindGuardianInfo.
     */
    private boolean showingMemberFields;

    /**
     * Both come from the group's member-field definition and stay null until it loads. An absent
     * or empty addressFormat makes address details read as not set.
     */
    private List<Address.Component> addressFormat;
    private List<CustomMemberFieldDef> customFields;

    /**
     * Opens the screen on its default tab. The overloads below add either a response type or an
     * attended flag, never both.
     */
    public static void launch(Context context, String bellenorGid) {
        launch(context, bellenorGid, null, null);
    }

    public static void launch(Context context, String bellenorGid, BellenorResponseType type) {
        launch(context, bellenorGid, type, null);
    }

    public static void launch(Context context, String bellenorGid, boolean attended) {
        launch(context, bellenorGid, null, attended);
    }

    private static void launch(Context context, String bellenorGid,
                               BellenorResponseType type, Boolean attended) {
        Intent intent = new Intent(context, BellenorRecipientsDetailActivity.class);
        intent.putExtra("bellenor_gid", bellenorGid);
        if (type != null) {
            // Stored by enum name and read back with valueOf in initBellenor, so renaming a constant
            // breaks intents already sent.
            intent.putExtra(EXTRA_RESPONSE_TYPE, type.name());
        }
        if (attended != null) {
            intent.putExtra(EXTRA_ATTENDED, attended.booleanValue());
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without a bellenor gid there is nothing to observe, so the activity closes before any
        // layout is set.
        bellenorGid = getIntent().getStringExtra("bellenor_gid");
        if (TextUtils.isEmpty(bellenorGid)) {
            finish();
            return;
        }

        setContentView(R.layout.activity_bellenor_recipients_detail);
        initializeBaseViews(true);

        BellenorViewModel viewModel = new ViewModelProvider(this).get(BellenorViewModel.class);
        viewModel.getBellenorLiveData(bellenorGid)
                .observeData(this, bellenor -> {
                    // The first live emission builds the views. Later ones only refresh them. A
                    // missing or deleted bellenor closes the screen.
                    if (bellenor == null || bellenor.isDeleted()) {
                        finish();

                    } else if (this.bellenor == null) {
                        initBellenor(bellenor);

                    } else {
                        updateBellenor(bellenor);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_bellenor_recipients_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        MenuItem item = menu.findItem(R.id.invite);
        if (item != null) {
            // Inviting requires an owner and a bellenor that is not cancelled.
            item.setVisible(bellenor != null && !bellenor.isCancelled() && bellenor.isOwner());
        }

        item = menu.findItem(R.id.share);
        if (item != null) {
            // Share, which runs the export, needs an owner, a bellenor that is invited or
            // auto-accepting, and one that is not an availability request.
            item.setVisible(bellenor != null && bellenor.isOwner() &&
                    (bellenor.isInvited() || bellenor.isAutoAccept()) && !bellenor.isAvailabilityRequest());
        }

        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The three view references are cleared so later callbacks skip refreshing. updateBellenor
        // checks mTabBar, and onCurrencyLoaded checks mTabsAdapter.
        super.onDestroy();

        // The listener is added only in initBellenor but removed unconditionally here.
        EventCenter.getInstance().removeEventListener(this);

        mTabBar = null;
        mViewPager = null;
        mTabsAdapter = null;
    }

    @Override
    public void onEvent(Event event) {
        // Profile changes expire only the guardian-for cache. Group changes for this bellenor's
        // group also expire member colours. Other event types are ignored.
        switch (event.type()) {
            case COMPAT_EVENT:
                Object o = ((CompatEvent) event).getWrapped();
                if (o instanceof ProfilesChangedEvent) {
                    guardianForLoader.expireMemoryCache();
                }
                break;

            case BELLENOR_CHANGED:
                BaseSingleBellenorEvent bellenorEvent = ((BellenorChangedEvent) event);
                if (bellenor != null && TextUtils.equals(bellenor.getGid(), bellenorEvent.bellenorGid)) {
                    // Re-checked on each change of this bellenor, so receipts start loading once the
                    // viewer becomes host or admin. loadPaymentReceipts subscribes only once.
                    loadPaymentReceipts();
                }
                break;

            case GROUP_CHANGED:
                SingleGroupEvent groupEvent = ((GroupChangedEvent) event);
                if (bellenor != null && TextUtils.equals(bellenor.getGroupGid(), groupEvent.groupGid)) {
                    guardianForLoader.expireMemoryCache();
                    memberColorsLoader.expireMemoryCache();
                }
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.invite) {
            // parentAR may still be null when its observer has not delivered yet, or when the
            // bellenor has no parent request.
            InviteBellenorPopupMenu.testToShow(this, bellenor, parentAR, findViewById(R.id.invite));
            return true;

        } else if (id == R.id.share) {
            eShareExcel();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    private void bindGuardianInfo(PersonItemView view,
                                  BellenorProfileRecipient bellenorProfileRecipient) {
        BellenorProfileKey guardianFrom = null;
        BellenorProfileKey guardianName = null;
        if (bellenorProfileRecipient != null) {
            if (!showingMemberFields) {
                guardianFrom = new BellenorProfileKey();
                guardianFrom.setBellenorGid(bellenorGid);
                guardianFrom.setProfileGid(bellenorProfileRecipient.getProfileGid());
                guardianFrom.setPhoneNumber(bellenorProfileRecipient.getPhoneNumber());
                guardianFrom.setEmail(bellenorProfileRecipient.getEmail());
            }
            if (bellenorProfileRecipient.isGuardian() &&
                    bellenorProfileRecipient.getProfile() == null &&
                    TextUtils.isEmpty(bellenorProfileRecipient.getRealName()) &&
                    (!TextUtils.isEmpty(bellenorProfileRecipient.getPhoneNumber()) ||
                            !TextUtils.isEmpty(bellenorProfileRecipient.getEmail()))) {

                guardianName = new BellenorProfileKey();
                guardianName.setBellenorGid(bellenorGid);
                guardianName.setPhoneNumber(bellenorProfileRecipient.getPhoneNumber());
                guardianName.setEmail(bellenorProfileRecipient.getEmail());
            }
        }

        view.bindGuardianFor(guardianForLoader, guardianFrom, true);
        view.bindName(guardianNameLoader, guardianName);
    }

    private void eShareExcel() {
        // Export needs a loaded bellenor with a gid.
        String bellenorGid = (bellenor != null) ? bellenor.getGid() : null;
        if (TextUtils.isEmpty(bellenorGid)) {
            return;
        }

        ExportBellenorAction exportBellenorAction = new ExportBellenorAction(this, this, bellenor);
        exportBellenorAction.execute();
    }

    private String getDefaultStatusText(BellenorResponse response, boolean sensitive) {
        // Joins the paid text and the type-specific text with a newline. For example, paid text
        // plus a decline message gives "<paid>\n<message>". An unconfirmed acceptance gives the
        // unconfirmed label. When the paid text is empty, only the type text is returned, which
        // can be null.
        String paidText = getPaidText(response, sensitive);
        String statusText = null;
        if (response.getType() == BellenorResponseType.DECLINED) {
            statusText = response.getMessage();
        } else if (response.getType() == BellenorResponseType.ACCEPTED_UNCONFIRMED) {
            statusText = getResources().getString(R.string.bellenor_unconfirmed_recipient_status_text);
        }
        if (TextUtils.isEmpty(paidText)) {
            paidText = statusText;
        } else if (!TextUtils.isEmpty(statusText)) {
            paidText = paidText + "\n" + statusText;
        }
        return paidText;
    }

    private String getPaidStatus(String paymentCurrency, long total) {
        // An empty currency code gives null. An unknown code starts loadCurrency and checks the
        // map again straight away, so an immediate load result is used in this same call;
        // otherwise the text stays null until a later refresh.
        String paidText = null;
        if (!TextUtils.isEmpty(paymentCurrency)) {
            Currency currency = currencyMap.get(paymentCurrency);
            if (currency == null) {
                loadCurrency(paymentCurrency);
                currency = currencyMap.get(paymentCurrency);
            }
            if (currency != null) {
                // Converts the stored total with toPresent before formatting, then puts the
                // formatted amount into the paid-amount string.
                String paid = currency.simpleFormat(currency.toPresent(total));
                paidText = getResources().getString(R.string.payment_paid_how_much, paid);
            }
        }
        return paidText;
    }

    /**
     * With sensitive set, text appears only for responders that have a receipt. Without it,
     * responders with no receipt show a paid amount of 0 in the bellenor's payment currency. Nothing
     * appears unless the viewer is host or group admin.
     */
    private String getPaidText(BellenorResponse response, boolean sensitive) {
        String paidText = null;
        if (isPaymentVisible(bellenor)) {
            // A null receipt with sensitive true yields no text at all.
            PaymentReceipt receipt = getPaymentReceipt(response);
            if (receipt != null || !sensitive) {
                // Example: no receipt, sensitive false and bellenor currency set: total is 0 and the
                // text reads as paid zero in that currency.
                long total = (receipt != null) ? receipt.getTotal() : 0;
                String paymentCurrency = (receipt != null) ? receipt.getCurrency()
                        : bellenor.getPaymentCurrency();
                paidText = getPaidStatus(paymentCurrency, total);
            }
        }
        return paidText;
    }

    private PaymentReceipt getPaymentReceipt(BellenorResponse response) {
        // Member responses look up by responder gid and profile responses by their recipient's
        // profile gid. Any other response type, or a profile response without a profile gid, has
        // no receipt.
        PaymentReceipt receipt = null;
        if (response instanceof BellenorMemberResponse) {
            receipt = paymentReceiptMap.get(response.getResponderGid());

        } else if (response instanceof BellenorProfileResponse) {
            BellenorProfileRecipient recipient =
                    ((BellenorProfileResponse) response).getProfileRecipient();
            if (recipient != null && !TextUtils.isEmpty(recipient.getProfileGid())) {
                receipt = paymentReceiptMap.get(recipient.getProfileGid());
            }
        }
        return receipt;
    }

    private String getRecipientDetail(IProfile recipient,
                                      MemberDetailsSpinner.SelectType selectType,
                                      CustomMemberFieldDef customMemberFieldDef) {
        Membership membership = null;
        if (recipient instanceof Membership) {
            membership = (Membership) recipient;

        } else if (recipient instanceof IMembershipOwner) {
            membership = ((IMembershipOwner) recipient).getMembership();
        }
        String label = null, text = null;
        // NONE and any unlisted choice leave label and text null, giving an empty label with the
        // not-set text.
        switch (selectType) {
            case BIRTH_DATE:
                label = getString(R.string.general_birth_date);
                if (membership != null) {
                    DateOfBirth spec = new DateOfBirth(membership.getDateOfBirth());
                    text = spec.format();
                }
                break;

            case ADDRESS:
                label = getString(R.string.general_address);
                if (membership != null && addressFormat != null && !addressFormat.isEmpty()) {
                    Address address = membership.getAddress();
                    if (address != null) {
                        text = address.format(addressFormat);
                    }
                }
                break;

            case CUSTOM_FIELD:
                if (customMemberFieldDef != null) {
                    label = customMemberFieldDef.getName();
                    if (membership != null) {
                        CustomMemberFields customMemberFields = membership.getFields();
                        if (customMemberFields != null) {
                            text = customMemberFields.getFieldDisplayValue(customMemberFieldDef.getId(), customMemberFieldDef.getType());
                        }
                    }
                }
                break;
        }
        if (TextUtils.isEmpty(text)) {
            text = getString(R.string.group_member_field_not_set);
        }
        return getString(R.string.event_recipients_extra_information, StringUtils.notNull(label), text);
    }

    private void initBellenor(Bellenor bellenor) {
        // Stored before any view work, because ResponsePage constructors inside the new
        // TabsAdapter read this.bellenor for their empty-view text.
        this.bellenor = bellenor;

        View loadingView = findViewById(R.id.progress_loading);
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }

        mTabBar = findViewById(R.id.tab_bar);
        mViewPager = findViewById(R.id.viewpager);

        // Building the adapter constructs all eight pages, so it must follow the bellenor
        // assignment above.
        mTabsAdapter = new TabsAdapter(this, ImageLoader.from(this));
        mViewPager.setAdapter(mTabsAdapter);

        mTabBar.setIsFromAvailabilityRequest(bellenor.isAvailabilityRequest());
        // Tab-bar clicks jump without animation. onPageSelected keeps the tab bar in step when the
        // user swipes instead.
        mTabBar.setOnTabSelectedListener((type, position) ->
                mViewPager.setCurrentItem(position, false));

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int i) {
                mTabBar.selectTab(i, false);

                RecipientsTabPage page = mTabsAdapter.getPage(i);
                if (page != null) {
                    page.getListAdapter().notifyDataSetInvalidated();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });

        // Requires mTabBar and mTabsAdapter from the lines above. updateBellenor does nothing while
        // mTabBar is null.
        updateBellenor(bellenor);

        ViewModelProvider provider = new ViewModelProvider(this);

        String groupGid = bellenor.getGroupGid();
        // The member-field observer is registered once per activity, and only when the bellenor
        // has a group.
        if (!TextUtils.isEmpty(groupGid) && memberFieldsViewModel == null) {
            memberFieldsViewModel = provider.get(MemberFieldsDefViewModel.class);
            memberFieldsViewModel.getLiveData(groupGid).observe(this,
                    this::updateMemberFieldsDef);
        }

        BellenorSeenDetailViewModel seenDetailViewModel = provider.get(BellenorSeenDetailViewModel.class);
        // Seen details are observed for this bellenor's gid and arrive through
        // onSeenDetailUpdated.
        seenDetailViewModel.getLiveData(bellenor.getGid()).observeData(this,
                this::onSeenDetailUpdated);

        Mode mode = mTabsAdapter.getMode();
        // Stays -1 in UNSCHEDULED mode, so no tab is selected there.
        int position = -1;
        if (mode == Mode.ATTENDING) {
            RecipientsBellenorTabBar.TabType tabType = RecipientsBellenorTabBar.TabType.ALL;
            if (getIntent().hasExtra(EXTRA_RESPONSE_TYPE)) {
                String extra = getIntent().getStringExtra(EXTRA_RESPONSE_TYPE);
                // valueOf throws IllegalArgumentException for a name that is not a constant. A
                // null extra counts as NOANSWER, which keeps the ALL tab.
                BellenorResponseType responseType = (extra != null) ? BellenorResponseType.valueOf(extra)
                        : BellenorResponseType.NOANSWER;
                switch (responseType) {
                    case ACCEPTED_CONFIRMED:
                    case ACCEPTED_UNCONFIRMED:
                        tabType = RecipientsBellenorTabBar.TabType.ACCEPTED;
                        break;
                    case UNANSWERED:
                        tabType = RecipientsBellenorTabBar.TabType.UNANSWERED;
                        break;
                    case ACCEPTED_WAITING:
                        tabType = RecipientsBellenorTabBar.TabType.WAITING;
                        break;
                    case DECLINED:
                        tabType = RecipientsBellenorTabBar.TabType.DECLINED;
                        break;
                    case NOANSWER:
                    default:
                        break;
                }
            }
            position = mTabBar.getTabPosition(tabType);

        } else if (mode == Mode.REGISTERED) {
            RecipientsBellenorTabBar.TabType tabType = RecipientsBellenorTabBar.TabType.INVITED;
            if (getIntent().hasExtra(EXTRA_ATTENDED)) {
                // The default of true is never used, because the extra is known to exist here.
                boolean bAttended = getIntent().getBooleanExtra(EXTRA_ATTENDED, true);
                if (bAttended) {
                    tabType = RecipientsBellenorTabBar.TabType.ATTENDED;
                } else {
                    tabType = RecipientsBellenorTabBar.TabType.ABSENT;
                }
            }
            position = mTabBar.getTabPosition(tabType);
        }

        if (position >= 0) {
            // Passes true here, unlike the other selectTab calls, which pass false.
            mTabBar.selectTab(position, true);
        }

        // Runs after updateBellenor so isPaymentVisible sees the current bellenor. The event listener is
        // added last.
        loadPaymentReceipts();

        EventCenter.getInstance().addEventListener(this);
    }

    private static boolean isMultipleTabs(Bellenor bellenor) {
        // Tabs need an invited or auto-accepting bellenor whose participants are visible to this
        // viewer. For example, an invited bellenor with hidden participants still gets tabs when
        // it is registered, or when the viewer is host or has VIEW_ALL_CONTENT. An uninvited,
        // non-auto-accept bellenor never does.
        return ((bellenor.isInvited() || bellenor.isAutoAccept()) &&
                (!bellenor.isParticipantsHidden() || bellenor.isRegistered() ||
                        bellenor.isHost() || bellenor.hasGroupPermission(GroupPermission.VIEW_ALL_CONTENT)));
    }

    private boolean isPaymentVisible(Bellenor bellenor) {
        // A null bellenor counts as not visible, which keeps paid text and receipt loading off
        // before the first emission.
        return bellenor != null && (bellenor.isHost() || bellenor.isAdminOfGroup());
    }

    private void loadCurrency(String code) {
        // Empty codes are skipped. When into() delivers during the call, loadingCurrency is still
        // true, so onCurrencyLoaded only stores the currency, and getPaidStatus reads it back at
        // once. A later delivery finds the flag false and refreshes every page.
        if (TextUtils.isEmpty(code)) {
            return;
        }
        loadingCurrency = true;
        currencyCache.load(code).into(code, currency -> {
            onCurrencyLoaded(code, currency);
            return Unit.INSTANCE;

        });
        loadingCurrency = false;
    }

    private void loadPaymentReceipts() {
        // Subscribes at most once, since receiptsViewModel stays set afterwards. Calls before the
        // viewer is host or admin do nothing, so a later call can still subscribe.
        if (isPaymentVisible(bellenor) && receiptsViewModel == null) {
            receiptsViewModel = new ViewModelProvider(this)
                    .get(BellenorPaymentReceiptsViewModel.class);
            receiptsViewModel.getLiveData(bellenor.getGid()).observeData(this,
                    this::updatePaymentReceipts);
        }
    }

    /**
     * Only a non-null currency is cached. A failed load leaves the code absent, so the next bind
     * or bellenor update asks again.
     */
    private void onCurrencyLoaded(String code, Currency currency) {
        if (currency != null) {
            // Adds the currency before refreshing, so rebinding rows can format paid amounts with
            // it.
            currencyMap.put(code, currency);
            if (!loadingCurrency && mTabsAdapter != null) {
                for (int i = 0; i < mTabsAdapter.getCount(); i++) {
                    mTabsAdapter.getPage(i).getListAdapter().notifyDataSetChanged();
                }
            }
        }
    }

    private void onSeenDetailUpdated(SeenDetail data) {
        // A null update is ignored and the set keeps its contents. Only the unanswered page is
        // refreshed, since no other page reads seenSet.
        if (data != null) {
            data.getSeenBy(seenSet);
            if (mTabsAdapter != null) {
                mTabsAdapter.unansweredPage.getListAdapter().notifyDataSetChanged();
            }
        }
    }

    private void updateMemberFieldsDef(MemberFieldsDef memberFieldsDef) {
        // A null definition clears both the address format and the custom fields, so details fall
        // back to the not-set text. Every current page is redrawn.
        addressFormat = (memberFieldsDef != null) ? memberFieldsDef.getAddressFormat() : null;
        customFields = (memberFieldsDef != null) ? memberFieldsDef.getCustomFields() : null;
        if (mTabsAdapter != null) {
            int n = mTabsAdapter.getCount();
            for (int i = 0; i < n; i++) {
                RecipientsTabPage page = mTabsAdapter.getPage(i);
                page.getListAdapter().notifyDataSetChanged();
            }
        }
    }

    private void updatePaymentReceipts(ArrayList<BellenorPaymentReceipt> receipts) {
        // The map is rebuilt from scratch on each emission, so removed receipts disappear. A
        // receipt with both a member gid and a profile gid is stored under both keys.
        paymentReceiptMap.clear();
        if (receipts != null) {
            for (BellenorPaymentReceipt receipt : receipts) {
                if (!TextUtils.isEmpty(receipt.getBehalfOfMemberGid())) {
                    paymentReceiptMap.put(receipt.getBehalfOfMemberGid(), receipt);
                }
                if (!TextUtils.isEmpty(receipt.getBehalfOfProfileGid())) {
                    paymentReceiptMap.put(receipt.getBehalfOfProfileGid(), receipt);
                }
            }
        }
        if (mTabsAdapter != null) {
            // Only pages that show paid text are redrawn: all three in REGISTERED mode and the
            // accepted, declined and unanswered pages in ATTENDING mode. UNSCHEDULED mode redraws
            // nothing here.
            Mode mode = mTabsAdapter.getMode();
            if (mode == Mode.REGISTERED) {
                mTabsAdapter.attendedPage.getListAdapter().notifyDataSetChanged();
                mTabsAdapter.absentPage.getListAdapter().notifyDataSetChanged();
                mTabsAdapter.registrationPage.getListAdapter().notifyDataSetChanged();

            } else if (mode == Mode.ATTENDING) {
                mTabsAdapter.acceptedPage.getListAdapter().notifyDataSetChanged();
                mTabsAdapter.declinedPage.getListAdapter().notifyDataSetChanged();
                mTabsAdapter.unansweredPage.getListAdapter().notifyDataSetChanged();
            }
        }
    }

    private void updateBellenor(Bellenor bellenor) {
        // Emissions before initBellenor, while mTabBar is null, or after finishing are ignored.
        if (!isFinishing() && mTabBar != null) {
            this.bellenor = bellenor;

            // Starts loading the payment currency ahead of binding, so paid text can be formatted
            // once it arrives.
            String code = bellenor.getPaymentCurrency();
            if (!TextUtils.isEmpty(code) && !currencyMap.containsKey(code)) {
                loadCurrency(code);
            }

            String parentGid = bellenor.getAvailabilityRequestId();
            // When the bellenor belongs to an availability request, the parent is observed into
            // parentAR for the invite menu. The key check stops repeated emissions from adding
            // another observer for the same parent.
            if (!TextUtils.isEmpty(parentGid)) {
                if (parentARViewModel == null) {
                    parentARViewModel = new ViewModelProvider(this).get(BellenorViewModel.class);
                }
                if (!parentARViewModel.getBellenorKeys().contains(parentGid)) {
                    parentARViewModel.getBellenorLiveData(parentGid).observeData(this, bellenor1 -> {
                        parentAR = bellenor1;
                    });
                }
            }

            // Chooses the tab set and pushes this bellenor into each chosen page before the tab
            // bar is updated to match.
            Mode mode = mTabsAdapter.setBellenor(bellenor);
            if (mode == Mode.UNSCHEDULED) {
                mTabBar.setVisibility(View.GONE);
            } else {
                mTabBar.setVisibility(View.VISIBLE);

                // seen status is only kept for invited, unregistered sponds seen by a host or group admin
                if (!bellenor.isInvited() || bellenor.isRegistered() || !bellenor.isHost() && !bellenor.isAdminOfGroup()) {
                    seenSet.clear();
                }

                if (mode == Mode.REGISTERED) {
                    mTabBar.showAttendanceButtons();
                } else {
                    // These two flags match the waiting and unanswered tab rules in setBellenor,
                    // so the tab bar shows the same tabs as the adapter.
                    boolean hasJoinLimit = bellenor.getMaxJoinCount() > 0,
                            awaitConfirmation = !bellenor.isAutoAccept();
                    mTabBar.showAttendingButtons(hasJoinLimit, awaitConfirmation);
                }
                // Reselects the pager's current position, keeping the tab bar highlight on the
                // page actually shown after its tabs were rebuilt.
                mTabBar.selectTab(mViewPager.getCurrentItem(), false);
            }
            // Invite and share visibility depend on owner, cancelled and invited state, so the
            // menu is prepared again after every accepted update.
            invalidateOptionsMenu();
        }
    }
}
