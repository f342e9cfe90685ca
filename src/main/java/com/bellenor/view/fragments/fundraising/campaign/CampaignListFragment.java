/*
 * Shows a fundraising campaign list as one merged list adapter. Its pieces, in order, are an
 * empty-state card, pending campaigns, upcoming campaigns, a not-in-region card, a view-completed
 * footer, a tips header and tips. onActivityCreated builds those pieces, then observes
 * activity-scoped view models and live data; each load callback feeds an adapter and calls
 * updateCampaignsView, which decides which fixed cards are active from the adapters' emptiness,
 * Self.supportCampaign and the overview's past-campaign count. Pull-to-refresh and
 * campaign-deleted or campaign-stopped events invalidate the sources so the same callbacks run
 * again. Subclasses supply the tips source, may supply a group id and a group through setGroup,
 * and may override the test hooks that decide card visibility.
 */
package com.bellenor.view.fragments.fundraising.campaign;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.FlowLiveDataConversions;
import androidx.lifecycle.ViewModelProvider;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.commonsware.cwac.merge.MergeAdapter;
import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.EventCenter;
import com.bellenor.controller.UiCompletionCallback;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.controller.events.EventListener;
import com.bellenor.db.schema.type.ChatMessageType;
import com.bellenor.db.schema.type.GroupPermission;
import com.bellenor.model.Self;
import com.bellenor.model.entities.BaseGroup;
import com.bellenor.model.persist.CommonPreferences;
import com.bellenor.model.pojo.campaign.Campaign;
import com.bellenor.model.pojo.campaign.CampaignTip;
import com.bellenor.model.pojo.campaign.CampaignsOverview;
import com.bellenor.model.track.ResourceLiveData;
import com.bellenor.bellenor.R;
import com.bellenor.utils.CountryUtils;
import com.bellenor.view.actions.TipFundraisingAction;
import com.bellenor.view.actions.TipGroupContactPersonAction;
import com.bellenor.view.activities.NoCampaignInRegionActivity;
import com.bellenor.view.activities.YoutubeVideoActivity;
import com.bellenor.view.activities.flows.CreateCampaignFlow;
import com.bellenor.view.activities.fundraising.campaign.CampaignCompletedListActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignCreateMenusActivity;
import com.bellenor.view.activities.fundraising.campaign.CampaignTipPageActivity;
import com.bellenor.view.dialogs.OptionDialog;
import com.bellenor.view.dialogs.SimpleProgressDialog;
import com.bellenor.view.fragments.ListFragment;
import com.bellenor.view.helper.CampaignClickedDialogs;
import com.bellenor.view.helper.HelpCenter;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.fundraising.campaign.CampaignListItemView;
import com.bellenor.view.widgets.fundraising.campaign.CampaignTipItemView;
import com.bellenor.vm.PendingCampaignsViewModel;
import com.bellenor.vm.UpcomingCampaignsViewModel;
import com.bellenor.vm.fundraising.campaign.CampaignClickViewModel;
import com.bellenor.vm.fundraising.campaign.CampaignsOverviewViewModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.jetbrains.annotations.Nullable;

/**
 * Abstract: subclasses must implement getCampaignTips, and can scope the list to a group by
 * overriding getGroupGid.
 */
public abstract class CampaignListFragment extends ListFragment implements EventListener {

    /**
     * Each visibility flag below mirrors whether its view is active in the merged adapter; the
     * flag is kept even while the view is absent, so buildListAdapter can apply it when it inserts
     * the view.
     */
    private boolean campaignsEmptyViewVisible;
    private View campaignsEmptyStateView;
    private View campaignsEmptyStateAdminActionsView;
    private View campaignsEmptyStateUserActionsView;
    private View campaignsEmptyStateUserActionTipView;
    private TextView campaignsEmptyStateDescView;
    private View campaignsEmptyStateVideoView;
    private ImageView campaignsEmptyStateVideoImageView;
    private TextView campaignsEmptyStateTitleView;

    private boolean campaignsCompletedViewVisible;
    private View campaignsViewCompletedView;

    private boolean campaignsNotInRegionViewVisible;
    private View campaignsNotInRegionView;
    private TextView campaignNotInRegionTextView;

    /**
     * Activity-scoped and kept here so pull-to-refresh can invalidate pending campaigns.
     */
    private PendingCampaignsViewModel pendingCampaignsViewModel;
    /**
     * Kept as fields so refresh and onEvent can invalidate them; both stay null until
     * onActivityCreated runs.
     */
    private ResourceLiveData<List<Campaign>> upcomingCampaignLiveData;
    private ResourceLiveData<CampaignsOverview> overviewLiveData;

    /**
     * Pending and upcoming campaigns use separate adapter instances, placed in that order in the
     * merged list; both are nulled in onDestroyView, so every caller checks for null.
     */
    protected CampaignListAdapter pendingCampaignsAdapter;
    protected CampaignListAdapter campaignsAdapter;
    private TipsAdapter tipsAdapter;
    private boolean campaignsLoadingViewVisible;
    private View tipsHeaderView;
    private boolean tipsHeaderVisible;

    /**
     * Only its past-campaign count is read, by testCampaignsCompletedViewVisible; it is null until
     * the first overview load.
     */
    private CampaignsOverview campaignsOverview;
    /**
     * Set through setGroup; null means no group, which hides the tip-contact action and shows the
     * user actions.
     */
    private BaseGroup group;

    private ImageLoader imageLoader;

    private CampaignClickViewModel campaignClickViewModel;

    /**
     * Runs the delete call behind a progress dialog. The outcome toasts only if the fragment is
     * still alive, since the request can finish after it is gone; the list itself is not changed
     * here.
     */
    private void deleteCampaign(Campaign campaign) {
        SimpleProgressDialog.run(requireContext(), new SimpleProgressDialog.Callback<Unit>() {

            @Override
            public void onExecute(
                @NonNull UiCompletionCallback<Unit> callback) {
                APIs.campaignApi().deleteCampaign(campaign.getId(), callback);
            }

            @Override
            public void onSuccess(Unit result) {
                if (CampaignListFragment.this.isAlive()) {
                    ToastHelper.toastCheckmark();
                }
            }

            @Override
            public void onFailure(@NonNull BellenorError e) {
                if (CampaignListFragment.this.isAlive()) {
                    ToastHelper.toastError(e);
                }
            }
        });
    }

    private void displayTemplateExpiredDialog(Campaign campaign) {
        new OptionDialog.Builder(requireContext())
            .title(R.string.fc_fundraiser_type_no_longer_available_alert_title)
            .message(R.string.fc_fundraiser_type_no_longer_available_alert_message)
            .option(
                R.string.fc_action_delete_fundraiser,
                false,
                getResources().getColor(R.color.bellenor_red)
            )
            .option(
                R.string.general_close,
                false
            )
            .callback((dialog, which) -> {
                // Options are indexed in the order they were added, so 0 is the red delete option
                // and 1 is close; both paths dismiss the dialog.
                if (which == 0) {
                    deleteCampaign(campaign);
                }
                dialog.dismiss();
            })
            .show();
    }

    /**
     * Read from common preferences; null or empty means there is no demo video, which hides the
     * video card and makes onPlayCampaignVideo do nothing.
     */
    private String getCampaignVideoId() {
        return CommonPreferences.getInstance().getString("frc_demo_video_id", null);
    }

    /**
     * Compares the three-letter country code, so "GBR" selects the UK image and texts; a null code
     * counts as not UK.
     */
    private boolean isUk() {
        return "GBR".equals(Self.getCountryCode());
    }

    private void onCampaignHelpClick() {
        HelpCenter.openCampaignArticleInBrowser(getContext());
    }

    private void onCampaignsDataSetChanged() {
        updateCampaignsView();
    }

    /**
     * The overview only affects the completed footer, but the whole visibility set is recomputed.
     */
    private void onCampaignsOverviewLoaded(CampaignsOverview overview) {
        campaignsOverview = overview;
        updateCampaignsView();
    }

    /**
     * A non-empty group gid is passed on to the create flow. Example: getGroupGid() returns null,
     * so the intent carries no group and analytics records "Fundraising tab empty state" with
     * false; a non-empty gid records the group label with true.
     */
    private void onCreateCampaignClick() {
        String groupGid = getGroupGid();
        boolean isGroupFundraisers = !TextUtils.isEmpty(groupGid);
        Intent intent = new Intent(getContext(), CampaignCreateMenusActivity.class);
        if (isGroupFundraisers) {
            CreateCampaignFlow.setGroupGid(intent, groupGid);
        }
        startActivity(intent);
        String showedFrom = isGroupFundraisers ? "Group fundraising tab empty state" : "Fundraising tab empty state";
        BellenorAnalytics.getInstance().showedCreateFRC(showedFrom, isGroupFundraisers);
    }

    private void onNoCampaignInRegionClick() {
        NoCampaignInRegionActivity.start(requireContext());
    }

    /**
     * The adapter may be null after onDestroyView; visibility is still recomputed, and with both
     * adapters gone isEmptyCampaigns reports empty.
     */
    private void onPendingCampaignsLoaded(List<Campaign> campaigns) {
        if (pendingCampaignsAdapter != null) {
            pendingCampaignsAdapter.update(campaigns);
        }
        updateCampaignsView();
    }

    private void onPlayCampaignVideo() {
        String videoId = getCampaignVideoId();
        if (!TextUtils.isEmpty(videoId)) {
            startActivity(YoutubeVideoActivity.createIntent(requireContext(), videoId));
        }
    }

    /**
     * Does nothing without a group. The prefilled message is formatted from the group name and the
     * help-center campaign URL, and the action receives startActivity so it can launch whatever it
     * resolves.
     */
    private void onTipContactPersonClick() {
        if (group != null) {
            String message = getString(
                R.string.fc_tip_admin_default_text,
                group.getName(),
                HelpCenter.getCampaignUrl()
            );
            new TipGroupContactPersonAction(
                getActivity(),
                group.getGid(),
                group.getContactPersonGid(),
                message,
                ChatMessageType.TEXT,
                new TipFundraisingAction(group.getGid())
            ).execute(this::startActivity);
        }
    }

    /**
     * The header is shown only for a non-null, non-empty list; a null list also clears the
     * adapter, since update treats null as empty.
     */
    private void onTipsLoaded(List<CampaignTip> tips) {
        setTipsHeaderVisible(tips != null && !tips.isEmpty());
        if (tipsAdapter != null) {
            tipsAdapter.update(tips);
        }
    }

    /**
     * Empty-state texts and the video card are refreshed first, so they are current before
     * updateCampaignsView can make the card visible.
     */
    private void onUpcomingCampaignsLoaded(List<Campaign> upcomingCampaigns) {
        onCampaignsRefreshed();
        if (campaignsAdapter != null) {
            campaignsAdapter.update(upcomingCampaigns);
        }
        updateCampaignsView();
    }

    private void onViewCompletedCampaignsClick() {
        startActivity(CampaignCompletedListActivity.createIntent(getContext(), getGroupGid()));
    }

    /**
     * Only a change reaches the adapter; the flag is stored even when there is no adapter or
     * header yet, and buildListAdapter applies it later.
     */
    private void setTipsHeaderVisible(boolean visible) {
        if (tipsHeaderVisible != visible) {
            tipsHeaderVisible = visible;
            if (getListAdapter() != null && tipsHeaderView != null) {
                getListAdapter().setActive(tipsHeaderView, visible);
            }
        }
    }

    /**
     * The cast holds because onActivityCreated installs a MergeAdapter; before that this returns
     * null, which the visibility setters check.
     */
    @Override
    public MergeAdapter getListAdapter() {
        return (MergeAdapter) super.getListAdapter();
    }

    /**
     * May return null, in which case no tips are observed or refreshed and the tips header stays
     * hidden.
     */
    @Nullable
    protected abstract ResourceLiveData<List<CampaignTip>> getCampaignTips();

    /**
     * Null by default, meaning the list is not tied to a group; each view model lookup and the
     * completed-list intent receive this value.
     */
    @Nullable
    protected String getGroupGid() {
        return null;
    }

    /**
     * The order of the pieces here is the list order. Fixed views are added as disabled rows, so
     * they take no list-item clicks and rely on their own buttons, and each starts active or not
     * from its current flag. This must run before setGroup, which uses the empty-state views
     * without null checks.
     */
    protected void buildListAdapter(LayoutInflater inflater, ListView listView, MergeAdapter adapter) {
        campaignsEmptyStateView = inflater.inflate(R.layout.campaigns_empty_state, listView, false);
        campaignsEmptyStateTitleView = campaignsEmptyStateView.findViewById(R.id.campaigns_empty_state_title);
        campaignsEmptyStateVideoView = campaignsEmptyStateView.findViewById(R.id.campaigns_empty_state_video);
        campaignsEmptyStateVideoImageView = campaignsEmptyStateView.findViewById(R.id.campaigns_empty_state_video_image);
        campaignsEmptyStateDescView = campaignsEmptyStateView.findViewById(R.id.campaigns_empty_state_description);
        campaignsEmptyStateAdminActionsView = campaignsEmptyStateView.findViewById(R.id.campaigns_empty_state_admin_actions);
        campaignsEmptyStateUserActionsView = campaignsEmptyStateView.findViewById(R.id.campaigns_empty_state_user_actions);
        campaignsEmptyStateUserActionTipView = campaignsEmptyStateView.findViewById(R.id.campaigns_empty_state_user_action_tip_contact_person);
        campaignsEmptyStateVideoView.setOnClickListener(sender -> onPlayCampaignVideo());
        campaignsEmptyStateAdminActionsView.findViewById(R.id.campaigns_empty_state_admin_action_create).setOnClickListener(
            sender -> onCreateCampaignClick()
        );
        campaignsEmptyStateAdminActionsView.findViewById(R.id.campaigns_empty_state_admin_action_help).setOnClickListener(
            sender -> onCampaignHelpClick()
        );
        campaignsEmptyStateUserActionsView
            .findViewById(R.id.campaigns_empty_state_user_action_tip_contact_person)
            .setOnClickListener(sender -> onTipContactPersonClick());
        campaignsEmptyStateUserActionsView.findViewById(R.id.campaigns_empty_state_user_action_help).setOnClickListener(
            sender -> onCampaignHelpClick()
        );
        adapter.addView(campaignsEmptyStateView, false);
        adapter.setActive(campaignsEmptyStateView, campaignsEmptyViewVisible);
        pendingCampaignsAdapter = new CampaignListAdapter();
        adapter.addAdapter(pendingCampaignsAdapter);
        campaignsAdapter = new CampaignListAdapter();
        adapter.addAdapter(campaignsAdapter);
        campaignsNotInRegionView = inflater.inflate(R.layout.item_no_available_campaign_in_region, listView, false);
        campaignNotInRegionTextView = campaignsNotInRegionView.findViewById(R.id.tv_region);
        campaignsNotInRegionView.findViewById(R.id.btn_learn_more).setOnClickListener(sender -> onNoCampaignInRegionClick());
        adapter.addView(campaignsNotInRegionView, false);
        adapter.setActive(campaignsNotInRegionView, campaignsNotInRegionViewVisible);
        campaignsViewCompletedView = inflater.inflate(R.layout.campaign_view_completed, listView, false);
        campaignsViewCompletedView
            .findViewById(R.id.button_view_completed)
            .setOnClickListener(sender -> onViewCompletedCampaignsClick());
        adapter.addView(campaignsViewCompletedView, false);
        adapter.setActive(campaignsViewCompletedView, campaignsCompletedViewVisible);
        tipsHeaderView = inflater.inflate(R.layout.campaign_tips_header, listView, false);
        adapter.addView(tipsHeaderView,false);
        adapter.setActive(tipsHeaderView, tipsHeaderVisible);
        tipsAdapter = new TipsAdapter();
        adapter.addAdapter(tipsAdapter);
    }

    /**
     * Protected so subclasses can open a different page for a tapped tip.
     */
    protected Intent createCampaignTipPageIntent(CampaignTip tip) {
        return CampaignTipPageActivity.createIntent(getContext(), tip);
    }

    /**
     * Created lazily and reused for every tip row that TipsAdapter renders.
     */
    public ImageLoader getImageLoader() {
        if (imageLoader == null) {
            imageLoader = ImageLoader.from(this);
        }
        return imageLoader;
    }

    protected boolean isCampaignsCompletedViewVisible() {
        return campaignsCompletedViewVisible;
    }

    protected boolean isCampaignsEmptyViewVisible() {
        return campaignsEmptyViewVisible;
    }

    protected boolean isCampaignsNotInRegionViewVisible() {
        return campaignsNotInRegionViewVisible;
    }

    /**
     * A null adapter counts as empty, so before buildListAdapter or after onDestroyView this
     * returns true. Example: pending holds 0 items and upcoming holds 2, so the result is false.
     */
    protected boolean isEmptyCampaigns() {
        return (campaignsAdapter == null || campaignsAdapter.isEmpty()) &&
            (pendingCampaignsAdapter == null || pendingCampaignsAdapter.isEmpty());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Flags are reset before buildListAdapter so each piece starts inactive; only loads and
        // refreshes turn them on.
        campaignsLoadingViewVisible = true;
        campaignsEmptyViewVisible = false;
        campaignsCompletedViewVisible = false;
        campaignsNotInRegionViewVisible = false;
        tipsHeaderVisible = false;
        MergeAdapter adapter = new MergeAdapter();
        // The adapter is built in full before setListAdapter, so the list sees every piece on its
        // first layout.
        buildListAdapter(LayoutInflater.from(getContext()), getListView(), adapter);
        setListAdapter(adapter);
        ResourceLiveData<List<CampaignTip>> tipsLiveData = getCampaignTips();
        if (tipsLiveData != null) {
            // Observers use the view lifecycle owner, so they stop with onDestroyView and are
            // added again with the next view.
            tipsLiveData.observeData(getViewLifecycleOwner(), tips -> onTipsLoaded(tips));
        }

        // Activity scope shares these view models with other fragments of the same activity and
        // keeps them across view recreation.
        ViewModelProvider activityScopeViewModelProvider = new ViewModelProvider(requireActivity());
        campaignClickViewModel = activityScopeViewModelProvider.get(CampaignClickViewModel.class);

        // The factory, and the group gid it carries, only matter the first time this class is
        // created in the activity; later calls return the existing instance.
        pendingCampaignsViewModel =
            new ViewModelProvider(
                requireActivity(),
                new PendingCampaignsViewModel.Factory(getGroupGid())
            ).get(PendingCampaignsViewModel.class);

        FlowLiveDataConversions.asLiveData(pendingCampaignsViewModel.getPendingCampaigns())
            .observe(getViewLifecycleOwner(), campaigns -> onPendingCampaignsLoaded(campaigns));

        upcomingCampaignLiveData = activityScopeViewModelProvider
            .get(UpcomingCampaignsViewModel.class)
            .getLiveData(getGroupGid());
        // Invalidated before observing, with the same call that pull-to-refresh and onEvent use to
        // reload.
        upcomingCampaignLiveData.invalidate(true);
        upcomingCampaignLiveData.observeData(
            getViewLifecycleOwner(),
            upcomingCampaigns -> onUpcomingCampaignsLoaded(upcomingCampaigns)
        );
        overviewLiveData = activityScopeViewModelProvider
            .get(CampaignsOverviewViewModel.class)
            .getLiveData(getGroupGid());
        overviewLiveData.invalidate(true);
        overviewLiveData.observeData(
            getViewLifecycleOwner(),
            campaignsOverview -> onCampaignsOverviewLoaded(campaignsOverview)
        );
        // Paired with removeEventListener in onDestroyView, so registration follows the view's
        // lifetime.
        EventCenter.getInstance().addEventListener(this);
    }

    /**
     * Protected hook that rewrites the empty-state card for the user's country and the demo video
     * setting; each view is null-checked because this can run with no view. Example: code "GBR"
     * with a stored video id shows the video with the UK image and uses the UK title and
     * description.
     */
    protected void onCampaignsRefreshed() {
        boolean isUk = isUk();
        boolean hasCampaignVideo = !TextUtils.isEmpty(getCampaignVideoId());
        if (campaignsEmptyStateVideoView != null) {
            campaignsEmptyStateVideoView.setVisibility(hasCampaignVideo ? View.VISIBLE : View.GONE);
        }
        if (hasCampaignVideo && campaignsEmptyStateVideoImageView != null) {
            campaignsEmptyStateVideoImageView.setImageResource(
                isUk ? R.drawable.fc_empty_state_card_uk : R.drawable.image_fc_empty_state
            );
        }
        if (campaignsEmptyStateDescView != null) {
            campaignsEmptyStateDescView.setText(
                isUk ? R.string.fc_empty_state_description_uk : R.string.fc_empty_state_description
            );
        }
        if (campaignsEmptyStateTitleView != null) {
            if ("GBR".equals(Self.getCountryCode())) {
                campaignsEmptyStateTitleView.setText(R.string.fc_empty_state_title_uk);
            } else {
                campaignsEmptyStateTitleView.setText(R.string.fc_empty_state_title);
            }
        }
    }

    /**
     * Inflates the progress row against the list without attaching it, leaving placement to the
     * caller.
     */
    protected View onCreateLoadingView(LayoutInflater inflater, ListView listView) {
        return inflater.inflate(R.layout.list_loading_progress, listView, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The list layout is wrapped in a SwipeRefreshLayout created in code, so the whole list
        // can be pulled to refresh.
        SwipeRefreshLayout swipeRefreshLayout = new SwipeRefreshLayout(getContext());
        swipeRefreshLayout.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        );
        swipeRefreshLayout.addView(inflater.inflate(R.layout.card_list, container, false));
        swipeRefreshLayout.setOnRefreshListener(
            () -> {
                // The spinner is stopped at once; progress is not tracked here, and new data
                // arrives through the existing observers.
                swipeRefreshLayout.setRefreshing(false);
                // Every source is null-checked because a refresh can fire before onActivityCreated
                // has assigned them.
                ResourceLiveData<List<CampaignTip>> tipsLiveData = getCampaignTips();
                if (tipsLiveData != null) {
                    tipsLiveData.invalidate(true);
                }
                if (overviewLiveData != null) {
                    overviewLiveData.invalidate(true);
                }
                if (upcomingCampaignLiveData != null) {
                    upcomingCampaignLiveData.invalidate(true);
                }
                if (pendingCampaignsViewModel != null) {
                    pendingCampaignsViewModel.invalidate(true);
                }
            }
        );
        return swipeRefreshLayout;
    }

    @Override
    public void onDestroyView() {
        // Views and adapters are dropped because the fragment outlives its view and should not
        // hold the old view tree; the callbacks check for null.
        super.onDestroyView();
        EventCenter.getInstance().removeEventListener(this);
        campaignsAdapter = null;
        pendingCampaignsAdapter = null;
        tipsAdapter = null;
        campaignsEmptyStateView = null;
        campaignsEmptyStateVideoView = null;
        campaignsEmptyStateVideoImageView = null;
        campaignsEmptyStateDescView = null;
        campaignsEmptyStateAdminActionsView = null;
        campaignsEmptyStateUserActionsView = null;
        campaignsEmptyStateUserActionTipView = null;
        campaignsViewCompletedView = null;
        campaignsNotInRegionView = null;
        campaignNotInRegionTextView = null;
        tipsHeaderView = null;
    }

    @Override
    public void onEvent(@NonNull Event event) {
        // Only deletion or stopping triggers a reload, and only of the overview, which drives the
        // completed footer; other event types are ignored.
        switch (event.type()) {
            case CAMPAIGN_DELETED:
            case CAMPAIGN_STOPPED:
                if (overviewLiveData != null) {
                    overviewLiveData.invalidate(true);
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onListItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // The merged adapter resolves the position to the item of whichever piece owns it; fixed
        // cards and headers match neither type and are ignored.
        final Object item = adapterView.getItemAtPosition(position);
        if (item instanceof Campaign) {
            Campaign campaign = (Campaign) item;
            // The view model decides the click mode and hands back a campaign, and that campaign,
            // not the tapped one, is what the dialogs and deletion act on. The lambda returns null
            // as the Kotlin callback's Unit result.
            campaignClickViewModel.clickCampaignItem(campaign, (campaignClickMode, campaignNew) -> {
                CampaignClickedDialogs.handleCampaignClick(
                    requireContext(),
                    campaignNew,
                    campaignClickMode,
                    () -> deleteCampaign(campaignNew)
                );
                return null;
            });
        } else if (item instanceof CampaignTip) {
            CampaignTip campaignTip = (CampaignTip) item;
            startActivity(createCampaignTipPageIntent(campaignTip));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume logs entry to the fundraising tab with false.
        BellenorAnalytics.getInstance().enterFundraisingTab(false);
    }

    /**
     * Like the other two setters, this changes the adapter only when the flag changes, so repeated
     * updateCampaignsView calls do little work.
     */
    protected void setCampaignsCompletedViewVisible(boolean visible) {
        if (campaignsCompletedViewVisible != visible) {
            campaignsCompletedViewVisible = visible;
            if (getListAdapter() != null && campaignsViewCompletedView != null) {
                getListAdapter().setActive(campaignsViewCompletedView, visible);
            }
        }
    }

    protected void setCampaignsEmptyViewVisible(boolean visible) {
        // Unlike the other setters, the flag is left unchanged while the empty-state view is
        // missing, so the change is applied on the next call once the view exists.
        if (campaignsEmptyStateView != null && campaignsEmptyViewVisible != visible) {
            campaignsEmptyViewVisible = visible;
            if (getListAdapter() != null) {
                getListAdapter().setActive(campaignsEmptyStateView, visible);
            }
        }
    }

    protected void setCampaignsNotInRegionViewVisible(boolean visible) {
        if (campaignsNotInRegionViewVisible != visible) {
            campaignsNotInRegionViewVisible = visible;
            if (getListAdapter() != null && campaignsNotInRegionView != null) {
                getListAdapter().setActive(campaignsNotInRegionView, visible);
            }
            // The region text is rebuilt only when visibility changes. The three-letter country
            // code is converted with CountryUtils, then the emoji for that code, a space and the
            // localized country name are joined.
            if (campaignNotInRegionTextView != null) {
                String countryCode = CountryUtils.alpha3CodeToAlpha2Code(Self.getCountryCode());
                String countryName = CountryUtils.getCountryName(requireContext(), countryCode);
                String regionText = CountryUtils.countryCodeToEmoji(countryCode) + " " + countryName;
                campaignNotInRegionTextView.setText(regionText);
            }
        }
    }

    /**
     * Admins, who have MANAGE_SETTINGS, see the create and help actions; everyone else sees the
     * user actions, where the tip-contact-person button also needs a group that allows starting a
     * chat. Example: a non-admin member of a group where canStartChat is false sees only help.
     */
    protected void setGroup(BaseGroup group) {
        this.group = group;
        boolean isAdmin = group != null && group.hasPermission(GroupPermission.MANAGE_SETTINGS);
        campaignsEmptyStateAdminActionsView.setVisibility(isAdmin ? View.VISIBLE : View.GONE);
        campaignsEmptyStateUserActionsView.setVisibility(isAdmin ? View.GONE : View.VISIBLE);
        campaignsEmptyStateUserActionTipView.setVisibility(
            isAdmin || group == null || !group.canStartChat() ? View.GONE : View.VISIBLE
        );
    }

    /**
     * Example: an overview with 3 past campaigns shows the footer; 0, or no overview yet, hides
     * it.
     */
    protected boolean testCampaignsCompletedViewVisible() {
        return (campaignsOverview != null && campaignsOverview.getPastCampaigns() > 0);
    }

    /**
     * Together with the next method, this keeps the empty card and the not-in-region card
     * exclusive: both need an empty list, and they test opposite results of
     * Self.supportCampaign(true).
     */
    protected boolean testCampaignsEmptyViewVisible(boolean isEmpty) {
        return isEmpty && Self.supportCampaign(true);
    }

    protected boolean testCampaignsNotInRegionViewVisible(boolean isEmpty) {
        return isEmpty && !Self.supportCampaign(true);
    }

    /**
     * Example: both adapters empty with supportCampaign true shows the empty card and hides the
     * region card; any campaign in either adapter hides both.
     */
    protected void updateCampaignsView() {
        boolean isEmpty = isEmptyCampaigns();
        setCampaignsEmptyViewVisible(testCampaignsEmptyViewVisible(isEmpty));
        setCampaignsNotInRegionViewVisible(testCampaignsNotInRegionViewVisible(isEmpty));
        setCampaignsCompletedViewVisible(testCampaignsCompletedViewVisible());
    }

    /**
     * Holds the campaigns for one piece of the merged list; protected so subclasses can reach
     * pendingCampaignsAdapter and campaignsAdapter.
     */
    protected class CampaignListAdapter extends BaseAdapter {

        private final ArrayList<Campaign> dataSet;

        CampaignListAdapter() {
            dataSet = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return dataSet.size();
        }

        @Override
        public Campaign getItem(int position) {
            return dataSet.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are positions, so they do not stay stable across updates.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is cast without a check, which holds when the list recycles only rows
            // this adapter inflated.
            CampaignListItemView view = (convertView != null ?
                (CampaignListItemView) convertView :
                (CampaignListItemView)
                    LayoutInflater.from(getContext()).inflate(R.layout.campaign_list_item_view, parent, false)
            );
            view.bind(getItem(position));
            return view;
        }

        /**
         * Replaces the whole list, and null clears it; notifyDataSetChanged lets the merged
         * adapter and the list redraw.
         */
        public void update(List<Campaign> campaigns) {
            dataSet.clear();
            if (campaigns != null) {
                dataSet.addAll(campaigns);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Same shape as CampaignListAdapter but for tips, each row bound with the shared image loader.
     */
    private class TipsAdapter extends BaseAdapter {

        private final ArrayList<CampaignTip> items;

        TipsAdapter() {
            items = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public CampaignTip getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CampaignTipItemView view = (convertView != null ?
                (CampaignTipItemView) convertView :
                (CampaignTipItemView)
                    LayoutInflater.from(getContext()).inflate(R.layout.campaign_tip_item_view, parent, false)
            );
            view.bind(getImageLoader(), getItem(position));
            return view;
        }

        /**
         * Null clears the tips, matching onTipsLoaded hiding the header in that case.
         */
        public void update(List<CampaignTip> tips) {
            items.clear();
            if (tips != null) {
                items.addAll(tips);
            }
            notifyDataSetChanged();
        }
    }
}
