/*
 * Shows the bonus screen as one ListView fed by a MergeAdapter that stacks a supported-groups
 * section, then retail, subscription and online partner sections, then a fixed row of shortcut
 * buttons. Data arrives through LiveData of an activity-scoped BonusViewModel. Each callback
 * stores its value and switches the section's header and footer rows active or inactive, filling
 * or clearing the matching adapter. The visibility booleans mirror what the MergeAdapter currently
 * shows. While started, the fragment listens on EventCenter and asks the bonus API to re-pull
 * supported groups when they are reported out of sync.
 */
package com.bellenor.view.fragments.fundraising.bonus;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.commonsware.cwac.merge.MergeAdapter;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.events.EventListener;
import com.bellenor.model.entities.BonusGroupBalance;
import com.bellenor.model.entities.BonusSource;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.pojo.bonus.BonusPartner;
import com.bellenor.model.pojo.bonus.BonusPartners;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.bellenor.R;
import com.bellenor.view.activities.fundraising.bonus.BonusBankCardsActivity;
import com.bellenor.view.activities.fundraising.bonus.BonusDistributionActivity;
import com.bellenor.view.activities.fundraising.bonus.BonusGroupHistoryActivity;
import com.bellenor.view.activities.fundraising.bonus.BonusOnlinePartnersActivity;
import com.bellenor.view.activities.fundraising.bonus.BonusPersonalHistoryActivity;
import com.bellenor.view.activities.fundraising.bonus.BonusSettingsActivity;
import com.bellenor.view.adapters.fundraising.bonus.BonusPartnersAdapter;
import com.bellenor.view.fragments.BaseFragment;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.widgets.fundraising.bonus.BonusSupportedGroupItemView;
import com.bellenor.vm.fundraising.bonus.BonusViewModel;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the click listener for the groups footer, the online footer and every shortcut button,
 * and as the EventCenter listener.
 */
@SuppressWarnings({
        "ConstantConditions", "unused"
})
public class BonusFragment extends BaseFragment implements View.OnClickListener, EventListener {

    // Non-static inner adapter: it inflates rows with the fragment's context and shares the
    // fragment's cached image loader. It keeps its own list filled from what update receives.
    class BonusGroupListAdapter extends BaseAdapter {

        private final ArrayList<BonusGroupBalance> supportedGroups = new ArrayList<BonusGroupBalance>();

        /**
         * Notifies only when something was actually removed, so an already empty list triggers no
         * refresh.
         */
        public void clear() {
            if (!supportedGroups.isEmpty()) {
                supportedGroups.clear();
                notifyDataSetChanged();
            }
        }

        @Override
        public int getCount() {
            return supportedGroups.size();
        }

        @Override
        public BonusGroupBalance getItem(int position) {
            return supportedGroups.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position doubles as the id, so ids follow row order rather than the balance
            // shown.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Reuses the recycled row when the list offers one; only freshly inflated rows need
            // the image loader set.
            BonusSupportedGroupItemView view = (BonusSupportedGroupItemView) convertView;
            if (view == null) {
                view = (BonusSupportedGroupItemView)
                        LayoutInflater.from(getContext()).inflate(R.layout.bonus_supported_group_item_view, parent, false);
                view.setImageLoader(getImageLoader());
            }
            BonusGroupBalance bonusGroupBalance = getItem(position);
            view.bind(bonusGroupBalance);
            // The divider is drawn under every row except the last: with 3 groups, rows 0 and 1
            // show it and row 2 does not.
            view.setBottomDividerVisible(position < (getCount() - 1));
            return view;
        }

        /**
         * Replaces the whole content; a null list is treated as empty and still notifies, so the
         * rows disappear.
         */
        public void update(List<BonusGroupBalance> groupBalances) {
            supportedGroups.clear();
            if (groupBalances != null) {
                supportedGroups.addAll(groupBalances);
            }
            notifyDataSetChanged();
        }
    }

    private BonusPartnersAdapter onlinePartnersAdapter;
    private BonusPartnersAdapter retailPartnersAdapter;
    private BonusPartnersAdapter subscriptionPartnersAdapter;
    private BonusGroupListAdapter groupsAdapter;
    private MergeAdapter listAdapter;
    private ImageLoader imageLoader;
    private View groupsHeaderView;
    private View groupsFooterView;
    private View onlinePartnersFooterView;
    private View bankCardsButton;
    private View onlinePartnersHeaderView;
    private View retailPartnersHeaderView;
    private View subscriptionPartnersHeaderView;

    // Last values delivered by the view model. They stay null until the first delivery, which lets
    // updateBonus tell 'not loaded yet' apart from 'loaded but empty'.
    private ArrayList<BonusSource> bonusSources;
    private ArrayList<BonusGroupBalance> supportedGroups;
    private ArrayList<GroupSummary> notEnabledAdminGroups;
    private BonusPartners partners;

    private TextView onlinePartnersFooterTextView;
    private boolean festivalPromotionBannerVisible;
    // Each of these flags records whether the matching rows are active in the MergeAdapter;
    // createListAdapter reads them for the initial state, and each setter calls setActive only
    // when its flag changes.
    private boolean groupsVisible;
    private boolean onlinePartnersFooterVisible;
    private boolean onlinePartnersVisible;
    private boolean retailPartnersVisible;
    private boolean subscriptionPartnersVisible;

    private BonusViewModel viewModel;

    // Builds the merged list; the order of additions here is the on-screen order. Header and
    // footer rows start active according to the current flags, while the group and partner
    // adapters start empty and are filled by the view model callbacks. The result is also kept in
    // listAdapter for the visibility setters.
    private MergeAdapter createListAdapter(ListView listView) {
        MergeAdapter mergeAdapter = new MergeAdapter();
        LayoutInflater inflater = LayoutInflater.from(getContext());

        groupsHeaderView = inflater.inflate(R.layout.bonus_groups_header, listView, false);
        // Passing false adds the header as a non-enabled row; it is shown or hidden afterwards
        // only through setActive.
        mergeAdapter.addView(groupsHeaderView, false);
        mergeAdapter.setActive(groupsHeaderView, groupsVisible);

        groupsAdapter = new BonusGroupListAdapter();
        mergeAdapter.addAdapter(groupsAdapter);

        groupsFooterView = inflater.inflate(R.layout.bonus_groups_footer, listView, false);
        groupsFooterView.findViewById(R.id.bonus_edit_groups).setOnClickListener(this);
        mergeAdapter.addView(groupsFooterView, false);
        mergeAdapter.setActive(groupsFooterView, groupsVisible);

        retailPartnersHeaderView = inflater.inflate(R.layout.bonus_retail_partners_header, listView, false);
        mergeAdapter.addView(retailPartnersHeaderView, false);
        mergeAdapter.setActive(retailPartnersHeaderView, retailPartnersVisible);

        // A color resource id shared by the three partner adapters, which also share one image
        // loader.
        int backgroundColor = R.color.background_primary;
        ImageLoader imageLoader = getImageLoader();
        retailPartnersAdapter = new BonusPartnersAdapter(
                getContext(), imageLoader, backgroundColor, BonusPartner.Type.RETAIL, true);
        mergeAdapter.addAdapter(retailPartnersAdapter);

        subscriptionPartnersHeaderView = inflater.inflate(
                R.layout.bonus_subscription_partners_header, listView, false);
        mergeAdapter.addView(subscriptionPartnersHeaderView, false);
        mergeAdapter.setActive(subscriptionPartnersHeaderView, subscriptionPartnersVisible);

        subscriptionPartnersAdapter = new BonusPartnersAdapter(
                getContext(), imageLoader, backgroundColor, BonusPartner.Type.SUBSCRIPTION, true);
        mergeAdapter.addAdapter(subscriptionPartnersAdapter);

        onlinePartnersHeaderView = inflater.inflate(
                R.layout.bonus_online_partners_header, listView, false);
        mergeAdapter.addView(onlinePartnersHeaderView, false);
        mergeAdapter.setActive(onlinePartnersHeaderView, onlinePartnersVisible);

        onlinePartnersAdapter = new BonusPartnersAdapter(
                getContext(), imageLoader, backgroundColor, BonusPartner.Type.ONLINE, true);
        mergeAdapter.addAdapter(onlinePartnersAdapter);

        onlinePartnersFooterView = inflater.inflate(
                R.layout.bonus_online_partners_footer, listView, false);
        onlinePartnersFooterTextView = onlinePartnersFooterView
                .findViewById(R.id.bonus_view_more_online_partners);
        onlinePartnersFooterTextView.setOnClickListener(this);
        mergeAdapter.addView(onlinePartnersFooterView, false);
        mergeAdapter.setActive(onlinePartnersFooterView, onlinePartnersFooterVisible);

        // The shortcuts row never gets setActive, so it always stays at the bottom; only the bank
        // cards button inside it is hidden or shown by updateBonus.
        View shortcutsView = inflater.inflate(
                R.layout.bonus_shortcuts, listView, false);
        bankCardsButton = shortcutsView.findViewById(R.id.bonus_shortcut_bankcards);
        bankCardsButton.setOnClickListener(this);
        View receiptsButton = shortcutsView.findViewById(R.id.bonus_shortcut_receipts);
        receiptsButton.setOnClickListener(this);
        View helpButton = shortcutsView.findViewById(R.id.bonus_shortcut_help);
        helpButton.setOnClickListener(this);
        View settingsButton = shortcutsView.findViewById(R.id.bonus_shortcut_settings);
        settingsButton.setOnClickListener(this);
        View missButton = shortcutsView.findViewById(R.id.bonus_shortcut_miss_purchase);
        missButton.setOnClickListener(this);
        mergeAdapter.addView(shortcutsView, false);

        listAdapter = mergeAdapter;
        return mergeAdapter;
    }

    // Created lazily on first use and kept afterwards; onDestroyView does not reset it, so it
    // outlives view recreation.
    private ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        return imageLoader;
    }

    private MergeAdapter getListAdapter() {
        return listAdapter;
    }

    private void onBonusSourcesUpdated(ArrayList<BonusSource> sources) {
        this.bonusSources = sources;
        updateBonus();
    }

    private void onEditGroupsClick() {
        Intent intent = new Intent(getContext(), BonusDistributionActivity.class);
        startActivity(intent);
    }

    // Stores both lists; the groups section is refreshed only once bonus sources have also
    // arrived, as checked in updateBonus.
    private void onGroupBonusesUpdated(
            ArrayList<BonusGroupBalance> supportedGroups,
            ArrayList<GroupSummary> notEnabledAdminGroups,
            int totalGroupsCount) {
        this.supportedGroups = supportedGroups;
        this.notEnabledAdminGroups = notEnabledAdminGroups;
        updateBonus();
    }

    private void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Asks the parent rather than a single adapter, because the MergeAdapter maps the flat
        // position to the section that owns it. Only supported-group rows yield a
        // BonusGroupBalance and react; all other rows fall through.
        Object obj = parent.getItemAtPosition(position);
        if (obj instanceof BonusGroupBalance) {
            BonusGroupBalance bonusGroupBalance = (BonusGroupBalance) obj;
            String groupGid = bonusGroupBalance.getGroupGid();
            // With a group gid the history screen is opened by gid; otherwise the whole balance
            // object is handed over.
            if (!TextUtils.isEmpty(groupGid)) {
                Intent intent = BonusGroupHistoryActivity.createIntent(getContext(), groupGid);
                startActivity(intent);
            } else {
                Intent intent = BonusGroupHistoryActivity.createIntent(getContext(), bonusGroupBalance);
                startActivity(intent);
            }
        }
    }

    // Caches partners for the 'view more' screen, then handles the three partner types alike: null
    // partners count as zero, and a zero count hides the header and clears the adapter.
    private void onPartnersUpdated(BonusPartners partners) {
        this.partners = partners;

        int retailCount = (partners != null) ? partners.getRetailCount() : 0;
        boolean retailVisible = retailCount > 0;
        setRetailPartnersVisible(retailVisible);
        if (retailVisible) {
            retailPartnersAdapter.update(partners.getRetail());
        } else {
            retailPartnersAdapter.clear();
        }

        int subscriptionCount = (partners != null) ? partners.getSubscriptionCount() : 0;
        boolean subscriptionVisible = subscriptionCount > 0;
        setSubscriptionPartnersVisible(subscriptionVisible);
        if (subscriptionVisible) {
            subscriptionPartnersAdapter.update(partners.getSubscription());
        } else {
            subscriptionPartnersAdapter.clear();
        }

        int onlineCount = (partners != null) ? partners.getOnlineCount() : 0;
        boolean onlineVisible = onlineCount > 0;
        setOnlinePartnersVisible(onlineVisible);
        if (onlineVisible) {
            BonusPartner[] partnerList = partners.getOnline();
            // Only the first six online partners are shown inline: 10 partners give six rows, and
            // the footer offers the remaining 4.
            if (onlineCount > 6) {
                BonusPartner[] tmp = new BonusPartner[6];
                for (int i = 0; i < 6; i++) {
                    tmp[i] = partnerList[i];
                }
                partnerList = tmp;
            }
            onlinePartnersAdapter.update(partnerList);
        } else {
            onlinePartnersAdapter.clear();
        }
        // The footer appears only for more than six online partners, with the overflow count
        // formatted into the string resource.
        if (onlineCount > 6) {
            setOnlinePartnersFooterVisible(true);
            onlinePartnersFooterTextView.setText(getString(
                    R.string.bonus_view_more_online_partners_action, String.valueOf(onlineCount - 6)));
        } else {
            setOnlinePartnersFooterVisible(false);
        }
    }

    // Passes the full cached partners, not the six shown inline, to the online partners screen.
    private void onViewMoreOnlinePartners() {
        Intent intent = BonusOnlinePartnersActivity.createIntent(getContext(), partners);
        startActivity(intent);
    }

    // Does nothing when the state is unchanged. Hiding also empties the group list, because only
    // the header and footer are deactivated and the group adapter itself stays in the merge.
    private void setGroupsVisible(boolean visible) {
        if (groupsVisible != visible) {
            groupsVisible = visible;
            getListAdapter().setActive(groupsHeaderView, visible);
            getListAdapter().setActive(groupsFooterView, visible);
            if (!visible) {
                groupsAdapter.clear();
            }
        }
    }

    private void setOnlinePartnersFooterVisible(boolean visible) {
        if (onlinePartnersFooterVisible != visible) {
            onlinePartnersFooterVisible = visible;
            getListAdapter().setActive(onlinePartnersFooterView, visible);
        }
    }

    private void setOnlinePartnersVisible(boolean visible) {
        if (onlinePartnersVisible != visible) {
            onlinePartnersVisible = visible;
            getListAdapter().setActive(onlinePartnersHeaderView, visible);
        }
    }

    private void setRetailPartnersVisible(boolean visible) {
        if (retailPartnersVisible != visible) {
            retailPartnersVisible = visible;
            getListAdapter().setActive(retailPartnersHeaderView, visible);
        }
    }

    private void setSubscriptionPartnersVisible(boolean visible) {
        if (subscriptionPartnersVisible != visible) {
            subscriptionPartnersVisible = visible;
            getListAdapter().setActive(subscriptionPartnersHeaderView, visible);
        }
    }

    // Runs after either sources or groups change. The bank cards shortcut shows only when there is
    // at least one bonus source. The groups section waits until both supported groups and sources
    // have been delivered; an empty group list then hides it, and a non-empty one shows it and
    // refills the adapter.
    private void updateBonus() {
        // bankCardsButton stays null until createListAdapter has run.
        if (bankCardsButton != null) {
            bankCardsButton.setVisibility((bonusSources != null && !bonusSources.isEmpty())
                    ? View.VISIBLE : View.GONE);
        }

        if (supportedGroups != null && bonusSources != null) {
            if (!supportedGroups.isEmpty()) {
                setGroupsVisible(true);
                groupsAdapter.update(supportedGroups);
            } else {
                setGroupsVisible(false);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // One listener serves all clickable rows and shortcuts; ids not matched below are ignored.
        int id = v.getId();
        if (id == R.id.bonus_edit_groups) {
            onEditGroupsClick();
        } else if (id == R.id.bonus_shortcut_bankcards) {
            Intent intent = new Intent(getContext(), BonusBankCardsActivity.class);
            startActivity(intent);
        } else if (id == R.id.bonus_shortcut_receipts) {
            Intent intent = new Intent(getContext(), BonusPersonalHistoryActivity.class);
            startActivity(intent);
        } else if (id == R.id.bonus_shortcut_help) {
            // Opens a help center category here, and an article below, in the browser using fixed
            // identifiers.
            HelpCenter.openCategoryInBrowser(getContext(), "k7n9lo88ma");
        } else if (id == R.id.bonus_shortcut_settings) {
            Intent intent = new Intent(getContext(), BonusSettingsActivity.class);
            startActivity(intent);
        } else if (id == R.id.bonus_shortcut_miss_purchase) {
            HelpCenter.openArticleInBrowser(getContext(),
                    "1wcqh6g89x", "cashback-missing-transactions");
        } else if (id == R.id.bonus_view_more_online_partners) {
            onViewMoreOnlinePartners();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bonus, container, false);
    }

    // The adapters belong to the destroyed view and are rebuilt in onViewCreated; the image loader
    // and the cached data fields are kept.
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        listAdapter = null;
        groupsAdapter = null;
        retailPartnersAdapter = null;
        subscriptionPartnersAdapter = null;
        onlinePartnersAdapter = null;
    }

    @Override
    public void onEvent(@NonNull Event event) {
        // Only this event type is handled; re-pulled groups are requested from the bonus API, not
        // applied here.
        if (event.type() == Event.EventType.BONUS_SUPPORTED_GROUPS_OUT_OF_SYNC) {
            APIs.bonusApi().pullBonusSupportedGroups();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered only between onStart and onStop, so events raised while stopped are not
        // received.
        EventCenter.getInstance().addEventListener(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventCenter.getInstance().removeEventListener(this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Scoped to the activity, so its data outlives this fragment's view and is delivered again
        // to the observers of a new view.
        viewModel = new ViewModelProvider(requireActivity()).get(BonusViewModel.class);
        viewModel.getPartners().observe(getViewLifecycleOwner(), this::onPartnersUpdated);
        viewModel.getSources().observe(getViewLifecycleOwner(), this::onBonusSourcesUpdated);
        // A null result is skipped, leaving the previous groups in place.
        viewModel.getSupportedGroups().observe(getViewLifecycleOwner(), result -> {
            if (result != null) {
                onGroupBonusesUpdated(
                        result.getEnabledSupportedGroups(),
                        result.getNotEnabledAdminGroups(),
                        result.getGroupsCount()
                );
            }
        });

        // Reset before building the adapter so the groups header and footer start inactive and the
        // flag agrees with them; the first non-empty groups delivery then switches them on through
        // setGroupsVisible.
        groupsVisible = false;

        // LiveData dispatches only once the view lifecycle is started, so the observers above
        // first run after the adapters built here exist.
        ListView listView = getView().findViewById(android.R.id.list);
        listView.setAdapter(createListAdapter(listView));
        listView.setOnItemClickListener(this::onListItemClick);

        // Requests the bonus data from the API once the list and observers are in place.
        APIs.bonusApi().pullBonus();
    }
}
