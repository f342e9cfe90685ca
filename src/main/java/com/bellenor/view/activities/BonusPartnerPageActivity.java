/*
 * Shows a cashback partner's page. It has a collapsing image header and a list header with the
 * logo, texts, campaign bubble, optional widget and cashback button, above a sectioned list of
 * subscriptions, commission rates, collected bonus groups and shortcut links. onCreate reads the
 * partner and its sales channel from the launching intent, builds the sectioned adapter and binds
 * the partner's own data. It then starts async loads for bonus groups and, depending on the
 * channel, bonus sources and subscriptions; each result flips a has* flag, shows or hides the
 * matching section header and refills that section. The cashback button branches by channel into
 * an order request, a desktop-link e-mail dialog or an intro flow, and onActivityResult resumes
 * after those child screens, told apart by three request codes.
 */
package com.bellenor.view.activities;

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
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.button.MaterialButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.AccountController;
import com.bellenor.controller.ActionResult;
import com.bellenor.controller.EventBus;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.events.commands.results.UrlResult;
import com.bellenor.controller.requests.BonusController;
import com.bellenor.controller.updates.ControllerEvent;
import com.bellenor.controller.updates.ControllerEventListener;
import com.bellenor.model.UserSession;
import com.bellenor.model.dao.DaoManager;
import com.bellenor.model.entities.BonusSource;
import com.bellenor.model.entities.UserProfile;
import com.bellenor.model.orm.query.QueryBuilder;
import com.bellenor.model.pojo.BonusGroup;
import com.bellenor.model.pojo.BonusPartner;
import com.bellenor.model.pojo.BonusSubscription;
import com.bellenor.model.pojo.Currency;
import com.bellenor.bellenor.R;
import com.bellenor.utils.AsyncLoader;
import com.bellenor.utils.SysUtils;
import com.bellenor.utils.Loaders.LoadController;
import com.bellenor.view.helper.IntentHelper;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.ListSectionHeaderView;

import common.core.async.DefaultResultListener;
import common.core.async.ObservableRequest;
import common.core.async.ResultListener;
import common.core.ui.actions.AsyncCommandRunner;
import common.core.ui.actions.MenuBuilder;
import common.core.ui.popup.OptionsDialog;
import common.widget.list.adapter.SectionedAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class BonusPartnerPageActivity extends BaseListActivity implements ControllerEventListener {

    /**
     * Request codes passed to startActivityForResult; onActivityResult routes each one to its own
     * follow-up, so they must stay distinct.
     */
    private static final int REQ_DESKTOP_MAIL = 5001;
    private static final int REQ_PLACEHOLDER_SUBSCRIPTION = 5002;
    private static final int REQ_CREATE_BONUS_SOURCE = 5003;

    /**
     * Set from the intent extra in onCreate, which finishes the activity when it is missing;
     * onDestroy clears it.
     */
    private BonusPartner partner;
    private ImageView partnerImage;
    private ImageView logoView;
    private View campaignBubble;
    private TextView campaignView;
    private TextView nameView;
    private TextView tagView;
    private TextView descriptionView;

    /**
     * Sales channel chosen by the caller; it decides which sections createAdapter adds, what the
     * cashback button shows and does, and which loads onCreate starts.
     */
    private BonusPartner.SalesChannel partnerType;

    /**
     * The four flags mirror whether the matching section header is shown; they start false, so
     * each header starts hidden and is toggled only when bound or loaded data changes the flag.
     */
    private boolean hasSubscriptions;
    private boolean hasCommissions;
    private boolean hasGroups;
    private boolean hasShortcuts;

    private MaterialButton cashbackButton;
    /**
     * True when the bonus source query returned at least one entry; for retail partners it
     * disables the cashback button, and for subscription partners it sends the button to the intro
     * flow instead of straight to ordering.
     */
    private boolean hasBonusSources;
    /**
     * Drives BonusSourceLoader; registered in onCreate and switched to auto-load only for retail
     * and subscription partners, so online partners do not load bonus sources.
     */
    private final LoadController bonusSourceLoader = new LoadController();

    private View widgetView;
    private ImageView widgetImage;
    private TextView widgetTitleView;
    private TextView widgetBodyView;
    private TextView widgetButton;

    private ImageLoader glideRequests;

    private LinkAdapter linkAdapter;
    private GroupAdapter groupAdapter;
    private CommissionAdapter commissionAdapter;
    private SubscriptionAdapter subscriptionAdapter;

    private ListSectionHeaderView subscriptionHeader;
    private ListSectionHeaderView amountHeader;
    private ListSectionHeaderView groupHeader;
    private ListSectionHeaderView shortcutHeader;

    /**
     * Created lazily on first use, so every image load in bindPartner shares one loader tied to
     * this activity.
     */
    private ImageLoader getGlideRequests() {
        if (glideRequests == null) {
            glideRequests = ImageLoader.with(this);
        }
        return glideRequests;
    }

    /**
     * Builds the launching intent; onCreate reads back the same "partner" and "partner_type" keys
     * and finishes at once if either is missing.
     */
    public static Intent createIntent(Context context, BonusPartner partner, BonusPartner.SalesChannel type) {
        Intent intent = new Intent(context, BonusPartnerPageActivity.class);
        intent.putExtra("partner", partner);
        intent.putExtra("partner_type", type);
        return intent;
    }

    /**
     * Opens the first intro screen with skipping disabled; retail partners start it plainly, while
     * subscription partners with bonus sources start it for a result.
     */
    private Intent createIntroIntent(Context context) {
        Intent intent = new Intent(context, BonusPaymentIntro1Activity.class);
        intent.putExtra("can_be_skipped", false);
        return intent;
    }

    /**
     * Builds the sections in a fixed display order: subscriptions (subscription partners only),
     * commission amounts, bonus groups, shortcut links, and for online partners a trailing note.
     * Each header takes its visibility from its flag, which is still false here, so the headers
     * stay hidden until bindPartner or a load callback flips the flag. The group header gets no
     * title yet because its text needs the partner name, which bindPartner supplies.
     */
    private ListAdapter createAdapter() {
        LayoutInflater inflater = LayoutInflater.from(this);
        SectionedAdapter adapter = new SectionedAdapter();

        if (partnerType == BonusPartner.SalesChannel.SUBSCRIPTION) {
            subscriptionHeader = createSectionHeader(inflater);
            subscriptionHeader.setTitle(R.string.bonus_your_subscriptions);
            adapter.addHeader(subscriptionHeader, false);
            adapter.setHeaderVisible(subscriptionHeader, hasSubscriptions);
            subscriptionAdapter = new SubscriptionAdapter(this);
            adapter.addSection(subscriptionAdapter);
        }

        amountHeader = createSectionHeader(inflater);
        amountHeader.setTitle(R.string.bonus_partner_amount_title);
        adapter.addHeader(amountHeader, false);
        adapter.setHeaderVisible(amountHeader, hasCommissions);
        commissionAdapter = new CommissionAdapter(this);
        adapter.addSection(commissionAdapter);

        groupHeader = createSectionHeader(inflater);
        adapter.addHeader(groupHeader, false);
        adapter.setHeaderVisible(groupHeader, hasGroups);
        groupAdapter = new GroupAdapter(this);
        adapter.addSection(groupAdapter);

        shortcutHeader = createSectionHeader(inflater);
        shortcutHeader.setTitle(R.string.bonus_partner_shortcuts);
        adapter.addHeader(shortcutHeader, false);
        adapter.setHeaderVisible(shortcutHeader, hasShortcuts);
        linkAdapter = new LinkAdapter(this);
        adapter.addSection(linkAdapter);

        // The online note has no adapter rows behind it; it is added as a header and made visible
        // immediately.
        if (partnerType == BonusPartner.SalesChannel.ONLINE) {
            View view = inflater.inflate(R.layout.bonus_partner_page_online_note, getListView(), false);
            adapter.addHeader(view, false);
            adapter.setHeaderVisible(view, true);
        }

        return adapter;
    }

    /**
     * Runs the order request through AsyncCommandRunner. Only a UrlResult is acted on, by opening
     * its URL in the browser; any other result type is ignored. The isFinishing check keeps a late
     * result from opening the browser after the user has left the page.
     */
    private void placeOrder(final BonusPartner.SalesChannel channel) {
        AsyncCommandRunner.run(this, new AsyncCommandRunner.CommandCallback() {
            @Override
            public void execute(ActionResult receiver) {
                AccountController.getInstance().placeBonusOrder(partner.getId(), channel, receiver);
            }

            @Override
            public void onSuccess(ActionResult.ControllerResult result) {
                if (!isFinishing()) {
                    if (result instanceof UrlResult) {
                        UrlResult urlResult = (UrlResult) result;
                        IntentHelper.openInBrowser(BonusPartnerPageActivity.this, urlResult.getUrl());
                    }
                }
            }

            @Override
            public void onError(RequestError error) {
                ToastHelper.toastError(error);
            }
        });
    }

    /**
     * A partner whose type equals the given string, ignoring case, gets a dedicated order screen
     * and an analytics event labelled with the entry point; every other partner places a
     * subscription-channel order directly. The from label is used only for that analytics event.
     */
    private void startOrder(String from) {
        if ("fjordkraft".equalsIgnoreCase(partner.getType())) {
            BellenorAnalytics.getInstance().trackEvent("Cashback start", "from", from);
            // Its result returns under REQ_PLACEHOLDER_SUBSCRIPTION, which reloads subscriptions
            // and shows the registration confirmation.
            startActivityForResult(BonusOrderFjordkraftActivity.createIntent(this, partner), REQ_PLACEHOLDER_SUBSCRIPTION);

        } else {
            placeOrder(BonusPartner.SalesChannel.SUBSCRIPTION);
        }
    }

    /**
     * Prefills the text dialog with the profile e-mail when a profile exists; the entered text
     * comes back in the "text" extra, and onActivityResult sends it as the desktop-link address.
     */
    private void showDesktopLinkDialog() {
        UserProfile profile = UserSession.getProfile();
        String prefill = profile != null ? profile.getEmail() : null;
        Intent intent = TextInputDialogActivity.createIntent(this,
                getString(R.string.bonus_partner_get_desktop_link_title),
                getString(R.string.bonus_partner_get_desktop_link_description),
                prefill, false,
                getString(R.string.general_action_send),
                getString(R.string.general_action_cancel));
        // Tells the dialog that the input is an e-mail address.
        intent.putExtra("email_expected", true);
        startActivityForResult(intent, REQ_DESKTOP_MAIL);
    }

    /**
     * Inflated against the list view without attaching, so the layout params suit the list; every
     * section header gets its divider turned on.
     */
    private ListSectionHeaderView createSectionHeader(LayoutInflater inflater) {
        ListSectionHeaderView header = (ListSectionHeaderView) inflater.inflate(R.layout.list_section_header_view, getListView(), false);
        header.setDividerVisible(true);
        return header;
    }

    /**
     * Runs when the user confirms the dialog shown after a bonus source was created, continuing
     * straight into the order with its own analytics label.
     */
    private void startJoinedCashback() {
        startOrder("joined_cashback_dialog");
    }

    private void onGetCashbackClicked(View view) {
        onCashbackAction();
    }

    /**
     * Does nothing unless the partner has a widget with a non-empty link URL.
     */
    private void onWidgetClicked(View view) {
        if (partner != null && partner.getWidget() != null && !TextUtils.isEmpty(partner.getWidget().getLinkUrl())) {
            IntentHelper.openInBrowser(this, partner.getWidget().getLinkUrl());
        }
    }

    private void openLink(BonusPartner.Link item) {
        IntentHelper.openInBrowser(this, item.getUrl());
    }

    /**
     * Results that arrive once the activity is finishing are dropped instead of touching the list.
     */
    private final ResultListener<ArrayList<BonusSubscription>> subscriptionCallback = new DefaultResultListener<ArrayList<BonusSubscription>>(false) {
        @Override
        protected void onResult(ArrayList<BonusSubscription> result) {
            if (!isFinishing()) {
                updateSubscriptions(result);
            }
        }
    };

    /**
     * Fetches subscriptions for this partner id. onCreate calls it for subscription partners, and
     * it runs again after the order screen returns OK so the new entry appears.
     */
    private void loadSubscriptions() {
        ObservableRequest<String, ArrayList<BonusSubscription>> subscriptions = BonusController.subscriptions().load(partner.getId());
        subscriptions.start();
        subscriptions.subscribe(subscriptionCallback);
    }

    /**
     * A null or empty list counts as no subscriptions, which hides the header and clears the
     * section. The header is touched only when the flag changes, and both the section adapter and
     * the subscription adapter are null-checked before use.
     */
    private void updateSubscriptions(List<BonusSubscription> subscriptions) {
        boolean state = subscriptions != null && !subscriptions.isEmpty();
        if (hasSubscriptions != state) {
            hasSubscriptions = state;
            SectionedAdapter adapter = getSectionAdapter();
            if (adapter != null) {
                adapter.setHeaderVisible(subscriptionHeader, hasSubscriptions);
            }
        }
        if (subscriptionAdapter != null) {
            subscriptionAdapter.setSubscriptions(subscriptions);
        }
    }

    /**
     * Null counts as empty; the button is refreshed with the new value each time the loader
     * delivers.
     */
    private void updateHasBonusSources(ArrayList<BonusSource> sources) {
        hasBonusSources = sources != null && !sources.isEmpty();
        updateCashbackButton(hasBonusSources);
    }

    /**
     * ONLINE opens a two-option dialog: option 1 orders through the online channel, and option 2
     * asks for an address to send a desktop link to. RETAIL opens the intro flow without awaiting
     * a result. SUBSCRIPTION opens the intro flow for a result when bonus sources exist and
     * otherwise starts the order directly.
     */
    private void onCashbackAction() {
        if (partnerType == BonusPartner.SalesChannel.ONLINE) {
            new OptionsDialog(this) {
                @Override
                protected void buildMenu(MenuBuilder menu) {
                    menu.add(1, R.string.bonus_partner_link_open_website);
                    menu.add(2, R.string.bonus_partner_get_desktop_link_action);
                }

                @Override
                protected void onOptionSelected(int id) {
                    switch (id) {
                        case 1:
                            placeOrder(BonusPartner.SalesChannel.ONLINE);
                            break;
                        case 2:
                            showDesktopLinkDialog();
                            break;
                    }
                }
            }.show();
        } else if (partnerType == BonusPartner.SalesChannel.RETAIL) {
            startActivity(createIntroIntent(this));

        } else if (partnerType == BonusPartner.SalesChannel.SUBSCRIPTION) {
            if (hasBonusSources) {
                startActivityForResult(createIntroIntent(this), REQ_CREATE_BONUS_SOURCE);
            } else {
                startOrder("subscription_partner_page");
            }
        }
    }

    /**
     * A link is opened only after the user accepts the warning dialog.
     */
    private void onLinkClicked(final BonusPartner.Link item) {
        Confirmations.showBonusLinkWarning(this, () -> openLink(item));
    }

    /**
     * For online and subscription partners the parameter is ignored. The button is enabled, tinted
     * with the partner colour and labelled with the tagline, falling back to a formatted string
     * with the display name, and its text takes the primary text colour when the partner is
     * inactive. For retail partners with bonus sources the button is disabled and greyed, showing
     * the tagline or a retail cashback label; without sources it is enabled in cyan and offers
     * registration.
     */
    private void updateCashbackButton(boolean hasBonusSources) {
        int fwColor = getResources().getColor(R.color.text_on_foreground_primary);
        int bgColor = getResources().getColor(R.color.text_primary);

        if (partnerType == BonusPartner.SalesChannel.ONLINE || partnerType == BonusPartner.SalesChannel.SUBSCRIPTION) {
            cashbackButton.setEnabled(true);
            int pColor = partner != null ? partner.getColor() : getResources().getColor(R.color.bellenor_cyan);
            cashbackButton.setBackgroundTintList(ColorStateList.valueOf(pColor));
            String tagLine = partner != null ? partner.getTagline() : null;
            if (TextUtils.isEmpty(tagLine)) {
                tagLine = getString(R.string.bonus_partner_get_online_cashback, partner.getDisplayName());
            }
            cashbackButton.setText(tagLine);
            cashbackButton.setTextColor(partner != null && !partner.isActive() ? bgColor : fwColor);

        } else {
            if (hasBonusSources) {
                cashbackButton.setEnabled(false);
                cashbackButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.button_gray_background)));
                String tagLine = partner != null ? partner.getTagline() : null;
                if (TextUtils.isEmpty(tagLine)) {
                    cashbackButton.setText(R.string.bonus_partner_get_retail_cashback);
                } else {
                    cashbackButton.setText(tagLine);
                }
                cashbackButton.setTextColor(bgColor);
            } else {
                cashbackButton.setEnabled(true);
                cashbackButton.setBackgroundTintList(ColorStateList.valueOf(getResources().getColor(R.color.bellenor_cyan)));
                cashbackButton.setText(R.string.bonus_partner_retail_register_action);
                cashbackButton.setTextColor(fwColor);
            }
        }
    }

    /**
     * Unlike the subscription callback, a failed group load is also reported with an error toast
     * after the base class has handled the error.
     */
    private final ResultListener<ArrayList<BonusGroup>> groupCallback = new DefaultResultListener<ArrayList<BonusGroup>>(false) {
        @Override
        protected void onResult(ArrayList<BonusGroup> result) {
            if (!isFinishing()) {
                updateGroups(result);
            }
        }

        @Override
        public void onError(Exception error, ArrayList<BonusGroup> result) {
            super.onError(error, result);
            if (!isFinishing()) {
                ToastHelper.toastError(error);
            }
        }
    };

    /**
     * Follows the same flag-and-header pattern as updateSubscriptions; the adapter is refilled
     * even for an empty result, so stale rows disappear.
     */
    private void updateGroups(List<BonusGroup> result) {
        boolean state = result != null && !result.isEmpty();
        if (hasGroups != state) {
            hasGroups = state;
            getSectionAdapter().setHeaderVisible(groupHeader, hasGroups);
        }
        groupAdapter.setGroups(result);
    }

    /**
     * Binds the data carried by the partner object itself, while group rows arrive later from the
     * group load. The commission and shortcut headers compare their flag first and toggle only on
     * a change, as the loaded sections do.
     */
    private void bindPartner(BonusPartner partner) {
        setTitle(partner.getDisplayName());

        boolean state = partner.getCommissionGroups() != null && partner.getCommissionGroups().length > 0;
        if (hasCommissions != state) {
            hasCommissions = state;
            getSectionAdapter().setHeaderVisible(amountHeader, hasCommissions);
        }
        commissionAdapter.setCommissions(partner.getCommissionGroups());

        groupHeader.setTitle(getString(R.string.bonus_from_partner, partner.getDisplayName()));

        // The campaign bubble appears only when the partner has a non-empty external id, which
        // becomes its text.
        if (TextUtils.isEmpty(partner.getExternalId())) {
            campaignBubble.setVisibility(View.GONE);
        } else {
            campaignBubble.setVisibility(View.VISIBLE);
            campaignView.setText(partner.getExternalId());
        }

        nameView.setText(partner.getDisplayName());
        tagView.setText(partner.getWebsite());
        descriptionView.setText(partner.getDescription());
        // The first image fills the collapsing header and the second fills the logo view;
        // PREFER_RGB_565 asks Glide for 2-byte pixels instead of 4-byte ARGB_8888 where possible.
        getGlideRequests().getRequests().load(partner.getFooter())
                .diskCacheStrategy(DiskCacheStrategy.a)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(partnerImage);
        getGlideRequests().getRequests().load(partner.getAddress())
                .diskCacheStrategy(DiskCacheStrategy.a)
                .format(DecodeFormat.PREFER_RGB_565)
                .into(logoView);

        // The widget block is shown only when the partner has a widget; its button opens the
        // widget link through onWidgetClicked.
        if (partner.getWidget() != null) {
            widgetView.setVisibility(View.VISIBLE);
            BonusPartner.Widget widget = partner.getWidget();
            getGlideRequests().getRequests().load(widget.getImageUrl())
                    .diskCacheStrategy(DiskCacheStrategy.a)
                    .into(widgetImage);

            widgetTitleView.setText(widget.getTitle());
            widgetBodyView.setText(widget.getBody());
            widgetButton.setText(widget.getLinkText());
            widgetView.setBackgroundColor(widget.getBackgroundColor());

        } else {
            widgetView.setVisibility(View.GONE);
        }

        // Reuses state for the shortcut links; a null or empty array hides the header and leaves
        // the link section empty.
        state = partner.getLinks() != null && partner.getLinks().length > 0;
        if (hasShortcuts != state) {
            hasShortcuts = state;
            getSectionAdapter().setHeaderVisible(shortcutHeader, hasShortcuts);
        }
        linkAdapter.setLinks(partner.getLinks());
    }

    @Override
    protected void onListItemClick(ListView l, View v, int position, long id) {
        Object o = l.getItemAtPosition(position);
        if (o instanceof BonusPartner.Link) {
            onLinkClicked((BonusPartner.Link) o);

        } else if (o instanceof BonusSubscription) {
            startActivity(BonusPartnerSubscriptionActivity.newIntent(this, (BonusSubscription) o, partner.getDisplayName()));
        }
    }

    @Override
    protected void onListViewCreated(ListView listView) {
        listView.setHeaderDividersEnabled(false);
        View header = LayoutInflater.from(this).inflate(R.layout.bonus_partner_page_header, listView, false);
        logoView = header.findViewById(R.id.partner_logo);
        header.findViewById(R.id.partner_title);
        nameView = header.findViewById(R.id.partner_name);
        tagView = header.findViewById(R.id.partner_tag);
        descriptionView = header.findViewById(R.id.partner_description);
        cashbackButton = header.findViewById(R.id.button_get_cashback);
        campaignBubble = header.findViewById(R.id.campaign_bubble);
        campaignView = header.findViewById(R.id.campaign_text);
        campaignBubble.setVisibility(View.GONE);

        cashbackButton.setOnClickListener((view) -> onGetCashbackClicked(view));
        // Gives the button an initial state before any bonus sources have loaded.
        updateCashbackButton(false);

        widgetView = header.findViewById(R.id.partner_widget);
        widgetImage = widgetView.findViewById(R.id.partner_widget_image);
        widgetTitleView = widgetView.findViewById(R.id.partner_widget_title);
        widgetBodyView = widgetView.findViewById(R.id.partner_widget_body);
        widgetButton = widgetView.findViewById(R.id.partner_widget_button);

        widgetButton.setOnClickListener((view) -> onWidgetClicked(view));

        listView.addHeaderView(header, null, false);
    }

    /**
     * The cast holds because onCreate installs the adapter from createAdapter, which is a
     * SectionedAdapter.
     */
    public SectionedAdapter getSectionAdapter() {
        return (SectionedAdapter) super.getListAdapter();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_DESKTOP_MAIL && resultCode == RESULT_OK) {
            // The entered address is sent for this partner; success shows a checkmark toast and
            // failure an error toast.
            if (data != null) {
                final String text = data.getStringExtra("text");
                AsyncCommandRunner.run(this, new AsyncCommandRunner.CommandCallback() {
                    @Override
                    public void execute(ActionResult receiver) {
                        AccountController.getInstance().requestDesktopLink(partner.getId(), text, receiver);
                    }

                    @Override
                    public void onSuccess(ActionResult.ControllerResult result) {
                        ToastHelper.toastCheckmark();
                    }

                    @Override
                    public void onError(RequestError error) {
                        ToastHelper.toastError(error);
                    }
                });
            }

        } else if (requestCode == REQ_PLACEHOLDER_SUBSCRIPTION && resultCode == RESULT_OK) {
            // Reloads first so the new subscription appears behind the confirmation dialog.
            loadSubscriptions();
            Confirmations.showSuccessfulDialog(this,
                    R.drawable.icon_cashback_partner_fjordkraft_small, null,
                    getString(R.string.fjordkraft_order_registered_title),
                    getString(R.string.fjordkraft_order_registered_description),
                    getString(R.string.general_ok), null);

        } else if (requestCode == REQ_CREATE_BONUS_SOURCE && resultCode == RESULT_OK) {
            // Confirming this dialog continues into startJoinedCashback, so adding a bonus source
            // leads straight into the order.
            Confirmations.showSuccessfulDialog(this, getString(R.string.bonus_bankcard_added_confirmation_title),
                    getString(R.string.bonus_bankcard_added_confirmation_description_2), this::startJoinedCashback);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bonus_partner_page);

        Intent intent = getIntent();
        this.partner = intent.getParcelableExtra("partner");
        this.partnerType = (BonusPartner.SalesChannel) intent.getSerializableExtra("partner_type");
        if (this.partner == null || this.partnerType == null) {
            finish();
            return;
        }

        setBackButtonEnabled(true);

        // the collapsing header keeps a 16:9 ratio of the screen width
        DisplayMetrics dm = getResources().getDisplayMetrics();
        View toolbar = findViewById(R.id.collapsing_toolbar_layout);
        // For example, a 1080 px wide screen gives 1080 * 9 / 16 = 607 px, because integer
        // division drops the .5.
        toolbar.getLayoutParams().height = dm.widthPixels * 9 / 16;
        partnerImage = findViewById(R.id.partner_image);

        // Registered for every channel, but auto-load is switched on only for retail and
        // subscription partners below.
        getLoaderRegistry().register(bonusSourceLoader, new BonusSourceLoader());
        BellenorAnalytics.getInstance().showedBonusPartnerPage(this.partner.getDisplayName());

        setListAdapter(createAdapter());
        bindPartner(this.partner);

        // load groups
        ObservableRequest<String, ArrayList<BonusGroup>> groups = BonusController.groups().load(this.partner.getId());
        groups.start();
        groups.subscribe(groupCallback);

        if (this.partnerType == BonusPartner.SalesChannel.RETAIL) {
            bonusSourceLoader.setAutoLoad(true);
        } else if (this.partnerType == BonusPartner.SalesChannel.SUBSCRIPTION) {
            bonusSourceLoader.setAutoLoad(true);
            loadSubscriptions();
        }

        // Registered last, after the loader and adapters exist; onBonusEvent reacts only for
        // retail partners.
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);
        partner = null;
        subscriptionAdapter = null;
        commissionAdapter = null;
        groupAdapter = null;
        linkAdapter = null;

        partnerImage = null;
        nameView = null;
        tagView = null;
        descriptionView = null;
        logoView = null;

        campaignBubble = null;
        campaignView = null;
    }

    @Override
    public void onBonusEvent(final ControllerEvent event) {
        switch (event.getType()) {
            case BONUS_SOURCE_CREATED:
            case BONUS_SOURCE_DELETED:
            case BONUS_SOURCES_CHANGED:
                if (partnerType == BonusPartner.SalesChannel.RETAIL) {
                    bonusSourceLoader.reload();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Read-only list of the partner's bonus groups; each row's collected amount is filled in once
     * the group's currency has loaded.
     */
    class GroupAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final ArrayList<BonusGroup> groups = new ArrayList<>();

        public GroupAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setGroups(List<BonusGroup> content) {
            groups.clear();
            if (content != null) {
                groups.addAll(content);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return groups.size();
        }

        @Override
        public BonusGroup getItem(int position) {
            return groups.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Disabled rows are not clickable, so group rows never reach onListItemClick.
         */
        @Override
        public boolean isEnabled(int position) {
            return false;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GroupHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bonus_partner_page_group_item, parent, false);
                holder = new GroupHolder();
                convertView.setTag(holder);

                holder.nameView = convertView.findViewById(R.id.group_name);
                holder.collectedView = convertView.findViewById(R.id.bonus_collected_text);

            } else {
                holder = (GroupHolder) convertView.getTag();
            }

            BonusGroup item = getItem(position);

            // The sum is stored on the holder before subscribing, because onResult formats
            // whatever sum the holder has when the currency arrives; on a recycled row this is the
            // sum of the item now bound.
            holder.sum = item.getSum();

            holder.nameView.setText(item.getName());
            // The currency is looked up by its code plus the device language, with the holder
            // itself as the listener.
            BonusController.currencies().load(new Currency.Key(item.getCurrency(), SysUtils.getLanguage()))
                    .subscribe(holder);

            return convertView;
        }
    }


    /**
     * Lists commission rates; each row shows either a fixed amount in the group's currency or a
     * percentage.
     */
    class CommissionAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final ArrayList<BonusPartner.CommissionGroup> commissions = new ArrayList<>();
        /**
         * The quoted % is a literal suffix, so values are not multiplied by 100: 2.5 prints as
         * "2.5 %" and 3 as "3 %".
         */
        private final DecimalFormat decimalFormat = new DecimalFormat("#.# '%'");

        public CommissionAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        public void setCommissions(BonusPartner.CommissionGroup[] content) {
            commissions.clear();
            if (content != null) {
                for (BonusPartner.CommissionGroup item : content) {
                    commissions.add(item);
                }
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return commissions.size();
        }

        @Override
        public BonusPartner.CommissionGroup getItem(int position) {
            return commissions.get(position);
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
            CommissionHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bonus_partner_page_commission_item, parent, false);
                holder = new CommissionHolder();
                convertView.setTag(holder);

                holder.nameView = convertView.findViewById(R.id.name);
                holder.cashbackView = convertView.findViewById(R.id.cashback);

            } else {
                holder = (CommissionHolder) convertView.getTag();
            }

            BonusPartner.CommissionGroup item = getItem(position);
            holder.nameView.setText(item.getName());

            holder.sum = item.getSum();
            // A positive sum with a currency code is shown as a formatted amount once the currency
            // loads; a zero or negative sum, or an empty currency, falls back to the percentage.
            if (holder.sum > 0 && !TextUtils.isEmpty(item.getCurrency())) {
                BonusController.currencies().load(new Currency.Key(item.getCurrency()))
                        .subscribe(holder);

            } else {
                // A recycled row's holder may still be subscribed to a currency load for its
                // previous item; it is passed to BonusController.cancel before the percentage is
                // written.
                BonusController.cancel(holder);
                holder.cashbackView.setText(decimalFormat.format(item.getPercent()));
            }

            return convertView;
        }
    }

    /**
     * Lists the user's subscriptions with this partner; unlike the group and commission rows these
     * stay enabled and open the detail screen when clicked.
     */
    class SubscriptionAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final ArrayList<BonusSubscription> subscriptions = new ArrayList<>();
        /**
         * Resolved once in the constructor, so getView does not look the colours up for each row.
         */
        private final int orangeColor;
        private final int cyanColor;

        public SubscriptionAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
            this.orangeColor = context.getResources().getColor(R.color.bellenor_orange);
            this.cyanColor = context.getResources().getColor(R.color.bellenor_cyan);
        }

        public void setSubscriptions(List<BonusSubscription> content) {
            subscriptions.clear();
            if (content != null) {
                subscriptions.addAll(content);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return subscriptions.size();
        }

        @Override
        public BonusSubscription getItem(int position) {
            return subscriptions.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            SubscriptionHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bonus_partner_page_subscription_item, parent, false);
                holder = new SubscriptionHolder();
                convertView.setTag(holder);

                holder.labelView = convertView.findViewById(R.id.label);
                holder.statusView = convertView.findViewById(R.id.status);

            } else {
                holder = (SubscriptionHolder) convertView.getTag();
            }

            BonusSubscription item = getItem(position);
            holder.labelView.setText(item.getLabel());

            // Only ACTIVE gets the cyan active label; every other status shows the orange pending
            // label.
            if (item.getStatus() == BonusSubscription.SubscriptionStatus.ACTIVE) {
                holder.statusView.setTextColor(cyanColor);
                holder.statusView.setText(R.string.fjordkraft_status_active);
            } else {
                holder.statusView.setTextColor(orangeColor);
                holder.statusView.setText(R.string.fjordkraft_status_pending);
            }

            return convertView;
        }
    }

    /**
     * Lists the partner's shortcut links by their text; clicks are handled in onListItemClick.
     */
    class LinkAdapter extends BaseAdapter {
        private final LayoutInflater inflater;
        private final ArrayList<BonusPartner.Link> links = new ArrayList<>();

        public LinkAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        public void setLinks(BonusPartner.Link[] content) {
            links.clear();
            if (content != null) {
                for (BonusPartner.Link item : content) {
                    links.add(item);
                }
            }
            notifyDataSetChanged();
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
            ShortcutHolder holder;
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.bonus_partner_page_shortcut_item, parent, false);
                holder = new ShortcutHolder();
                convertView.setTag(holder);

                holder.nameView = convertView.findViewById(R.id.shortcut_name);

            } else {
                holder = (ShortcutHolder) convertView.getTag();
            }

            BonusPartner.Link item = getItem(position);
            holder.nameView.setText(item.getText());

            return convertView;
        }
    }

    /**
     * ShortcutHolder and SubscriptionHolder only cache row views, while GroupHolder and
     * CommissionHolder also receive a currency result.
     */
    private class ShortcutHolder {
        TextView nameView;
    }

    /**
     * Keeps the row's views and raw sum. When the currency arrives, the sum is converted with
     * toPresent and shown with exactFormat; a null currency clears the text.
     */
    private class GroupHolder extends DefaultResultListener<Currency> {
        TextView nameView;
        TextView collectedView;
        long sum;

        public GroupHolder() {
            super(true);
        }

        @Override
        protected void onResult(Currency result) {
            if (result != null) {
                collectedView.setText(result.exactFormat(result.toPresent(sum)));
            } else {
                collectedView.setText("");
            }
        }
    }

    /**
     * Works like GroupHolder but formats with simpleFormat into the cashback view.
     */
    private class CommissionHolder extends DefaultResultListener<Currency> {
        TextView nameView;
        TextView cashbackView;
        long sum;

        public CommissionHolder() {
            super(true);
        }

        @Override
        protected void onResult(Currency result) {
            if (result != null) {
                cashbackView.setText(result.simpleFormat(result.toPresent(sum)));
            } else {
                cashbackView.setText("");
            }
        }
    }

    private class SubscriptionHolder {
        TextView labelView;
        TextView statusView;
    }

    /**
     * Feeds hasBonusSources for retail and subscription partners; started by auto-load in onCreate
     * and reloaded on bonus source events.
     */
    class BonusSourceLoader extends AsyncLoader<ArrayList<BonusSource>> {
        /**
         * Reads the bonus sources through the DAO query.
         */
        @Override
        protected ArrayList<BonusSource> load() {
            QueryBuilder<BonusSource> query = DaoManager.getInstance().queryBonusSources();
            // Deleted sources are excluded from the query, so they do not count toward
            // hasBonusSources.
            query.includeDeleted(false);
            query.setLimit(0);
            return query.list();
        }

        @Override
        protected void onLoaded(ArrayList<BonusSource> data) {
            if (!isFinishing() && data != null) {
                updateHasBonusSources(data);
            }
        }
    }
}
