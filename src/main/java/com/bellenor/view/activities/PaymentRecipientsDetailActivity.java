package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.widget.TextViewCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.db.schema.type.PaymentResponseType;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.Loader;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.entities.Group;
import com.bellenor.model.entities.Membership;
import com.bellenor.model.entities.Payment;
import com.bellenor.model.entities.PaymentRespondent;
import com.bellenor.model.entities.Post;
import com.bellenor.model.pojo.Currency;
import com.bellenor.model.sort.ProfileComparator;
import com.bellenor.bellenor.R;
import com.bellenor.view.actions.ExportPostResponsesAction;
import com.bellenor.view.actions.SendPaymentReminderAction;
import com.bellenor.view.adapters.RecipientTabsAdapter;
import com.bellenor.view.menus.InvitePaymentPopupMenu;
import com.bellenor.view.menus.PaymentMembershipPopupMenu;
import com.bellenor.view.widgets.PersonItemView;
import com.bellenor.view.widgets.RecipientsTabPage;
import com.bellenor.vm.GroupViewModel;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Opens the recipient list of a payment request, with one tab per response type plus an All tab.
 * Only the post owner may stay on this screen.
 */
public class PaymentRecipientsDetailActivity extends PostRecipientsDetailActivity {

    public static final String EXTRA_POST = "post";
    /**
     * Holds the name() of a PaymentResponseType, which onCreated reads back with valueOf.
     */
    public static final String EXTRA_RESPONSE_TYPE = "response_type";

    private final Loader<String, List<Integer>> colorsLoader = SharedLoaders.createMemberColorsLoader();

    private ImageLoader imageLoader;
    private Currency currency;

    private TextView unansweredTabTextView;

    /**
     * Currency results that arrive after the activity starts finishing are dropped, so no views
     * are touched on the way out.
     */
    private final @NonNull DataTarget<Currency> currencyTarget = new SimpleDataTarget<Currency>(false) {
        @Override
        protected void onDataUpdated(@Nullable Currency data) {
            if (!isFinishing()) {
                onCurrencyLoaded(data);
            }
        }
    };

    /**
     * A null responseType leaves the extra out, and the screen then opens on the All tab.
     */
    public static Intent createIntent(Context context, Post post, PaymentResponseType responseType) {
        Intent intent = new Intent(context, PaymentRecipientsDetailActivity.class);
        intent.putExtra(EXTRA_POST, post);
        if (responseType != null) {
            intent.putExtra(EXTRA_RESPONSE_TYPE, responseType.name());
        }
        return intent;
    }

    private ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        return imageLoader;
    }

    private void onGroupLoaded(@NonNull Group group) {
        updateProfileMembersMap(group.getMemberships());
    }

    @NonNull
    @Override
    protected RecipientTabsAdapter createTabsAdapter(@NonNull Post post) {
        // isValidPost guarantees the payment is non-null here. A mandatory request gets no
        // Declined tab.
        return new TabsAdapter(this, getImageLoader(), post.getPayment().isMandatory());
    }

    @Override
    protected boolean isValidPost(@NonNull Post post) {
        return post.getPayment() != null;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_payment_recipients_detail, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onCreated(Bundle savedInstanceState) {
        PaymentResponseType responseType = null;
        if (getIntent().hasExtra(EXTRA_RESPONSE_TYPE)) {
            // valueOf throws for a string that names no constant. createIntent always writes
            // name(), so values built there round-trip.
            responseType = PaymentResponseType.valueOf(getIntent().getStringExtra(EXTRA_RESPONSE_TYPE));
        }

        // A null type, or DECLINED on a mandatory request, resolves to the All tab.
        setCurrentTab(getTabsAdapter().getPagePosition(responseType), false);

        GroupViewModel groupViewModel = new ViewModelProvider(this).get(GroupViewModel.class);
        // If the group disappears the screen closes. Otherwise its memberships feed the profile
        // map used by the rows.
        groupViewModel.getLiveData(getPost().getGroupGid()).observeData(this, group -> {
            if (group == null) {
                finish();
            } else {
                onGroupLoaded(group);
            }
        });
    }

    /**
     * The currency is stored even when null, but pages are only told about a non-null one. They
     * keep the last currency they had.
     */
    protected void onCurrencyLoaded(@Nullable Currency currency) {
        this.currency = currency;
        TabsAdapter adapter = getTabsAdapter();
        if (currency != null && adapter != null) {
            adapter.notifyCurrencyLoaded(currency);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        if (id == R.id.share) {
            new ExportPostResponsesAction(this, this, getPost()).execute();
            return true;
        } else if (id == R.id.invite) {
            InvitePaymentPopupMenu.show(this, getPost(), findViewById(R.id.invite));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onPostUpdated(@NonNull Post post) {
        // Losing ownership or the payment closes the screen, and every later step relies on a
        // non-null payment.
        if (!post.isOwner() || post.getPayment() == null) {
            finish();
            return;
        }

        ArrayList<PaymentRespondent> respondents = post.getPayment().getRespondents();
        if (respondents != null) {
            // Sorts the payment's own list in place, so every page filtered from it is already
            // alphabetical.
            Collections.sort(respondents, ProfileComparator.alphabet());
        }

        // Loads the currency only the first time or when the payment's currency code changes. This
        // avoids a reload on every post update.
        if (currency == null || !TextUtils.equals(currency.getCode(), post.getPayment().getCurrency())) {
            SharedLoaders.getCurrencyLoader().load(new Currency.Key(post.getPayment().getCurrency())).into(currencyTarget);
        }

        getTabsAdapter().notifyPostUpdated(post);

        // The Unanswered tab label depends on whether the payment is mandatory, and that can
        // change on any update. The label view is captured in setupTabLayout.
        if (unansweredTabTextView != null) {
            String text = getString(post.getPayment().isMandatory() ?
                    R.string.payment_request_not_paid : R.string.payment_request_unanswered);
            unansweredTabTextView.setText(text);
        }
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    protected void onSeenDetailsChanged() {
        // Only the Unanswered page shows "seen" status, so it is the only page to refresh.
        final int position = getTabsAdapter().getPagePosition(PaymentResponseType.UNANSWERED);
        RecipientsTabPage page = getTabsAdapter().getPage(position);
        if (page != null) {
            page.notifyDataSetChanged();
        }
    }

    @Override
    protected void setupTabLayout(@NonNull Post post, @NonNull TabLayout tabs, @NonNull ViewPager viewPager, @NonNull RecipientTabsAdapter adapter) {
        // A mandatory request has just three tabs (Paid, Unanswered, All), so they fill the width
        // instead of scrolling.
        if (post.getPayment().isMandatory()) {
            tabs.setTabGravity(TabLayout.GRAVITY_FILL);
            tabs.setTabMode(TabLayout.MODE_FIXED);
        }
        // Auto-refresh is off because the custom tab views set below would be lost if the tabs
        // were rebuilt from the adapter.
        tabs.setupWithViewPager(viewPager, false);

        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < tabs.getTabCount(); i += 1) {
            // Every page the adapter adds is a PaymentRecipientsTabPage, so the cast holds.
            PaymentRecipientsTabPage page = (PaymentRecipientsTabPage) adapter.getPage(i);
            if (page != null) {
                TextView textView = (TextView) inflater.inflate(R.layout.recipients_tab, tabs, false);
                textView.setText(page.getTitle());

                int icon = R.drawable.outline_account_circle_black_24;
                int color = R.color.icon_primary;

                // The All page returns null and keeps the default icon and colour.
                PaymentResponseType responseType = page.getResponseType();
                if (responseType != null) {
                    switch (responseType) {
                        case PAID:
                            icon = R.drawable.ic_check_circle_outline_black_24;
                            color = R.color.md_theme_extended_success;
                            break;
                        case DECLINED:
                            icon = R.drawable.ic_cross_circle_outline_black_24;
                            color = R.color.md_theme_error;
                            break;
                        case UNANSWERED:
                            icon = R.drawable.ic_question_circle_outline_black_24;
                            color = R.color.md_theme_extended_warning;
                            // Kept so onPostUpdated can relabel this tab later.
                            unansweredTabTextView = textView;
                            break;
                    }
                }
                textView.setCompoundDrawablesWithIntrinsicBounds(0, icon, 0, 0);
                TextViewCompat.setCompoundDrawableTintList(textView, ColorStateList.valueOf(ContextCompat.getColor(this, color)));

                TabLayout.Tab tab = tabs.getTabAt(i);
                tab.setCustomView(textView);
            }
        }
    }

    @Override
    protected TabsAdapter getTabsAdapter() {
        return (TabsAdapter) super.getTabsAdapter();
    }

    //region Adapter

    class TabsAdapter extends RecipientTabsAdapter {

        /**
         * Entry i is the response type of page i. The All page has no entry, so its index equals
         * the list size.
         */
        private final ArrayList<PaymentResponseType> pageTypes = new ArrayList<>(3);

        public TabsAdapter(Context context, ImageLoader imageLoader, boolean required) {
            super(context);
            // Each addPage must be followed by its pageTypes.add in the same order, or
            // getPagePosition returns the wrong tab.
            addPage(new PaidPage(context, imageLoader));
            pageTypes.add(PaymentResponseType.PAID);

            addPage(new UnansweredPage(context, imageLoader));
            pageTypes.add(PaymentResponseType.UNANSWERED);

            // Do not show declined tab for required payment request
            if (!required) {
                addPage(new DeclinedPage(context, imageLoader));
                pageTypes.add(PaymentResponseType.DECLINED);
            }

            // Must stay last: getPagePosition maps null and unknown types to pageTypes.size(),
            // e.g. 2 when mandatory, 3 otherwise.
            addPage(new AllPage(context, imageLoader));
        }

        public int getPagePosition(PaymentResponseType responseType) {
            for (int i = 0; i < pageTypes.size(); i += 1) {
                if (responseType == pageTypes.get(i)) {
                    return i;
                }
            }
            // This also covers DECLINED on a mandatory request, which has no Declined tab.
            return pageTypes.size(); // put it to the last page if response type is null
        }

        @Override
        public CharSequence getPageTitle(int position) {
            final RecipientsTabPage page = getPage(position);
            if (page instanceof PaymentRecipientsTabPage) {
                return ((PaymentRecipientsTabPage) page).getTitle();
            }
            return null;
        }

        public void notifyCurrencyLoaded(@Nullable Currency currency) {
            // The cast is valid because the constructor adds only PaymentRecipientsTabPage
            // subclasses.
            int count = getCount();
            for (int i = 0; i < count; i += 1) {
                ((PaymentRecipientsTabPage) getPage(i)).onCurrencyLoaded(currency);
            }
        }

        public void notifyPostUpdated(@NonNull Post post) {
            int count = getCount();
            for (int i = 0; i < count; i += 1) {
                ((PaymentRecipientsTabPage) getPage(i)).onPostUpdated(post);
            }
        }
    }

    /**
     * Base for one tab. It keeps the latest post and currency and lists the respondents matching
     * getResponseType().
     */
    abstract class PaymentRecipientsTabPage extends RecipientsTabPage {

        protected Post post;
        protected Currency currency;

        /**
         * Builds a new list each call. A null type keeps every respondent. The order follows the
         * payment's list, which is sorted alphabetically in onPostUpdated.
         */
        protected ArrayList<PaymentRespondent> getRecipients(
                @NonNull Payment payment, @Nullable PaymentResponseType responseType) {

            ArrayList<PaymentRespondent> respondents = new ArrayList<>();
            // Respondents are only read when the count is positive, so an empty payment yields an
            // empty list.
            if (payment.getRespondentsCount() > 0) {
                for (PaymentRespondent respondent : payment.getRespondents()) {
                    if (responseType == null || respondent.getResponseType() == responseType) {
                        respondents.add(respondent);
                    }
                }
            }
            return respondents;
        }

        public PaymentRecipientsTabPage(Context context, ImageLoader imageLoader, int headerViewId, int listViewId, int emptyViewId) {
            super(context, imageLoader, headerViewId, listViewId, emptyViewId);
            {
                DefaultRecipientListAdapter<PaymentRespondent> adapter = new DefaultRecipientListAdapter<PaymentRespondent>(context, imageLoader, PaymentRecipientsDetailActivity.this.colorsLoader) {

                    @Override
                    protected boolean isItemOptionMenuVisible(@NonNull PaymentRespondent item) {
                        // No menu before the first post update or for respondents without a
                        // membership.
                        if (post != null && item.getMembership() != null) {
                            return PaymentMembershipPopupMenu.testMenuVisible(post, item.getMembership());
                        }
                        return false;
                    }

                    @Override
                    protected void onCreateItemOptionMenu(@NonNull PersonItemView anchor, @NonNull PaymentRespondent item) {
                        if (post != null) {
                            Membership membership = item.getMembership();
                            if (membership != null) {
                                new PaymentMembershipPopupMenu(PaymentRecipientsDetailActivity.this, membership, post).show();
                            }
                        }
                    }

                    @Override
                    protected String getItemStatusText(@NonNull PaymentRespondent respondent) {
                        // Lets each page subclass decide the status line. The base returns null.
                        return PaymentRecipientsTabPage.this.getItemStatusText(respondent);
                    }
                };
                adapter.setComparator(ProfileComparator.alphabet());
                setListAdapter(adapter);
            }
        }

        /**
         * Overrides must call super so the fields used by the row adapter stay current.
         */
        @CallSuper
        public void onCurrencyLoaded(Currency currency) {
            this.currency = currency;
        }

        /**
         * Overrides must call super before reading this.post or calling getGroupGid.
         */
        @CallSuper
        public void onPostUpdated(@NonNull Post post) {
            this.post = post;
        }

        @Nullable
        @Override
        protected String getGroupGid() {
            return post != null ? post.getGroupGid() : null;
        }

        protected String getItemStatusText(@NonNull PaymentRespondent respondent) {
            return null;
        }

        @Nullable
        protected abstract PaymentResponseType getResponseType();

        public abstract CharSequence getTitle();

        public void update(List<PaymentRespondent> recipients) {
            ((DefaultRecipientListAdapter<PaymentRespondent>) getListAdapter()).update(recipients);
        }
    }

    class PaidPage extends PaymentRecipientsTabPage {

        private final TextView headerTextView;

        public PaidPage(Context context, ImageLoader imageLoader) {
            super(context, imageLoader, R.layout.recipients_text_header, 0, R.layout.recipients_post_empty_view);

            ((ImageView) getEmptyView().findViewById(R.id.icon)).setImageResource(R.drawable.icon_accepted_empty_state);
            ((TextView) getEmptyView().findViewById(R.id.text)).setText(R.string.recipients_list_paid_empty_description);
            headerTextView = getHeaderView().findViewById(R.id.recipients_header_text);
        }

        @Override
        protected String getItemStatusText(@NonNull PaymentRespondent respondent) {
            // The amount is converted with toPresent before formatting. Until the currency loads,
            // no status text is shown.
            return (currency != null) ? getString(R.string.payment_paid_how_much, currency.simpleFormat(currency.toPresent(respondent.getTotalPaid()))) :
                    super.getItemStatusText(respondent);
        }

        @Nullable
        @Override
        protected PaymentResponseType getResponseType() {
            return PaymentResponseType.PAID;
        }

        @Override
        public CharSequence getTitle() {
            return getString(R.string.payment_request_paid);
        }

        @Override
        public void onCurrencyLoaded(Currency currency) {
            super.onCurrencyLoaded(currency);
            // Redraws the rows so the paid amounts pick up the new currency.
            notifyDataSetChanged();
        }

        @Override
        public void onPostUpdated(@NonNull Post post) {
            super.onPostUpdated(post);
            List<PaymentRespondent> recipients = getRecipients(post.getPayment(), getResponseType());
            int size = recipients.size();
            // size is passed twice: once to pick the plural form and once as the format argument.
            headerTextView.setText(getResources().getQuantityString(R.plurals.payment_request_x_people_have_paid, size, size));
            update(recipients);
        }
    }

    class UnansweredPage extends PaymentRecipientsTabPage {

        private final View reminderButton;
        private final TextView headerTextView;
        private final TextView emptyTextView;

        public UnansweredPage(Context context, ImageLoader imageLoader) {
            super(context, imageLoader, R.layout.recipients_post_unanswered_header, 0, R.layout.recipients_post_empty_view);

            ((ImageView) getEmptyView().findViewById(R.id.icon)).setImageResource(R.drawable.icon_not_answered_empty_state);
            ((TextView) getEmptyView().findViewById(R.id.text)).setText(R.string.recipients_list_unanswered_empty_description);
            reminderButton = getHeaderView().findViewById(R.id.button_reminder);
            headerTextView = getHeaderView().findViewById(R.id.header_text);
            emptyTextView = getEmptyView().findViewById(R.id.text);

            reminderButton.setOnClickListener(v -> {
                // Reads the activity's current post at click time rather than the page's copy.
                Post post = PaymentRecipientsDetailActivity.this.getPost();
                if (post != null) {
                    new SendPaymentReminderAction(getContext(), post, post.getPayment()).execute();
                }
            });
        }

        @Override
        protected String getItemStatusText(@NonNull PaymentRespondent respondent) {
            if (respondent != null) {
                final String membershipGid = respondent.getMembershipGid();
                // Unanswered respondents who have already seen the request are marked as seen.
                if (isMemberSeen(membershipGid)) {
                    return getResources().getString(R.string.general_seen);
                }
            }
            return super.getItemStatusText(respondent);
        }

        @Nullable
        @Override
        protected PaymentResponseType getResponseType() {
            return PaymentResponseType.UNANSWERED;
        }

        @Override
        public CharSequence getTitle() {
            return getString(R.string.payment_request_unanswered);
        }

        @Override
        public void onPostUpdated(@NonNull Post post) {
            super.onPostUpdated(post);
            final Payment payment = post.getPayment();
            final List<PaymentRespondent> recipients = getRecipients(payment, getResponseType());
            final int size = recipients.size();
            // The reminder button shows only for the owner, and only when someone is still
            // unanswered.
            if (post.isOwner() && size > 0) {
                reminderButton.setVisibility(View.VISIBLE);
            } else {
                reminderButton.setVisibility(View.GONE);
            }
            headerTextView.setText(getResources().getQuantityString(
                    payment.isMandatory() ?
                            R.plurals.payment_request_required_x_people_have_not_answered :
                            R.plurals.payment_request_optional_x_people_have_not_answered, size, size));
            // The empty-state text also switches between mandatory and optional wording.
            emptyTextView.setText(payment.isMandatory() ?
                    R.string.recipients_list_required_payment_not_paid_empty_description :
                    R.string.recipients_list_optional_payment_not_paid_empty_description);
            update(recipients);
        }
    }

    class DeclinedPage extends PaymentRecipientsTabPage {

        private final TextView headerTextView;

        public DeclinedPage(Context context, ImageLoader imageLoader) {
            super(context, imageLoader, R.layout.recipients_text_header, 0, R.layout.recipients_post_empty_view);

            ((ImageView) getEmptyView().findViewById(R.id.icon)).setImageResource(R.drawable.icon_declined_empty_state);
            ((TextView) getEmptyView().findViewById(R.id.text)).setText(R.string.recipients_list_declined_empty_description);
            headerTextView = getHeaderView().findViewById(R.id.recipients_header_text);
        }

        @Nullable
        @Override
        protected PaymentResponseType getResponseType() {
            return PaymentResponseType.DECLINED;
        }

        @Override
        public CharSequence getTitle() {
            return getString(R.string.payment_request_declined);
        }

        @Override
        public void onPostUpdated(@NonNull Post post) {
            super.onPostUpdated(post);
            List<PaymentRespondent> recipients = getRecipients(post.getPayment(), getResponseType());
            int size = recipients.size();
            headerTextView.setText(getResources().getQuantityString(R.plurals.payment_request_x_people_declined, size, size));
            update(recipients);
        }
    }

    class AllPage extends PaymentRecipientsTabPage {

        private final TextView headerTextView;

        public AllPage(Context context, ImageLoader imageLoader) {
            // The only page without an empty view. Its null response type lists every respondent.
            super(context, imageLoader, R.layout.recipients_text_header, 0, 0);

            headerTextView = getHeaderView().findViewById(R.id.recipients_header_text);
        }

        @Nullable
        @Override
        protected PaymentResponseType getResponseType() {
            return null;
        }

        @Override
        public CharSequence getTitle() {
            return getString(R.string.payment_request_all);
        }

        @Override
        public void onPostUpdated(@NonNull Post post) {
            super.onPostUpdated(post);
            List<PaymentRespondent> recipients = getRecipients(post.getPayment(), getResponseType());
            int size = recipients.size();
            headerTextView.setText(getResources().getQuantityString(R.plurals.x_people_invited, size, size));
            update(recipients);
        }
    }

    //endregion Adapter

}
