/*
 * Shows one bonus partner page: a header with cover image, logo, texts, a campaign bubble, an
 * optional widget and a cashback button, above a list merged from section adapters for
 * subscriptions, commission groups, group incomes and shortcut links, plus a fixed note for online
 * partners. onCreate reads the partner and its type from the intent, builds the merged adapter,
 * fills it from the partner, then observes view models whose updates feed updateGroupIncomes,
 * onBonusSourcesUpdated or updateSubscriptions. Each update method toggles a section header only
 * when that section's visibility flag changes. The partner type decides which sections exist and
 * what the cashback button does: online partners get a two-item menu, and unregistered
 * subscription partners get a redirect to the partner website.
 */
package com.bellenor.view.activities.fundraising.bonus;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.commonsware.cwac.merge.MergeAdapter;
import com.google.android.material.button.MaterialButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.entities.BonusSource;
import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.model.pojo.bonus.BonusPartner;
import com.bellenor.model.pojo.bonus.BonusPartnerGroupIncome;
import com.bellenor.model.pojo.bonus.BonusPartnerSubscription;
import com.bellenor.model.track.Resource;
import com.bellenor.sdk.domain.session.Me;
import com.bellenor.bellenor.R;
import com.bellenor.utils.LocaleTextComparator;
import com.bellenor.utils.StringUtils;
import com.bellenor.utils.SysUtils;
import com.bellenor.view.activities.AbstractBellenorListActivity;
import com.bellenor.view.activities.TextInputDialogActivity;
import com.bellenor.view.dialogs.ContextMenuDialog;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.menus.PopupContextMenu;
import com.bellenor.view.widgets.ListSectionHeaderView;
import com.bellenor.vm.fundraising.bonus.BonusPartnerGroupIncomesViewModel;
import com.bellenor.vm.fundraising.bonus.BonusPartnerSubscriptionsViewModel;
import com.bellenor.vm.fundraising.bonus.BonusViewModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class BonusPartnerPageActivity extends AbstractBellenorListActivity {

    /**
     * Intent extra keys read in onCreate: the partner travels as a Parcelable and the type as a
     * Serializable, matching createIntent.
     */
    public static final String EXTRA_PARTNER = "partner";
    public static final String EXTRA_PARTNER_TYPE = "partner_type";

    /**
     * Request code for the e-mail input dialog started by eSendMeOnlineLink; onActivityResult uses
     * it to send the link.
     */
    private static final int REQUEST_SEND_ME_ONLINE_LINK = 5001;
    /**
     * Request code checked in onActivityResult, where a RESULT_OK under it starts
     * eOrderSubscription.
     */
    private static final int REQUEST_GET_STARTED_FOR_SUBSCRIPTION = 5003;

    private BonusPartner partner;
    private BonusPartner.Type partnerType;
    private CommissionAdapter commissionAdapter;
    private GroupIncomesAdapter incomesAdapter;
    private ShortcutsAdapter shortcutsAdapter;
    private SubscriptionAdapter subscriptionAdapter;
    private BonusPartnerSubscriptionsViewModel subscriptionsViewModel;

    private ListSectionHeaderView commissionHeaderView;
    private ListSectionHeaderView incomesHeaderView;
    private ListSectionHeaderView shortcutsHeaderView;
    private ListSectionHeaderView subscriptionHeaderView;

    /**
     * Section header visibility flags. They start false, so createListAdapter registers every
     * header inactive, and the update methods flip a header only when its flag changes.
     */
    private boolean commissionVisible;
    private boolean incomesVisible;
    private boolean shortcutsVisible;
    private boolean subscriptionVisible;
    /**
     * True once the bonus sources observer reports a non-empty list; it steers
     * updateGetCashbackButton and the subscription branch of the click handler.
     */
    private boolean bonusRegistered;

    private ImageLoader imageLoader;
    private ImageView partnerImageView;
    private ImageView partnerLogoView;
    private TextView headerNameView;
    private TextView headerTagView;
    private TextView headerDescView;
    private MaterialButton getCashbackButton;
    private View campaignBubbleView;
    private TextView campaignTextView;

    private View widgetView;
    private ImageView widgetImageView;
    private TextView widgetTitleView;
    private TextView widgetBodyView;
    private TextView widgetButton;

    /**
     * onCreate finishes at once if either extra is missing, so both arguments must be non-null for
     * the page to show.
     */
    public static Intent createIntent(Context context, BonusPartner bonusPartner, BonusPartner.Type type) {
        Intent intent = new Intent(context, BonusPartnerPageActivity.class);
        intent.putExtra(EXTRA_PARTNER, bonusPartner);
        intent.putExtra(EXTRA_PARTNER_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_partner_page);
        Intent intent = getIntent();
        partner = intent.getParcelableExtra(EXTRA_PARTNER);
        partnerType = (BonusPartner.Type) intent.getSerializableExtra(EXTRA_PARTNER_TYPE);
        // Without both extras there is nothing to show, so the page closes before any view setup,
        // and the return keeps later steps from dereferencing null.
        if (partner == null || partnerType == null) {
            finish();
            return;
        }
        // Base views and styling
        initializeBaseViews(true);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        View collapsingToolbarLayout = findViewById(R.id.collapsing_toolbar_layout);
        ViewGroup.LayoutParams layoutParams = collapsingToolbarLayout.getLayoutParams();
        // Sizes the collapsing toolbar to 16:9 of the screen width with integer math: a 1080 px
        // wide screen gives 1080 * 9 / 16 = 607 px, with 607.5 truncated.
        layoutParams.height = (metrics.widthPixels * 9) / 16;
        partnerImageView = findViewById(R.id.partner_image);
        // Populate and update
        BellenorAnalytics.getInstance().showedBonusPartnerPage(partner.getName());
        // The adapter must exist before updatePartner, which writes into the commission and
        // shortcut adapters and toggles their headers through getListAdapter.
        setListAdapter(createListAdapter());
        updatePartner(partner);
        // Live updates
        ViewModelProvider provider  = new ViewModelProvider(this);
        // Group incomes are observed for every partner type. Errors are toasted, and data is
        // applied whenever initial loading is over, so an error result still reaches
        // updateGroupIncomes, where null data hides the section.
        provider.get(BonusPartnerGroupIncomesViewModel.class).getLiveData(partner.getId()).observe(this, resource -> {
            if (resource.getStatus() == Resource.Status.ERROR) {
                ToastHelper.toastError(resource.getError());
            }
            if (!resource.isInitialLoading()) {
                updateGroupIncomes(resource.getData());
            }
        });
        // Only retail partners track bonus sources, which decide the retail button state;
        // subscription partners observe their subscription list instead, and online partners
        // observe neither.
        if (partnerType == BonusPartner.Type.RETAIL) {
            provider.get(BonusViewModel.class).getSources().observe(this, this::onBonusSourcesUpdated);
        } else if (partnerType == BonusPartner.Type.SUBSCRIPTION) {
            subscriptionsViewModel = provider.get(BonusPartnerSubscriptionsViewModel.class);
            subscriptionsViewModel.getLiveData(partner.getId()).observeData(this, this::updateSubscriptions);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        partner = null;
        subscriptionAdapter = null;
        commissionAdapter = null;
        incomesAdapter = null;
        shortcutsAdapter = null;
        partnerImageView = null;
        headerNameView = null;
        headerTagView = null;
        headerDescView = null;
        partnerLogoView = null;
        campaignBubbleView = null;
        campaignTextView = null;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog returns the typed address in the "text" extra; another result code or a null
        // intent sends nothing.
        if (requestCode == REQUEST_SEND_ME_ONLINE_LINK && resultCode == RESULT_OK) {
            if (data != null) {
                String email = data.getStringExtra("text");
                // Runs the send call behind a progress dialog; success shows a checkmark toast,
                // failure an error toast.
                SimpleProgressDialog.run(this, new SimpleProgressDialog.Callback<Void>() {
                    @Override
                    public void onExecute(UiCompletionCallback<Void> callback) {
                        APIs.bonusApi().sendAffiliateLink(partner.getId(), email, callback);
                    }

                    @Override
                    public void onFailure(BellenorError error) {
                        ToastHelper.toastError(error);
                    }

                    @Override
                    public void onSuccess(Void result) {
                        ToastHelper.toastCheckmark();
                    }
                });
            }
        } else if (requestCode == REQUEST_GET_STARTED_FOR_SUBSCRIPTION && resultCode == RESULT_OK) {
            eOrderSubscription();
        }
    }

    @Override
    public void onListViewCreated(ListView listView) {
        // Header
        listView.setHeaderDividersEnabled(false);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the list for layout params but not attached; addHeaderView at the end
        // attaches it.
        View view = inflater.inflate(R.layout.bonus_partner_page_header, listView, false);
        partnerLogoView = view.findViewById(R.id.partner_logo);
        view.findViewById(R.id.partner_title);
        headerNameView = view.findViewById(R.id.partner_name);
        headerTagView = view.findViewById(R.id.partner_tag);
        headerDescView = view.findViewById(R.id.partner_description);
        getCashbackButton = view.findViewById(R.id.button_get_cashback);
        campaignBubbleView = view.findViewById(R.id.campaign_bubble);
        campaignTextView = view.findViewById(R.id.campaign_text);
        // The campaign bubble starts hidden; updatePartner shows it only when the partner has a
        // current period banner.
        campaignBubbleView.setVisibility(View.GONE);
        getCashbackButton.setOnClickListener(v -> onGetCashbackButtonClick());
        // Starts in the not-registered state, which for retail partners hides the button until the
        // bonus sources arrive.
        updateGetCashbackButton(false);
        widgetView = view.findViewById(R.id.partner_widget);
        widgetImageView = widgetView.findViewById(R.id.partner_widget_image);
        widgetTitleView = widgetView.findViewById(R.id.partner_widget_title);
        widgetBodyView = widgetView.findViewById(R.id.partner_widget_body);
        widgetButton = widgetView.findViewById(R.id.partner_widget_button);
        // The partner, widget and link are checked at click time, since onDestroy nulls partner
        // and the widget link may be empty.
        widgetButton.setOnClickListener(v -> {
            if (partner != null && partner.getWidget() != null && !TextUtils.isEmpty(partner.getWidget().getLinkUrl())) {
                IntentHelper.openInBrowser(BonusPartnerPageActivity.this, partner.getWidget().getLinkUrl());
            }
        });
        // Added with null data and as not selectable, so the header row never acts as a list item.
        listView.addHeaderView(view, null, false);
    }

    @Override
    public MergeAdapter getListAdapter() {
        // The cast holds because createListAdapter returns a MergeAdapter; the update methods rely
        // on it to toggle section headers.
        return (MergeAdapter) super.getListAdapter();
    }

    @Override
    protected void onListItemClick(ListView listView, View view, int position, long id) {
        // getItemAtPosition resolves through the list's own adapter, so the header row offset is
        // already handled. Only shortcut links and subscriptions react here; commission and income
        // rows report isEnabled false, and section headers are added disabled.
        Object object = listView.getItemAtPosition(position);
        if (object instanceof BonusPartner.Link) {
            onPartnerLinkClick((BonusPartner.Link) object);
        } else if (object instanceof BonusPartnerSubscription) {
            startActivity(BonusPartnerSubscriptionActivity.createIntent(this,
                    (BonusPartnerSubscription) object, partner.getName()));
        }
    }

    /**
     * Created on the first image load and reused for the cover, logo and widget images.
     */
    private ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        return imageLoader;
    }

    private ListSectionHeaderView inflateSectionHeaderView(LayoutInflater inflater) {
        ListSectionHeaderView headerView = (ListSectionHeaderView)
                inflater.inflate(R.layout.list_section_header_view, getListView(), false);
        // Every section header is inflated against the list for layout params and shows a divider.
        headerView.setDividerVisible(true);
        return headerView;
    }

    /**
     * Section order in the merged list is subscriptions (subscription partners only), commission
     * groups, group incomes, shortcut links and, for online partners, a fixed note. Each header is
     * added as a disabled view and set active from its flag; an empty adapter adds no rows, so
     * toggling the header alone hides a whole section.
     */
    private BaseAdapter createListAdapter() {
        LayoutInflater inflater = LayoutInflater.from(this);
        MergeAdapter mergeAdapter = new MergeAdapter();
        if (partnerType == BonusPartner.Type.SUBSCRIPTION) {
            subscriptionHeaderView = inflateSectionHeaderView(inflater);
            subscriptionHeaderView.setTitle(R.string.bonus_your_subscriptions);
            mergeAdapter.addView(subscriptionHeaderView, false);
            mergeAdapter.setActive(subscriptionHeaderView, subscriptionVisible);
            subscriptionAdapter = new SubscriptionAdapter(this);
            mergeAdapter.addAdapter(subscriptionAdapter);
        }
        commissionHeaderView = inflateSectionHeaderView(inflater);
        commissionHeaderView.setTitle(R.string.bonus_partner_amount_title);
        mergeAdapter.addView(commissionHeaderView, false);
        mergeAdapter.setActive(commissionHeaderView, commissionVisible);
        commissionAdapter = new CommissionAdapter(this);
        mergeAdapter.addAdapter(commissionAdapter);
        incomesHeaderView = inflateSectionHeaderView(inflater);
        // This header gets its title later in updatePartner, since the title includes the partner
        // name.
        mergeAdapter.addView(incomesHeaderView, false);
        mergeAdapter.setActive(incomesHeaderView, incomesVisible);
        incomesAdapter = new GroupIncomesAdapter(this);
        mergeAdapter.addAdapter(incomesAdapter);
        shortcutsHeaderView = inflateSectionHeaderView(inflater);
        shortcutsHeaderView.setTitle(R.string.bonus_partner_shortcuts);
        mergeAdapter.addView(shortcutsHeaderView, false);
        mergeAdapter.setActive(shortcutsHeaderView, shortcutsVisible);
        shortcutsAdapter = new ShortcutsAdapter(this);
        mergeAdapter.addAdapter(shortcutsAdapter);
        // The online note has no adapter and stays active, so it shows for every online partner
        // whatever the data.
        if (partnerType == BonusPartner.Type.ONLINE) {
            View onlineNote = inflater.inflate(R.layout.bonus_partner_page_online_note, getListView(), false);
            mergeAdapter.addView(onlineNote, false);
            mergeAdapter.setActive(onlineNote, true);
        }
        return mergeAdapter;
    }

    private void onPartnerLinkClick(BonusPartner.Link link) {
        // Links open in the browser only after the user accepts the warning shown by
        // Confirmations.
        Confirmations.showBonusLinkWarning(this, () -> {
            IntentHelper.openInBrowser(this, link.getUrl());
        });
    }

    private void eOpenPartnerWebsite(BonusPartner.Type type) {
        // Asks the API for a redirect URL for this partner and type, with a progress dialog while
        // waiting.
        SimpleProgressDialog.run(this, new SimpleProgressDialog.Callback<String>() {
            @Override
            public void onExecute(UiCompletionCallback<String> callback) {
                APIs.bonusApi().redirectToBonusPartner(partner.getId(), type, callback);
            }

            @Override
            public void onFailure(BellenorError error) {
                ToastHelper.toastError(error);
            }

            @Override
            public void onSuccess(String url) {
                // The URL arrives after an asynchronous call; if the activity is finishing by
                // then, no browser is opened.
                if (!isFinishing()) {
                    IntentHelper.openInBrowser(BonusPartnerPageActivity.this, url);
                }
            }
        });
    }

    private void eOrderSubscription() {
        eOpenPartnerWebsite(BonusPartner.Type.SUBSCRIPTION);
    }

    private void eSendMeOnlineLink() {
        // Prefills the dialog with the current account e-mail, and the extra asks it to expect an
        // e-mail address; the answer comes back in onActivityResult under
        // REQUEST_SEND_ME_ONLINE_LINK.
        String currentEmail = Me.getEmail();
        Intent intent = TextInputDialogActivity.createIntent(this,
                getString(R.string.bonus_partner_get_desktop_link_title),
                getString(R.string.bonus_partner_get_desktop_link_description),
                currentEmail,
                false,
                getString(R.string.general_action_send),
                getString(R.string.general_action_cancel));
        intent.putExtra("email_expected", true);
        startActivityForResult(intent, REQUEST_SEND_ME_ONLINE_LINK);
    }

    private void onBonusSourcesUpdated(ArrayList<BonusSource> sources) {
        // A null or empty source list counts as not registered.
        bonusRegistered = sources != null && !sources.isEmpty();
        updateGetCashbackButton(bonusRegistered);
    }

    private void onGetCashbackButtonClick() {
        // Online partners get a menu where item 1 opens the website through the redirect and item
        // 2 e-mails a link. Retail partners have no click action here; their button is either
        // disabled or gone.
        if (partnerType == BonusPartner.Type.ONLINE) {
            new PopupContextMenu(this) {
                @Override
                public void onPrepareContextMenu(ContextMenuDialog dialog) {
                    dialog.addItem(1, R.string.bonus_partner_link_open_website);
                    dialog.addItem(2, R.string.bonus_partner_get_desktop_link_action);
                }

                @Override
                public void onContextMenuItemSelected(int itemId) {
                    switch (itemId) {
                        case 1:
                            eOpenPartnerWebsite(BonusPartner.Type.ONLINE);
                            break;
                        case 2:
                            eSendMeOnlineLink();
                            break;
                    }
                }
            }.show();
        } else if (partnerType == BonusPartner.Type.SUBSCRIPTION) {
            // Subscription partners are sent to order only while bonusRegistered is false.
            if (!bonusRegistered) {
                eOrderSubscription();
            }
        }
    }

    /**
     * Three states: online and subscription partners get an enabled button in the partner colour,
     * registered retail partners a disabled gray one, and unregistered retail partners no button
     * at all.
     */
    private void updateGetCashbackButton(boolean bonusRegistered) {
        int darkText = getResources().getColor(R.color.text_on_foreground_primary);
        int lightText = getResources().getColor(R.color.text_primary);
        if (partnerType == BonusPartner.Type.ONLINE || partnerType == BonusPartner.Type.SUBSCRIPTION) {
            getCashbackButton.setVisibility(View.VISIBLE);
            getCashbackButton.setEnabled(true);
            // Falls back to the fixed cyan colour resource when partner is null.
            int fillColor = partner != null ? partner.getColor()
                    : getResources().getColor(R.color.bellenor_cyan);
            getCashbackButton.setBackgroundTintList(ColorStateList.valueOf(fillColor));
            String text = partner != null ? partner.getButtonText() : null;
            // Without partner button text, a default string formatted with the partner name is
            // used.
            if (TextUtils.isEmpty(text)) {
                text = getString(R.string.bonus_partner_get_online_cashback, partner.getName());
            }
            getCashbackButton.setText(text);
            // isLightButtonText being true, or a null partner, selects text_on_foreground_primary;
            // otherwise text_primary is used.
            boolean darkButtonText = partner == null || partner.isLightButtonText();
            getCashbackButton.setTextColor(darkButtonText ? darkText : lightText);
        } else if (bonusRegistered) {
            // When registered, show a disabled button.
            getCashbackButton.setVisibility(View.VISIBLE);
            getCashbackButton.setEnabled(false);
            getCashbackButton.setBackgroundTintList(ColorStateList.valueOf(
                    getResources().getColor(R.color.button_gray_background)));
            // For registered retail partners the partner's button text wins when present, else a
            // fixed retail string is shown.
            String text = partner != null ? partner.getButtonText() : null;
            if (TextUtils.isEmpty(text)) {
                getCashbackButton.setText(R.string.bonus_partner_get_retail_cashback);
            } else {
                getCashbackButton.setText(text);
            }
            getCashbackButton.setTextColor(lightText);
        } else {
            getCashbackButton.setVisibility(View.GONE);
        }
    }

    /**
     * Applies a partner to the header and to the commission and shortcut sections. It needs the
     * header views from onListViewCreated and the adapters from createListAdapter, which is why
     * onCreate calls it after setListAdapter.
     */
    private void updatePartner(BonusPartner bonusPartner) {
        setTitle(bonusPartner.getName());
        // A null or empty commission array hides the header, and the adapter then receives the
        // same array and ends up empty.
        boolean visible = bonusPartner.getCommissionGroups() != null
                && bonusPartner.getCommissionGroups().length > 0;
        if (commissionVisible != visible) {
            commissionVisible = visible;
            getListAdapter().setActive(commissionHeaderView, commissionVisible);
        }
        commissionAdapter.update(bonusPartner.getCommissionGroups());
        incomesHeaderView.setTitle(getString(R.string.bonus_from_partner, bonusPartner.getName()));
        if (TextUtils.isEmpty(bonusPartner.getCurrentPeriodBanner())) {
            campaignBubbleView.setVisibility(View.GONE);
        } else {
            campaignBubbleView.setVisibility(View.VISIBLE);
            campaignTextView.setText(bonusPartner.getCurrentPeriodBanner());
        }
        headerNameView.setText(bonusPartner.getName());
        headerTagView.setText(bonusPartner.getTagLine());
        headerDescView.setText(bonusPartner.getDescription());
        // Cover and logo decode as RGB_565, two bytes per pixel instead of four, and Glide keeps
        // both source and resized images on disk with DiskCacheStrategy.ALL.
        getImageLoader().forBitmap().load(bonusPartner.getCoverImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).format(DecodeFormat.PREFER_RGB_565)
                .into(partnerImageView);
        getImageLoader().forBitmap().load(bonusPartner.getLogoUrl())
                .diskCacheStrategy(DiskCacheStrategy.ALL).format(DecodeFormat.PREFER_RGB_565)
                .into(partnerLogoView);
        // Without a widget the whole block is hidden; the widget button reads its link from
        // partner only when clicked.
        if (bonusPartner.getWidget() != null) {
            widgetView.setVisibility(View.VISIBLE);
            BonusPartner.Widget widget = bonusPartner.getWidget();
            getImageLoader().forBitmap().load(widget.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.ALL).into(widgetImageView);
            widgetTitleView.setText(widget.getTitle());
            widgetBodyView.setText(widget.getBody());
            widgetButton.setText(widget.getLinkText());
            widgetView.setBackgroundColor(widget.getBackgroundColor());
        } else {
            widgetView.setVisibility(View.GONE);
        }
        visible = bonusPartner.getLinks() != null && bonusPartner.getLinks().length > 0;
        if (shortcutsVisible != visible) {
            shortcutsVisible = visible;
            getListAdapter().setActive(shortcutsHeaderView, shortcutsVisible);
        }
        shortcutsAdapter.update(bonusPartner.getLinks());
    }

    private void updateGroupIncomes(List<BonusPartnerGroupIncome> groupIncomeList) {
        // A null or empty list hides the incomes header.
        boolean visible = groupIncomeList != null && !groupIncomeList.isEmpty();
        if (incomesVisible != visible) {
            incomesVisible = visible;
            getListAdapter().setActive(incomesHeaderView, incomesVisible);
        }
        // Sorts the given list in place by group name with a locale-aware comparator, passing each
        // name through StringUtils.notNull first; lists of zero or one item skip the sort.
        if (groupIncomeList != null && groupIncomeList.size() > 1) {
            Collections.sort(groupIncomeList, new LocaleTextComparator<>(
                    income -> StringUtils.notNull(income.getGroupName())));
        }
        incomesAdapter.update(groupIncomeList);
    }

    /**
     * Guards both the merged adapter and the subscription adapter, which exists only for
     * subscription partners and is nulled in onDestroy.
     */
    private void updateSubscriptions(List<BonusPartnerSubscription> subscriptions) {
        boolean visible = subscriptions != null && !subscriptions.isEmpty();
        if (subscriptionVisible != visible) {
            subscriptionVisible = visible;
            MergeAdapter mergeAdapter = getListAdapter();
            if (mergeAdapter != null) {
                mergeAdapter.setActive(subscriptionHeaderView, subscriptionVisible);
            }
        }
        if (subscriptionAdapter != null) {
            subscriptionAdapter.update(subscriptions);
        }
    }

    /**
     * Rows for commission groups: the name, and a cashback that shows as a currency amount when
     * the group has a positive sum and a currency, otherwise as a percentage.
     */
    class CommissionAdapter extends BaseAdapter {

        private final ArrayList<BonusPartner.CommissionGroup> items = new ArrayList<>();
        private final LayoutInflater inflater;
        /**
         * The quoted '%' is a literal, so values are not multiplied by 100, and at most one
         * fraction digit shows: 12.34 becomes "12.3 %" and 5.0 becomes "5 %".
         */
        private final DecimalFormat decimalFormat = new DecimalFormat("#.# '%'");

        public CommissionAdapter(Context context) {
            super();
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public BonusPartner.CommissionGroup getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            // Commission rows are display only and ignore clicks.
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CommissionViewHolder holder;
            // View-holder reuse: a fresh row stores its holder as the tag, and a recycled row gets
            // it back from there.
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bonus_partner_page_commission_item, parent, false);
                holder = new CommissionViewHolder();
                convertView.setTag(holder);
                holder.nameView = convertView.findViewById(R.id.name);
                holder.cashbackView = convertView.findViewById(R.id.cashback);
            } else {
                holder = (CommissionViewHolder) convertView.getTag();
            }
            BonusPartner.CommissionGroup commissionGroup = getItem(position);
            holder.nameView.setText(commissionGroup.getName());
            // The sum is stored before loading because the currency arrives later through
            // onDataUpdated, which formats this stored value.
            holder.sum = commissionGroup.getSum();
            // Both conditions are needed: a sum of 0, or an empty currency, takes the percent
            // branch even if the other value is set.
            if (holder.sum > 0 && !TextUtils.isEmpty(commissionGroup.getCurrency())) {
                SharedLoaders.getCurrencyLoader().load(commissionGroup.getCurrency()).into(holder);
            } else {
                // Discard any pending loader update...
                SharedLoaders.clear(holder);
                // A recycled holder may still await a currency for an earlier row; clearing it
                // first keeps that late result from overwriting this percent text.
                holder.cashbackView.setText(decimalFormat.format(commissionGroup.getPercent()));
            }
            return convertView;
        }

        /**
         * Replaces the items with the array contents; a null array leaves the section empty.
         */
        public void update(BonusPartner.CommissionGroup[] commissionGroups) {
            items.clear();
            if (commissionGroups != null) {
                for (BonusPartner.CommissionGroup commissionGroup : commissionGroups) {
                    items.add(commissionGroup);
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Row holder that also serves as the target of the shared currency loader: onDataUpdated
     * formats the stored sum with the loaded currency's simpleFormat, or blanks the text when no
     * currency comes back.
     */
    private class CommissionViewHolder extends SimpleDataTarget<Currency> {
        TextView nameView;
        TextView cashbackView;
        long sum;

        public CommissionViewHolder() {
            super(true);
        }

        @Override
        public void onDataUpdated(Currency currency) {
            if (currency != null) {
                cashbackView.setText(currency.simpleFormat(currency.toPresent(sum)));
            } else {
                cashbackView.setText("");
            }
        }
    }

    /**
     * Rows for income per group; every row requests its currency, and the holder formats the
     * stored amount once it arrives.
     */
    class GroupIncomesAdapter extends BaseAdapter {

        private final ArrayList<BonusPartnerGroupIncome> groupIncomes = new ArrayList<>();
        private final LayoutInflater inflater;

        public GroupIncomesAdapter(Context context) {
            super();
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return groupIncomes.size();
        }

        @Override
        public BonusPartnerGroupIncome getItem(int position) {
            return groupIncomes.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GroupViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bonus_partner_page_group_item, parent, false);
                holder = new GroupViewHolder();
                convertView.setTag(holder);
                holder.nameView = convertView.findViewById(R.id.group_name);
                holder.collectedView = convertView.findViewById(R.id.bonus_collected_text);
            } else {
                holder = (GroupViewHolder) convertView.getTag();
            }
            BonusPartnerGroupIncome groupIncome = getItem(position);
            // Stored before the load call for the same reason as in CommissionAdapter:
            // onDataUpdated reads it when the currency arrives.
            holder.amount = groupIncome.getAmount();
            holder.nameView.setText(groupIncome.getGroupName());
            SharedLoaders.getCurrencyLoader().load(
                    groupIncome.getCurrency()).into(holder);
            return convertView;
        }

        /**
         * Copies the elements into the adapter's own list; a null list empties the section.
         */
        public void update(List<BonusPartnerGroupIncome> items) {
            groupIncomes.clear();
            if (items != null) {
                groupIncomes.addAll(items);
            }
            notifyDataSetChanged();
        }
    }

    private class GroupViewHolder extends SimpleDataTarget<Currency> {

        TextView nameView;
        TextView collectedView;
        long amount;

        public GroupViewHolder() {
            super(true);
        }

        /**
         * Uses exactFormat for collected amounts, and blanks the text when no currency is
         * available.
         */
        @Override
        public void onDataUpdated(Currency currency) {
            if (currency != null) {
                collectedView.setText(currency.exactFormat(currency.toPresent(amount)));
            } else {
                collectedView.setText("");
            }
        }
    }

    /**
     * Shortcut link rows; with subscriptions they are the only enabled rows, and a click goes
     * through onListItemClick to onPartnerLinkClick.
     */
    class ShortcutsAdapter extends BaseAdapter {

        private final ArrayList<BonusPartner.Link> links = new ArrayList<>();
        private final LayoutInflater inflater;

        public ShortcutsAdapter(Context context) {
            super();
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return links.size();
        }

        @Override
        public BonusPartner.Link getItem(int position) {
            return links.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ShortcutViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bonus_partner_page_shortcut_item, parent, false);
                holder = new ShortcutViewHolder();
                convertView.setTag(holder);
                holder.nameView = convertView.findViewById(R.id.shortcut_name);
            } else {
                holder = (ShortcutViewHolder) convertView.getTag();
            }
            BonusPartner.Link link = getItem(position);
            holder.nameView.setText(link.getText());
            return convertView;
        }

        /**
         * Replaces the links with the array contents; a null array leaves the section empty.
         */
        public void update(BonusPartner.Link[] bonusPartnerLinks) {
            links.clear();
            if (bonusPartnerLinks != null) {
                for (BonusPartner.Link link : bonusPartnerLinks) {
                    links.add(link);
                }
            }
            notifyDataSetChanged();
        }
    }

    private class ShortcutViewHolder {
        TextView nameView;
    }

    private class SubscriptionViewHolder {
        TextView labelView;
        TextView statusView;
    }

    /**
     * Subscription rows with a label and a status; clicks open BonusPartnerSubscriptionActivity
     * through onListItemClick.
     */
    class SubscriptionAdapter extends BaseAdapter {

        private final ArrayList<BonusPartnerSubscription> items = new ArrayList<>();
        private final LayoutInflater inflater;
        private final int colorPending;
        private final int colorActive;

        public SubscriptionAdapter(Context context) {
            super();
            inflater = LayoutInflater.from(context);
            // Status colours are resolved once here rather than on every getView call.
            colorPending = context.getResources().getColor(R.color.bellenor_orange);
            colorActive = context.getResources().getColor(R.color.bellenor_cyan);
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public BonusPartnerSubscription getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SubscriptionViewHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bonus_partner_page_subscription_item, parent, false);
                holder = new SubscriptionViewHolder();
                convertView.setTag(holder);
                holder.labelView = convertView.findViewById(R.id.label);
                holder.statusView = convertView.findViewById(R.id.status);
            } else {
                holder = (SubscriptionViewHolder) convertView.getTag();
            }
            BonusPartnerSubscription item = getItem(position);
            holder.labelView.setText(item.getLabel());
            // Any status other than ACTIVE, including null, is shown as pending in the orange
            // colour.
            if (item.getStatus() == BonusPartnerSubscription.Status.ACTIVE) {
                holder.statusView.setTextColor(colorActive);
                holder.statusView.setText(R.string.fjordkraft_status_active);
            } else {
                holder.statusView.setTextColor(colorPending);
                holder.statusView.setText(R.string.fjordkraft_status_pending);
            }
            return convertView;
        }

        /**
         * Replaces the items with the given list; null empties the section, and the header is
         * toggled separately in updateSubscriptions.
         */
        public void update(List<BonusPartnerSubscription> subscriptions) {
            items.clear();
            if (subscriptions != null) {
                items.addAll(subscriptions);
            }
            notifyDataSetChanged();
        }
    }
}
