/*
 * Shows how the user's bonus is shared across groups and lets them change which groups get a
 * share. The view model's group list and supported-balance list are observed, and
 * updateContentView merges them once both have arrived. It then shows either a single-group prompt
 * with one action button, or a merged list with owned-group switches and removable supporter
 * entries. Every listed supported entry is shown with the same share, computed from
 * totalSupportedCount, which both list adapters read. Switch, remove and one-group actions call
 * the bonus API; the one-group path closes the screen on success.
 */
package com.bellenor.view.activities.fundraising.bonus;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SwitchCompat;
import androidx.lifecycle.ViewModelProvider;

import com.commonsware.cwac.merge.MergeAdapter;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.controller.events.EventListener;
import com.bellenor.controller.results.StartSupportingGroupBonusResult;
import com.bellenor.sdk.domain.model.group.GroupPermission;
import com.bellenor.model.entities.BonusGroupBalance;
import com.bellenor.model.entities.GroupSummary;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.model.chat.ChatMessageType;
import com.bellenor.bellenor.R;
import com.bellenor.utils.ResourceUtils;
import com.bellenor.view.activities.AbstractBellenorActivity;
import com.bellenor.view.activities.AbstractBellenorListActivity;
import com.bellenor.view.activities.SendTipMessageActivity;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.helper.Confirmations;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.vm.fundraising.bonus.BonusDistributionViewModel;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Listens for bus events only between onStart and onStop, so out-of-sync notices that arrive while
 * stopped are not acted on here.
 */
public class BonusDistributionActivity extends AbstractBellenorListActivity implements EventListener {
    /**
     * When true, the launcher gets no back navigation from initializeBaseViews and a Done extended
     * FAB is shown instead; tapping it finishes the screen.
     */
    public static final String EXTRA_CANNOT_GO_BACK = "cannot_go_back";
    /**
     * Request code for the admin-tip message screen started from one-group mode; an OK result from
     * it finishes this screen too.
     */
    private static final int REQUEST_FINISH = 3001;

    @Nullable
    private OwnedBonusGroupsAdapter ownedGroupsAdapter;
    @Nullable
    private SupporterBonusGroupsAdapter supporterGroupsAdapter;

    /**
     * Last value from the view model's group feed; null until the first emission, which keeps
     * updateContentView from rendering.
     */
    @Nullable
    private ArrayList<GroupSummary> allGroups;
    /**
     * Last value from the supported-balance feed; also null until it first arrives, and both lists
     * are needed before anything is drawn.
     */
    @Nullable
    private ArrayList<BonusGroupBalance> supportedGroups;
    /**
     * Set only when exactly one group exists and there are no supporter entries; otherwise null,
     * which makes onOneGroupAction a no-op.
     */
    @Nullable
    private GroupBonus oneGroup;

    /**
     * These two flags mirror which sections are active in the MergeAdapter, so setActive is only
     * called when a section's visibility really changes.
     */
    private boolean ownedGroupsVisible;
    private boolean supporterGroupsVisible;
    /**
     * Divisor for the per-group share: owned bonus-enabled groups whose balance is supported, plus
     * every supporter entry. Recomputed on each updateContentView.
     */
    private int totalSupportedCount;

    private View progressView;

    private View oneGroupView;
    private Button oneGroupButton;
    private ProgressBar oneGroupProgressView;
    private TextView oneGroupDescriptionView;

    private View ownedGroupsHeaderView;
    private View supporterGroupsHeaderView;
    private View supporterGroupsFooterView;

    private boolean oneGroupInProgress;
    /**
     * Latches to true the first time the list is shown, so later data updates never switch back to
     * the one-group layout.
     */
    private boolean oneGroupModeDisabled;
    @Nullable
    private CharSequence oneGroupButtonLabel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        boolean cannotGoBack = intent.getBooleanExtra(EXTRA_CANNOT_GO_BACK, false);

        setContentView(R.layout.activity_bonus_distribution);
        // Passes the inverted flag, so a screen that cannot go back is set up without back
        // navigation.
        initializeBaseViews(!cannotGoBack, false);

        progressView = findViewById(R.id.progress);

        oneGroupView = findViewById(R.id.one_group);
        oneGroupDescriptionView = findViewById(R.id.one_group_description);
        oneGroupButton = findViewById(R.id.one_group_button);
        oneGroupProgressView = findViewById(R.id.one_group_progress);
        // The spinner sits on the primary-colored button, so it is tinted with colorOnPrimary.
        // mutate() gives this view its own drawable state, so the tint does not leak to other
        // users of the same drawable.
        if (oneGroupProgressView != null) {
            int color = ResourceUtils.getReferencedColor(this, com.google.android.material.R.attr.colorOnPrimary);
            Drawable indeterminateDrawable = oneGroupProgressView.getIndeterminateDrawable().mutate();
            indeterminateDrawable.setColorFilter(color, PorterDuff.Mode.SRC_IN);
            oneGroupProgressView.setIndeterminateDrawable(indeterminateDrawable);
        }
        setOnClickListener(R.id.one_group_button, v -> {
            onOneGroupAction();
        });

        // Starts in loading state: only the progress view is visible until updateContentView has
        // both lists.
        progressView.setVisibility(View.VISIBLE);
        getListView().setVisibility(View.GONE);
        oneGroupView.setVisibility(View.GONE);
        // Must run before the observers below, because updateContentView calls update on the
        // adapters created here.
        setListAdapter(createListAdapter());

        BonusDistributionViewModel viewModel = new ViewModelProvider(this).get(BonusDistributionViewModel.class);
        viewModel.getGroups().observe(this, this::updateGroups);
        viewModel.getSupportedGroupBalances().observe(this, this::updateSupportedGroups);

        // Asks the server for a fresh list of supported groups; the result is expected to reach
        // the screen through the view model's balance feed.
        APIs.bonusApi().pullBonusSupportedGroups();

        if (cannotGoBack) {
            setHasExtendedFab();
        }
    }

    @Override
    public ExtendedFloatingActionButton onCreateExtendedFab() {
        return inflateExtendedFab(R.id.content_root_view, R.layout.efab_done);
    }

    @Override
    public MergeAdapter getListAdapter() {
        return (MergeAdapter) super.getListAdapter();
    }

    /**
     * Clears the owned-adapter reference so the failure callback in changeSupportingGroupBonus
     * skips refreshing it after the screen is gone.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        ownedGroupsAdapter = null;
    }

    @Override
    protected void onStart() {
        super.onStart();

        EventCenter.getInstance().addEventListener(this);
    }

    @Override
    protected void onStop() {
        super.onStop();

        EventCenter.getInstance().removeEventListener(this);
    }

    @Override
    public void onEvent(@NonNull Event event) {
        // Only the out-of-sync event is handled; it triggers the same pull as onCreate, and any
        // other event type is ignored.
        switch (event.type()) {
            case BONUS_SUPPORTED_GROUPS_OUT_OF_SYNC:
                APIs.bonusApi().pullBonusSupportedGroups();
                break;
        }
    }

    @Override
    protected void onExtendedFabClick() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results for REQUEST_FINISH are acted on; any result code other than RESULT_OK
        // leaves the screen open.
        switch (requestCode) {
            case REQUEST_FINISH:
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }

    @Override
    public void onListViewCreated(@NonNull ListView listView) {
        super.onListViewCreated(listView);

        listView.setHeaderDividersEnabled(false);
        listView.setFooterDividersEnabled(false);

        // The note header is added as not selectable, and divider drawing is off for headers and
        // footers, so it reads as plain text above the sections.
        listView.addHeaderView(LayoutInflater.from(this).inflate(R.layout.bonus_distribution_groups_note, getListView(), false), null, false);
    }

    /**
     * Picks an action from the group's state. Bonus enabled: start supporting it. Not enabled but
     * user can manage settings: enable the bonus. Otherwise message the contact person if chat is
     * allowed, else explain the age limit.
     */
    private void onOneGroupAction() {
        if (oneGroup == null) {
            return;
        }
        GroupSummary group = oneGroup.group;
        if (group.isBonusEnabled() && oneGroup.isSupported()) {
            // No need to change the current cash back distribution for this group.
            return;
        }
        if (group.isBonusEnabled() || group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
            // Spinner starts before the request; OneGroupActionCallback clears it on failure, and
            // on success the screen finishes instead.
            setOneGroupInProgress(true);
            if (group.isBonusEnabled()) {
                APIs.bonusApi().startSupportingGroupBonus(group.getGid(), new OneGroupActionCallback<>());
            } else {
                // The true argument is passed with the group id when enabling the group's bonus.
                // The same callback class handles the result, but its pending-distribution dialog
                // applies only to a StartSupportingGroupBonusResult.
                APIs.bonusApi().enableGroupBonus(group.getGid(), true, new OneGroupActionCallback<>());
            }
        } else if (group.canStartChat()) {
            sendMessageToAdmin(group, true);
        } else {
            showInviteBelowChatAgeLimitDialog(group);
        }
    }

    /**
     * Opens a tip-message screen addressed only to the group's contact person, prefilled with the
     * group name and a help center link. With forResult, a successful send also closes this screen
     * through REQUEST_FINISH.
     */
    private void sendMessageToAdmin(GroupSummary group, boolean forResult) {
        ArrayList<String> memberGids = new ArrayList<>();
        memberGids.add(group.getContactPersonGid());
        String prefillText = getString(R.string.bonus_groups_tip_admin_default_text,
                group.getName(),
                HelpCenter.getCategoryUrl("k7n9lo88ma"));
        Intent intent = SendTipMessageActivity.createIntent(this, group.getGid(), memberGids, prefillText, ChatMessageType.CASHBACK);
        intent.putExtra("title", getString(R.string.bonus_groups_tip_admin_navigation_title));
        if (forResult) {
            startActivityForResult(intent, REQUEST_FINISH);
        } else {
            startActivity(intent);
        }
    }

    /**
     * Both observer targets store their list and call updateContentView, so the screen renders as
     * soon as the second list arrives, whatever the order.
     */
    private void updateGroups(ArrayList<GroupSummary> allGroups) {
        this.allGroups = allGroups;

        updateContentView();
    }

    private void updateSupportedGroups(ArrayList<BonusGroupBalance> supportedGroups) {
        this.supportedGroups = supportedGroups;

        updateContentView();
    }

    /**
     * Rebuilds the whole screen from the two stored lists. Balances are split into gid-matched
     * ones and gid-less ones. Each group becomes owned (bonus enabled) or unsupported. Leftover
     * balances become supporter entries.
     */
    private void updateContentView() {
        if (allGroups == null || supportedGroups == null) {
            return;
        }
        if (progressView != null && progressView.getVisibility() == View.VISIBLE) {
            progressView.setVisibility(View.GONE);
        }

        ArrayList<GroupBonus> ownedGroupBonuses = new ArrayList<>();
        ArrayList<GroupBonus> supporterGroupBonuses = new ArrayList<>();
        ArrayList<GroupSummary> unsupportedGroups = new ArrayList<>();

        // Match the supported bonus balances to the user's groups by group gid.
        Map<String, BonusGroupBalance> groupGidBonuses = new HashMap<>(supporterGroupBonuses.size());
        for (BonusGroupBalance groupBonus : supportedGroups) {
            // A balance with no group gid cannot match any group, so it goes straight into the
            // supporter section.
            if (TextUtils.isEmpty(groupBonus.getGroupGid())) {
                supporterGroupBonuses.add(new GroupBonus(null, groupBonus));
            } else {
                groupGidBonuses.put(groupBonus.getGroupGid(), groupBonus);
            }
        }
        totalSupportedCount = 0;
        for (GroupSummary group : allGroups) {
            // remove() rather than get() so that, after this loop, the map holds only balances for
            // groups the user does not belong to; those become supporter entries below.
            BonusGroupBalance groupBonus = groupGidBonuses.remove(group.getGid());
            if (group.isBonusEnabled()) {
                if (groupBonus != null && groupBonus.isBonusSupported()) {
                    // The divisor counts owned bonus-enabled groups whose balance is marked
                    // supported, plus every supporter entry.
                    totalSupportedCount++;
                }
                ownedGroupBonuses.add(new GroupBonus(group, groupBonus));
            } else {
                unsupportedGroups.add(group);
            }
        }
        // Example: balances for gids A and X, and the user's only group is A with the bonus
        // enabled. A is consumed above, X is left here and becomes one supporter row, so the
        // divisor becomes 1 (if A is supported) + 1 = 2.
        for (BonusGroupBalance groupBonus : groupGidBonuses.values()) {
            supporterGroupBonuses.add(new GroupBonus(null, groupBonus));
        }
        totalSupportedCount += supporterGroupBonuses.size();

        // Switch to one-group mode when there is only a single group.
        if (supporterGroupBonuses.isEmpty() && (ownedGroupBonuses.size() + unsupportedGroups.size()) == 1) {
            if (ownedGroupBonuses.isEmpty()) {
                oneGroup = new GroupBonus(unsupportedGroups.get(0), null);
            } else {
                oneGroup = ownedGroupBonuses.get(0);
            }
        } else {
            oneGroup = null;
        }
        // One-group mode is skipped when the single group already has its bonus enabled and
        // supported, because there is nothing left to do. That case falls through to the list.
        boolean showOneGroup = !oneGroupModeDisabled
                && oneGroup != null
                && (!oneGroup.group.isBonusEnabled() || !oneGroup.isSupported());
        if (showOneGroup) {
            if (getListView().getVisibility() != View.GONE) {
                getListView().setVisibility(View.GONE);
            }
            if (oneGroupView.getVisibility() != View.VISIBLE) {
                oneGroupView.setVisibility(View.VISIBLE);
            }
            // Without bonus enabled and without MANAGE_SETTINGS the user can only ask the admin;
            // the button is hidden when chat cannot be started, leaving the description alone.
            if (!oneGroup.group.isBonusEnabled() && !oneGroup.group.hasPermission(GroupPermission.MANAGE_SETTINGS)) {
                oneGroupDescriptionView.setText(getString(R.string.bonus_groups_1_group_tip_admin_description, oneGroup.group.getName()));
                oneGroupButton.setText(R.string.bonus_groups_tip_admin_action);
                oneGroupButton.setVisibility(oneGroup.group.canStartChat() ? View.VISIBLE : View.GONE);
            } else {
                oneGroupDescriptionView.setText(getString(R.string.bonus_groups_1_group_description, oneGroup.group.getName()));
                oneGroupButton.setText(getString(R.string.bonus_groups_1_group_support_action, oneGroup.group.getName()));
                oneGroupButton.setVisibility(View.VISIBLE);
            }
            // Reapplies the spinner state, because the button text was just reset and would
            // otherwise show the label over a running request.
            updateOneGroupProgressView();
        } else {
            if (oneGroupView.getVisibility() != View.GONE) {
                oneGroupView.setVisibility(View.GONE);
            }
            if (getListView().getVisibility() != View.VISIBLE) {
                getListView().setVisibility(View.VISIBLE);
            }
            oneGroupModeDisabled = true;

            // Sections are toggled independently; an empty section hides its header, and for
            // supporters also its footer, so no empty titles appear.
            boolean newOwnedGroupsVisible = !ownedGroupBonuses.isEmpty();
            if (ownedGroupsVisible != newOwnedGroupsVisible) {
                ownedGroupsVisible = newOwnedGroupsVisible;
                getListAdapter().setActive(ownedGroupsHeaderView, ownedGroupsVisible);
            }
            boolean newSupporterGroupsVisible = !supporterGroupBonuses.isEmpty();
            if (supporterGroupsVisible != newSupporterGroupsVisible) {
                supporterGroupsVisible = newSupporterGroupsVisible;
                getListAdapter().setActive(supporterGroupsHeaderView, supporterGroupsVisible);
                getListAdapter().setActive(supporterGroupsFooterView, supporterGroupsVisible);
            }
            // Both adapters recompute the share string from the new totalSupportedCount during
            // update, so rows in both sections show the same figure.
            ownedGroupsAdapter.update(ownedGroupBonuses);
            supporterGroupsAdapter.update(supporterGroupBonuses);
        }
    }

    /**
     * Only acts on a real change, so the saved button label is not overwritten by the emptied text
     * on a repeated true.
     */
    private void setOneGroupInProgress(boolean oneGroupInProgress) {
        if (this.oneGroupInProgress != oneGroupInProgress) {
            this.oneGroupInProgress = oneGroupInProgress;
            updateOneGroupProgressView();
        }
    }

    /**
     * Swaps the button text for the spinner and disables the button to block a second tap. The
     * saved label is restored once and then cleared.
     */
    private void updateOneGroupProgressView() {
        if (oneGroupInProgress) {
            oneGroupButtonLabel = oneGroupButton.getText();
            oneGroupButton.setText("");
            oneGroupButton.setEnabled(false);
            oneGroupProgressView.setVisibility(View.VISIBLE);
        } else {
            if (oneGroupButtonLabel != null) {
                oneGroupButton.setText(oneGroupButtonLabel);
                oneGroupButtonLabel = null;
            }
            oneGroupButton.setEnabled(true);
            oneGroupProgressView.setVisibility(View.GONE);
        }
    }

    /**
     * Builds the list in fixed order: owned header, owned rows, supporter header, supporter rows,
     * supporter footer. The header and footer views are passed as not enabled, so they cannot be
     * tapped, and they start inactive because the visibility flags start false.
     */
    private MergeAdapter createListAdapter() {
        MergeAdapter mergeAdapter = new MergeAdapter();
        LayoutInflater inflater = LayoutInflater.from(this);

        ownedGroupsHeaderView = inflater.inflate(R.layout.bonus_distribution_owned_groups_header, getListView(), false);
        mergeAdapter.addView(ownedGroupsHeaderView, false);
        mergeAdapter.setActive(ownedGroupsHeaderView, ownedGroupsVisible);
        mergeAdapter.addAdapter(ownedGroupsAdapter = new OwnedBonusGroupsAdapter());

        supporterGroupsHeaderView = inflater.inflate(R.layout.bonus_distribution_supporter_groups_header, getListView(), false);
        mergeAdapter.addView(supporterGroupsHeaderView, false);
        mergeAdapter.setActive(supporterGroupsHeaderView, supporterGroupsVisible);
        mergeAdapter.addAdapter(supporterGroupsAdapter = new SupporterBonusGroupsAdapter());
        supporterGroupsFooterView = inflater.inflate(R.layout.bonus_distribution_supporter_groups_footer, getListView(), false);
        mergeAdapter.addView(supporterGroupsFooterView, false);
        mergeAdapter.setActive(supporterGroupsFooterView, supporterGroupsVisible);

        return mergeAdapter;
    }

    private void showInviteBelowChatAgeLimitDialog(@NotNull GroupSummary group) {
        new AlertDialog.Builder(this)
                .setTitle(R.string.bonus_invite_to_cashback_below_chat_age_limit_title)
                .setMessage(getString(R.string.bonus_invite_to_cashback_below_chat_age_limit_description, group.getName()))
                .setPositiveButton(R.string.general_ok, null)
                .show();
    }

    /**
     * Starting support needs the group gid; stopping it needs the balance's support code. A call
     * without the needed value returns without doing anything.
     */
    private void changeSupportingGroupBonus(String groupGid, String supportCode, boolean enabled) {
        if ((enabled && TextUtils.isEmpty(groupGid)) || (!enabled && TextUtils.isEmpty(supportCode))) {
            return;
        }
        if (enabled) {
            // Runs the request through SimpleProgressDialog, which calls onExecute with a
            // completion callback and then dispatches to onSuccess or onFailure.
            SimpleProgressDialog.run(this, new SimpleProgressDialog.Callback<StartSupportingGroupBonusResult>() {
                @Override
                public void onExecute(UiCompletionCallback<StartSupportingGroupBonusResult> callback) {
                    APIs.bonusApi().startSupportingGroupBonus(groupGid, callback);
                }

                @Override
                public void onFailure(BellenorError error) {
                    ToastHelper.toastError(error);
                    // The switch already flipped when the user touched it; redrawing the rows sets
                    // it back to the value held in the stored balance.
                    if (ownedGroupsAdapter != null) {
                        ownedGroupsAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onSuccess(StartSupportingGroupBonusResult result) {
                    BellenorAnalytics.getInstance().enabledSupportOnBonusGroup();
                    // The dialog is shown only while the screen is alive and the server reports a
                    // pending distribution. The list is not updated directly here.
                    if (!isFinishing() && result != null && result.getHasPendingDistribution()) {
                        Confirmations.showBonusPreviousPurchaseDialog(BonusDistributionActivity.this, null);
                    }
                }
            });
        } else {
            SimpleProgressDialog.run(BonusDistributionActivity.this, new SimpleProgressDialog.Callback<Void>() {
                @Override
                public void onExecute(UiCompletionCallback<Void> callback) {
                    APIs.bonusApi().stopSupportingGroupBonus(supportCode, callback);
                }

                @Override
                public void onFailure(BellenorError error) {
                    // Only an error toast here; the supporter row stays in the list until new data
                    // arrives.
                    ToastHelper.toastError(error);
                }

                @Override
                public void onSuccess(Void result) {
                }
            });
        }
    }

    /**
     * Combines a group and its bonus balance; either part may be missing.
     */
    private static class GroupBonus {
        GroupSummary group;
        BonusGroupBalance balance;

        GroupBonus(GroupSummary group, BonusGroupBalance balance) {
            this.group = group;
            this.balance = balance;
        }

        /**
         * Gid and name prefer the user's group and fall back to the balance, so supporter entries,
         * which have no group, still get values. Both parts missing gives null.
         */
        String getGroupGid() {
            if (group != null) {
                return group.getGid();
            } else if (balance != null) {
                return balance.getGroupGid();
            }
            return null;
        }

        String getGroupName() {
            if (group != null) {
                return group.getName();
            } else if (balance != null) {
                return balance.getName();
            }
            return null;
        }

        /**
         * Only the balance carries a support code, so a group without a balance returns null and
         * cannot be stopped.
         */
        String getSupportCode() {
            if (balance != null) {
                return balance.getSupportCode();
            }
            return null;
        }

        /**
         * No balance counts as not supported. This drives the switch state, the "0%" text and the
         * one-group decision.
         */
        boolean isSupported() {
            if (balance != null) {
                return balance.isBonusSupported();
            }
            return false;
        }
    }

    /**
     * Shared base for both sections: items are kept sorted by name, and each update recomputes one
     * share string for all rows.
     */
    private abstract class EnabledBonusGroupsAdapter extends BaseAdapter {
        final ArrayList<GroupBonus> items = new ArrayList<>();
        final GroupBonusComparator comparator = new GroupBonusComparator();

        double supportedPercentage;
        String strPercentage;

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public GroupBonus getItem(int index) {
            return items.get(index);
        }

        @Override
        public long getItemId(int index) {
            // Ids are just positions, so they change whenever the list is re-sorted.
            return index;
        }

        @Override
        public boolean isEnabled(int index) {
            // Rows are not clickable; interaction happens only through the switch or remove button
            // inside each row.
            return false;
        }

        @Override
        public void notifyDataSetChanged() {
            // Equal split of 100 by the divisor. Examples: 3 gives 33.33, "%.0f%%" gives "33%";
            // 200 gives 0.5, fraction at least 0.01, so "0.50%"; 20000 gives 0.005, so "0.0050%";
            // 0 gives "0%".
            supportedPercentage = (totalSupportedCount > 0) ? (100.0d / totalSupportedCount) : 0;
            double dec = supportedPercentage - (long) supportedPercentage;
            String format;
            if (supportedPercentage >= 1.0d || dec < 0.0001d) {
                format = "%.0f%%";
            } else if (dec >= 0.01) {
                format = "%.2f%%";
            } else {
                format = "%.4f%%";
            }
            // Locale.US keeps the decimal point a dot whatever the device locale is.
            strPercentage = String.format(Locale.US, format, supportedPercentage);

            super.notifyDataSetChanged();
        }

        /**
         * Replaces the contents rather than merging. A null list simply empties the section, and
         * notifyDataSetChanged always runs so the share string is refreshed.
         */
        public void update(List<GroupBonus> items) {
            this.items.clear();
            if (items != null) {
                this.items.addAll(items);
                Collections.sort(this.items, comparator);
            }
            notifyDataSetChanged();
        }
    }

    class OwnedBonusGroupsAdapter extends EnabledBonusGroupsAdapter {
        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            OwnedGroupViewHolder viewHolder;
            // Recycled rows reuse their holder and listener; only groupBonus and the displayed
            // values are rebound below.
            if (convertView == null) {
                convertView = LayoutInflater.from(BonusDistributionActivity.this).inflate(R.layout.bonus_distribution_owned_group, parent, false);
                viewHolder = new OwnedGroupViewHolder();
                convertView.setTag(viewHolder);
                viewHolder.nameView = convertView.findViewById(R.id.group_name);
                viewHolder.percentageView = convertView.findViewById(R.id.bonus_percentage);
                viewHolder.bonusSwitch = convertView.findViewById(R.id.bonus_switch);
                viewHolder.bonusSwitch.setOnCheckedChangeListener(viewHolder);
            } else {
                viewHolder = (OwnedGroupViewHolder) convertView.getTag();
            }

            GroupBonus item = getItem(index);
            viewHolder.groupBonus = item;
            viewHolder.nameView.setText(item.getGroupName());
            boolean enabled = item.isSupported();
            // A row without supported status shows "0%" rather than the shared value, and it is
            // not counted in totalSupportedCount.
            viewHolder.percentageView.setText(enabled ? strPercentage : "0%");
            // Goes through the holder's guard so setting the switch for a reused row does not call
            // the API.
            viewHolder.setBonusEnabled(enabled);

            return convertView;
        }
    }

    class SupporterBonusGroupsAdapter extends EnabledBonusGroupsAdapter {
        @Override
        public View getView(int index, View convertView, ViewGroup parent) {
            SupporterGroupViewHolder viewHolder;
            if (convertView == null) {
                convertView = LayoutInflater.from(BonusDistributionActivity.this).inflate(R.layout.bonus_distribution_supporter_group, parent, false);
                viewHolder = new SupporterGroupViewHolder();
                convertView.setTag(viewHolder);
                viewHolder.nameView = convertView.findViewById(R.id.group_name);
                viewHolder.percentageView = convertView.findViewById(R.id.bonus_percentage);
                viewHolder.removeButton = convertView.findViewById(R.id.button_remove);
                viewHolder.removeButton.setOnClickListener(viewHolder);
            } else {
                viewHolder = (SupporterGroupViewHolder) convertView.getTag();
            }

            GroupBonus item = getItem(index);
            viewHolder.groupBonus = item;
            viewHolder.nameView.setText(item.getGroupName());
            // Every supporter entry counts in the divisor, so each one shows the shared value with
            // no "0%" case.
            viewHolder.percentageView.setText(strPercentage);

            return convertView;
        }
    }

    /**
     * Holds one row's views and the row currently bound to it; the same object listens to that
     * row's switch.
     */
    private class OwnedGroupViewHolder implements CompoundButton.OnCheckedChangeListener {
        GroupBonus groupBonus;
        TextView nameView;
        TextView percentageView;
        SwitchCompat bonusSwitch;

        /**
         * True only while setBonusEnabled sets the switch, so onCheckedChanged can tell
         * code-driven changes from user taps.
         */
        boolean changingSwitch;

        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (!changingSwitch && groupBonus != null) {
                // Checked starts support by gid; unchecked stops it by support code. Either one
                // may be missing and make the call do nothing.
                changeSupportingGroupBonus(groupBonus.getGroupGid(), groupBonus.getSupportCode(), isChecked);
            }
        }

        public void setBonusEnabled(boolean enabled) {
            if (bonusSwitch != null) {
                changingSwitch = true;
                bonusSwitch.setChecked(enabled);
                changingSwitch = false;
            }
        }
    }

    /**
     * Remove tap asks for confirmation first; only the positive button stops support, using the
     * entry's support code.
     */
    private class SupporterGroupViewHolder implements View.OnClickListener {
        GroupBonus groupBonus;
        TextView nameView;
        TextView percentageView;
        TextView removeButton;

        @Override
        public void onClick(View v) {
            if (groupBonus == null) {
                return;
            }
            AlertDialog.Builder builder = new AlertDialog.Builder(BonusDistributionActivity.this);
            builder.setTitle(getString(R.string.bonus_groups_remove_supporter_group_confirmation_title, groupBonus.getGroupName()));
            builder.setMessage(R.string.bonus_groups_remove_supporter_group_confirmation_description);
            builder.setPositiveButton(R.string.bonus_groups_remove_supporter_group_confirmation_action, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // Reads groupBonus when the button is pressed, not when the dialog was built.
                    changeSupportingGroupBonus(groupBonus.getGroupGid(), groupBonus.getSupportCode(), false);
                }
            });
            builder.setNegativeButton(R.string.general_action_cancel, null);
            builder.show();
        }
    }

    /**
     * Result handler for the one-group requests. On success it leaves the screen, waiting for the
     * pending-distribution dialog when there is one.
     */
    class OneGroupActionCallback<T> extends AbstractBellenorActivity.SessionCallback<T> {
        @Override
        public void onSuccess(T result) {
            super.onSuccess(result);

            BellenorAnalytics.getInstance().enabledSupportOnBonusGroup();
            if (!isFinishing()) {
                // The enable-bonus request yields another result type, so the instanceof check
                // limits the dialog to start-supporting results; other results get the checkmark
                // toast.
                if ((result instanceof StartSupportingGroupBonusResult)
                        && ((StartSupportingGroupBonusResult) result).getHasPendingDistribution()) {
                    Confirmations.showBonusPreviousPurchaseDialog(BonusDistributionActivity.this, () -> finish());
                } else {
                    ToastHelper.toastCheckmark();
                    finish();
                }
            }
        }

        @Override
        public void onFailure(BellenorError error) {
            super.onFailure(error);

            // Skipped if the screen is already closing; otherwise the button comes back so the
            // user can retry.
            if (!isFinishing()) {
                setOneGroupInProgress(false);
                ToastHelper.toastError(error);
            }
        }
    }

    /**
     * Orders rows by the default locale's collation, so accented and mixed-case names sort as
     * users expect. Null names count as "", which places them first.
     */
    static class GroupBonusComparator implements Comparator<GroupBonus> {
        private Collator cmp = Collator.getInstance(Locale.getDefault());

        @Override
        public int compare(GroupBonus lhs, GroupBonus rhs) {
            String lhsName = lhs.getGroupName();
            String rhsName = rhs.getGroupName();
            if (lhsName == null) {
                lhsName = "";
            }
            if (rhsName == null) {
                rhsName = "";
            }
            return (cmp.compare(lhsName, rhsName));
        }
    }
}
