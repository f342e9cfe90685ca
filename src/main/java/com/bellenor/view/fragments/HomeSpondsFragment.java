/*
 * Runs the home list of sponds across all groups. Its filter is loaded from
 * HomeBellenorFilterPreferences and saved back only when the user picks it. The list header holds
 * a promotion banner, fed by a banner session on AdvertPromotionManager that starts in
 * onViewCreated and stops in onDestroyView. Two activity-scoped view models hold state beyond the
 * view. HomeSpondsViewModel keeps the adapter's items and detail cache from onDestroyView to the
 * next onViewCreated, and BadgeViewModel supplies the unanswered count, shown only under the
 * UPCOMING filter. Group events mark sponds outdated, and synced sponds are pulled when UPCOMING
 * is selected and on resume, at most once a minute.
 */
package com.bellenor.view.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.bellenor.app.BellenorAnalytics;
import com.bellenor.app.glide.ImageLoader;
import com.bellenor.controller.AdvertPromotionManager;
import com.bellenor.controller.ServiceCore;
import com.bellenor.controller.api.APIs;
import com.bellenor.controller.browsers.SpondsBrowser;
import com.bellenor.controller.engine.BellenorError;
import com.bellenor.model.BellenorFilter;
import com.bellenor.model.persist.HomeBellenorFilterPreferences;
import com.bellenor.model.pojo.InternalPromotion;
import com.bellenor.model.pojo.ServerControlledButton;
import com.bellenor.sdk.domain.eventbus.CompatEvent;
import com.bellenor.sdk.domain.eventbus.Event;
import com.bellenor.sdk.domain.eventbus.GroupChangedEvent;
import com.bellenor.sdk.domain.eventbus.MyProfileChangedEvent;
import com.bellenor.sdk.util.eventbus.EventBusEvent;
import com.bellenor.bellenor.R;
import com.bellenor.utils.DateUtils;
import com.bellenor.view.actions.PromotionButtonAction;
import com.bellenor.view.activities.HomeUnansweredSpondsActivity;
import com.bellenor.view.activities.MainActivity;
import com.bellenor.view.adapters.BellenorListAdapter;
import com.bellenor.vm.BadgeViewModel;
import com.bellenor.vm.HomeSpondsViewModel;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class HomeSpondsFragment extends FilterableBellenorListFragment {

    private HomeSpondsViewModel spondsViewModel;
    private BadgeViewModel badgeViewModel;
    /**
     * Wall-clock millis of the last pull made in onResume; null before the first resume, so the
     * first resume always pulls.
     */
    private Long lastPullingTime;

    /**
     * Created in onCreateListHeaderView and null before that, which is why the listener and
     * isEmptyState check it.
     */
    private PromotionBannerView promotionBannerView;

    /**
     * Called by the banner session; the empty view is recalculated because banner visibility feeds
     * isEmptyState.
     */
    private final AdvertPromotionManager.SessionListener promotionListener = advert -> {
        if (promotionBannerView != null) {
            promotionBannerView.setVisibility(View.VISIBLE);
            promotionBannerView.bind(getImageLoader(), advert);
            updateEmptyView();

            // track event
            if (getActivity() instanceof MainActivity) {
                AdvertPromotionManager manager = ServiceCore.getInstance().getAdvertPromotionManager();
                // The analytics exposure is sent only while the stored banner count is below 1,
                // while the count grows on every banner shown, and only when hosted by
                // MainActivity.
                if (manager.getAdvertExposureCount(InternalPromotion.Advert.Type.BANNER) < 1) {
                    BellenorAnalytics.getInstance().promotionExposure(advert.getId(), advert.getTitle());
                }
                manager.increaseAdvertExposureCount(InternalPromotion.Advert.Type.BANNER);
            }
        }
    };

    private void onPromotionButtonClick(InternalPromotion.Advert advert, ServerControlledButton button) {
        PromotionButtonAction action = new PromotionButtonAction(requireContext(), button, advert, null);
        action.execute();
    }

    private void onMyProfileSettingsChanged() {
        // Reloads the saved filter with byUser false so it is not saved again; setCurrentFilter
        // ignores it when it equals the current filter.
        setCurrentFilter(HomeBellenorFilterPreferences.INSTANCE.load(), false);
    }

    private void onDismissAdvert(InternalPromotion.Advert advert) {
        if (advert != null) {
            ServiceCore.getInstance().getAdvertPromotionManager().dismiss(advert.getId());
        }
        // Hiding the banner can make the list count as empty, so the empty view is refreshed
        // afterwards.
        promotionBannerView.setVisibility(View.GONE);
        updateEmptyView();
    }

    private void updateUnansweredCountView() {
        final int unansweredCount;
        // Only the UPCOMING filter shows the badge count; every other type shows zero.
        if (getCurrentFilter().getType() == BellenorFilter.Type.UPCOMING) {
            Integer badgeCount = badgeViewModel.getBellenorBadgeCount().getValue();
            unansweredCount = badgeCount;
        } else {
            unansweredCount = 0;
        }
        setUnansweredCount(unansweredCount);
    }

    @NonNull
    @Override
    protected BellenorFilter createInitialFilter() {
        // Starting from the saved filter brings back the last filter the user picked.
        return HomeBellenorFilterPreferences.INSTANCE.load();
    }

    @Override
    protected SpondsBrowser createSpondsBrowser(BellenorFilter filter) {
        // Passes the same -515 value the adapter uses, plus this fragment for both trailing
        // arguments.
        return ServiceCore.getInstance().getBrowserManager()
                .createSpondsBrowser(filter, -515, this, this);
    }

    @Nullable
    @Override
    protected String getGroupGid() {
        // Null because the home list is not limited to one group.
        return null;
    }

    @Override
    protected boolean isEmptyState() {
        // Counts as empty only when the base list is empty and the banner is missing or GONE; a
        // VISIBLE or INVISIBLE banner keeps it non-empty.
        if (super.isEmptyState()) {
            if (promotionBannerView == null) {
                return true;
            }
            return promotionBannerView.getVisibility() == View.GONE;
        }
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoping to the activity keeps both view models, and the cache they hold, alive across
        // this fragment's view being destroyed and recreated.
        final ViewModelProvider provider = new ViewModelProvider(requireActivity());
        spondsViewModel = provider.get(HomeSpondsViewModel.class);
        badgeViewModel = provider.get(BadgeViewModel.class);
    }

    @Override
    public View onCreateListHeaderView(LayoutInflater inflater, ListView listView) {
        View view = inflater.inflate(R.layout.home_bellenor_list_header, getListView(), false);
        this.promotionBannerView = new PromotionBannerView(view.findViewById(R.id.promotion_banner));
        // Hidden until the promotion listener receives an advert.
        this.promotionBannerView.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onDestroyView() {
        if (spondsViewModel != null) {
            // Saves the adapter's section items and detail cache for the next onViewCreated to
            // restore; with no adapter the stored cache is cleared, so an older snapshot is not
            // reused.
            BellenorListAdapter adapter = getBellenorListAdapter();
            if (adapter == null) {
                spondsViewModel.setCache(null);
            } else {
                spondsViewModel.setCache(new HomeSpondsViewModel.Cache(
                        adapter.getAllSectionItems(), adapter.getCache()
                ));
            }
        }
        super.onDestroyView();
        // Stops the banner session started in onViewCreated, with the same type and listener.
        ServiceCore.getInstance().getAdvertPromotionManager().stopSession(InternalPromotion.Advert.Type.BANNER, promotionListener);
    }

    @Override
    public void onEvent(Event event) {
        super.onEvent(event);
        // Only three event types are handled here; all others stop after super.
        switch (event.type()) {
            case GROUP_CHANGED: {
                GroupChangedEvent groupChangedEvent = (GroupChangedEvent)event;
                // A change to one group outdates that group's sponds, while GROUPS_CHANGED below
                // outdates them all.
                notifySpondsOutdated(groupChangedEvent.groupGid);
                break;
            }

            case GROUPS_CHANGED: {
                notifySpondsOutdated();
                break;
            }

            case COMPAT_EVENT: {
                CompatEvent compatEvent = (CompatEvent)event;
                EventBusEvent target = compatEvent.getWrapped();
                // Only a wrapped MyProfileChangedEvent that reports advanced changes reloads the
                // filter.
                if (target instanceof MyProfileChangedEvent) {
                    MyProfileChangedEvent myProfileChangedEvent = (MyProfileChangedEvent)target;
                    if (myProfileChangedEvent.isAdvancedChanged()) {
                        onMyProfileSettingsChanged();
                    }
                }
                break;
            }
        }
    }

    @Override
    protected boolean supportDeclinedFilterOption() {
        return true;
    }

    @Override
    protected void onFilterSelected(BellenorFilter filter, boolean byUser) {
        // Only user picks are persisted, so the startup call and profile-driven reloads do not
        // rewrite the saved filter.
        if (byUser) {
            HomeBellenorFilterPreferences.INSTANCE.save(filter);
        }
        // super installs the new browser before the badge is refreshed and any pull is requested.
        super.onFilterSelected(filter, byUser);
        updateUnansweredCountView();

        if (filter.getType() == BellenorFilter.Type.UPCOMING) {
            APIs.bellenorApi().pullSyncedSponds();
        }
    }

    @Override
    public void onRefreshingFinished(BellenorError error) {
        super.onRefreshingFinished(error);
        // track mixpanel
        if (!spondsViewModel.isEnterTabMixpanelTracked()) {
            spondsViewModel.trackEnterTab(getSpondsCount() > 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: a resume at 0 s pulls, one at 30 s skips, one at 61 s pulls; the time is stored
        // only when a pull happens, so the minute counts from the last pull.
        if (lastPullingTime == null || System.currentTimeMillis() - lastPullingTime > DateUtils.MINUTE_IN_MILLIS) {
            // Pull at most once a minute.
            lastPullingTime = System.currentTimeMillis();
            APIs.bellenorApi().pullSyncedSponds();
        }
    }

    @Override
    protected void onUnansweredClick() {
        startActivity(new Intent(getContext(), HomeUnansweredSpondsActivity.class));
    }

    @Override
    public void onViewCreated(@NonNull View view, @androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs on each view creation and is paired with stopSession in onDestroyView.
        ServiceCore.getInstance().getAdvertPromotionManager().startSession(this, InternalPromotion.Advert.Type.BANNER, promotionListener);

        HomeSpondsViewModel.Cache cache = spondsViewModel.takeCache();
        if (cache != null) {
            // Cached details are expired before reuse, and the cache is installed before update so
            // the restored list can use those details.
            cache.getDetails().expire();
            BellenorListAdapter adapter = getBellenorListAdapter();
            adapter.setCache(cache.getDetails());
            adapter.update(cache.getBasicList());
        }

        // The observer is tied to this fragment's lifecycle; under any filter other than UPCOMING
        // changes are ignored, and switching filters is handled by updateUnansweredCountView.
        badgeViewModel.observeBellenorBadgeCount(this, badgeCount -> {
            if (getCurrentFilter().getType() == BellenorFilter.Type.UPCOMING) {
                setUnansweredCount(badgeCount);
            }
        });
    }

    /**
     * Wraps the banner inside the list header and keeps the last bound advert so the dismiss
     * button knows which id to dismiss.
     */
    private class PromotionBannerView {

        final View bannerView;
        final ImageView imageView;
        final TextView titleView;
        final TextView descView;
        final LinearLayout buttonsView;
        final LayoutInflater inflater;
        InternalPromotion.Advert advert;

        public PromotionBannerView(View bannerView) {
            this.bannerView = bannerView;
            imageView = bannerView.findViewById(R.id.promotion_banner_image);
            titleView = bannerView.findViewById(R.id.promotion_banner_title);
            descView = bannerView.findViewById(R.id.promotion_banner_description);
            buttonsView = bannerView.findViewById(R.id.promotion_banner_buttons);
            inflater = getLayoutInflater();

            // this.advert is read at click time, so it dismisses the most recently bound advert,
            // or passes null if none was bound.
            bannerView.findViewById(R.id.promotion_banner_dismiss).setOnClickListener(v -> onDismissAdvert(this.advert));
        }

        public void bind(@NotNull ImageLoader imageLoader, @NotNull InternalPromotion.Advert advert) {
            this.advert = advert;
            imageLoader.load(advert.getImage()).into(imageView);
            titleView.setText(advert.getTitle());
            descView.setText(advert.getDescription());

            // Old buttons are removed so that binding a new advert does not add to the previous
            // set.
            if (buttonsView.getChildCount() > 0) {
                buttonsView.removeAllViews();
            }
            List<ServerControlledButton> buttons = advert.getButtons();
            if (buttons != null && !buttons.isEmpty()) {
                for (ServerControlledButton button : buttons) {
                    final int layoutId;
                    if (button.isPrimary()) {
                        layoutId = R.layout.button_primary_small;
                    } else {
                        layoutId = R.layout.button_secondary_small;
                    }
                    // Inflated against buttonsView for layout parameters but not attached, since
                    // addView below attaches it once.
                    Button b = (Button)inflater.inflate(layoutId, buttonsView, false);
                    b.setText(button.getText());
                    b.setOnClickListener(v -> onPromotionButtonClick(advert, button));
                    buttonsView.addView(b);
                }
            }
        }

        public int getVisibility() {
            return bannerView.getVisibility();
        }

        public void setVisibility(int visibility) {
            bannerView.setVisibility(visibility);
        }
    }
}
