/*
 * Adds a group bonus section above the inherited campaign list, shown as a list header only when
 * bonus support is on. The group summary comes from an activity-scoped view model, and its arrival
 * starts, once per view, observation of the bonus balance. The balance in turn starts a single
 * currency load. Group, balance and currency are kept in fields and combined in updateBonusView,
 * which chooses between the loading, empty-state and summary panels. Button clicks in the header
 * either enable bonus, open help, message the contact person or open the bonus history.
 */
package com.bellenor.view.fragments.fundraising;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.loaders.SharedLoaders;
import com.bellenor.controller.results.EnableGroupBonusResult;
import com.bellenor.db.schema.type.ChatMessageType;
import com.bellenor.db.schema.type.GroupPermission;
import com.bellenor.loader.DataTarget;
import com.bellenor.loader.SimpleDataTarget;
import com.bellenor.model.Self;
import com.bellenor.model.entities.BonusGroupBalance;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.model.pojo.Currency;
import com.bellenor.model.pojo.campaign.CampaignTip;
import com.bellenor.model.track.ResourceLiveData;
import com.bellenor.bellenor.R;
import com.bellenor.view.actions.TipGroupContactPersonAction;
import com.bellenor.view.activities.fundraising.bonus.BonusGroupHistoryActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignTipPageActivity;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.fragments.fundraising.campaign.CampaignListFragment;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.vm.GroupSummaryViewModel;
import com.bellenor.vm.fundraising.bonus.BonusGroupBalanceViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Campaign empty-view decisions from the parent class are further gated by supportCampaigns, and
 * its campaign header is hidden or shown in updateCampaignsView.
 */
public class GroupFundraisingFragment extends CampaignListFragment {

    /**
     * Read from Self each time the list view is built; when false the header is never inflated, so
     * every bonus view field below stays null and updateBonusView returns early.
     */
    private boolean supportBonus;

    /**
     * ANDed into the parent's empty and not-in-region visibility tests, so those views never show
     * without campaign support.
     */
    private boolean supportCampaigns;

    /**
     * Lazily cached from the "group_gid" intent extra by getGroupGid.
     */
    private String groupGid;
    private Currency currency;
    private GroupSummary group;
    /**
     * Null until the first balance arrives; updateBonusView treats a bonus-enabled group with a
     * null balance as still loading.
     */
    private BonusGroupBalance balance;

    /**
     * These header views are assigned only in onListViewCreated and only when supportBonus is
     * true.
     */
    private View bonusEmptyStateView;
    private View bonusEmptyStateAdminActionsView;
    private View bonusEmptyStateUserActionsView;
    private View bonusEmptyStateUserActionTipView;
    private View bonusSummaryView;
    private TextView bonusSummaryTotalCollectedValueView;
    private TextView bonusSummaryUserCollectedValueView;
    private TextView bonusSummaryPaidOutValueView;
    private TextView bonusSummaryPendingFundsValueView;
    private View bonusLoadingView;
    private View campaignsHeaderView;

    /**
     * Non-null means the balance observer is already registered for the current view;
     * onDestroyView clears it so the next view registers again.
     */
    private BonusGroupBalanceViewModel balanceViewModel;

    /**
     * Kept as a field so the currency loader delivers into one target; results after the fragment
     * is no longer alive, and null results, are dropped.
     */
    private final DataTarget<Currency> currencyTarget = new SimpleDataTarget<Currency>(false) {
        @Override
        protected void onDataUpdated(@Nullable Currency result) {
            if (!isAlive()) {
                return;
            }
            if (result != null) {
                onCurrencyLoaded(result);
            }
        }
    };

    @Override
    protected String getGroupGid() {
        if (groupGid == null) {
            groupGid = getIntentStringExtra("group_gid");
        }
        return groupGid;
    }

    @Override
    protected Intent createCampaignTipPageIntent(CampaignTip tip) {
        Intent intent = CampaignTipPageActivity.createIntent(getContext(), tip);
        // Tip pages opened from this screen are told not to offer campaign creation.
        intent.putExtra("can_create_campaign", false);
        return intent;
    }

    @Override
    protected ResourceLiveData<List<CampaignTip>> getCampaignTips() {
        return null;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Bonus-supported groups are refreshed on every activity creation, before the group is
        // observed.
        APIs.bonusApi().pullBonusSupportedGroups();

        String groupGid = getGroupGid();
        // With an empty or null gid no group observer is registered, so group stays null and the
        // bonus header stays in its loading state.
        if (!TextUtils.isEmpty(groupGid)) {
            FragmentActivity activity = requireActivity();
            GroupSummaryViewModel groupViewModel =
                    new ViewModelProvider(activity).get(GroupSummaryViewModel.class);
            groupViewModel.getData(groupGid)
                    .observe(getViewLifecycleOwner(), this::onGroupLoaded);
        }
    }

    @Override
    protected void onListViewCreated(ListView listView) {
        super.onListViewCreated(listView);
        supportBonus = Self.supportBonus();
        supportCampaigns = Self.supportCampaign();
        if (supportBonus) {
            View headerView = LayoutInflater.from(getContext()).inflate(R.layout.group_fundraising_list_header,
                    getListView(), false);
            // Added with no data and not selectable, so it scrolls with the list but does not
            // react to list item clicks.
            listView.addHeaderView(headerView, null, false);

            bonusEmptyStateView = headerView.findViewById(R.id.bonus_group_empty_state);
            bonusEmptyStateAdminActionsView = bonusEmptyStateView.findViewById(R.id.bonus_empty_state_admin_actions);
            bonusEmptyStateUserActionsView = bonusEmptyStateView.findViewById(R.id.bonus_empty_state_user_actions);
            bonusEmptyStateUserActionTipView = bonusEmptyStateView.findViewById(R.id.bonus_user_action_tip_contact_person);
            // Bonus group summary
            bonusSummaryView = headerView.findViewById(R.id.bonus_group_summary);
            bonusSummaryTotalCollectedValueView = bonusSummaryView.findViewById(R.id.bonus_collected_value);
            bonusSummaryUserCollectedValueView = bonusSummaryView.findViewById(R.id.bonus_your_contribution_value);
            bonusSummaryPaidOutValueView = bonusSummaryView.findViewById(R.id.bonus_paid_out_value);
            bonusSummaryPendingFundsValueView = bonusSummaryView.findViewById(R.id.bonus_pending_funds_value);
            bonusLoadingView = headerView.findViewById(R.id.bonus_loading);

            campaignsHeaderView = headerView.findViewById(R.id.campaigns_header);

            // Bonus empty state view: Admin actions
            View adminActionEnableView = bonusEmptyStateAdminActionsView.findViewById(R.id.bonus_admin_action_enable);
            // Enable and help are for admins; the user panel below gets its own help and tip
            // handlers.
            adminActionEnableView.setOnClickListener(clickedView -> onBonusActionEnableClick());
            View adminActionHelpView = bonusEmptyStateAdminActionsView.findViewById(R.id.bonus_admin_action_help);
            adminActionHelpView.setOnClickListener(clickedView -> onBonusActionHelpClick());
            // Bonus empty state view: User actions
            View userActionTipView = bonusEmptyStateUserActionsView.findViewById(R.id.bonus_user_action_tip_contact_person);
            userActionTipView.setOnClickListener(clickedView -> onBonusActionTipContactPersonClick());
            View userActionHelpView = bonusEmptyStateUserActionsView.findViewById(R.id.bonus_user_action_help);
            userActionHelpView.setOnClickListener(clickedView -> onBonusActionHelpClick());
            // Bonus summary action view details.
            View summaryActionViewDetailsView = bonusSummaryView.findViewById(R.id.bonus_action_view_details);
            summaryActionViewDetailsView.setOnClickListener(clickedView -> onBonusActionViewDetailsClick());
        }
    }

    @Override
    protected boolean testCampaignsEmptyViewVisible(boolean requestedVisibility) {
        // The parent's decision must also allow it, so with supportCampaigns false this is always
        // false.
        return super.testCampaignsEmptyViewVisible(requestedVisibility) && supportCampaigns;
    }

    @Override
    protected boolean testCampaignsNotInRegionViewVisible(boolean requestedVisibility) {
        return super.testCampaignsNotInRegionViewVisible(requestedVisibility) && supportCampaigns;
    }

    @Override
    protected void updateCampaignsView() {
        super.updateCampaignsView();
        // Null whenever the bonus header was not inflated.
        if (campaignsHeaderView != null) {
            // The header hides only when the list is empty and none of the empty, not-in-region or
            // completed views shows; for example, empty campaigns with the completed view visible
            // still keeps the header visible.
            boolean requestedVisibility =
                    !(isEmptyCampaigns() && !isCampaignsEmptyViewVisible() && !isCampaignsNotInRegionViewVisible() && !isCampaignsCompletedViewVisible());
            campaignsHeaderView.setVisibility(requestedVisibility ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The balance observer ends with the view, so it is registered again for the next view.
        balanceViewModel = null;
    }

    private void onGroupLoaded(GroupSummary group) {
        // Late group updates after the fragment is no longer alive are ignored.
        if (!isAlive()) {
            return;
        }

        this.group = group;
        setGroup(group);
        // Start observing the bonus balance only once per view, for a bonus-enabled group.
        if (group != null && group.isBonusEnabled() && balanceViewModel == null) {
            FragmentActivity activity = requireActivity();
            balanceViewModel = new ViewModelProvider(activity).get(BonusGroupBalanceViewModel.class);
            balanceViewModel.getLiveData(group.getGid())
                    .observeData(getViewLifecycleOwner(), this::onBalanceLoaded);
        }
        updateBonusView();
    }

    private void onBalanceLoaded(BonusGroupBalance balance) {
        this.balance = balance;
        // Currency is requested only while none is held; later balances reuse the currency already
        // loaded.
        if (currency == null && balance != null) {
            Currency.Key currencyKey = new Currency.Key(balance.getCurrency());
            SharedLoaders.getCurrencyLoader()
                    .load(currencyKey)
                    .into(currencyTarget);
        }
        updateBonusView();
    }

    private void onCurrencyLoaded(@NotNull Currency currency) {
        this.currency = currency;
        updateBonusSummaryView();
    }

    /**
     * Updates the loading view, the empty state view and the bonus summary view.
     */
    private void updateBonusView() {
        if (!supportBonus) {
            return;
        }
        boolean bonusEnabled = group != null && group.isBonusEnabled();
        // Show loading if still waiting for group, or group bonus is enabled but balance not loaded.
        boolean loading = (group == null || (bonusEnabled && balance == null));
        bonusLoadingView.setVisibility(loading ? View.VISIBLE : View.GONE);
        // The empty state and summary panels are mutually exclusive, and both hide while loading.
        bonusEmptyStateView.setVisibility(loading || bonusEnabled ? View.GONE : View.VISIBLE);
        bonusSummaryView.setVisibility(loading || !bonusEnabled ? View.GONE : View.VISIBLE);
        // When loading is false, group is non-null, so the branches below can use it directly.
        if (!loading) {
            if (bonusEnabled) {
                updateBonusSummaryView();
            } else {
                // Update empty state view.
                boolean adminView = group.hasPermission(GroupPermission.MANAGE_SETTINGS, GroupPermission.Scope.MAIN_GROUP);
                bonusEmptyStateAdminActionsView.setVisibility(adminView ? View.VISIBLE : View.GONE);
                bonusEmptyStateUserActionsView.setVisibility(adminView ? View.GONE : View.VISIBLE);
                // The tip-contact action shows only for non-admins in groups where a chat can be
                // started.
                bonusEmptyStateUserActionTipView.setVisibility(!adminView && group != null && group.canStartChat() ? View.VISIBLE : View.GONE);
            }
        }
    }

    private void onBonusActionEnableClick() {
        // The progress dialog runs the enable call and reports through a toast: an error toast on
        // failure, a checkmark on success.
        SimpleProgressDialog.run(getContext(), new SimpleProgressDialog.Callback<EnableGroupBonusResult>() {
            @Override
            public void onExecute(UiCompletionCallback<EnableGroupBonusResult> completionCallback) {
                // The false flag is passed unchanged to the bonus API with the current group gid.
                APIs.bonusApi().enableGroupBonus(getGroupGid(), false, completionCallback);
            }

            @Override
            public void onFailure(BellenorError error) {
                ToastHelper.toastError(error);
            }

            @Override
            public void onSuccess(EnableGroupBonusResult result) {
                ToastHelper.toastCheckmark();
            }
        });
    }

    private void onBonusActionHelpClick() {
        // The same help category is linked in the tip message built for the contact person.
        HelpCenter.openCategoryInBrowser(getContext(), "k7n9lo88ma");
    }

    private void onBonusActionTipContactPersonClick() {
        // With no group loaded yet, the click does nothing.
        if (group != null) {
            // The default message is filled with the group name and the bonus help category URL.
            String text = getString(R.string.bonus_groups_tip_admin_default_text, group.getName(), HelpCenter.getCategoryUrl("k7n9lo88ma"));
            TipGroupContactPersonAction action = new TipGroupContactPersonAction(getActivity(), group.getGid(),
                    group.getContactPersonGid(), text, ChatMessageType.CASHBACK);
            // The action hands back an intent, which this fragment starts.
            action.execute(intent -> startActivity(intent));
        }
    }

    private void onBonusActionViewDetailsClick() {
        startActivity(BonusGroupHistoryActivity.createIntent(getContext(), getGroupGid()));
    }

    private void updateBonusSummaryView() {
        // Called from both the balance and currency paths; whichever of the two arrives last fills
        // in all four values, each formatted with the same currency.
        if (supportBonus && balance != null && currency != null) {
            bonusSummaryTotalCollectedValueView.setText(currency.simpleFormat(balance.getTotalCollected()));
            bonusSummaryUserCollectedValueView.setText(currency.simpleFormat(balance.getUserCollected()));
            bonusSummaryPaidOutValueView.setText(currency.simpleFormat(balance.getPaidOut()));
            bonusSummaryPendingFundsValueView.setText(currency.simpleFormat(balance.getPendingFunds()));
        }
    }
}
