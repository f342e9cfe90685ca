/*
 * Shows a paged list of completed campaigns, optionally limited to one group. onCreate asks the
 * campaign manager for a CampaignListLoader with this activity as its callback, starts the first
 * load, and requests more pages whenever scrolling nears the end. The loader's callbacks switch
 * the full-screen progress view and the footer spinner on and off, and copy its current campaign
 * list into the adapter. Controller events from EventBus are passed on to the loader. onDestroy
 * unregisters, cancels and releases the loader, in that order.
 */
package com.bellenor.view.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.bellenor.controller.AccountController;
import com.bellenor.controller.EventBus;
import com.bellenor.controller.engine.RequestError;
import com.bellenor.controller.events.ControllerEvent;
import com.bellenor.controller.events.ControllerEventListener;
import com.bellenor.controller.loaders.CampaignListLoader;
import com.bellenor.controller.loaders.CampaignLoader;
import com.bellenor.model.pojo.Campaign;
import com.bellenor.bellenor.R;
import com.bellenor.view.helper.ToastHelper;
import com.bellenor.view.widgets.CampaignListItemView;

import java.util.ArrayList;
import java.util.List;

public class CampaignCompletedListActivity extends BaseListActivity implements CampaignLoader.Callback, ControllerEventListener {

    /**
     * progressView covers the first load and loadingMoreView is the footer spinner for later
     * pages. Either may be null, so the setters below check before use.
     */
    private View progressView;
    private View loadingMoreView;

    /**
     * Null when the manager returns no loader, and again after onDestroy. Every use checks for
     * null.
     */
    private CampaignListLoader campaignLoader;

    public static Intent createIntent(Context context, String groupId) {
        Intent i = new Intent(context, CampaignCompletedListActivity.class);
        // An empty group id is left out of the intent, so the loader receives null for it.
        if (!TextUtils.isEmpty(groupId)) {
            i.putExtra("group_gid", groupId);
        }
        return i;
    }

    private void setLoadingMoreVisible(boolean visible) {
        if (loadingMoreView != null) {
            loadingMoreView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    private void setProgressVisible(boolean visible) {
        if (progressView != null) {
            progressView.setVisibility(visible ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_campaign_completed_list);
        setupToolbar();

        progressView = findViewById(R.id.progress);
        // Shown at once so the screen shows progress before onLoadStarted arrives.
        progressView.setVisibility(View.VISIBLE);

        getListView().setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Load more when the end of the list comes near
                if (campaignLoader != null && totalItemCount - visibleItemCount <= firstVisibleItem + 2) {
                    campaignLoader.loadMore();
                }
            }
        });

        setListAdapter(new CampaignListAdapter(this));

        final String groupId = getIntent().getStringExtra("group_gid");
        // groupId may be null, which passes no group filter to the loader.
        campaignLoader = AccountController.getInstance().getCampaignManager().createCompletedLoader(groupId, this);
        if (campaignLoader != null) {
            campaignLoader.load();
        }

        // Registered after the loader exists, because onEvent forwards events to it.
        EventBus.getInstance().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getInstance().unregister(this);

        // The loader is cancelled before it is released and then set to null, so late callbacks
        // find no loader and onCampaignsChanged returns early.
        if (campaignLoader != null) {
            campaignLoader.cancel();
            campaignLoader.release();
            campaignLoader = null;
        }
    }

    @Override
    public void onEvent(ControllerEvent event) {
        // Only loaders that also listen for controller events get the event; other loaders ignore
        // it.
        if (campaignLoader instanceof ControllerEventListener) {
            ((ControllerEventListener) campaignLoader).onEvent(event);
        }
    }

    @Override
    public void onLoadStarted() {
        // Each loader callback returns early once the activity is finishing, so views of a closing
        // screen are not touched.
        if (isFinishing()) {
            return;
        }
        setProgressVisible(true);
    }

    @Override
    public void onLoadMoreStarted() {
        if (isFinishing()) {
            return;
        }
        setLoadingMoreVisible(true);
    }

    @Override
    public void onCampaignsChanged() {
        // Replaces the whole adapter content with the loader's current result rather than
        // appending. One call therefore covers both the first page and each added page.
        if (isFinishing() || getListAdapter() == null || campaignLoader == null) {
            return;
        }
        ((CampaignListAdapter) getListAdapter()).setCampaigns(campaignLoader.getResult().getCampaigns());
    }

    @Override
    public void onLoadMoreFinished(RequestError requestError) {
        if (isFinishing()) {
            return;
        }
        setLoadingMoreVisible(false);
    }

    @Override
    public void onLoadFinished(RequestError requestError) {
        if (isFinishing()) {
            return;
        }
        setProgressVisible(false);
        // A failed first load hides the spinner and shows a toast. The list keeps whatever the
        // adapter held.
        if (requestError != null) {
            ToastHelper.toastError(requestError);
        }
    }

    @Override
    protected void onListViewCreated(ListView listView) {
        super.onListViewCreated(listView);

        // The footer is inflated against the list so it gets list layout params, but it is not
        // attached yet; addFooterView attaches it.
        View content = LayoutInflater.from(this).inflate(R.layout.loading_more_footer, listView, false);
        if (content != null) {
            // The footer has no data object and is not selectable, so tapping the spinner row does
            // nothing.
            listView.addFooterView(content, null, false);

            loadingMoreView = content.findViewById(R.id.loading_more_content);
            if (loadingMoreView != null) {
                // Hidden until onLoadMoreStarted shows it.
                loadingMoreView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onListItemClick(ListView listView, View itemView, int position, long id) {
        super.onListItemClick(listView, itemView, position, id);

        // getItemAtPosition accounts for the footer. The instanceof check skips the footer row,
        // whose data object is null.
        Object object = listView.getItemAtPosition(position);
        if (object instanceof Campaign) {
            startActivity(CampaignPageActivity.createIntent(this, ((Campaign) object).getId()));
        }
    }

    /**
     * Keeps its own copy of the campaign list, so later changes to the loader's list are not seen
     * until setCampaigns is called again.
     */
    private static class CampaignListAdapter extends BaseAdapter {

        private final LayoutInflater inflater;
        private final List<Campaign> campaigns;

        public CampaignListAdapter(Context context) {
            campaigns = new ArrayList<>();
            inflater = LayoutInflater.from(context);
        }

        public void setCampaigns(List<Campaign> list) {
            // A null list empties the adapter.
            campaigns.clear();
            if (list != null) {
                campaigns.addAll(list);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return campaigns.size();
        }

        @Override
        public Campaign getItem(int position) {
            return campaigns.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Position is used as the id, so ids are not stable across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            CampaignListItemView itemView;

            // Reuses a recycled row when there is one; only the footer uses a different layout,
            // and ListView does not pass it in here.
            if (convertView == null) {
                itemView = (CampaignListItemView) inflater.inflate(R.layout.campaign_list_item_view, parent, false);
            } else {
                itemView = (CampaignListItemView) convertView;
            }

            itemView.setCampaign(getItem(position));
            return itemView;
        }
    }
}
